/*
 * Binds a group-notice chat message into a list row: a fixed "群公告" heading, the notice text styled
 * by TextSpan, the date, the avatar and, for other members' group messages, the sender name. Rows
 * built for the sender side also show read status and a sending, failed or sent indicator driven
 * by the message status. Clicks on read status, on resend and long presses are forwarded to
 * listeners held by BaseMessageViewHolder. Incoming unread messages are reported through the
 * read-status listener as they are bound. The constructor's isSender flag decides which views are
 * looked up, and onBind relies on it for the sender-only parts.
 */
package com.bravivio.imui.messages.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.messages.BaseMessageViewHolder;
import com.bravivio.imui.messages.MessageListStyle;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import bravivio.imui.R;

public class GroupNoticeViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private RoundTextView mDateTv;
    private TextView mMsgTv;
    /**
     * Fixed at construction; it picks the display-name view and decides whether onBind handles
     * read status and send status.
     */
    private boolean mIsSender;
    private TextView mDisplayNameTv;
    /**
     * Looked up only for sender rows and stays null for received rows, which is why onBind checks
     * it.
     */
    private TextView mReadStatusTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mTaskKeyword;

    /**
     * 消息的背景
     */
    private View mItemView;


    public GroupNoticeViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        // The long-press listener is attached to this container, not to the whole row.
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        // mAvatarIv, mItemMainView and mPinTv are inherited from BaseMessageViewHolder and filled
        // here from this row's layout.
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mTaskKeyword = itemView.findViewById(R.id.task_keyword);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(MESSAGE message) {
        Msg.DataBean dataBean = com.bravivio.tt.retrofit.utils.GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        setPinText(message);
        // getText holds the notice body; the fixed label goes into mMsgTv and the styled body into
        // mTaskKeyword.
        String hint = message.getText();
        mMsgTv.setText("群公告");
        SpannableString spannableString = TextSpan.getGruopNoticeText(hint);
        mTaskKeyword.setText(spannableString);

        setDate(message, mDateTv);

        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();

        // When a loader exists but the avatar path is null or empty, the default head icon is shown.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // The name is set or cleared on every bind because row views are reused, so a recycled row
        // keeps no earlier name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            // 消息用户名至空
            mDisplayNameTv.setText("");
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // Self chats hide the read status, and getReadStatusTxt fills in its text from the
                // message.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                // The click listener is set or removed on every bind because rows are reused; once
                // all have read, tapping does nothing.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only group messages open the read list, passing the message id and
                            // chat id.
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }

            // Statuses other than these three leave the progress bar and resend button as the
            // previous bind left them.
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
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                // getAdapterPosition is read at click time, not at bind time, so
                                // it reflects the row's current place in the list.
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
            }
        }
        // On each bind, reports an unread incoming message: read status must be 0 and the sender
        // id non-empty and different from the current user's UUID from IMToken, so the user's own
        // messages are never reported.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 &&
                !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
        // Returning true consumes the long press even when no listener is set.
        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                return true;
            }
        });
        // Base-class binding runs after this class's own setup.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // Caps the label width at a share of the window width; for example, a width of 1080 and a
        // bubble max of 0.6 give 648, and the int cast drops any fraction.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }


}
