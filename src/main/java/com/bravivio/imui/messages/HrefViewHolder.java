/*
 * Shows a link ("href") chat message on either the sending or receiving side. onBind passes the
 * message to a MsgViewParent, which reports link taps and long presses back through the adapter's
 * listeners. It then sets the date, avatar, sender name, and for outgoing layouts the read and
 * send status. It also reports unread incoming messages and finishes with the shared base-class
 * binding and reply info. mIsSender, fixed at construction, decides which optional views exist and
 * are updated.
 */
package com.bravivio.imui.messages;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.messages.msgview.MsgViewParentClick;
import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

public class HrefViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mReadStatusTv;
    private TextView mDisplayNameTv;
    private RoundTextView mDateTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private MsgViewParent contentView;
    private boolean mIsSender;

    /**
     * Only the sender layout has a read-status view, so mReadStatusTv stays null for receivers.
     * The inherited fields set here (mAvatarIv, replyInfoView, mItemMainView, mPinTv) are the ones
     * base-class helpers like setPinText and setReplyInfo rely on.
     */
    public HrefViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        contentView = itemView.findViewById(R.id.content_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);


    }

    @Override
    public void onBind(final MESSAGE msg) {
        setPinText(msg);
        contentView.init(msg);
        // A new callback is attached on every bind; link taps are forwarded with a fixed second
        // argument of 0.
        contentView.setMsgViewParentClick(new MsgViewParentClick() {
            @Override
            public void onHrefLinkClick(String url) {
                if (mOnLinkClickListener != null) {
                    mOnLinkClickListener.onLinkClick(url,0);
                }
            }

            @Override
            public void onHrefLinkLongClick(IMessage msg1) {
                if (mMsgLongClickListener != null) {
                    // getAdapterPosition() is read when the long press happens, so it reflects the
                    // item's current position rather than the position at bind time.
                    mMsgLongClickListener.onMessageLongClick(contentView, msg1, getAdapterPosition());
                }
            }
        });

        Msg.DataBean data = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
        SpannableString spanTxt;
        if (data != null && !TextUtils.isEmpty(data.getOg_url())) {
            spanTxt = new SpannableString(data.getOg_url());
        } else {
            spanTxt = new SpannableString("");
        }
        setDate(msg, mDateTv);
        // Three outcomes: a path and a loader load the avatar; no loader hides the avatar even
        // when a path exists; a loader without a path shows the default head icon.
        boolean isAvatarExists = msg.getSenderAvatarFilePath() != null && !msg.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, msg.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The sender name is shown only for other users' messages in group chats; otherwise it is
        // hidden and its text cleared, so a recycled holder shows no stale name.
        if (!msg.isSelfMessasge() && msg.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(msg.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        if (mIsSender) {
            if (mReadStatusTv != null) {
                // Read status is hidden in a chat with oneself but still filled in by
                // getReadStatusTxt.
                mReadStatusTv.setVisibility(msg.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(msg, mReadStatusTv);
                // Clickable only while some recipients have not read the message, and the click
                // acts only for group messages. The listener is removed once all have read, so a
                // reused view cannot keep an old click handler.
                if (!isAllRead(msg)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != mOnMsgReadClickListener && msg.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(msg.getMsgId(), msg.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            switch (msg.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    // Retry reports the message and its position at tap time to
                    // mMsgStatusViewClickListener.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mMsgStatusViewClickListener) {
                                mMsgStatusViewClickListener.onStatusViewClick(msg, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
            }
        }
        // An incoming message with read status 0 from a known sender other than the current user
        // is reported as read. This check runs on every bind, so the listener can be called again
        // if the status is still 0 when the item is rebound.
        if (null != mOnMsgReadStatusListener && msg.getReadStatus() == 0
                && !TextUtils.isEmpty(msg.getSenderUserId()) && !msg.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(msg);
        }
        commonBindView(msg);
        setReplyInfo(msg);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
