package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.utils.IMReporter;

import java.util.List;

/**
 * Detaches business (recruit) child conversations from their 302 parent: the parent id is cleared
 * on every child and the parents themselves are deleted.
 */
public class CleanChatParentDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public CleanChatParentDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        try {
            List<Conversation> children = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.Type.eq(ChatType.recruit_child.value()),
                            ConversationDao.Properties.ParentChatId.isNotNull()).list();
            for (Conversation child : children) {
                String parentId = child.getParentChatId();
                if (TextUtils.isEmpty(parentId)) continue;
                child.setParentChatId("");
                conversationManager.delete(conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(parentId)).list());
            }
            conversationManager.saveOrUpdate(children);
        } catch (Exception e) {
            IMReporter.reportDBException(e);
        }
        return false;
    }
}
