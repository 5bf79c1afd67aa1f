/*
 * Renders an offer message as a title line whose part after the full-width colon is a coloured,
 * clickable link, with an optional sender name for group chats. onBind parses the message's data
 * string into a Msg.DataBean and uses its job-seeker UUID to choose between the HR and the seeker
 * wording. Clicking the link forwards the message and its adapter position to the message click
 * listener. As in the other holders, unread messages from others are reported through the
 * read-status listener.
 */
package com.bravivio.imui.messages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bravivio.imui.messages.view.OfferView;
import com.bravivio.imui.messages.view.RecruitHeadView;
import com.bravivio.imui.utils.LinkMovementClickMethod;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

/**
 * Offer消息ViewHolder
 *
 */

public class OfferViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private OfferView offerContentView;
    private RecruitHeadView recuritContentView;
    private CircleImageView senderIconIv;
    private TextView senderNameTv;
    private TextView spliteTv;
    private RoundTextView mDateTv;
    private View mParentView;

    public OfferViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mParentView=itemView.findViewById(R.id.fl_parent);
        offerContentView = itemView.findViewById(R.id.offer_content_rl);
        recuritContentView =itemView.findViewById(R.id.recruit_content_rl);
        senderIconIv = itemView.findViewById(R.id.sender_iv);
        senderNameTv =  itemView.findViewById(R.id.sender_tv);
        spliteTv =itemView.findViewById(R.id.offer_title_tv);
        mDateTv= itemView.findViewById(R.id.aurora_tv_msgitem_date);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        setDate(message,mDateTv);
        // The sender name appears only for messages from others in a group, but its text is set in
        // every case.
        if (!message.isSelfMessasge()&&message.isGroup()){
            senderNameTv.setVisibility(View.VISIBLE);
        }else {
            senderNameTv.setVisibility(View.GONE);
        }
        setTextVal(senderNameTv,message.getSenderDisplayName());
        // If the data string cannot be parsed into a bean, the title line is left unchanged.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(),Msg.DataBean.class);

        if (dataBean!=null) {
            String seekerUid = dataBean.getJob_seeker_uuid();
            boolean isHr;
            // True when the job-seeker UUID is non-empty and differs from the current user's UUID,
            // i.e. the viewer is not the job seeker; an empty UUID gives false.
            if (!TextUtils.isEmpty(seekerUid) && (TextUtils.isEmpty(seekerUid) || !seekerUid.equals(IMToken.init().getUUID()))) {
                isHr = true;
            } else {
                isHr = false;
            }
            senderIconIv.setVisibility(View.GONE);

            String getNameStr="";
            if (!TextUtils.isEmpty(dataBean.getName())){
                getNameStr=dataBean.getName();
            }
            // The chosen format string receives the name, with an empty string when the bean has
            // none.
            String positionVal=mContext.getString(isHr?R.string.offer_title_hr:R.string.offer_title,getNameStr);
            // The span starts just after the first full-width colon; without a colon indexOf
            // returns -1, so the start becomes 0 and the whole text is clickable.
            int splitLength=positionVal.indexOf("：")+1;
            SpannableString spannableString=new SpannableString(positionVal);
            // Created per bind so the click reports the message being bound now, not one from an
            // earlier use of this recycled holder.
            ClickableSpan clickableSpanOne=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mMsgClickListener!=null){
                        mMsgClickListener.onMessageClick(message,getAdapterPosition());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#F46A00"));
                }
            };
            // Exclusive-exclusive flags keep the span from growing when text is inserted at its
            // edges.
            spannableString.setSpan(clickableSpanOne,splitLength,positionVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spliteTv.setText(spannableString);
            // Without a movement method, a TextView does not dispatch taps to ClickableSpan.
            spliteTv.setMovementMethod(new LinkMovementClickMethod());
        }

        // Same read-status rule as elsewhere: listener set, status 0, sender id non-empty and not
        // the current user's UUID.
        if (null != mOnMsgReadStatusListener
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
