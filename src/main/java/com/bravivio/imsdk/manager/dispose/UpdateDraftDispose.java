/*
 * Saves a conversation's draft text and stores the request's at-info string in the conversation's
 * extra field. The conversation is found by chat id, and the first match is used. The update, the
 * save and the UPDATE_CONVERSATION_TAG event all happen only when the draft text differs from the
 * stored one.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

/**
 * Description: //更新本地草稿并发送RxBus刷新
 */
public class UpdateDraftDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateDraftDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder reqHolder = (MsgReqHolder) handlerMsg.obj;
        if (reqHolder == null) return false;
        String draftText = reqHolder.getDraftText();
        String conversationId = reqHolder.getConversationId();
        String atInfoStr = reqHolder.getAtInfoStr();
        // A request without a conversation id is ignored.
        if (TextUtils.isEmpty(conversationId)) return false;
        List<Conversation> conversationList = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(conversationId))
                .list();
        if (conversationList != null && !conversationList.isEmpty()) {
            Conversation conversation = conversationList.get(0);
            String dbDraft = conversation.getDraft();
            // A null draft never changes the row, but an empty string clears it. For example, a
            // stored draft "hi" and an incoming "hi" cause no save and no event, even if the
            // at-info string has changed.
            if (draftText != null && !draftText.equals(dbDraft)) {
                conversation.setDraft(draftText);
                // This overwrites whatever the extra field held before.
                conversation.setExtra(atInfoStr);
                conversationManager.saveOrUpdate(conversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            }
        }
        return false;
    }
}
