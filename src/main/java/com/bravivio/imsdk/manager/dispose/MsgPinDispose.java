/*
 * Records who pinned a message. The row is found by MsgId and given the pin user name and id, then
 * updated and posted on both UPDATE_MESSAGE_INFO and UPDATE_MESSAGE_INFO_PIN.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

public class MsgPinDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgPinDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }
    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        if (msgReqHolder != null) {
            String msgId = msgReqHolder.getMsgId();
            String pinUserName = msgReqHolder.getPinUserName();
            String pinUserId = msgReqHolder.getPinUserId();

            // An empty id returns before any query is made.
            if (TextUtils.isEmpty(msgId)) {
                return false;
            }
            //根据传入的msgId更新本地数据库
            com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();
            if (message != null) {
                // Both values are written as given, so null values from the request are stored as
                // null.
                message.setPinUserName(pinUserName);
                message.setPinUserId(pinUserId);
                messageManager.update(message);
                // Both tags carry the same updated entity, so general message listeners and pin
                // listeners each get it.
                RxBus.get().post("UPDATE_MESSAGE_INFO", message);
                RxBus.get().post("UPDATE_MESSAGE_INFO_PIN", message);
            }
        }
        return false;
    }
}
