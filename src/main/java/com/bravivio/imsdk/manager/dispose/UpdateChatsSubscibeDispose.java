package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 更新会话订阅状态并重新统计父会话的未读数
 */
public class UpdateChatsSubscibeDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateChatsSubscibeDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * obj must be a List<Chat>. The cast is unchecked.
     */
    @Override
    public boolean dispose(Message handlerMsg) {
        List<Chat> chats = (List<Chat>) handlerMsg.obj;
        if (chats != null && !chats.isEmpty()) {
            List<Conversation> conversations = new ArrayList<>();
            for (int i = 0; i < chats.size(); i++) {
                // If a conversation id matches several rows, unique() throws here and nothing is
                // saved.
                Conversation conversation = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(chats.get(i).getConversation_id()))
                        .unique();
                if (conversation != null) {
                    conversation.setSubscibe(chats.get(i).isSubscibe() ? "1" : "0");
                    conversations.add(conversation);
                }
            }
            // The flags are saved first so that the child query below sees the new subscribe
            // values.
            conversationManager.saveOrUpdate(conversations);

            for (int i = 0; i < conversations.size(); i++) {
                if (!TextUtils.isEmpty(conversations.get(i).getParentChatId())) {
                    Conversation parent = null;
                    // Any lookup failure, including duplicate rows, is treated as no parent.
                    try {
                        parent = conversationManager.queryBuilder()
                                .where(ConversationDao.Properties.ChatId.eq(conversations.get(i).getParentChatId()))
                                .unique();
                    } catch (Exception e) {
                    }
                    // A missing parent ends the whole call. The subscribe flags are already saved,
                    // but later parents are not recounted.
                    if (parent == null)
                        return false;
                    List<Conversation> list = conversationManager.queryBuilder()
                            .where(ConversationDao.Properties.ParentChatId.eq(conversations.get(i).getParentChatId()))
                            .list();
                    if (list != null && !list.isEmpty()) {
                        // The parent's unread count is the sum over subscribed children only. For
                        // children 3 (subscribed), 5 (not) and 2 (subscribed), the result is 5.
                        int unreadCount = 0;
                        for (Conversation child : list) {
                            if (child.isSubscibe()) {
                                unreadCount += child.getUnreadCount();
                            }
                        }
                        parent.setUnreadCount(unreadCount);
                        conversationManager.saveOrUpdate(parent);
                    }
                }
            }
        }
        return false;
    }
}
