/*
 * Binds one reply item in a message list: the quoted original message is drawn in mRelatedMsgView
 * above the reply itself in mReplyMsgView, together with avatars, sender names, date, send
 * progress and read status. onBind sets the quoted block first, then the reply, then the
 * sender-side indicators. It then registers click handlers and sizes the divider line from the
 * measured content. Last it calls the shared base binding. Listeners and the image loader are
 * inherited fields, so every handler checks for null and reads them at event time. ReplyListener
 * turns events raised inside both message views into calls on those same listeners.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.messages.msgview.MsgViewParentClick;
import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import bravivio.imui.R;

public class ReplyViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Fixed at construction; it selects which display-name view is looked up and whether the
     * read-status view exists at all.
     */
    private boolean mIsSender;
    private RoundTextView mDateTv;
    /**
     * Shows the quoted original message; it is initialised with that message plus the reply's id,
     * or with null when nothing is quoted.
     */
    private MsgViewParent mRelatedMsgView;
    private MsgViewParent mReplyMsgView;
    // 被撤回调整布局
    private View chatView, withdrawView;
    private TextView withdrawTxt, withdrawEdit;

    private TextView mDisplayNameTv;
    /**
     * Only looked up for sender layouts, so it stays null for receivers and must be null-checked
     * before use.
     */
    private TextView mReadStatusTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mRelatedDisplayNameTv;
    private CircleImageView mRelatedAvatarIv;
    private ImageView collectIv;
    /**
     * Only its layout width is changed here, set by computeLineWidth to the wider of the quoted
     * block and the reply.
     */
    private TextView lineView;

    // 大块区域的点击事件（除了复制的消息外）
    private RelativeLayout containerView;
    // 复制的消息的自己的点击事件
    private RelativeLayout upContainerView;

    /**
     * Measure specs of size 0 with UNSPECIFIED mode, built once and reused on every bind so
     * measure() lets a view report its natural width without a parent limit.
     */
    int width;
    int height;

    public ReplyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mRelatedMsgView = itemView.findViewById(R.id.main_msgitem_message);
        mReplyMsgView = itemView.findViewById(R.id.reply_msgitem_message);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);
        lineView = itemView.findViewById(R.id.line);
        containerView = itemView.findViewById(R.id.reply_msgitem_message_container);
        upContainerView = itemView.findViewById(R.id.reply_up_container);
        // Sender and receiver layouts place the name in different views, so the id depends on the
        // side.
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);

        mRelatedDisplayNameTv = itemView.findViewById(R.id.main_msg_display_name);
        mRelatedAvatarIv = itemView.findViewById(R.id.main_msg_head);
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Holders are recycled, so every branch below sets visibility, text or listeners in both
     * directions; otherwise state from a previously bound message would show through.
     */
    @Override
    public void onBind(final MESSAGE message) {

        setPinText(message);
        IMessage relatedMsg = message.getRelatedMsgBean();
        if (relatedMsg != null) {
            mRelatedMsgView.init(relatedMsg, message.getMsgId());
            // Three avatar cases: a non-empty path with a loader loads the image, no loader hides
            // the view whatever the path, and a loader without a path shows the default head icon.
            boolean isRelatedAvatarExists = (relatedMsg.getSenderAvatarFilePath() != null
                    && !relatedMsg.getSenderAvatarFilePath().isEmpty());
            if (isRelatedAvatarExists && mImageLoader != null) {
                mImageLoader.loadAvatarImage(mRelatedAvatarIv, relatedMsg.getSenderAvatarFilePath());
                mRelatedAvatarIv.setVisibility(View.VISIBLE);
            } else if (mImageLoader == null) {
                mRelatedAvatarIv.setVisibility(View.GONE);
            } else {
                mRelatedAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
                mRelatedAvatarIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(relatedMsg.getSenderDisplayName())) {
                mRelatedDisplayNameTv.setVisibility(View.VISIBLE);
                mRelatedDisplayNameTv.setText(relatedMsg.getSenderDisplayName());
            } else {
                mRelatedDisplayNameTv.setVisibility(View.GONE);
            }
            // Captured at bind time; rebinding the holder installs a new listener with the new id.
            final String relatedMsgUserId = relatedMsg.getSenderUserId();
            mRelatedAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAvatarClickListener != null) {
                        mAvatarClickListener.onAvatarClick(relatedMsgUserId);
                    }
                }
            });
        } else if(relatedMsg==null){
            // Clears the quoted block and hides its avatar and name so a recycled holder does not
            // keep a previous quote.
            mRelatedMsgView.init(null);
            mRelatedAvatarIv.setVisibility(View.GONE);
            mRelatedDisplayNameTv.setVisibility(View.GONE);
        }
        mReplyMsgView.init(message);

        setDate(message, mDateTv);
        boolean isAvatarExists = (message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty());
        // Unlike the quoted avatar, these branches never set this avatar back to visible; only the
        // no-loader case changes visibility.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The sender name appears only for other people's messages in group chats; in private
        // chats or on own messages it is hidden and its text cleared.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            mDisplayNameTv.setText("");
        }

        if (message.getRealType() == IMessage.MessageType.SEND_TEXT.ordinal()
                || message.getRealType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
            TextViewUtils.setText(mContext,
                    null,
                    message.getText(),
                    mOnAtInfoClickListener,
                    mOnLinkClickListener);
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // Hidden in a chat with oneself, where a read count has no reader.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);
                // Tapping the count only does something while the message is not fully read; once
                // all have read, the listener is removed so a recycled view does not keep it.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击已读人数
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(),message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }

            // Pending shows the progress bar, failed shows the resend button, succeeded shows
            // neither.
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
                                // The adapter position is read when the button is tapped, not at
                                // bind time, so it reflects later inserts or removals.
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
        // Reports the message as read only when a listener is set, its read status is 0, it has a
        // sender id, and that id differs from the current token's UUID, so one's own messages are
        // never reported. This check runs on every bind of such a message.
        if (mOnMsgReadStatusListener != null
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
        // Returning true consumes the long press, so the click handler below does not also fire
        // for it.
        containerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                return true;
            }
        });
        // 点击复制的消息
        containerView.setOnClickListener(new View.OnClickListener() {
            // Jumps to the quoted message's location; with no quoted message the tap does nothing.
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null && message.getRelatedMsgBean() != null) {
                    mMsgClickListener.onReplyMessageLocation(message.getRelatedMsgBean());
                }
            }
        });
        // 复制的消息本身的点击事件
        upContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null && message.getRelatedMsgBean() != null) {
                    mMsgClickListener.onReplyMessageLocation(message.getRelatedMsgBean());
                }
            }
        });

        upContainerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                return true;
            }
        });
        // Runs after both message views are initialised so the measured widths reflect the current
        // content.
        computeLineWidth();
        // 各项的点击事件
        setReplyListener(message);
        // Shared base binding runs after this holder's own setup.
        commonBindView(message);
        setReplyInfo(message);
    }


    /**
     * Both message views get separate ReplyListener instances that capture the same reply message,
     * so events from either view are reported against this reply.
     */
    public void setReplyListener(final IMessage message) {
        mReplyMsgView.setMsgViewParentClick(new ReplyListener(message));
        mRelatedMsgView.setMsgViewParentClick(new ReplyListener(message));
    }

    // 复制的消息 和 原消息的宽度为编整个item的宽度
    private void computeLineWidth() {
        upContainerView.measure(width, height);
        mReplyMsgView.measure(width, height);
        int widths = upContainerView.getMeasuredWidth();
        int replyWidths = mReplyMsgView.getMeasuredWidth();
        int maxWidth = widths > replyWidths ? widths : replyWidths;

        // The cast requires the line's parent to be a RelativeLayout; any other parent raises
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        layoutParams.width = maxWidth;
    }


    @Override
    public void applyStyle(MessageListStyle style) {

    }

    /**
     * Clicks generally report the tapped message, the enclosing reply and a position to
     * onReplyMessageClick. Long presses report the reply message with a null view. Mention taps
     * are sent to the avatar or at-info listener.
     */
    class ReplyListener extends MsgViewParentClick {
        private IMessage replyMessage;

        public ReplyListener(IMessage message) {
            replyMessage = message;
        }

        /**
         * A mention inside a file message is handled like an avatar tap on that user id.
         */
        @Override
        public void fileMsgAtClick(String userId, IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        @Override
        public void fileMsgClick(IMessage message) {
            if (mMsgClickListener != null)
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
        }

        @Override
        public void photoMsgSingleClick(IMessage message, View view) {
            if (mMsgClickListener != null)
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
        }

        @Override
        public void photoMsgLongClick(IMessage message) {
            // The tapped inner message is ignored; the long press always refers to the whole
            // reply.
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage,getAdapterPosition());
            }
        }

        @Override
        public void shareAvatarClick(IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(message.getSenderUserId());
            }
        }

        @Override
        public void shareFileClick(IMessage message, int filePosition) {
            // Passes the file index where other handlers pass the adapter position.
            if (mMsgClickListener != null) {
                mMsgClickListener.onReplyMessageClick(message, replyMessage, filePosition);
            }
        }

        @Override
        public void shareFileClick(IMessage message, int filePosition, Msg.MultiFileBean fileBean) {
            // Goes to the list-level shareFileClick with the chosen file, not to
            // onReplyMessageClick.
            if (mMsgClickListener != null) {
                mMsgClickListener.shareFileClick(message, filePosition, fileBean);
            }
        }

        @Override
        public void shareAtClick(String userId) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        @Override
        public void shareWholeAreaClick(IMessage message) {
            // Reports the quoted message with no reply attached; nothing happens when the reply
            // quotes nothing.
            if (mMsgClickListener != null && replyMessage.getRelatedMsgBean() != null)
                mMsgClickListener.onReplyMessageClick(replyMessage.getRelatedMsgBean(), null, getAdapterPosition());
        }

        @Override
        public void shareWholeAreaLongClick(IMessage message) {
            if (mMsgLongClickListener != null)
                mMsgLongClickListener.onMessageLongClick(null, replyMessage,getAdapterPosition());
        }

        @Override
        public void txtMsgSingleClick(IMessage message) {
            if (mMsgClickListener != null)
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
        }

        @Override
        public void txtMsgLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage,getAdapterPosition());
            }
        }

        @Override
        public void voiceMsgSingleClick(IMessage message) {
            if (mMsgClickListener != null)
                mMsgClickListener.onReplyMessageClick(message, replyMessage, getAdapterPosition());
        }

        @Override
        public void voiceMsgLongClick(IMessage message) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage,getAdapterPosition());
            }
        }

        @Override
        public void txtMsgAtClick(String userId) {
            // Text mentions go to the at-info listener, unlike file and share mentions, which use
            // the avatar listener.
            if (mOnAtInfoClickListener != null) {
                mOnAtInfoClickListener.onAtInfoClick(userId);
            }
        }

        @Override
        public void onLinkClick(String url, int style) {
            if (mOnLinkClickListener != null) {
                // The URL is passed through HtmlUtils.regexUrl and the incoming style is replaced
                // by 0.
                mOnLinkClickListener.onLinkClick(HtmlUtils.regexUrl(url), 0);
            }
        }

        @Override
        public void filesMsgAtClick(String userId, IMessage message) {
            if (mAvatarClickListener != null) {
                mAvatarClickListener.onAvatarClick(userId);
            }
        }

        @Override
        public void filesMsgClick(IMessage message, int position, Msg.MultiFileBean fileBean) {
            // Passes the file's position within the message instead of the adapter position;
            // fileBean is not forwarded.
            if (mMsgClickListener != null)
                mMsgClickListener.onReplyMessageClick(message, replyMessage, position);
        }

        @Override
        public void filesMsgLongClick(IMessage message, int position, Msg.MultiFileBean fileBean) {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(null, replyMessage,getAdapterPosition());
            }
        }

        @Override
        public void onHrefLinkClick(String url) {
           // Href links follow the same path as plain links, with style 0.
           onLinkClick(url,0);
        }
    }

}
