/*
 * Updates a stored conversation from one of two payload kinds; any other object in obj is ignored.
 * A MsgReqHolder renames the first conversation with the matching chat id and replaces its image.
 * The event for that change is posted only when Workspace.check accepts the holder's workspace id.
 * A Conversation is merged with its stored row and then saved: it reuses the local key, keeps
 * local content and time when it has none of its own, and always keeps the local draft. For
 * private chats, the new name and avatar are then copied onto every stored message sent by the
 * target user.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * @Description: 根据chat信息更新会话列表
 */
public class UpdateChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        if (handlerMsg.obj instanceof MsgReqHolder) {
            MsgReqHolder reqHolder = (MsgReqHolder) handlerMsg.obj;
            String conversationId = reqHolder.getConversationId();
            String conversationName = reqHolder.getConversationName();
            String conversationImg = reqHolder.getConversationImg();
            String workspaceId = reqHolder.getUsergroupId();
            // list() is used instead of unique() so that duplicate chat ids do not throw; only the
            // first match is changed.
            List<Conversation> conversationList = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(conversationId))
                    .list();
            if (conversationList != null && !conversationList.isEmpty()) {
                Conversation conversation = conversationList.get(0);
                // Name and image are set even when the request values are empty or null.
                conversation.setName(conversationName);
                conversation.setHeadImg(conversationImg);
                // The row is saved whatever the workspace is; only the UI event below depends on
                // Workspace.check.
                conversationManager.saveOrUpdate(conversation);
                //当前WorkSpace
                if (Workspace.check(workspaceId)) {
                    RxBus.get().post("CONVERSATION_INFO_UPDATE", conversation);
                }
            }
        } else if (handlerMsg.obj instanceof Conversation) {
            Conversation conversation = (Conversation) handlerMsg.obj;
            // Without a chat id the conversation cannot be matched, so nothing is saved.
            if (TextUtils.isEmpty(conversation.getChatId())) return false;
            Conversation localConversation;
            try {
                localConversation = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(conversation.getChatId()))
                        .unique();
            } catch (DaoException e) {
                // unique() returns null when no row matches and throws DaoException only when
                // several match, so this fallback runs only for duplicates and takes the first of
                // them.
                localConversation = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(conversation.getChatId()))
                        .list().get(0);
            }
            if (conversation != null) {
                if (localConversation != null) {
                    // The incoming object takes the stored row's key, so the save below targets
                    // that row.
                    conversation.setId(localConversation.getId());
                    // Content and time are copied together, so the preview and its timestamp stay
                    // paired. For example, an incoming object with empty content keeps the stored
                    // "hello" and the time it was sent.
                    if (TextUtils.isEmpty(conversation.getContent())) {
                        conversation.setContent(localConversation.getContent());
                        conversation.setTime(localConversation.getTime());
                    }
                    //草稿不要覆盖掉
                    conversation.setDraft(TextUtils.isEmpty(localConversation.getDraft())?"":localConversation.getDraft());
                }
                // Fields not merged above, such as the unread count, are saved exactly as the
                // incoming object holds them.
                conversationManager.saveOrUpdate(conversation);
                if (conversation.isPrivate() && !TextUtils.isEmpty(conversation.getTargetUserId())) {
                    String userId = conversation.getTargetUserId();
                    String avatar = conversation.getHeadImg();
                    String nickName = conversation.getName();
                    // The query matches on sender id alone, so messages from this user in every
                    // chat get the new name and avatar.
                    List<com.bravivio.imsdk.bean.db.Message> messageList = messageManager.queryBuilder()
                            .where(MessageDao.Properties.SenderId.eq(userId))
                            .list();
                    if (messageList != null && !messageList.isEmpty()) {
                        for (com.bravivio.imsdk.bean.db.Message message : messageList) {
                            // An empty avatar or nickname leaves the stored message value
                            // unchanged.
                            if (!TextUtils.isEmpty(avatar)) {
                                message.setSenderHeadImg(avatar);
                            }
                            if (!TextUtils.isEmpty(nickName)) {
                                message.setSenderName(nickName);
                            }
                        }
                        // All matching messages are saved in one batch call after the loop.
                        messageManager.saveOrUpdate(messageList);
                    }
                }
            }
        }
        return false;
    }
}
