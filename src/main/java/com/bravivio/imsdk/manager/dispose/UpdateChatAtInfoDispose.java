/*
 * Appends one @-mention to the JSON list of mentions stored on a conversation. dispose takes a
 * MsgReqHolder and looks up the conversation by chat id. If the conversation exists, handleAtInfo
 * decodes the stored list, adds the new entry, re-encodes it, saves the row and posts
 * UPDATE_CONVERSATION_TAG. If the conversation is not stored yet and the request is not marked as
 * delayed, the holder is passed to IMDBService.setAtInfo instead. Any exception along this path is
 * reported through IMReporter and swallowed.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.utils.IMReporter;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 更新会话的@信息(追加到已有的@列表)
 */
public class UpdateChatAtInfoDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateChatAtInfoDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        try {
            // A payload that is not a MsgReqHolder throws ClassCastException here, which the catch
            // below reports.
            MsgReqHolder reqHolder = (MsgReqHolder) handlerMsg.obj;
            if (reqHolder != null && !TextUtils.isEmpty(reqHolder.getConversationId())) {
                // In greenDAO, unique() throws if several rows share this chat id, so duplicate
                // rows end in the catch and no mention is stored.
                Conversation dbConversaion = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(reqHolder.getConversationId()))
                        .unique();
                if (dbConversaion != null) {
                    handleAtInfo(reqHolder.getAtInfo(), dbConversaion);
                } else {
                    boolean isDelay = reqHolder.isDelay();
                    // The delay flag stops a request that is already marked delayed from being
                    // passed to setAtInfo again.
                    if (!isDelay) {
                        IMDBService.getInstance().setAtInfo(reqHolder);
                    }
                }
            }
        } catch (Exception e) {
            // Parse and database errors both end here, and dispose still returns false.
            IMReporter.reportException(e);
        }
        return false;
    }

    private void handleAtInfo(AtCmd atInfo, Conversation dbConversation) {
        if (dbConversation != null) {
            List<AtCmd> list = new ArrayList<>();
            if (!TextUtils.isEmpty(dbConversation.getAtInfo())){
                // With no stored mentions the list starts empty. For example, a stored "[A]" plus
                // a new B is saved as "[A,B]".
                list =  GsonUtils.fromJson(dbConversation.getAtInfo(), new TypeToken<List<AtCmd>>() { }.getType());
            }
            // There is no duplicate check, so the same mention delivered twice is stored twice.
            list.add(atInfo);
            dbConversation.setAtInfo( GsonUtils.toJson(list));
            conversationManager.saveOrUpdate(dbConversation);
            // The event is posted after the save, so listeners that re-read the row see the new
            // list.
            RxBus.get().post("UPDATE_CONVERSATION_TAG", dbConversation);
        }
    }
}
