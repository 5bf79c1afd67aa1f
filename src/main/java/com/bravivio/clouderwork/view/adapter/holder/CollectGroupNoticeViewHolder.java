/*
 * Binds a collected group notice: the creator's avatar and name, a fixed heading, the notice text
 * with emoji rendering, and the time. Both the row and the content view report the item as TXTMSG
 * with its position. Unlike the other holders here, it does not call showReplyInfo.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.EllipsizeTextView;
import com.bravivio.hotel.R;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectGroupNoticeViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
    private CircleImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;
    private TextView groupName;
    private EllipsizeTextView groupContent;

    public CollectGroupNoticeViewHolder(View view, OnCollectItemClickListener listener) {
        super(view, listener);
        mAvatar = view.findViewById(R.id.collect_avatar);
        mUserName = view.findViewById(R.id.collect_username);
        mTime = view.findViewById(R.id.collect_time);
        groupName = view.findViewById(R.id.group_name);
        groupContent = view.findViewById(R.id.group_content);
    }

    @Override
    public void convert(final CollectAllBean item, final int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        mUserName.setText(item.getCreator_name());
        // The heading is a fixed literal and does not come from the item.
        groupName.setText("群公告");
        String msg;
        // Null text becomes an empty string, so the span builder and the emoji helper below always
        // get a non-null message.
        if (item.getText() != null) {
            msg = item.getText();
        } else {
            msg = "";
        }
        SpannableString buildMsg = TextSpan.getTextWithNoClick(msg, false);
        // groupContent gets its text only through this call, which receives both the raw message
        // and the built span.
        EmojiUtils.setEmojiAndText(AndroidApplication.getContext(), msg, buildMsg, groupContent);
        String time = TimeUtils.getTime(3, item.getStarat() * 1000L);
        mTime.setText(time);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });
        // The content view has its own listener with the same type and position as the row, so a
        // tap there reports the same thing as a tap on the row.
        groupContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });
    }
}
