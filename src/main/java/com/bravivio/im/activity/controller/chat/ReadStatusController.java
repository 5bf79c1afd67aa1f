/*
 * Handles read receipts in the chat. It sends a read command for each message the adapter reports
 * as read, and updates a row's read state when UPDATE_MESSAGE_LIST_TAG delivers a message. Tapping
 * a receipt opens the reader list. registListener must be called once the adapter exists so the
 * adapter can call onMsgRead and onMsgReadClick. The constructor registers with RxBus; onDestroy
 * unregisters and then sends a conversation-level read command with scene 0.
 */
package com.bravivio.im.activity.controller.chat;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.messages.MsgListAdapter;

import java.util.List;

public class ReadStatusController extends BaseChatController implements MsgListAdapter.OnMsgReadStatusListener<Message>, MsgListAdapter.OnMsgReadClickListener<Message> {

    public ReadStatusController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    public void registListener() {
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        mAdapter.setOnMsgReadClickListener(this);
        mAdapter.setOnMsgReadStatusListener(this);
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onReadStatusUpdate(Message msg) {
        if (msg == null) {
            return;
        }
        List<Message> messages = context.getAdapter().getMessageList();
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m != null && !TextUtils.isEmpty(m.getMsgId()) && m.getMsgId().equals(msg.getMsgId())) {
                m.setRead(msg.getRead());
                m.setUnreadCount(msg.getUnreadCount());
                context.getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Reports the range of fully visible rows to the activity; either index can be -1
     * (RecyclerView.NO_POSITION) when no row is fully visible.
     */
    public void setVisibleStatus() {
        Conversation mConversation = context.getConversation();
        if (mConversation == null) {
            return;
        }
        // The cast requires the message list to use a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) context.getChatView().getMessageListView().getLayoutManager();
        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
        int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
        context.messageListScrollFinished(firstVisibleItem, lastVisibleItem);
    }

    @Override
    public void onMsgRead(Message message) {
        if (message == null) {
            return;
        }
        // No read command is sent while the activity is in the background, so messages reported
        // then are not marked read.
        if (context.isActivityBackground()) {
            return;
        }
        String msgId = message.getMsgId();
        String conversationId = message.getChatId();
        IMManager.sendReadMessageCmd(msgId, conversationId);
    }

    @Override
    public void onMsgReadClick(String msgId, String conversationId) {
        IMRouter.startReaderList(context, conversationId, msgId);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        sendReadStatus(0);
    }

    /**
     * scene is passed through unchanged. The command is skipped when the activity has no
     * conversation id.
     */
    public void sendReadStatus(int scene) {
        String conversationId = context.getConversationId();
        if (!TextUtils.isEmpty(conversationId)) {
            IMManager.sendReadConversationCmd(context.getConversationId(), scene);
        }
    }
}
