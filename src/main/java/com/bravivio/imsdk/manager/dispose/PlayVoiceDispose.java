/*
 * Marks voice messages as played. obj is one MsgId or a comma-separated list of them, and each
 * stored message whose isPlayed is 0 is set to 1. Changes are posted on UPDATE_MESSAGE_LIST_INFO
 * for a list and UPDATE_MESSAGE_INFO for a single id.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayVoiceDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PlayVoiceDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    @Override
    public boolean dispose(Message handlerMsg) {
        // The cast requires obj to be a String or null; null is caught by the empty check below.
        String msgIds = (String) handlerMsg.obj;
        //根据传入的msgId更新本地数据库

        if (TextUtils.isEmpty(msgIds)) {
            return false;
        }

        if (msgIds.contains(",")) {//多个
            String[] ss = msgIds.split(",");
            if (ss != null && ss.length > 0) {
                List msgIdsList = Arrays.asList(ss);
                List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                        .where(MessageDao.Properties.MsgId.in(msgIdsList))
                        .list();
                ArrayList<com.bravivio.imsdk.bean.db.Message> messageList = new ArrayList<>();
                // Only rows with isPlayed 0 are flipped and collected; example: ids a,b with a
                // already 1 and b at 0 puts only b into messageList.
                for (com.bravivio.imsdk.bean.db.Message message : messages) {
                    if (message.getIsPlayed() == 0) {
                        message.setIsPlayed(1);
                        messageList.add(message);
                    }
                }
                // When at least one row changed, the whole queried list is updated and posted,
                // already-played rows included; when none changed, nothing is written or posted.
                if (!messageList.isEmpty()) {
                    messageManager.update(messages);
                    RxBus.get().post("UPDATE_MESSAGE_LIST_INFO", messages);
                }
            }
        } else {
            com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgIds))
                    .unique();
            // A missing row, or one already played, is left as it is and nothing is posted.
            if (message != null && message.getIsPlayed() == 0) {
                message.setIsPlayed(1);
                messageManager.update(message);
                RxBus.get().post("UPDATE_MESSAGE_INFO", message);
            }
        }
        return false;
    }
}
