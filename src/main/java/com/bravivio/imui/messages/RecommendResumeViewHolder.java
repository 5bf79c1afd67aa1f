/*
 * Binds a recommended-resume chat item for either side of the conversation. onBind parses the
 * message's data string into a Msg.DataBean and passes it to RecruitHeadView.bindData with true.
 * It then fills the date, avatar, group display name, read status and send state in the same way
 * as the other message holders, reports unread incoming messages, and routes taps on the content
 * view to the recruit-head listener. The constructor's isSender flag decides which views are
 * looked up: the resend, progress and read-status views exist only in sender layouts, and the
 * display-name id differs per side.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.imui.messages.view.RecruitHeadView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

//推荐简历 message item
public class RecommendResumeViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private View mItemView;
    private TextView mDisplayNameTv;
    private TextView mReadStatusTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    /**
     * Fixed at construction. It gates the read-status and send-status sections, whose views are
     * null for receiver layouts.
     */
    private boolean mIsSender;
    private RoundTextView mDateTv;
    private RecruitHeadView recuritContentView;
    private View withdrawView;
    private View chatView;
    private TextView withdrawTxt;
    private TextView withdrawEdit;
    private ImageView collectIv;

    public RecommendResumeViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_content_container);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);
        // These views are looked up only for sender layouts, so onBind touches them only under
        // mIsSender.
        if (isSender) {
            mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb = (ProgressBar) itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            // Receiver layouts use their own display-name id, so the flag must match the inflated
            // layout.
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        recuritContentView = itemView.findViewById(R.id.recruit_content_rl);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // The parsed bean drives the whole content view through bindData, with the second argument
        // fixed to true.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        recuritContentView.bindData(dataBean, true);

        setDate(message, mDateTv);
        // The avatar is loaded only when a non-empty path and an image loader are both present;
        // otherwise the default head icon is shown.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        // The name is shown only for other people's messages in group chats.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // The text is set only when the view is visible; when hidden, earlier text may stay in the
        // view but is not shown.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        }

        // Read status is hidden for self chats. A click listener is attached only while the
        // message is not fully read, and it is cleared otherwise so a recycled holder drops the
        // old one. The click is ignored outside group chats.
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
        if (mIsSender) {//消息发送方
            //0. 为status提供点击事件
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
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
                    break;
            }

        }
        // Reports unread messages (status 0) whose sender id is non-empty and differs from the
        // current user's UUID from IMToken.
        if (mOnMsgReadStatusListener != null) {
            if (message.getReadStatus() == 0 &&
                    !TextUtils.isEmpty(message.getSenderUserId()) &&
                    !message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }

        // Tapping the resume content passes the whole message to the recruit-head listener, not
        // just its data bean.
        recuritContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReCruitHeadClickListener != null) {
                    mOnReCruitHeadClickListener.onRecruitHeadClick(message);
                }
            }
        });
        // The shared base-class binding runs last, after this holder's own views are set.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
