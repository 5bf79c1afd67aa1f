/*
 * Binds a collected file item with no sender header: the file icon and name, a line with the
 * creator name and a colored time, and the conversation line. A tap on the row reports the item to
 * the listener as FILE. A tap on the file area opens the file detail screen directly through
 * IMRouter.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.necer.R;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectFileViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private ImageView mImage;
    private TextView mTxtName;
    private TextView mTxtCreatorName;
    private View mFileView;

    private TextView reply_info;
    public CollectFileViewHolder(View view, OnCollectItemClickListener listener) {
        super(view, listener);

        // R here is com.necer.R, so every other id in this class is written with the app's full R
        // class name.
        mImage = view.findViewById(R.id.image);
        mTxtName = view.findViewById(com.bravivio.hotel.R.id.txt_name);
        mTxtCreatorName = view.findViewById(com.bravivio.hotel.R.id.txt_creator_name);
        reply_info = view.findViewById(com.bravivio.hotel.R.id.reply_info);
        mFileView = view.findViewById(com.bravivio.hotel.R.id.file_lin);
    }

    @Override
    public void convert(final CollectAllBean item, final int position) {
        GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getFile_name()), bravivio.imsdk.R.drawable.file_default, mImage);
        mTxtName.setText(item.getFile_name());
        // The time is built as a colored span. TextUtils.concat keeps that span when it joins the
        // time after the creator name and two spaces.
        SpannableString time = TextSpan.buildColorText(TimeUtils.getTime(3, item.getStarat() * 1000L), "#40000000");
        mTxtCreatorName.setText(TextUtils.concat(item.getCreator_name() + "  ", time));
        // The listener is set again on every bind, so it reports the current item and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.FILE.value(), position);
            }
        });
        mFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the file id and name plus the conversation and message ids, and does not
                // go through mOnItemClickListener.
                IMRouter.starFileDetailForSearch(mFileView.getContext(), item.getFile_id(), item.getFile_name(), item.getConversation_id(),item.getMsg_id());
            }
        });

        showReplyInfo(item,reply_info);
    }

}
