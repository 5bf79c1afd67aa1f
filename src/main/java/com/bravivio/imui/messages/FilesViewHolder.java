/*
 * Binds a chat message that carries a list of files, on the sent or received side. When the list
 * holds exactly one entry of type "video", it is shown in a `VideoInfoView`. Otherwise a nested
 * `RecyclerView`, driven by a fresh `MsgFileListAdapter`, lists the files, and item clicks report
 * the file's index within the message. After either branch, the same date, avatar, display name,
 * send status, read status, read reporting and bubble listener steps run. It ends with the base
 * class's `commonBindView` and `setReplyInfo`. The static `setMargins` helper adjusts the video
 * view's insets depending on whether a description is shown.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.chatinput.MsgFileListAdapter;
import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.messages.view.VideoInfoView;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import bravivio.imui.R;

public class FilesViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Set once in the constructor. It decides which layout ids are used and whether the
     * sender-only status views are bound.
     */
    private boolean mIsSender;
    private TextView txt_desc;
    private TextView mDisplayNameTv;
    private RoundTextView mDateTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    /**
     * This view is handed to the file list adapter on every bind of the list branch.
     */
    LinearLayoutCompat lin_file_parent;
    private LinearLayout msg_lin;
    /**
     * A new adapter is created and assigned on every bind that shows the file list, so nothing
     * from an earlier message's list carries over.
     */
    private MsgFileListAdapter msgFileListAdapter;
    private RecyclerView recyclerViewFiles;
    private VideoInfoView video_info_view;

    public FilesViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mAvatarIv = itemView.findViewById(R.id.img_msgitem_avatar);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.txt_sender_display_name);
            msg_lin = itemView.findViewById(R.id.msg_lin_send);
            // The resend, progress and read status views exist only in the sender layout. On the
            // receive side they stay null and are only used under `mIsSender`.
            mResendIb = itemView.findViewById(R.id.img_msgitem_resend);
            mSendingPb = itemView.findViewById(R.id.pb_msgitem_sending);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
            recyclerViewFiles = itemView.findViewById(R.id.recyclerView_send_files);
            txt_desc = itemView.findViewById(R.id.txt_send_desc);
            lin_file_parent = itemView.findViewById(R.id.lin_file_parent_send);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.txt_receiver_display_name);
            msg_lin = itemView.findViewById(R.id.msg_lin_receive);
            recyclerViewFiles = itemView.findViewById(R.id.recyclerView_receiver_files);
            txt_desc = itemView.findViewById(R.id.txt_receiver_desc);
            lin_file_parent = itemView.findViewById(R.id.lin_file_parent_receive);
        }
        // The video view and the shared ids use the same id in both layouts.
        video_info_view = itemView.findViewById(R.id.video_info_view);
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    /**
     * Changes only views whose layout params support margins, and does nothing for any other kind.
     * The params are changed in place, so `requestLayout` is needed for the new margins to take
     * effect.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        if(!TextUtils.isEmpty(message.getDesc())){
            txt_desc.setVisibility(View.VISIBLE);
            String displayText = message.getDesc();
            TextViewUtils.setText(mContext, txt_desc, displayText, mOnAtInfoClickListener, mOnLinkClickListener);
        }else {
            txt_desc.setVisibility(View.GONE);
        }
        // The video display requires exactly one entry whose type equals "video". Two videos, or
        // one non-video file, fall through to the file list. Entries are cast to
        // `Msg.MultiFileBean`, so the list must hold that type, and it must be non-null for
        // `size()`.
        if (message.getFilesList().size() == 1 && !TextUtils.isEmpty(((Msg.MultiFileBean) message.getFilesList().get(0)).getType()) && "video".equals(((Msg.MultiFileBean) message.getFilesList().get(0)).getType())) {
            //视频消息
            video_info_view.setVisibility(View.VISIBLE);
            recyclerViewFiles.setVisibility(View.GONE);
            Msg.MultiFileBean multiFileBean = (Msg.MultiFileBean) message.getFilesList().get(0);
            String file_url = multiFileBean.getFile_url();
            // Each dimension prefers the dedicated value when it is positive and otherwise falls
            // back to the file dimension, e.g. width 0 with `file_w` 720 gives 720.
            int width = multiFileBean.getWidth() > 0 ? multiFileBean.getWidth() : multiFileBean.getFile_w();
            int height = multiFileBean.getHeight() > 0 ? multiFileBean.getHeight(): multiFileBean.getFile_h();
            int duration = multiFileBean.getDuration();
            video_info_view.init(file_url, width, height, duration);
            // The same 12 dp inset rule as the single-file image preview applies: inset beside a
            // description, flush without one. The reset to zero matters for recycled holders.
            if(txt_desc.getVisibility() == View.VISIBLE) {//有描述 设置边距
                int margin12 = DisplayUtil.dp2px(mContext, 12);
                setMargins(video_info_view, margin12, margin12, margin12, margin12);
            } else {
                setMargins(video_info_view, 0, 0, 0, 0);
            }
            video_info_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgClickListener != null) {
                        // Passes 0 as the position, the index of the only file, which matches the
                        // file index the list branch passes on item clicks.
                        mMsgClickListener.onMessageClick(message, 0);
                    }
                }
            });
            video_info_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMsgLongClickListener != null) {
                        // The video view is the anchor for the long press, while the position is
                        // the row's current adapter position.
                        mMsgLongClickListener.onMessageLongClick(video_info_view, message, getAdapterPosition());
                    }
                    return true;
                }
            });
        } else {
            //文件消息
            video_info_view.setVisibility(View.GONE);
            recyclerViewFiles.setVisibility(View.VISIBLE);
            recyclerViewFiles.setLayoutManager(new LinearLayoutManager(mContext));
            msgFileListAdapter = new MsgFileListAdapter(mContext);
            // Each file name in the nested list is capped at 200 dp wide.
            msgFileListAdapter.setFileNameMaxWidth(DisplayUtil.dp2px(mContext, 200));
            recyclerViewFiles.setAdapter(msgFileListAdapter);
            msgFileListAdapter.setData(message.getFilesList());
            msgFileListAdapter.setLinearLayout(lin_file_parent);
            msgFileListAdapter.setSender(mIsSender);
            msgFileListAdapter.setMessage(message);
            // The adapter is given the data, the parent layout, the side and the message before
            // its listener is attached.
            msgFileListAdapter.setItemLisenter(new MsgFileListAdapter.ItemLisenter() {
                @Override
                public void onItemClick(int position) {
                    if (mMsgClickListener != null) {
                        // `position` here is the file's index inside this message, not the row's
                        // position in the chat list.
                        mMsgClickListener.onMessageClick(message, position);
                    }
                }

                @Override
                public void onItemLongClick(int position) {
                    if (mMsgLongClickListener != null) {
                        // A long press on any file anchors to the whole bubble and reports the
                        // row's adapter position, unlike the item click above.
                        mMsgLongClickListener.onMessageLongClick(msg_lin, message, getAdapterPosition());
                    }
                }
            });
        }
        setDate(message, mDateTv);
        // With no avatar path, the default head icon is shown. The avatar is hidden only when there
        // is no image loader.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();
        // A missing image loader hides the avatar. A loader with no avatar path shows the default
        // head icon.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The name appears only on other people's messages in group chats, and is cleared when
        // hidden so a recycled row shows no stale text.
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

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // The read status is hidden in a self chat, though its text is still filled in.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);

                // The read status is clickable only while the message is not yet read by everyone.
                // Otherwise the listener is cleared, so a reused view cannot keep a handler bound
                // to an older message.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }

            // Any status outside these three cases leaves the progress bar and resend button as
            // they were.
            switch (message.getMessageStatus()) {
                case SEND_GOING: {
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                }
                case SEND_FAILED: {
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                // The position is taken at click time, so the right row is
                                // reported even if rows moved after binding.
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                }
                case SEND_SUCCEED: {
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
                }
                default:
                    break;
            }
        }

        // Reports the message as read when its read status is 0 and it came from a non-empty
        // sender id other than the current user's UUID. It repeats on each rebind while the status
        // is still 0.
        if (mOnMsgReadStatusListener != null
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }

        msg_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });

        msg_lin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Consuming the long press keeps the bubble's click listener from firing as well.
                return true;
            }
        });
        // The shared base-class binding and the reply preview are applied last, after the
        // file-specific views are set.
        commonBindView(message);
        setReplyInfo(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }

    /**
     * Returns the avatar view that was looked up in the constructor.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }

}
