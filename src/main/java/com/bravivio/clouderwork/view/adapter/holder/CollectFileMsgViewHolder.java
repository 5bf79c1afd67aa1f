/*
 * Binds a collected file message: the creator's avatar, name and time, the file's icon, name and
 * formatted size, an optional text note, and the conversation line from showReplyInfo. Views are
 * looked up once in the constructor. Every field is rewritten on each convert call because a
 * recycled holder may still show an earlier item.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectFileMsgViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private ImageView mImage;
    private TextView mTxtName;
    private TextView mTxtCreatorName;
    private LinearLayout mLLMsg;
    private TextView mTvMsg;
    private TextView reply_info;

    public CollectFileMsgViewHolder(View view, OnCollectItemClickListener listener) {
        super(view, listener);
        mAvatar = view.findViewById(R.id.collect_avatar);
        mUserName = view.findViewById(R.id.collect_username);
        mTime = view.findViewById(R.id.collect_time);
        // This id comes from the com.necer R class, while the other ids come from the app's own R.
        mImage = view.findViewById(com.necer.R.id.image);
        mTxtName = view.findViewById(R.id.txt_name);
        mTxtCreatorName = view.findViewById(R.id.txt_creator_name);
        mLLMsg = view.findViewById(R.id.ll_msg);
        mTvMsg = view.findViewById(R.id.tv_msg);
        reply_info = view.findViewById(R.id.reply_info);
    }

    @Override
    public void convert(final CollectAllBean item, final int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        // The start value is multiplied by 1000L, so the product is a long before it is passed to
        // TimeUtils.getTime.
        String time = TimeUtils.getTime(3, item.getStarat() * 1000L);
        mTime.setText(time);
        GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFile_name()), bravivio.imsdk.R.drawable.file_default, mImage);
        mTxtName.setText(item.getFile_name());
        // Although named for a creator, this view shows the file size as formatted by ByteToKB.
        mTxtCreatorName.setText(ByteToKB.getPrintSize(item.getFile_size()));
        // When there is no text, the note block is hidden and its text cleared, so a recycled row
        // never shows an earlier note.
        if (!StringUtils.isEmpty(item.getText())) {
            mLLMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(item.getText());
        } else {
            mLLMsg.setVisibility(View.GONE);
            mTvMsg.setText("");
        }
        // Each bind replaces the old listener with one that captures this item and position and
        // reports the FILEMSG type.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.FILEMSG.value(), position);
            }
        });

        showReplyInfo(item, reply_info);
    }

}
