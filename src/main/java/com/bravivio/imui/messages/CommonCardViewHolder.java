/*
 * Binds a card-style message whose body is drawn by CommonCardMsgView, adding the date, avatar,
 * sender name, read status and send state around it. The constructor picks views by side: sender
 * layouts also supply the read-status text, resend button and progress bar. onBind initialises the
 * card from the message and routes its button clicks and long presses to inherited listeners. For
 * sender holders it also shows read progress and the send state. It then reports the message as
 * read when needed and finishes with the base class's common binding.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.messages.msgview.CommonCardMsgView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import bravivio.imui.R;

public class CommonCardViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;
    private View mItemView;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    /**
     * The progress bar and resend button are looked up only for sender holders and stay null
     * otherwise, so they are touched only under mIsSender.
     */
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private TextView mReadStatusTv;

    /**
     * The custom view that lays out the card's own content and buttons.
     */
    private final CommonCardMsgView commonCardMsgView;

    public CommonCardViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_content_container);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);

        if (isSender) {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = (TextView) itemView.findViewById(R.id.tv_msg_read_status);
            mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb = (ProgressBar) itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        } else {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        commonCardMsgView = (CommonCardMsgView) itemView.findViewById(R.id.common_card_view);
    }

    @Override
    public void onBind(MESSAGE message) {
        // The card is filled from this message, and each button click comes back with the button's
        // position, view and URL, which are forwarded together with the message.
        commonCardMsgView.init(message);
        commonCardMsgView.setOnButtonListener(new CommonCardMsgView.OnButtonListener() {
            @Override
            public void onCommonCardButtonsClick(int position, View view, String url) {
                if (mOnCommonCardButtonsClickListener != null) {
                    mOnCommonCardButtonsClickListener.onCommonCardButtonsClick(message, position, view, url);
                }
            }
        });
        // The long press is set on the card view itself, and returning false leaves its normal
        // click handling in place.
        commonCardMsgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                //return false 既支持单击事件也支持长按事件
                //return true 优先长按事件，
                return false;
            }
        });

        //Date
        setDate(message, mDateTv);
        //head
        if (message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty() && mImageLoader != null) {
            // Loads the avatar only when both a path and a loader exist. Otherwise the default head
            // icon is shown.
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        //display name
        if (!message.isSelfMessasge() && message.isGroup()) {
            // The name is visible only for other people's messages in a group chat.
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // Text is set only when visible, so a hidden name view keeps whatever text it had before.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        }

        if (mIsSender) {
            // Guarded because findViewById returns null when the sender layout has no such view.
            if (mReadStatusTv != null) {
                // Read status is hidden in a chat with oneself, and getReadStatusTxt fills its
                // text either way.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);

                // The read list can be opened only while some readers remain, and the click acts
                // only for group messages.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    // Cleared so a reused holder does not keep an earlier message's handler once
                    // everyone has read it.
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Any status not listed leaves the progress bar and resend button as the last bind set
            // them.
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    // The resend click passes the message and its current adapter position to the
                    // status listener.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
            }
        }
        // Marks incoming messages as read: the status must be 0 and the sender must be someone
        // other than the current IMToken user.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
