/*
 * Binds a shared-task card. Each bind parses the message's data string into Msg.DataBean and fills
 * the keyword, subject, project name, coloured tag chips and comment and attachment counters. It
 * then applies the usual date, avatar, sender name, read-status and send-status handling. Clicks
 * and long clicks on the card container are passed on to the inherited message listeners. The
 * isSender flag given at construction picks the name view and gates the read and send status
 * branch.
 */
package com.bravivio.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.imui.flowlayout.FlowLayout;
import com.bravivio.imui.flowlayout.TagAdapter;
import com.bravivio.imui.flowlayout.TagFlowLayout;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

import bravivio.imui.R;

public class TaskCardViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mMsgTv;
    private View chatView;
    private View withdrawView;
    private TextView withdrawTxt;
    private TextView withdrawEdit;
    private ImageView collectIv;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    private boolean mIsSender;
    /**
     * Holds the share container, not the root item view; the card's click listeners attach to it.
     */
    private View mItemView;
    private TextView mTaskKeyword;
    private TextView mTaskContent;
    private TextView mTvTaskMessage;
    private TextView mTvTaskAttachment;
    private TextView mTaskName;
    /**
     * Shows the task's tags as chips through FlowLayoutAdapter.
     */
    private TagFlowLayout mTagFlowLayout;
    private RelativeLayout mRlTaskComment;


    public TaskCardViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);
        // Only sender rows look up the read-status view; on receiver rows it stays null, and
        // onBind checks for that.
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mTaskKeyword = itemView.findViewById(R.id.task_keyword);
        mTaskContent = itemView.findViewById(R.id.task_content);
        mTvTaskMessage = itemView.findViewById(R.id.tv_task_message);
        mTvTaskAttachment = itemView.findViewById(R.id.tv_task_attachment);
        mTaskName = itemView.findViewById(R.id.task_name);
        mTagFlowLayout = itemView.findViewById(R.id.tf_tags);
        mRlTaskComment = itemView.findViewById(R.id.rl_task_comment);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // The data string is parsed again on every bind; the card fields below all read from this
        // bean.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        setPinText(message);
        // The message line always shows the same fixed label for this card type.
        mMsgTv.setText("分享了任务");
        mTaskKeyword.setText(dataBean.getKeyword().toString());
        mTaskContent.setText(dataBean.getSubject());
        // The chips show only for a non-empty tag list, and a new adapter is built on each bind.
        if (dataBean.getTags().size() > 0) {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            mTagFlowLayout.setAdapter(new FlowLayoutAdapter(dataBean.getTags(), mContext));
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
        }
        // The counter row hides only when both counts are zero or less; otherwise each counter
        // shows only if its own count is positive. For example, 3 comments and 0 attachments give
        // a visible row with "3" and a hidden attachment counter.
        if (dataBean.getComment_num() <= 0 && dataBean.getAttach_num() <= 0) {
            mRlTaskComment.setVisibility(View.GONE);
        } else {
            mRlTaskComment.setVisibility(View.VISIBLE);
            if (dataBean.getComment_num() > 0) {
                mTvTaskMessage.setVisibility(View.VISIBLE);
                mTvTaskMessage.setText(dataBean.getComment_num().toString());
            } else {
                mTvTaskMessage.setVisibility(View.GONE);
            }
            if (dataBean.getAttach_num() > 0) {
                mTvTaskAttachment.setVisibility(View.VISIBLE);
                mTvTaskAttachment.setText(dataBean.getAttach_num().toString());
            } else {
                mTvTaskAttachment.setVisibility(View.GONE);
            }
        }
        // An empty or null project name clears the label.
        if (!TextUtils.isEmpty(dataBean.getProject_name())) {
            // A fixed prefix is placed before the project name.
            mTaskName.setText("项目名称：" + dataBean.getProject_name());
        } else {
            mTaskName.setText("");
        }
        setDate(message, mDateTv);
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        // The avatar is hidden only when no loader is set. A missing path with a loader shows the
        // default head icon.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        // The name shows only for messages from others in group chats, and the text is cleared
        // when hidden so a recycled row keeps no old name.
        if (message.isSelfMessasge() || !message.isGroup()) {
            mDisplayNameTv.setVisibility(View.GONE);
        } else {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        }
        if (mDisplayNameTv.getVisibility()==View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }
        if (mIsSender) {
            if (mReadStatusTv != null) {
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message,mReadStatusTv);
                // The listener is removed once everything is read; the click acts only for group
                // messages, by passing msg and chat ids.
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
            // Statuses other than these three leave the progress bar and resend button as the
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
            // Reports the message as read only when its read status is 0 and its non-empty sender
            // id differs from the current user's UUID.
            if (message.getReadStatus() == 0&&!TextUtils.isEmpty(message.getSenderUserId())&&!message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }
        // The listeners are set again on each bind, replacing those of the previous message, and
        // read the adapter position when tapped.
        mItemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (mMsgClickListener != null) {
                   mMsgClickListener.onMessageClick(message, getAdapterPosition());
               }
           }
        });
        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // The message text's maximum width is the window width times the bubble width ratio; for
        // example, 1080 × 0.6 gives 648.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }

    /**
     * A non-static inner class; it builds one chip view per tag for the TagFlowLayout.
     */
    public class FlowLayoutAdapter extends TagAdapter<Msg.DataBean.Tags> {
        private Context context;

        public FlowLayoutAdapter(List<Msg.DataBean.Tags> datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, Msg.DataBean.Tags dataBean) {
            // Each chip is inflated without a parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_tag, null);
            TextView mTagName = view.findViewById(R.id.tv_tag_name);
            // The background must be a GradientDrawable for the cast to work. mutate() lets
            // setColor change only this chip and not the state shared by drawables from the same
            // resource.
            GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();
            mTagName.setText(dataBean.getName());
            // The tag colour must be a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws IllegalArgumentException.
            myGrad.setColor(Color.parseColor(dataBean.getColor()));
            return view;
        }
    }
}
