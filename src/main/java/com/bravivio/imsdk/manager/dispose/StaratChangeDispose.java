/*
 * Records a new starat value on a stored conversation. dispose reads the conversation id and value
 * from a MsgReqHolder in the handler message and writes the value to the first conversation whose
 * chat id matches.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

public class StaratChangeDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public StaratChangeDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // Any other payload is ignored, and so is a chat id with no stored conversation; the
        // method returns false in every case.
        if (handlerMsg.obj instanceof MsgReqHolder) {
            MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
            String chatId = holder.getConversationId();
            int startat = holder.getStartat();
            List<Conversation> conversationList = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId))
                    .list();
            if (conversationList != null && !conversationList.isEmpty()) {
                Conversation conversation = conversationList.get(0);
                conversation.setStarat(startat);
                conversationManager.saveOrUpdate(conversation);
            }
        }
        return false;
    }
}
