/*
 * Binds one saved voice message into a collection list row: avatar, sender name, time, the message
 * view and reply info. Rendering of the message itself goes to MsgViewParent through init with the
 * item's message object. A tap on the row reports the item, the voice type and its position to the
 * shared OnCollectItemClickListener.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectVoiceViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {


    private CircleImageView mAvatar;

    private TextView mUserName;
    private TextView mTime;
    private TextView reply_info;
    private MsgViewParent mMsgView;

    public CollectVoiceViewHolder(View v, OnCollectItemClickListener listener) {
        super(v, listener);
        mAvatar = v.findViewById(R.id.collect_avatar);
        mUserName = v.findViewById(R.id.collect_username);
        mTime = v.findViewById(R.id.collect_time);
        reply_info = v.findViewById(R.id.reply_info);
        mMsgView = v.findViewById(R.id.msg_view_message);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);

        mUserName.setText(item.getCreator_name());
        // Seconds are scaled to milliseconds with a long multiply, as in the text row, so large
        // values don't overflow int.
        String time = TimeUtils.getTime(3, item.getStarat() * 1000L);
        mTime.setText(time);

        // Set again on every bind because the row is recycled and may still show a previous item's
        // message.
        mMsgView.init(item.getMessage());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.VOICE.value(), position);
            }
        });

        // Fills or hides the reply line for this item using the base holder's shared logic.
        showReplyInfo(item, reply_info);
    }
}
