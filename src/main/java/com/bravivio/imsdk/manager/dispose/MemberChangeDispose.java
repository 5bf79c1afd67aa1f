/*
 * Marks a conversation as left when a member change arrives. Belong is set to 0 and the preview
 * text is replaced by the remove_self_prompt string before saving. MEMBER_CHANGE is then posted
 * with the chat id.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

import bravivio.imsdk.R;

public class MemberChangeDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MemberChangeDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // obj is read through toString, so any object type works but a null obj throws.
        String chatId = handlerMsg.obj.toString();
        Conversation conversation = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(chatId))
                .unique();
        if (conversation != null) {
            conversation.setBelong(0);
            conversation.setContent(IMContext.instance().get().getString(R.string.remove_self_prompt));
            conversationManager.saveOrUpdate(conversation);
        }
        // Posted whether or not a local conversation matched, so listeners hear of every change.
        RxBus.get().post("MEMBER_CHANGE", chatId);
        return false;
    }
}
