/*
 * Binds one saved text message into a collection list row: avatar, sender name, time, message body
 * with tappable links, and reply info. The constructor looks up the row's views once. convert then
 * runs for each item shown and sets every click listener again, so a recycled row reports its
 * current item and position to the shared OnCollectItemClickListener with the text-message type.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.StringUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

public class CollectTextViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private CircleImageView mAvatar;

    private TextView mUserName;
    private TextView mTime;
    private TextView mMsg;
    private TextView reply_info;

    public CollectTextViewHolder(View v, OnCollectItemClickListener listener) {
        super(v, listener);
        mAvatar = v.findViewById(R.id.collect_avatar);
        mUserName = v.findViewById(R.id.collect_username);
        mTime = v.findViewById(R.id.collect_time);
        mMsg = v.findViewById(R.id.tv_msg);
        reply_info = v.findViewById(R.id.reply_info);
    }

    @Override
    public void convert(CollectAllBean item, int position) {
        GlideUtils.loadImage(item.getCreator_avatar(), mAvatar);
        setTextVal(mUserName, item.getCreator_name());
        // A null text becomes an empty string, so the line-break replacement and the text setter
        // below get a non-null value.
        String msg = item.getText() != null ? item.getText() : "";
        msg = StringUtils.replaceLineBreak(msg, true);
        // Links in the body open in the common web screen through IMRouter, using the text view's
        // own context.
        TextViewUtils.setTextNoAtColor(mMsg.getContext(), mMsg, msg, new MsgListAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url, int style) {
                IMRouter.startCommonWebActivity(mMsg.getContext(), url);
            }
        });
        // Forwards taps on the message text to the row, so tapping the body opens the item just as
        // tapping elsewhere in the row does.
        mMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.performClick();
            }
        });

        // The start value is treated as seconds and scaled to milliseconds. The long literal 1000L
        // keeps the product from overflowing int: 1,700,000,000 times 1000 is far beyond int
        // range.
        String time = TimeUtils.getTime(3, item.getStarat()*1000L);
        mTime.setText(time);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(item, CollectMsgType.TXTMSG.value(), position);
            }
        });

        showReplyInfo(item, reply_info);
    }
}
