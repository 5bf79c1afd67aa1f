/*
 * Binds the nested reply messages of one thread row: creator avatar, name, star mark, time and
 * message body, with a tinted background for unread messages. Each bind also sends a read command
 * for its message. Call setConversationId before binding, because messages without a related
 * conversation use that id. Taps go out through ThreadChildClick, which must be set before any
 * tap.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class ThreadAllAdapter2 extends BaseQuickAdapter<Msg, BaseViewHolder> {

    private Context mContext;
    private ThreadChildClick threadChildClick;
    /**
     * Stays empty until setConversationId is called; convert uses it as the read-receipt target
     * when a message has no related conversation id.
     */
    private String conversationId = "";

    public ThreadAllAdapter2(Context mContext, List<Msg> data) {
        super(R.layout.adapter_thread_msg, data);
        this.mContext = mContext;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public ThreadChildClick getThreadChildClick() {
        return threadChildClick;
    }

    public void setThreadChildClick(ThreadChildClick threadChildClick) {
        this.threadChildClick = threadChildClick;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageView shoucang = helper.getView(R.id.shoucang);
        MsgViewParent msgViewParent = helper.getView(R.id.msgViewParent);
        RelativeLayout rl_parent = helper.getView(R.id.rl_parent);
        GlideUtils.loadImage(item.getCreator_avatar(), avatar);
        helper.setText(R.id.name, item.getCreator_name());
        if (item.isIs_starred()) {
            shoucang.setVisibility(View.VISIBLE);
        } else {
            shoucang.setVisibility(View.GONE);
        }
        // createat is in seconds and is converted to milliseconds as a long.
        helper.setText(com.necer.R.id.time, TimeUtils.getTime(3, item.getCreateat() * 1000L));
        // Sets success status on the message object itself before wrapping it for the view.
        item.setStatus(MsgSendStatus.success.value());
        msgViewParent.init(new Message(item));
        msgViewParent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
            @Override
            public void txtMsgSingleClick(IMessage message) {
                super.txtMsgSingleClick(message);
                // Text taps and whole-row taps both report the holder's position as read at tap
                // time.
                threadChildClick.parentClick(helper.getAdapterPosition());
            }
        });
        // A read value above zero gives a white background; zero or less gives the translucent
        // tint.
        if (item.getRead() > 0) {
            rl_parent.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            rl_parent.setBackgroundColor(Color.parseColor("#1AFAAD14"));
        }
        helper.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadChildClick.parentClick(helper.getAdapterPosition());
            }
        });
        Log.e("ThreadAllAdapter2", "convert: " + helper.getAdapterPosition());
        // Runs on every bind, including rebinds after scrolling. The message's own related
        // conversation takes precedence over the adapter's conversationId.
        if (TextUtils.isEmpty(item.getRelated_conversation_id())) {
            IMManager.sendReadMessageCmd(item.getMsg_id(), conversationId);
        } else {
            IMManager.sendReadMessageCmd(item.getMsg_id(), item.getRelated_conversation_id());
        }
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadChildClick.avatarClick(item.getCreator_id());
            }
        });
    }

    public interface ThreadChildClick {
        void avatarClick(String creatorId);

        void parentClick(int adapterPosition);
    }
}
