package com.bravivio.imui.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.commons.ImageLoader;
import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Base of every item holder of the message list. MsgListAdapter hands each holder the context,
 * image loader and listeners before binding; the helpers below cover what most rows share (date
 * stamp, pin line, read state, thread replies, avatar clicks).
 */
public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
    /** Messages further apart than this (seconds) get their own date stamp. */
    private static final long DATE_GAP_SECONDS = 5 * 60;

    protected Context mContext;
    protected float mDensity;
    protected ImageLoader mImageLoader;
    protected MsgListAdapter<MESSAGE> mAdapter;
    protected View mItemMainView;
    protected CircleImageView mAvatarIv;
    protected TextView mPinTv;
    protected ReplyInfoView replyInfoView;

    protected MsgListAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    protected MsgListAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    protected MsgListAdapter.OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    protected MsgListAdapter.OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    protected MsgListAdapter.OnAvatarLoneClickListener<MESSAGE> mAvatarLoneClickListener;
    protected MsgListAdapter.OnAtInfoClickListener<MESSAGE> mOnAtInfoClickListener;
    protected MsgListAdapter.OnLinkClickListener mOnLinkClickListener;
    protected MsgListAdapter.OnMsgReadStatusListener<MESSAGE> mOnMsgReadStatusListener;
    protected MsgListAdapter.OnMsgReadClickListener<MESSAGE> mOnMsgReadClickListener;
    protected MsgListAdapter.OnMsgWithdrawCheckListener<MESSAGE> mOnMsgWithdrawCheckListener;
    protected MsgListAdapter.OnConversationInfoListener mOnConversationInfoListener;
    protected MsgListAdapter.OnFileClickListener<MESSAGE> mOnFileClickListener;
    protected MsgListAdapter.OnApplyForContactClickListener<MESSAGE> mOnApplyForContactClickListener;
    protected MsgListAdapter.OnReplyInfoClickListener mOnReplyInfoClickListener;
    protected MsgListAdapter.OnCommonCardButtonsClickListener<MESSAGE> mOnCommonCardButtonsClickListener;
    protected MsgListAdapter.OnBotWwwNotifyLinkClickListener<MESSAGE> mOnBotWwwNotifyLinkClickListener;
    protected MsgListAdapter.OnCommonNoticeLinkClickListener<MESSAGE> mOnCommonNoticeLinkClickListener;
    protected MsgListAdapter.OnHeaderUserClickListener<MESSAGE> mOnHeaderUserClickListener;
    protected MsgListAdapter.OnRecruitClickListener<MESSAGE> mOnReCruitHeadClickListener;
    protected MsgListAdapter.OnMorePostProgressClickListener<MESSAGE> mOnMorePostProgressClickListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mDensity = mContext.getResources().getDisplayMetrics().density;
    }

    public abstract void onBind(MESSAGE message);

    /**
     * Shows the message time above the row when it is the oldest loaded message or lies more than
     * five minutes after the message before it; hides it otherwise.
     */
    protected void setDate(MESSAGE message, TextView dateTv) {
        if (dateTv == null) return;
        boolean show = true;
        int position = getAdapterPosition();
        if (mAdapter != null && position != RecyclerView.NO_POSITION) {
            IMessage previous = mAdapter.getMessage(position + 1);
            if (previous != null && message.getTime() - previous.getTime() < DATE_GAP_SECONDS) {
                show = false;
            }
        }
        if (show) {
            dateTv.setText(TimeUtils.getTime(3, message.getTime() * 1000L));
            dateTv.setVisibility(View.VISIBLE);
        } else {
            dateTv.setVisibility(View.GONE);
        }
    }

    /**
     * The pin line under a message pinned to the conversation top: who pinned it.
     */
    protected void setPinText(MESSAGE message) {
        if (mPinTv == null) return;
        String pinUserName = message.getPinUserName();
        if (TextUtils.isEmpty(message.getPinUserId()) || TextUtils.isEmpty(pinUserName)) {
            mPinTv.setVisibility(View.GONE);
        } else {
            mPinTv.setText(pinUserName + " 已Pin");
            mPinTv.setVisibility(View.VISIBLE);
        }
    }

    protected void setTextVal(TextView tv, String val) {
        if (tv == null) return;
        tv.setText(val == null ? "" : val);
    }

    private static int unreadCount(IMessage message) {
        if (message instanceof com.bravivio.imsdk.bean.db.Message) {
            return ((com.bravivio.imsdk.bean.db.Message) message).getUnreadCount();
        }
        return message.getReadStatus() == 1 ? 0 : 1;
    }

    /**
     * A one-to-one message is all read once the other side read it; a group message once no
     * member is left to read it.
     */
    protected boolean isAllRead(MESSAGE message) {
        if (message.isGroup()) {
            return unreadCount(message) == 0;
        }
        return message.getReadStatus() == 1;
    }

    /**
     * Read state of a sent message: 已读 / 未读 in a one-to-one chat, 全部已读 or "N人未读" in a
     * group.
     */
    protected void getReadStatusTxt(MESSAGE message, TextView readStatusTv) {
        if (readStatusTv == null) return;
        if (message.isGroup()) {
            int unread = unreadCount(message);
            readStatusTv.setText(unread == 0 ? "全部已读" : unread + "人未读");
        } else {
            readStatusTv.setText(message.getReadStatus() == 1 ? "已读" : "未读");
        }
        readStatusTv.setVisibility(View.VISIBLE);
    }

    /**
     * The thread line under a message that has replies; tapping it opens the thread.
     */
    protected void setReplyInfo(final MESSAGE message) {
        if (replyInfoView == null) return;
        Msg.ReplyInfo replyInfo = message.getReplyInfoBean();
        if (replyInfo == null || replyInfo.getReply_count() <= 0) {
            replyInfoView.setVisibility(View.GONE);
            replyInfoView.setOnClickListener(null);
            return;
        }
        replyInfoView.setData(replyInfo);
        replyInfoView.setVisibility(View.VISIBLE);
        replyInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyInfoClickListener != null) {
                    mOnReplyInfoClickListener.onReplyInfoClick(message);
                }
            }
        });
    }

    /**
     * Avatar clicks: a tap opens the sender, a long press @-mentions them.
     */
    protected void commonBindView(final MESSAGE message) {
        if (mAvatarIv == null) return;
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message.getSenderUserId());
                }
            }
        });
        mAvatarIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mAvatarLoneClickListener != null) {
                    mAvatarLoneClickListener.onAvatarLoneClick(message);
                    return true;
                }
                return false;
            }
        });
    }
}
