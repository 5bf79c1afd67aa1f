/*
 * Binds a chat message that carries one file, on either the sent or the received side of the list.
 * The constructor looks up a different set of view ids depending on the side, and `onBind` then
 * picks one of two displays from the file name's type: an inline image preview, or a file card
 * with an icon, name and size. After that, the same binding steps as the other holders run: date,
 * avatar, group display name, send and read status, read reporting and bubble click listeners. It
 * finishes with the base class's `commonBindView` and `setReplyInfo`. The image loader, context,
 * density and listener fields it uses come from `BaseMessageViewHolder`.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.messages.view.ReplyInfoView;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.imui.view.RoundedCornerImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.util.Map;

import bravivio.imui.R;

public class FileViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Fixed at construction. It decides which layout ids are looked up and whether the sender-only
     * status views exist.
     */
    private boolean mIsSender;
    private TextView file_des;
    private TextView file_name;
    private TextView file_size;
    private ImageView file_image;
    private TextView mDisplayNameTv;
    private RoundTextView mDateTv;
    /**
     * The resend button, progress bar and read status view are only looked up for the sender
     * layout and stay null on the receive side. `onBind` therefore touches them only inside its
     * `mIsSender` branch.
     */
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    private LinearLayout msg_lin;
    private RoundedCornerImageView file_content_image;
    private RelativeLayout file_rl;
    private LinearLayoutCompat fileLinearCompat;
    private LinearLayout file_content_image_rl;
    public FileViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            file_des = itemView.findViewById(R.id.file_des_send);
            file_image = itemView.findViewById(R.id.file_image_send);
            file_name = itemView.findViewById(R.id.file_name_send);
            file_size = itemView.findViewById(R.id.file_size_send);
            msg_lin = itemView.findViewById(R.id.msg_lin_send);
            mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
            file_content_image = itemView.findViewById(R.id.file_send_content_image);
            file_rl = itemView.findViewById(R.id.file_send_rl);
            fileLinearCompat = itemView.findViewById(R.id.file_linearCompat_send);
            file_content_image_rl = itemView.findViewById(R.id.file_send_content_image_rl);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
            file_des = itemView.findViewById(R.id.file_des_receive);
            file_image = itemView.findViewById(R.id.file_image_receive);
            file_name = itemView.findViewById(R.id.file_name_receive);
            file_size = itemView.findViewById(R.id.file_size_receive);
            msg_lin = itemView.findViewById(R.id.msg_lin_receive);
            file_content_image = itemView.findViewById(R.id.file_receive_content_image);
            file_rl = itemView.findViewById(R.id.file_receive_rl);
            fileLinearCompat = itemView.findViewById(R.id.file_linearCompat_receive);
            file_content_image_rl = itemView.findViewById(R.id.file_receive_content_image_rl);
        }
        // These ids are shared by both layouts, so they are looked up outside the side branch.
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        if(!TextUtils.isEmpty(message.getDesc())){
            file_des.setVisibility(View.VISIBLE);
            String displayText = message.getDesc();
            TextViewUtils.setText(mContext,file_des,displayText,mOnAtInfoClickListener,mOnLinkClickListener);
        }else {
            file_des.setVisibility(View.GONE);
        }

        // A file classified as an image by `FileUtils` gets a preview instead of the generic file
        // card.
        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image){
            file_rl.setVisibility(View.GONE);
            file_content_image_rl.setVisibility(View.VISIBLE);
            // The not-found picture is set before loading starts, so a recycled row does not keep
            // showing the previous message's picture while the load is pending.
            file_content_image.setImageResource(R.drawable.aurora_picture_not_found);
            if (!TextUtils.isEmpty(message.getDesc())) {
                // Converts 12 dp to pixels and truncates, e.g. a density of 2.75 gives (int) 33.0
                // = 33 px.
                int magin = (int)(mDensity * 12);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams)file_content_image_rl.getLayoutParams();
                layoutParams.setMargins(magin,magin,magin,magin);
                file_content_image_rl.setLayoutParams(layoutParams);
                // With a description, the preview sits inset inside the bubble background beside
                // the text.
                fileLinearCompat.setBackgroundResource(R.drawable.aurora_sendfile_bubble);
            } else {
                // Without a description, the preview fills the bubble with no background. The
                // margins must be reset to zero here, because a recycled holder may still carry
                // the 12 dp margins from an earlier message.
                fileLinearCompat.setBackground(null);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams)file_content_image_rl.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                file_content_image_rl.setLayoutParams(layoutParams);
            }
            // The arguments go in height-first order, and the returned map is read under the keys
            // "w" and "h" for the load size.
            Map<String, Integer> map = FileUtils.getScaleWAndH(message.getHeight(), message.getWidth());
            if(mIsSender){
                // A local path is preferred when one is set: the send path for the sender and the
                // receive path for the receiver. When it is empty, the thumbnail URL is used.
                mImageLoader.loadImage1(file_content_image, TextUtils.isEmpty(message.getSendFilePath()) ? message.getFileImageThumbUrl() : message.getSendFilePath(), map.get("w"), map.get("h"), R.drawable.bg_video_gray_4);
            }else{
                mImageLoader.loadImage1(file_content_image, TextUtils.isEmpty(message.getReceiveFilePath()) ? message.getFileImageThumbUrl() : message.getReceiveFilePath(), map.get("w"), map.get("h"
                ), R.drawable.bg_video_gray_4);
            }
        }else {
            file_rl.setVisibility(View.VISIBLE);
            file_content_image_rl.setVisibility(View.GONE);
            // The bubble background is restored here because the image branch may have cleared it
            // on a previous bind of this holder.
            fileLinearCompat.setBackgroundResource(R.drawable.aurora_sendfile_bubble);
            file_size.setText(ByteToKB.getPrintSize(message.getFileSize()));
            // The icon is loaded without a disk cache, and `file_default` is shown both while it
            // loads and if the load fails.
            RequestOptions myOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.file_default)
                    .error(R.drawable.file_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            mImageLoader.loadAvatarImage(file_image, FileUtils.getFileIconUrl(message.getFileName()), myOptions);
            file_name.setText(message.getFileName());
        }

        setDate(message, mDateTv);
        // With no avatar path, the default head icon is shown. The avatar is hidden only when there
        // is no image loader.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();
        // When both the path and the loader are missing, the loader check wins, so the avatar is
        // hidden rather than given the default icon.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        // The sender name is shown only for other people's messages in group chats.
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            // The text is cleared whenever the name is hidden, so a recycled row never keeps a
            // stale name.
            mDisplayNameTv.setText("");
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {
                // The read status is hidden in a self chat, but its text is still computed.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
                getReadStatusTxt(message, mReadStatusTv);

                // The read status stays clickable only while `isAllRead` is false. Once everyone
                // has read the message, the listener is removed, so a recycled view cannot keep an
                // old handler.
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is forwarded only for group messages, even though the
                            // listener is attached for every unread case.
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }

            // Statuses other than these three leave the progress bar and resend button as an
            // earlier bind left them.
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
                                // The position is read when the click happens rather than when the
                                // view is bound, so it still matches if rows have shifted since.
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
        // sender id other than the current user's UUID. Because this runs on every bind, it fires
        // again each time the row is rebound while the status is still 0.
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
                // Returning true consumes the long press, so the bubble's click listener does not
                // also fire.
                return true;
            }
        });
        // These base-class steps run after all the per-type binding above.
        commonBindView(message);
        setReplyInfo(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    /**
     * Exposes the avatar view that the constructor looked up, for callers outside the holder.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }

}
