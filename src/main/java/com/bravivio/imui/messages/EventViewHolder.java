/*
 * Binds a plain event message whose text is the message's default content, with date, pin text,
 * avatar and sender name. For sender holders it also shows send progress or a resend button
 * according to the message status. It reports incoming messages as read. Clicks and long presses
 * on the text go to the inherited listeners, and the base class's common binding runs last.
 * applyStyle caps the text width from the style's window width and bubble ratio.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import bravivio.imui.R;

public class EventViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements
        MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;
    private TextView mMsgTv;
    private RoundTextView mDateTv;
    private ImageView collectIv;
    private TextView mDisplayNameTv;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;

    public EventViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        collectIv = itemView.findViewById(R.id.iv_collect);
        if (isSender) {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
        } else {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        // Both views are looked up for either layout but used only when mIsSender is true.
        mSendingPb = (ProgressBar) itemView.findViewById(R.id.aurora_pb_msgitem_sending);

        mItemMainView = itemView.findViewById(R.id.ll_item_main);

        // The pin view is assigned here so setPinText in onBind has a target.
        mPinTv = (TextView) itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(MESSAGE message) {
        setPinText(message);

        // Shows the message's default content rather than parsing any JSON data.
        mMsgTv.setText(message.getDefaultContent());
        //Date
        setDate(message, mDateTv);
        //head
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();

        // With a loader but no path, the default head icon is shown.
        // Without a loader, the avatar is hidden.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        //display name
        if (!message.isSelfMessasge() && message.isGroup()) {
            // The name appears only on other people's messages in group chats.
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            // Cleared when hidden so a reused holder keeps no earlier name.
            mDisplayNameTv.setText("");
        }
        if (mIsSender) {
            // Statuses not matched leave the progress and resend views unchanged; each case logs
            // under the tag "TxtViewHolder".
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
        // Read is reported only when a listener exists, the status is 0 and the sender id is
        // non-empty and differs from the current IMToken UUID.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }


        // A tap on the text reports the message and its current adapter position.
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });

        // This long press returns true, consuming the gesture so the tap listener above does not
        // also fire afterwards.
        mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                //return false 既支持单击事件也支持长按事件
                //return true 优先长按事件，
                return true;
            }
        });
        // Runs the base class's common binding after the view-specific steps.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // The result is truncated to whole pixels, for example a 1080 window width with a bubble
        // ratio of 0.8 gives 864.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }
}
