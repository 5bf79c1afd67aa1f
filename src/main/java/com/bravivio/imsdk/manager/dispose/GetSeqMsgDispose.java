/*
 * Handles the outcome of a send identified by a sequence id. The local message id is looked up in
 * IMDBService's cache map, and that message is loaded from the database. A result of 0 marks it
 * failed, saves it and posts it on SEND_MESSAGE_REPLY_TAG; any other result hands it to
 * IMFileMessageService. Sequence ids missing from the cache, or whose message is no longer stored,
 * are ignored.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

public class GetSeqMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetSeqMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // obj must hold a boxed Integer; the cast unboxes it and throws on null or on another
        // type.
        int sequenceId = (int) handlerMsg.obj;

        // arg1 carries the result code, and 0 is treated as a failed send.
        int result = handlerMsg.arg1;
        if (IMDBService.getCacheMessageMap().containsKey(sequenceId)) {
            long messageId = IMDBService.getCacheMessageMap().get(sequenceId);
            List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                    .where(MessageDao.Properties.Id.eq(messageId))
                    .list();
            if (messages != null && !messages.isEmpty()) {
                com.bravivio.imsdk.bean.db.Message cacheMsg = messages.get(0);
                // The sequence id is set on the loaded entity before either branch, so the saved
                // failure and the file callback both see it.
                cacheMsg.setSequenceId(sequenceId);
                Log.e("GetSeqMsgDispose", "查出的库信息:" + GsonUtils.toJson(cacheMsg));

                if (result == 0) {//当前发送的消息失败
                    cacheMsg.setStatus(MsgSendStatus.failded.value());
                    Log.e("GetSeqMsgDispose", "更新库信息:" + GsonUtils.toJson(cacheMsg));
                    messageManager.saveOrUpdate(cacheMsg);
                    RxBus.get().post("SEND_MESSAGE_REPLY_TAG", cacheMsg);
                    // Returning here keeps a failed send from also reaching the file-message
                    // callback.
                    return false;
                }
                //通知文件消息
                IMFileMessageService.getInstance().getMessagCallback(cacheMsg, result);
            }
        }
        return false;
    }


}
