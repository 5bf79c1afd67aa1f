/*
 * Renders a job-progress message card with the job name, company logo and four pending counts,
 * plus a button that opens more progress details. onBind first fills the card from the message's
 * data string, parsed with a generic TypeToken. It then lays out the shared message chrome: date,
 * avatar, group display name and long-click handling. Finally it hands off to commonBindView from
 * the base holder.
 */
package com.bravivio.imui.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

import bravivio.imui.R;

/**
  * description：职位进度视图
  */
public class PostProgressViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private boolean mIsSender;
    private View mParentView;
    private RoundTextView mDateTv;
    private View chatView;
    private TextView mDisplayNameTv;

    /**
     * These views exist only in this layout and are bound once in the constructor.
     */
    private final ImageView iv_post_show;
    private final TextView tv_post_name;
    private final TextView tv_filter_count;
    private final TextView tv_interview_count;
    private final TextView tv_offer_count;
    private final TextView tv_onboarding_count;
    private final TextView btn_look_post_progress;

    public PostProgressViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender =isSender;

        mParentView = itemView.findViewById(R.id.ll_parent);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        // mAvatarIv and mItemMainView are inherited fields; they are assigned here so base-class
        // code and getAvatar see this layout's views.
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);


        iv_post_show = itemView.findViewById(R.id.iv_post_show);
        tv_post_name = itemView.findViewById(R.id.tv_post_name);
        tv_filter_count = itemView.findViewById(R.id.tv_filter_count);
        tv_interview_count = itemView.findViewById(R.id.tv_interview_count);
        tv_offer_count = itemView.findViewById(R.id.tv_offer_count);
        tv_onboarding_count = itemView.findViewById(R.id.tv_onboarding_count);
        btn_look_post_progress = itemView.findViewById(R.id.btn_look_post_progress);

        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // A TypeToken keeps the generic argument PostProgressDetails, which a plain class literal
        // would lose to erasure, so the detail deserializes into the right type.
        Type postProgressDataBeanType = new TypeToken<Msg.DataBean<Msg.PostProgressDetails>>(){}.getType();
        Msg.DataBean<Msg.PostProgressDetails> postProgressDataBean = GsonUtils.fromJson(message.getDataString(), postProgressDataBeanType);
        // 消息体
        if (postProgressDataBean != null && postProgressDataBean.getDetail() != null) {
            // Card content and the button listener are set only when the data string parses and
            // has a detail; otherwise the previous bind's values remain.
            Msg.PostProgressDetails detail = postProgressDataBean.getDetail();
            tv_post_name.setText(detail.getOffer_name());

            Msg.PostProgressDetails.StatEntity statEntity = detail.getStat();
            // Each count is an int turned into text by concatenating an empty string, so 3 pending
            // picks shows "3".
            tv_filter_count.setText(statEntity.getUn_pick() + "");
            tv_interview_count.setText(statEntity.getUn_invite() + "");
            tv_offer_count.setText(statEntity.getUn_offer() + "");
            tv_onboarding_count.setText(statEntity.getUn_join() + "");
            RequestOptions centerOptions = new RequestOptions().centerCrop().fitCenter().placeholder(R.drawable.company_logo_default2).error(R.drawable.company_logo_default2);
            Glide.with(mContext).load(detail.getCompany_logo()).apply(centerOptions).into(iv_post_show);

            // Rebound every time so the click passes the current message; nothing happens without
            // a listener.
            btn_look_post_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMorePostProgressClickListener != null) {
                        mOnMorePostProgressClickListener.onMorePostProgressClick(message);
                    }
                }
            });
        }

        /// 处理 item 展示
        setDate(message, mDateTv);
        // Three cases: a non-empty path with a loader loads it; no loader hides the avatar; a
        // loader but no path shows the default head icon.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        if (!message.isSelfMessasge() && message.isGroup()){
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // The name text is cleared whenever it is hidden, so a recycled holder shows no stale
        // name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }

        // Returning true consumes the long press even with no listener, so no further long-click
        // handling sees it.
        mParentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                return true;
            }
        });

        // Called last, after the card and chrome are set.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    /**
     * Exposes the avatar view assigned in the constructor.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
