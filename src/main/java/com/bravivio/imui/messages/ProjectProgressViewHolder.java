/*
 * Binds a project-progress chat item that can be laid out for either the sender or the receiver
 * side. onBind parses the message's data string into a Msg.DataBean, renders its text through
 * TextViewUtils and its progress level through setProgress, then sets the date, avatar, group
 * display name, read status and sending state. After that it attaches click listeners and finishes
 * with the inherited commonBindView and setReplyInfo. The constructor's isSender flag decides
 * which views are looked up: the read-status view exists only in sender layouts, and the
 * display-name view id differs per side.
 */
package com.bravivio.imui.messages;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

//项目进度 message Item
public class ProjectProgressViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Fixed at construction. The read-status and send-status sections of onBind run only when it
     * is true.
     */
    private boolean mIsSender;
    private TextView mMsgTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private CircleImageView mAvatarIv;
    private TextView projectProgressTv;
    private TextView mDateTv;
    private TextView mDisplayNameTv;
    /**
     * Assigned only for sender layouts and null otherwise, which is why onBind checks it before
     * use.
     */
    private TextView mReadStatusTv;
    /**
     * The container whose tap opens the project, separate from the message text tap.
     */
    private View chatView;


    public ProjectProgressViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = (TextView) itemView.findViewById(R.id.project_content_tv);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        projectProgressTv = itemView.findViewById(R.id.project_progress_tv);
        mDateTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        chatView=itemView.findViewById(R.id.rl_chat);
        // Sender and receiver layouts use different ids for the display-name view, so the side
        // must match the inflated layout.
        if (isSender) {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = (ProgressBar) itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        // Assigned to the inherited replyInfoView field, which onBind's final setReplyInfo call
        // follows.
        replyInfoView = (ReplyInfoView) itemView.findViewById(R.id.replyinfo_view);
    }

    /**
     * Maps progress 1, 2 or 3 to a status label and a color. Any other value leaves the label
     * empty and keeps the default color, so only the resource prefix is shown.
     */
    private void setProgress(Msg.DataBean dataBean) {
        String title = "";
        String progressColor = "#4DCB73";
        int progress = dataBean.getProgress();
        if (progress == 1) {
            title = "进度正常";
            progressColor = "#4DCB73";
        } else if (progress == 2) {
            title = "存在风险";
            progressColor = "#ff8107";
        } else if (progress == 3) {
            title = "进度失控";
            progressColor = "#f05870";
        }
        String receiveTitle = mContext.getString(R.string.project_progress);
        // The colored span runs from the end of the prefix to the end of the text, so only the
        // status label is tinted. For example, a 5-character prefix plus a 4-character label gives
        // a span over characters 5 to 9.
        String finalTitle = receiveTitle + title;
        SpannableString spannableString = new SpannableString(finalTitle);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(progressColor)), receiveTitle.length(), finalTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold applies to the whole text view, prefix and label alike.
        projectProgressTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        projectProgressTv.setText(spannableString);
    }

    @Override
    public void onBind(final MESSAGE message) {
        if (message == null) {
            return;
        }
        // dataBean is captured by the chatView listener below to supply the project uuid on tap.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        TextViewUtils.setText(mContext, mMsgTv, dataBean.getText(), mOnAtInfoClickListener, mOnLinkClickListener);
        setProgress(dataBean);
        setDate(message, mDateTv);
        // There are three avatar cases. A path with a loader loads the image; no loader hides the
        // avatar; a loader with an empty or null path shows the default head icon.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        // The name is shown only for other people's messages in group chats.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // The text is cleared when the name view is hidden, so a recycled holder does not carry
        // the previous sender's name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        // Read status is hidden for self chats. A click listener is attached only while the
        // message is not fully read, and it is removed otherwise so a recycled holder cannot reuse
        // an old one. The click does nothing outside group chats.
        if (mIsSender && mReadStatusTv != null) {
            mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
            getReadStatusTxt(message, mReadStatusTv);
            if (!isAllRead(message)) {
                mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMsgReadClickListener == null) {
                            return;
                        }
                        if (!message.isGroup()) {
                            return;
                        }
                        mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                    }
                });
            } else {
                mReadStatusTv.setOnClickListener(null);
            }
        }
        // SEND_GOING shows the spinner, SEND_FAILED shows the resend button with its listener, and
        // SEND_SUCCEED hides both. Any other status leaves both views as the previous bind set
        // them.
        if (mIsSender) {
            //0. 为status提供点击事件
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
        // Reports unread messages from other users, using the same test as the other message
        // holders: status 0, a non-empty sender id, and a sender different from IMToken's UUID.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() == 0 &&
                    !TextUtils.isEmpty(message.getSenderUserId()) &&
                    !message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        // A tap on the text is a generic message click. A tap on chatView asks the listener to
        // open the project named by the data bean's project uuid.
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onProjectClick(message, dataBean.getProject_uuid());
                }
            }
        });
        // The shared base-class binding and the reply preview run last, after this holder's own
        // views are filled.
        commonBindView(message);
        setReplyInfo(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
