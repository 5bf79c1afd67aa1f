/*
 * Sets the starred value of a stored message. The message id comes in obj and the new value in
 * arg1. The first message with that id is updated, saved and posted as COLLECT_UPDATE.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * @Description: //收藏 取消收藏 更新本地消息并发送RxBus刷新
 */
public class UpdateCollectDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateCollectDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // The payload must be a String message id; a null id ends the call.
        String msgId = (String) handlerMsg.obj;
        if (msgId == null) return false;
        List<com.bravivio.imsdk.bean.db.Message> messageList = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .list();
        // An id with no stored message changes nothing and posts no event.
        if (messageList != null && !messageList.isEmpty()) {
            com.bravivio.imsdk.bean.db.Message message = messageList.get(0);
            // arg1 is stored as given, with no check of its range.
            message.setStarred(handlerMsg.arg1);
            messageManager.saveOrUpdate(message);
            RxBus.get().post("COLLECT_UPDATE", message);
        }
        return false;
    }
}
