package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.DateFormatUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ServiceNotificationActivity;
import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows notification messages in a banner, two per page, with a red dot that appears when a
 * message arrives through updateData and hides on any tap.
 */
public class WorkLineNotifycationView extends LinearLayout {

    private Context mContext;
    private Banner banner;
    /**
     * The adapter is built on this same list, so setData and updateData change it in place rather
     * than assigning a new list.
     */
    private List<Msg> dataList = new ArrayList<>();
    private Adapter bannerAdapter;
    private ImageView img_red_point;
    private ImageView img_more;

    public WorkLineNotifycationView(Context context) {
        this(context, null);
    }

    public WorkLineNotifycationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineNotifycationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_notifycation, this);
        banner = view.findViewById(R.id.banner);
        img_red_point = view.findViewById(R.id.img_red_point);
        img_more = view.findViewById(R.id.img_more);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Swiping is turned off, so the user cannot change pages by hand.
        banner.setUserInputEnabled(false);
        // Tapping either message row on a page hides the red dot before the conversation opens.
        bannerAdapter = new Adapter(dataList, mContext, new CallBack() {
            @Override
            public void click() {
                img_red_point.setVisibility(GONE);
            }
        });
        img_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_red_point.setVisibility(GONE);
                ServiceNotificationActivity.open(mContext);
            }
        });
        img_red_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_red_point.setVisibility(GONE);
                ServiceNotificationActivity.open(mContext);
            }
        });
        banner.setAdapter(bannerAdapter);
    }


    /**
     * Replaces all messages; list must not be null, since addAll would throw. Only the banner is
     * made visible here, not this view itself.
     */
    public void setData(List<Msg> list) {
        banner.setVisibility(VISIBLE);
        dataList.clear();
        dataList.addAll(list);
        banner.setDatas(dataList);
    }

    /**
     * Puts the newest message first and shows the red dot. With A, B, C present, adding N gives
     * pages (N, A) and (B, C), so every later pair shifts by one.
     */
    public void updateData(Msg msg) {
        setVisibility(VISIBLE);
        banner.setVisibility(VISIBLE);
        dataList.add(0, msg);
        img_red_point.setVisibility(VISIBLE);
        bannerAdapter.notifyDataSetChanged();
    }


    public void onStop() {
        if (banner != null) {
            banner.stop();
        }
    }

    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
        }
    }

    public void stop() {
        banner.stop();
    }

    public void start() {
        banner.start();
    }

    public static class Adapter extends BannerAdapter<Msg, Adapter.BannerViewHolder> {

        private Context mContext;

        private CallBack mCallBack;

        public Adapter(List<Msg> datas, Context context, CallBack callBack) {
            super(datas);
            mContext = context;
            mCallBack = callBack;
        }

        //创建ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_autoscroll_workline_notify, parent, false));
        }

        @Override
        public int getRealCount() {
            // One page per two messages, rounded up: 5 messages give 3 pages, 4 give 2, none give
            // 0.
            return mDatas.size() % 2 == 0 ? mDatas.size() / 2 : mDatas.size() / 2 + 1;
        }

        @Override
        public void onBindView(BannerViewHolder holder, Msg data, int position, int size) {

            // Holders are reused between pages, so both rows are cleared first. Otherwise a last
            // page with one message would still show text from another page in its second row.
            holder.txt_desc1.setText("");
            holder.txt_desc2.setText("");
            holder.txt_time1.setText("");
            holder.txt_time2.setText("");

            // Page 0 reads indices 0 and 1, the same ones the position * 2 branch would read.
            if (position == 0) {
                Msg msg = mDatas.get(position);
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                holder.txt_desc1.setText(commonCardBean.getMsg_push_content());
                // The value is multiplied by 1000L in long arithmetic; for example 1,700,000,000 ×
                // 1000 would overflow an int.
                holder.txt_time1.setText(DateFormatUtil.format(msg.getCreateat() * 1000L));

                holder.rl_desc1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.click();
                        ServiceNotificationActivity.open(mContext, 1, msg.getConversation_id(), msg.getCreator_name());
                    }
                });

                // The second row is filled only when a message exists at the next index.
                if (mDatas.size() > position + 1) {
                    Msg msg1 = mDatas.get(position + 1);
                    CommonCardBean commonCardBean1 = msg1.getData(CommonCardBean.class);
                    holder.txt_desc2.setText(commonCardBean1.getMsg_push_content());
                    holder.txt_time2.setText(DateFormatUtil.format(msg1.getCreateat() * 1000L));

                    holder.rl_desc2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallBack.click();
                            ServiceNotificationActivity.open(mContext, 1, msg1.getConversation_id(), msg1.getCreator_name());
                        }
                    });
                }
            } else {
                // Page p shows messages 2p and 2p + 1; page 2 shows indices 4 and 5.
                Msg msg = mDatas.get(position * 2);
                CommonCardBean commonCardBean = msg.getData(CommonCardBean.class);
                holder.txt_desc1.setText(commonCardBean.getMsg_push_content());
                holder.txt_time1.setText(DateFormatUtil.format(msg.getCreateat() * 1000L));

                holder.rl_desc1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.click();
                        ServiceNotificationActivity.open(mContext, 1, msg.getConversation_id(), msg.getCreator_name());
                    }
                });

                if (mDatas.size() > position * 2 + 1) {
                    Msg msg1 = mDatas.get(position * 2 + 1);
                    CommonCardBean commonCardBean1 = msg1.getData(CommonCardBean.class);
                    holder.txt_desc2.setText(commonCardBean1.getMsg_push_content());
                    holder.txt_time2.setText(DateFormatUtil.format(msg1.getCreateat() * 1000L));

                    holder.rl_desc2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallBack.click();
                            ServiceNotificationActivity.open(mContext, 1, msg1.getConversation_id(), msg1.getCreator_name());
                        }
                    });
                }
            }
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            TextView txt_desc1;
            TextView txt_desc2;
            RelativeLayout rl_desc1;
            RelativeLayout rl_desc2;
            TextView txt_time1;
            TextView txt_time2;

            public BannerViewHolder(View itemView) {
                super(itemView);
                txt_desc1 = itemView.findViewById(R.id.txt_desc1);
                txt_desc2 = itemView.findViewById(R.id.txt_desc2);
                rl_desc1 = itemView.findViewById(R.id.rl_desc1);
                rl_desc2 = itemView.findViewById(R.id.rl_desc2);
                txt_time1 = itemView.findViewById(R.id.txt_time1);
                txt_time2 = itemView.findViewById(R.id.txt_time2);
            }
        }

    }

    /**
     * Called from a message row tap before the conversation screen is opened.
     */
    public interface CallBack {

        public void click();
    }
}
