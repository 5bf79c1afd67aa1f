/*
 * Binds a share-type chat message to one row of the message list. The constructor looks up the
 * row's views once, and each onBind fills the shared-content view, the date, the avatar and the
 * sender name; for outgoing rows it also fills the read status and the send-progress controls.
 * Clicks inside the shared content arrive through a MsgViewParentClick created per bind and are
 * passed on to the listener fields inherited from BaseMessageViewHolder. Each of those fields is
 * checked for null at click time. The isSender flag given at construction decides which name view
 * is looked up and whether the read-status and send-status branch runs.
 */
package com.bravivio.imui.messages;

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
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import bravivio.imui.R;

/**
 * One holder is reused for many messages, so every bind sets both branches of each visibility and
 * listener it touches; a recycled row must not keep state from an earlier message.
 */
public class ShareViewHolder <MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private MsgViewParent shareContentView;
    private TextView mDisplayNameTv;
    private  RoundTextView mDateTv;
    private  ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    /**
     * Fixed at construction; it selects the sender or receiver name view and gates the read-status
     * and send-status handling in onBind.
     */
    private boolean mIsSender;

    public ShareViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        // Only sender rows look up the read-status view, so on receiver rows mReadStatusTv stays
        // null, and onBind guards for that.
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        // These fields are declared in the base class, not here, and are filled before any bind.
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        shareContentView = itemView.findViewById(R.id.share_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        // The content view is initialised with the message before its click handler is attached.
        shareContentView.init(message);
        // A new handler is created on each bind and captures the final message parameter, so
        // callbacks refer to the message bound last.
        shareContentView.setMsgViewParentClick(new MsgViewParentClick(){
            @Override
            public void shareFileClick(IMessage msg, int position,Msg.MultiFileBean fileBean){
                super.shareFileClick(msg,position);
                if (mMsgClickListener!=null){
                    mMsgClickListener.shareFileClick(msg,position,fileBean);
                }
            }

            @Override
            public void shareAvatarClick(IMessage msg){
                super.shareAvatarClick(msg);
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(msg.getSenderUserId());
                }
            }

            @Override
            public void shareWholeAreaClick(IMessage msg){
                // The whole-area click reports the message captured from onBind and the holder's
                // adapter position at the moment of the click.
                super.shareWholeAreaClick(message);
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }

            @Override
            public void shareWholeAreaLongClick(IMessage msg){
                super.shareWholeAreaLongClick(message);
                if (mMsgLongClickListener != null) {
                    // The share content view is passed as the anchor view for the long-click
                    // callback.
                    mMsgLongClickListener.onMessageLongClick(shareContentView, message, getAdapterPosition());
                }
            }

            @Override
            public void shareFileLongClick(IMessage msg){
                super.shareFileLongClick(message);
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(shareContentView, message, getAdapterPosition());
                }
            }

            @Override
            public void onLinkClick(String link, int position){
                if (mOnLinkClickListener != null) {
                    // The link is run through HtmlUtils.regexUrl before reporting, and 0 is always
                    // sent as the position, whatever position was received.
                    mOnLinkClickListener.onLinkClick(HtmlUtils.regexUrl(link),0);
                }
            }

            @Override
            public void onHrefLinkClick(String link){
                if (mOnLinkClickListener != null) {
                    mOnLinkClickListener.onLinkClick(HtmlUtils.regexUrl(link),0);
                }
            }

            @Override
            public void onHrefLinkLongClick(final IMessage msg) {
                // Long-pressing a hyperlink goes through the same path as a long-press on the
                // whole area, so both reach onMessageLongClick.
                shareWholeAreaLongClick(msg);
            }

            @Override
            public void shareAtClick(String uuid){
                if (mOnAtInfoClickListener != null) {
                    mOnAtInfoClickListener.onAtInfoClick(uuid);
                }
            }
        });
        setDate(message,mDateTv);
        // The avatar is hidden only when no image loader is set. With a loader but a null or empty
        // path, the default head icon is shown.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv,message.getSenderAvatarFilePath());
        } else if(mImageLoader == null){
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        // The name shows only for messages from other people in group chats; own messages and
        // one-to-one chats hide it.
        if (message.isSelfMessasge() || !message.isGroup()) {
            mDisplayNameTv.setVisibility(View.GONE);
        } else {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        }
        // The text is cleared when hidden so a recycled row does not keep an earlier sender's
        // name.
        if (mDisplayNameTv.getVisibility()==View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        if (mIsSender) {
            if (mReadStatusTv != null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message,mReadStatusTv);
                // The listener is replaced on every bind. When everything is read it is removed,
                // so an old listener cannot fire. The click only acts in group chats: a group
                // message calls onMsgReadClick with its msg and chat ids, while a one-to-one
                // message does nothing.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMsgReadClickListener != null) {
                                if (message.isGroup()) {
                                    mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                                }
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Statuses other than the three below leave the progress bar and resend button as the
            // earlier bind left them.
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                // getAdapterPosition is read when the tap happens, not at bind
                                // time, so it follows any later moves of the row.
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
                default:
                    break;
            }
        }
        if (mOnMsgReadStatusListener!=null) {
            // Each bind reports the message as read when its read status is 0 and the sender id is
            // non-empty and differs from the current user's UUID from IMToken, so one's own
            // messages are never reported.
            if (message.getReadStatus() == 0&&!TextUtils.isEmpty(message.getSenderUserId())&&!message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        // The shared base binding runs after the row-specific setup, followed by the reply info.
        commonBindView(message);
        setReplyInfo(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }

    /**
     * Exposes the avatar view to code outside the holder.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
