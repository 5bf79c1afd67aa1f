/*
 * Binds a collected shared message: the creator's avatar, name and time, a MsgViewParent built
 * from the item's message, and the conversation line. The two click paths report different types.
 * A tap on the row sends SHAREMSG, while a tap on the message view itself sends TXTMSG; both carry
 * the same position.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectShareViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private TextView reply_info;
    private MsgViewParent msg_view_message;

    public CollectShareViewHolder(View view, OnCollectItemClickListener listener) {
        super(view, listener);
        mAvatar = view.findViewById(R.id.collect_avatar);
        mUserName = view.findViewById(R.id.collect_username);
        mTime = view.findViewById(R.id.collect_time);
        reply_info = view.findViewById(R.id.reply_info);
        msg_view_message = view.findViewById(R.id.msg_view_message);
    }

    @Override
    public void convert(final CollectAllBean item, final int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        String time = TimeUtils.getTime(3, item.getStarat() * 1000L);
        mTime.setText(time);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.SHAREMSG.value(), position);
            }
        });
        // The message view gets its content and a MsgParentViewClickDefault handler before its own
        // click listener is set below.
        msg_view_message.init(item.getMessage());
        msg_view_message.setMsgViewParentClick(new MsgParentViewClickDefault(msg_view_message.getContext()));
        // Reports the item as TXTMSG, not SHAREMSG, so the listener cannot tell this tap from a
        // text-message tap by the type alone.
        msg_view_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });

        // Filled last, after both listeners, from the item's thread id, message id and reply info.
        showReplyInfo(item,reply_info);

    }
}
