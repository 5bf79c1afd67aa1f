/*
 * Writes a handle status onto one or more stored messages named by a comma-separated string of
 * MsgIds, then posts what changed. Several ids go to UPDATE_MESSAGE_LIST_INFO and one id goes to
 * UPDATE_MESSAGE_INFO. The int status is stored as its decimal string.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgDealDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgDealDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        if (msgReqHolder != null) {
            String msgIds = msgReqHolder.getMsgIds();
            int status = msgReqHolder.getHandleStatus();
            if (TextUtils.isEmpty(msgIds)) {
                return false;
            }

            // The comma decides the path: "m1,m2" uses an IN query and a list update, "m1" a
            // single lookup. Example: "m1,m2" with status 2 sets isHandle "2" on each stored match
            // and posts the list.
            if (msgIds.contains(",")) {//多个
                // split keeps inner empty parts and drops trailing ones, e.g. "a,,b" gives a,
                // empty, b; ids that match no row simply drop out of the query result.
                String [] ss = msgIds.split(",");
                if (ss != null && ss.length > 0) {
                    List msgIdsList = Arrays.asList(ss);
                    List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                            .where(MessageDao.Properties.MsgId.in(msgIdsList))
                            .list();
                    // messageList holds the same entities as messages; its emptiness tells whether
                    // any row matched, while the full messages list is what gets updated and
                    // posted.
                    ArrayList<com.bravivio.imsdk.bean.db.Message> messageList = new ArrayList<>();
                    for (com.bravivio.imsdk.bean.db.Message message : messages) {
                        message.setIsHandle(String.valueOf(status));
                        messageList.add(message);
                    }
                    if (!messageList.isEmpty()) {
                        messageManager.update(messages);
                        RxBus.get().post("UPDATE_MESSAGE_LIST_INFO", messages);
                    }
                }

            } else {
                // greenDAO's unique() returns null when no row has the id and throws if more than
                // one does.
                com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) messageManager.queryBuilder()
                        .where(MessageDao.Properties.MsgId.eq(msgIds))
                        .unique();
                if (message != null) {
                    message.setIsHandle(String.valueOf(status));
                    messageManager.update(message);
                    RxBus.get().post("UPDATE_MESSAGE_INFO", message);
                }
            }

        }
        return false;
    }
}
