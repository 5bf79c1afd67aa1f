/*
 * Shows who replied to a message as a horizontal row of avatars, plus a reply-count label. The
 * constructor inflates the layout and attaches an adapter with an empty list. setData records the
 * total number of repliers, hands the user list to that adapter, and shows or hides the count. The
 * adapter shows at most MAX_NUM avatars. It reads the outer replyUserCount to decide whether the
 * last shown avatar carries the "more" marker. Tapping an avatar is forwarded as a click on this
 * view.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import bravivio.imui.R;

public class ReplyInfoView extends RelativeLayout {
    private RecyclerView replyRv;
    /**
     * Kept for inflating rows, formatting the count string and checking, through AppUtils, whether
     * the activity is destroyed before Glide loads.
     */
    private Context context;
    private ReplyAdapter adapter;
    private View view;
    private TextView replyCount;
    /**
     * The full number of repliers, which may be larger than the list actually shown. The adapter
     * compares it with MAX_NUM.
     */
    private int replyUserCount;
    private static final int MAX_NUM = 5;

    public ReplyInfoView(Context context) {
        this(context, null);
    }

    public ReplyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // inflate with attachToRoot returns the given root, so view is this ReplyInfoView itself.
        // Avatar taps that call view.performClick therefore run whatever click listener is set on
        // this view.
        view = LayoutInflater.from(context).inflate(R.layout.reply_info_view, this);
        replyRv = view.findViewById(R.id.reply_rv);
        replyCount = view.findViewById(R.id.reply_count);
        replyRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ReplyAdapter(new ArrayList<Msg.ReplyInfo.UserInfosBean>());
        replyRv.setAdapter(adapter);
    }

    /**
     * replyInfo must not be null. The total is stored before the adapter refreshes, so the rebind
     * reads the new value.
     */
    public void setData(Msg.ReplyInfo replyInfo) {
        replyUserCount = replyInfo.getReply_user_count();
        List<Msg.ReplyInfo.UserInfosBean> userInfosBeans = replyInfo.getUser_infos();
        adapter.setDatas(userInfosBeans);
        if (replyInfo.getReply_count() > 0) {
            // The reply_count string resource receives the count as its format argument. The label
            // is shown only when the count is positive.
            replyCount.setText(context.getString(R.string.reply_count, replyInfo.getReply_count()));
            replyCount.setVisibility(VISIBLE);
        } else {
            replyCount.setVisibility(GONE);
        }
    }

    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
        private List<Msg.ReplyInfo.UserInfosBean> datas = new ArrayList<>();

        public ReplyAdapter(List<Msg.ReplyInfo.UserInfosBean> datas) {
            this.datas = datas;
        }

        /**
         * The caller's list is kept by reference. A null list is allowed, because getItemCount
         * then returns 0.
         */
        public void setDatas(List<Msg.ReplyInfo.UserInfosBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ReplyViewHolder viewHolder = new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.reply_info_item_view, viewGroup, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder replyViewHolder, int i) {
            Msg.ReplyInfo.UserInfosBean user = datas.get(i);
            // A null entry skips the avatar load, so a recycled holder keeps the image it last
            // showed.
            if (user != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter()
                        .error(R.drawable.aurora_headicon_default);
                // Glide runs only while AppUtils.isActivityDestroy(context) is false. A failed
                // load shows aurora_headicon_default.
                if (!AppUtils.isActivityDestroy(context)) {
                    Glide.with(context)
                            .load(user.getAvatar())
                            .apply(options)
                            .into(replyViewHolder.headView);
                }
            }
            // The marker goes only on the last shown item. For example, 8 repliers
            // with 5 entries mark index 4.
            if (replyUserCount > MAX_NUM && i == getItemCount() - 1) {
                replyViewHolder.moreView.setVisibility(VISIBLE);
            } else {
                replyViewHolder.moreView.setVisibility(GONE);
            }
            // A new listener is set on every bind, so each avatar tap reaches this view's own
            // click handling instead of the row's.
            replyViewHolder.headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.performClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (datas != null) {
                // Caps the list at MAX_NUM: 8 users give 5 rows, 3 give 3.
                return datas.size() <= MAX_NUM ? datas.size() : MAX_NUM;
            }
            return 0;
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView headView;
            CircleImageView moreView;

            public ReplyViewHolder(@NonNull View itemView) {
                super(itemView);
                headView = itemView.findViewById(R.id.head_iv);
                moreView = itemView.findViewById(R.id.more_iv);
            }
        }
    }
}
