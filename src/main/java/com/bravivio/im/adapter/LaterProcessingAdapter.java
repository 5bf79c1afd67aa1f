/*
 * Binds rows of messages the user set aside to handle later. Each row wraps the raw message in an
 * IM Message to read the sender's avatar and name, shows the handle time, and labels the
 * conversation through setDesc. It also fills two optional content lines built by IMBuilder.
 * mContext, inherited from the base adapter, supplies the context for the conversation flag icons.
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
import com.bravivio.tt.retrofit.base.im.HandleListBean;

/**
 * 稍后处理适配器
 */
public class LaterProcessingAdapter extends BaseQuickAdapter<HandleListBean.DataEntity.MessagesEntity, BaseViewHolder> {

    public LaterProcessingAdapter() {
        super(R.layout.layout_item_at_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandleListBean.DataEntity.MessagesEntity item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView red_circle = helper.getView(R.id.red_circle);
        TextView tv_content_text = helper.getView(R.id.tv_content_text);
        TextView tv_content_desc = helper.getView(R.id.tv_content_desc);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        ImageView iv_desc_right = helper.getView(R.id.iv_desc_right);

        // Rows are recycled, so both content lines and the reply marker are first hidden and
        // emptied. Each line becomes visible again only when its built text is non-empty.
        tv_content_text.setVisibility(View.GONE);
        tv_content_desc.setVisibility(View.GONE);
        iv_desc_right.setVisibility(View.GONE);
        tv_content_text.setText("");
        tv_content_desc.setText("");


        Message msg = new Message(item.getMessage());
        GlideUtils.loadImage(msg.getSenderAvatarFilePath(), iv_avatar);
        //发送者名称
        tv_name.setText(msg.getSenderName());
        //稍后处理时间
        String time = TimeUtils.getTime(6, ((long) item.getHandle_time()) * 1000L);
        tv_time.setText(time);
        //会话名称及回复标记
        setDesc(tv_desc, iv_desc_right, item.getConversation_type(), item.getConversation_name(), msg.isReplyMsg());

        //msg
        String msgStr = IMBuilder.buildAtMsgText(item.getMessage());
        if (!TextUtils.isEmpty(msgStr)) {
            tv_content_text.setText(msgStr);
            tv_content_text.setVisibility(View.VISIBLE);
        }
        String contentDescStr = IMBuilder.buildMsgContentDesc(item.getMessage());
        if (!TextUtils.isEmpty(contentDescStr)) {
            tv_content_desc.setText(contentDescStr);
            tv_content_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every conversation type shows conversation_name. Only the private-group types add the
     * private flag, only the public-group types add the public flag, and unknown types get plain
     * text.
     */
    private void setDesc(TextView tv_desc, ImageView iv_desc_right, int conversation_type, String conversation_name, boolean isReplyMsg) {
        // Clears any flag drawable left from a recycled row before a new one may be set.
        tv_desc.setCompoundDrawables(null, null, null, null);
        if (ChatType.unsport.value() == conversation_type) {
            //未定义
            tv_desc.setText(conversation_name);
        } else if (ChatType.privat.value() == conversation_type) {
            //单聊
            tv_desc.setText(conversation_name);
        } else if (ChatType.groupPrivate.value() == conversation_type || ChatType.groupTeamPersonal.value() == conversation_type) {
            //群组，私密
            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_flag_desc_private, tv_desc, 0);
        } else if (ChatType.groupPulic.value() == conversation_type || ChatType.groupTeamOrg.value() == conversation_type) {
            //群组，公开
            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_flag_desc_public, tv_desc, 0);
        } else {
            tv_desc.setText(conversation_name);
        }
        // The reply marker follows the message's reply state, whatever the conversation type.
        if (isReplyMsg) {
            iv_desc_right.setVisibility(View.VISIBLE);
        } else {
            iv_desc_right.setVisibility(View.GONE);
        }
    }
}
