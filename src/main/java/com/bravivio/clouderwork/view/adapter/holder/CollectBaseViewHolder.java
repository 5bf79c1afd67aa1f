/*
 * Base for the collected-message holders. It keeps the item click listener for subclasses and
 * renders the conversation line under an item. showReplyInfo picks a main-message layout or a
 * reply layout from the item's thread id, message id and reply info. Both layouts prefix the
 * conversation name by chat type and draw their icons as centered image spans sized to lockSize.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.imui.utils.CenterImageSpan;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;

import bravivio.imsdk.R;

public class CollectBaseViewHolder extends BaseViewHolder {
    protected OnCollectItemClickListener mOnItemClickListener;
    /**
     * Width and height in pixels of both the lock icon and the reply icon. It is read once per
     * holder from the lock_size dimension and truncated to an int.
     */
    private int lockSize = 0;

    public CollectBaseViewHolder(View view, OnCollectItemClickListener listener) {
        super(view);
        mOnItemClickListener = listener;
        lockSize = (int) AndroidApplication.getContext().getResources().getDimension(R.dimen.lock_size);
    }
    public void showReplyInfo(CollectAllBean item, TextView reply_info) {
        Drawable drawable = AndroidApplication.getContext().getResources().getDrawable(com.bravivio.hotel.R.drawable.collect_private_icon);
        drawable.setBounds(0, 0,lockSize, lockSize);
        CenterImageSpan span = new CenterImageSpan(drawable);

        Drawable drawable1 = AndroidApplication.getContext().getResources().getDrawable(com.bravivio.hotel.R.drawable.collect_reply_icon);
        drawable1.setBounds(0, 0,lockSize, lockSize);
        CenterImageSpan spanReply = new CenterImageSpan(drawable1);

        // No thread id means a plain main message. A thread id equal to the message id marks a
        // thread root: it is drawn with its reply count when reply info exists and as a reply
        // otherwise. Any other thread id is drawn as a reply.
        if (!TextUtils.isEmpty(item.getThread_id())) {
            if (item.getThread_id().equals(item.getMsg_id())) {
                if (item.getReply_info() == null) {
                    /**回复消息*/
                    setReplyMsgInfo(item, reply_info, span, spanReply);
                } else {
                    /**主消息*/
                    setMainMsgInfo(item, reply_info, span, true);
                }
            } else {
                /**回复消息*/
                setReplyMsgInfo(item, reply_info, span, spanReply);
            }
        } else {
            /**主消息*/
            setMainMsgInfo(item, reply_info, span, false);
        }
    }
    private void setMainMsgInfo(CollectAllBean item, TextView reply_info, CenterImageSpan span, boolean isReplyMain) {
        String conversationName = "";
        if(item.isPublicChat()){
            conversationName = "# "+item.getConversation_name();
        }else if(item.isPrivateChat()){
            // The two leading spaces give the lock icon span set below its own character at index
            // 0, so the name itself stays visible.
            conversationName = "  "+item.getConversation_name();
        }else {
            conversationName = item.getConversation_name();
        }
        // Only the last branch can leave this null, when the conversation name itself is null.
        if(conversationName==null){
            conversationName = "";
        }
        SpannableStringBuilder spanStr = null;
        if (isReplyMain) {
            int replyCount = item.getReply_info().getReply_count();
            // A count of 0 or less drops the separator and the count. For example, a count of 3
            // appends "   |   3" and the reply suffix, while a count of 0 appends only two spaces.
            if (replyCount > 0) {
                spanStr = new SpannableStringBuilder(conversationName + "   |   " + item.getReply_info().getReply_count() + "条回复  ");

            } else {
                spanStr = new SpannableStringBuilder(conversationName + "  ");
            }
        } else {
            spanStr = new SpannableStringBuilder(conversationName);
        }
        // Private chats set the spanned text directly so the lock icon shows, and the view's
        // visibility is left unchanged. Other chats go through setTextVal, which hides the view
        // when the text is empty.
        if(item.isPrivateChat()) {
            spanStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            reply_info.setText(spanStr);
        }else{
            setTextVal(reply_info, spanStr.toString());
        }

    }

    private void setReplyMsgInfo(CollectAllBean item, TextView reply_info, CenterImageSpan span, CenterImageSpan spanReply) {
        String conversationName = "";
        if(item.isPrivateChat()){
            // The trailing two spaces give the reply icon its own final character. For example, "#
            // Dev  " has length 7, so the icon covers index 6.
            conversationName = "  "+item.getConversation_name()+"  ";
        }else if(item.isPublicChat()){
            conversationName ="# "+item.getConversation_name()+"  ";
        }else {
            conversationName = item.getConversation_name()+"  ";
        }
        if(conversationName==null){
            conversationName = "";
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder(conversationName);
        if(item.isPrivateChat()) {
            spanStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spanStr.setSpan(spanReply, spanStr.length() - 1, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        reply_info.setText(spanStr);
    }
    /**
     * Null or empty text clears the view and sets it GONE; anything else is shown and made
     * VISIBLE, so a recycled view never keeps a stale visibility.
     */
    protected void setTextVal(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("");
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
