/*
 * Renders service notification tabs with an icon, a name and a red dot. The dot depends on the
 * per-chat unread-notice count from IMSPUtil, not on the conversation's own unread count.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imui.utils.IMSPUtil;

import java.util.List;

public class ServiceNotificationTabAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    public ServiceNotificationTabAdapter(List<Conversation> data) {
        super(R.layout.adapter_service_notify_tab_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation conversation) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_circle_red = helper.getView(R.id.iv_circle_red);
        TextView tv_name = helper.getView(R.id.tv_name);

        // The dot starts hidden so that a recycled tab does not keep a stale dot.
        iv_circle_red.setVisibility(View.GONE);
        tv_name.setText(conversation.getName());
        GlideUtils.loadImage(conversation.getHeadImg(),iv_icon);

        conversation.getUnreadCount();
        // Any count above 0 shows the dot; 0 or a negative value hides it.
        int showRed = IMSPUtil.instance().getUnreadNotice(conversation.getChatId()); //显示红点的未读消息
        if (showRed > 0) {
            iv_circle_red.setVisibility(View.VISIBLE);
        }else {
            iv_circle_red.setVisibility(View.GONE);
        }

    }
}
