/*
 * Shows pinned chat messages. Each row rebuilds a Message from the entry, fills in avatar, sender
 * name and pin time, and renders the body through MsgViewParent. Main messages with replies also
 * get a reply count. Rows whose position is below historyPosition get a tinted background. Taps
 * and long presses on the message body are forwarded to the adapter's item click and long-click
 * listeners.
 */
package com.bravivio.im.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.PinListBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

public class PinListAdapter extends BaseQuickAdapter<PinListBean.DataEntity.MessagesEntity, BaseViewHolder> {
    /**
     * With the default of -1 no row's position is below it, so no row is tinted until
     * setHistoryPosition is called.
     */
    private int historyPosition = -1;

    public PinListAdapter() {
        super(R.layout.layout_item_pin_list);
    }

    /**
     * 从某个位置开始标识为历史记录
     *
     * @param pos
     */
    public void setHistoryPosition(int pos) {
        historyPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PinListBean.DataEntity.MessagesEntity item) {
        LinearLayout ll_content = helper.getView(bravivio.imsdk.R.id.ll_content);
        ImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        MsgViewParent msgViewParent = helper.getView(R.id.msg_view_message);
        TextView tv_pin_reply_count = helper.getView(R.id.tv_pin_reply_count);
        // Reset on every bind because holders are recycled; otherwise the count and tint of the
        // row bound here before would carry over.
        tv_pin_reply_count.setVisibility(View.GONE);
        ll_content.setBackgroundColor(Color.WHITE);

        int adapterPosition = helper.getAdapterPosition();
        // Example: with historyPosition 3, positions 0 to 2 are tinted and positions 3 onward stay
        // white.
        if (adapterPosition < historyPosition) {
            ll_content.setBackgroundColor(Color.parseColor("#FFFEEFD0"));
        }
        //noinspection ConstantConditions
        Message msg = new Message(item.getMessage());
        GlideUtils.loadImage(msg.getSenderAvatarFilePath(), iv_avatar);
        tv_name.setText(msg.getSenderName());

        // Pin time is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic before formatting.
        String timeStr = TimeUtils.getTime(6, item.getPin_time() * 1000L);
        tv_time.setText(timeStr);
        msgViewParent.init(msg);

        msgViewParent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
            @Override
            public void onPublicSingleClick(IMessage message) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after rows move.
                getOnItemClickListener().onItemClick(PinListAdapter.this,msgViewParent,helper.getAdapterPosition());
            }

            @Override
            public void onPublicLongClick(IMessage message) {
                getOnItemLongClickListener().onItemLongClick(PinListAdapter.this,msgViewParent,helper.getAdapterPosition());
            }
        });

        boolean mainMsg = msg.isMainMsg();
        if (mainMsg && msg.getReplyInfoBean() != null) {
            int reply_count = msg.getReplyInfoBean().getReply_count();
            // The label stays hidden when there is no reply info, when the message is not a main
            // message, or when the count is zero.
            if (reply_count > 0) {
                tv_pin_reply_count.setText(reply_count + "条回复");
                tv_pin_reply_count.setVisibility(View.VISIBLE);
            }
        }


    }
}
