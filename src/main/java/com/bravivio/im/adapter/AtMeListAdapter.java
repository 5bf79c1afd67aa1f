/*
 * Shows a list of messages that mention the user, one row per entry, with the sender's avatar and
 * name, the time, a conversation label, unread and replied markers, and the message text or
 * content description. historyPosition splits the rows into a new part and a history part: the
 * first row gets a new header and the row at historyPosition gets a history header. Each bind
 * first hides every optional view and clears its text, then reveals only what the current entry
 * needs, because rows are recycled.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.AtListCommonBean;

public class AtMeListAdapter extends BaseQuickAdapter<AtListCommonBean, BaseViewHolder> {


    /**
     * Index of the first history row; 0 means there is no split, so neither header is shown.
     */
    private int historyPosition = 0;

    /**
     * Redraws every row, because each row works out its own header from this value while it is
     * bound.
     */
    public void setHistoryPosition(int historyPosition) {
        this.historyPosition = historyPosition;
        notifyDataSetChanged();
    }

    public AtMeListAdapter() {
        super(R.layout.layout_item_at_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtListCommonBean item) {
        TextView tv_header_new = helper.getView(R.id.tv_header_new);
        TextView tv_header_history = helper.getView(R.id.tv_header_history);

        ImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView red_circle = helper.getView(R.id.red_circle);
        TextView tv_content_text = helper.getView(R.id.tv_content_text);
        TextView tv_content_desc = helper.getView(R.id.tv_content_desc);
        TextView tv_desc = helper.getView(bravivio.imsdk.R.id.tv_desc);//top text
        ImageView iv_desc_right = helper.getView(R.id.iv_desc_right);

        // Every optional view is hidden and cleared here so a recycled row never keeps a header,
        // dot or text from the entry it showed before.
        tv_header_new.setVisibility(View.GONE);
        tv_header_history.setVisibility(View.GONE);
        red_circle.setVisibility(View.GONE);
        tv_content_text.setVisibility(View.GONE);
        tv_content_desc.setVisibility(View.GONE);
        iv_desc_right.setVisibility(View.GONE);

        tv_content_text.setText("");
        tv_content_desc.setText("");

        Message message = new Message(item.getMessage());

        int adapterPosition = helper.getAdapterPosition();
        // With historyPosition 3, row 0 gets the new header and row 3 the history header; with
        // historyPosition 0 this test fails for row 0, so no header appears.
        if (adapterPosition < historyPosition && adapterPosition == 0){
            tv_header_new.setVisibility(View.VISIBLE);
        }

        if (historyPosition > 0 && adapterPosition == historyPosition){
            tv_header_history.setVisibility(View.VISIBLE);
        }

        // The unread dot shows only when the read status is 0 and the message has not been replied
        // to.
        if (message.getReadStatus() == 0 && !message.isReplyMsg()) {
            red_circle.setVisibility(View.VISIBLE);
        } else {
            red_circle.setVisibility(View.GONE);
        }

        GlideUtils.loadImage(message.getSenderAvatarFilePath(), iv_avatar);
        tv_name.setText(message.getSenderName());

        // The message time is multiplied by 1000 in long arithmetic before it is formatted with
        // time style 6.
        String timeStr = TimeUtils.getTime(6,message.getTime()*1000l);
        tv_time.setText(timeStr);
        //top text
        setDesc(tv_desc,iv_desc_right,item.getConversation_type(),item.getConversation_name(),message.isReplyMsg());

        // The text and the content description are each shown only when their builder returns a
        // non-empty string; otherwise they stay hidden from the reset above.
        String text = IMBuilder.buildAtMsgText(item.getMessage());
        if (!TextUtils.isEmpty(text)){
            tv_content_text.setText(text);
            tv_content_text.setVisibility(View.VISIBLE);
        }


        String contentDesc = IMBuilder.buildMsgContentDesc(item.getMessage());
        if (!TextUtils.isEmpty(contentDesc)){
            tv_content_desc.setText(contentDesc);
            tv_content_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * @param tv_desc
     * @param iv_desc_right
     * @param conversation_type  消息的会话对象类型
     * @param conversation_name  消息的会话对象名称
     * @param replyMsg true 已回复消息 ,false 未回复消息
     */
    private void setDesc(TextView tv_desc, ImageView iv_desc_right, int conversation_type, String conversation_name, boolean replyMsg) {
        // Cleared first, so a row that earlier showed a private or public flag loses it when it
        // now shows another conversation type.
        tv_desc.setCompoundDrawables(null,null,null,null);
        if (ChatType.unsport.value() == conversation_type || ChatType.privat.value() == conversation_type){
            tv_desc.setText(conversation_name);
        }else if (ChatType.groupPrivate.value() == conversation_type
                || ChatType.groupTeamPersonal.value() == conversation_type){

            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext,R.drawable.icon_flag_desc_private,tv_desc,0);
        }else if (ChatType.groupPulic.value() == conversation_type
                || ChatType.groupTeamOrg.value() == conversation_type){

            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext,R.drawable.icon_flag_desc_public,tv_desc,0);
        }else {
            tv_desc.setText(conversation_name);
        }

        if (replyMsg){
            iv_desc_right.setVisibility(View.VISIBLE);
        }else {
            iv_desc_right.setVisibility(View.GONE);
        }
    }
}
