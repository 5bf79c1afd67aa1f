/*
 * Binds a collected image: the creator's avatar, name and time, the image thumbnail, and the
 * conversation line. A tap on the row reports IMAGEMSG to the listener. A tap on the thumbnail
 * opens a photo preview through IMRouter, with the thumbnail URL as the only entry.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

import java.util.ArrayList;

public class CollectImagViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private ImageView mImg;
    private TextView reply_info;

    public CollectImagViewHolder(View view, OnCollectItemClickListener listener) {
        super(view, listener);
        mAvatar = view.findViewById(R.id.collect_avatar);
        mUserName = view.findViewById(R.id.collect_username);
        mTime = view.findViewById(R.id.collect_time);
        mImg = view.findViewById(R.id.tv_img);
        reply_info = view.findViewById(R.id.reply_info);
    }

    @Override
    public void convert(final CollectAllBean item, final int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        String time = TimeUtils.getTime(3, item.getStarat() * 1000L);
        mTime.setText(time);
        // The same thumbnail URL feeds both the image shown here and the preview list below.
        GlideUtils.loadImage(item.getThumbnail_url(), mImg);
        // The listener is replaced on each bind so the captured item and position are current.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.IMAGEMSG.value(), position);
            }
        });
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no thumbnail URL the tap does nothing. Otherwise a one-element list is
                // built and the preview starts at index 0, with the tapped view passed along.
                if (!TextUtils.isEmpty(item.getThumbnail_url())) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.getThumbnail_url());
                    IMRouter.startPhotoPre(mImg.getContext(), 0, list, false, v);
                }
            }
        });
        // Fills reply_info for this item after both listeners are in place.
        showReplyInfo(item,reply_info);
    }
}
