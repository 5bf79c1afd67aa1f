/*
 * Shows notices in a banner carousel with a circle indicator and one notice name per page. Swiping
 * is turned off, so page changes come from the banner itself. The adapter shares beanList, so
 * setData refills that list in place and notifies. Tapping a page opens the detail web page for
 * that notice's id, and the "more" text opens the notice list page. start and stop forward to the
 * banner's own start and stop so the host can control it.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class WorkLineNoticeView extends LinearLayout {
    private Banner banner;
    private Adapter bannerAdapter;
    private List<NoticeBean.ContentBean.ListBean> beanList = new ArrayList<>();
    private Context mContext;
    private TextView txt_gonggao_more;


    public WorkLineNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public WorkLineNoticeView(Context context) {
        this(context, null);
    }

    public WorkLineNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_notice, this);
        banner = view.findViewById(R.id.banner);
        txt_gonggao_more = view.findViewById(R.id.txt_gonggao_more);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Users cannot swipe between pages; only the banner moves them.
        banner.setUserInputEnabled(false);
        // The adapter gets the beanList reference, which is why setData refills that list instead
        // of replacing it.
        bannerAdapter = new Adapter(beanList, mContext);
        banner.setAdapter(bannerAdapter);


    }


    public void setData(List<NoticeBean.ContentBean.ListBean> listBeans) {
        beanList.clear();
        // Refilled in place so the shared adapter list sees the new notices before the notify
        // call.
        beanList.addAll(listBeans);
        bannerAdapter.notifyDataSetChanged();
        // The "more" link gets its listener only here, so tapping it before the first setData does
        // nothing.
        txt_gonggao_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.notice_list);
            }
        });

    }


    public void stop() {
        banner.stop();
    }

    public void start() {
        banner.start();
    }

    static public class Adapter extends BannerAdapter<NoticeBean.ContentBean.ListBean, Adapter.BannerViewHolder> {
        private Context mContext;

        public Adapter(List<NoticeBean.ContentBean.ListBean> datas, Context context) {
            super(datas);
            this.mContext = context;
        }

        @Override
        public Adapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the banner's pager adds the item view itself.
            return new Adapter.BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_autoscroll_workline_notice, parent, false));

        }

        @Override
        public void onBindView(Adapter.BannerViewHolder holder, NoticeBean.ContentBean.ListBean data, int position, int size) {
            holder.txt_desc.setText(data.getNoticeName());
            // The listener is rebound on every bind so each page opens its own notice, even when
            // views are recycled.
            holder.rl_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A notice whose id is null or empty does nothing when tapped. Otherwise the
                    // id is put into the detail URL template with String.format.
                    if (data != null && !TextUtils.isEmpty(data.getId())) {
                        IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.notice_detail, data.getId()));

                    }
                }
            });
        }

        /**
         * Caches the notice text view and the clickable parent layout of one banner page.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            TextView txt_desc;
            RelativeLayout rl_parent;

            public BannerViewHolder(View view) {
                super(view);
                txt_desc = view.findViewById(bravivio.imsdk.R.id.txt_desc);
                rl_parent = view.findViewById(R.id.rl_parent);

            }
        }
    }
}
