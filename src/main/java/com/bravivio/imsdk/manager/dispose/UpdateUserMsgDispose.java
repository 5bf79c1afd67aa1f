/*
 * Spreads a user's changed profile through local data using the user id, avatar, nickname and
 * avatar background from the request holder. The background is written onto each conversation
 * whose target user is that id; those conversations are saved in one update and posted on the
 * event bus. Then the avatar and nickname are copied onto each message sent by that user, the
 * messages are saved, and a general user-info event is posted.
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

import java.util.List;

public class UpdateUserMsgDispose implements MsgDispose{

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateUserMsgDispose(MessageManager messageManager,ConversationManager conversationManager){
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) msg.obj;
        String userId = msgReqHolder.getUserId();
        String avatar = msgReqHolder.getAvatar();
        String nickName = msgReqHolder.getNickName();
        String avatarBg = msgReqHolder.getUserAvatarBg();
        // Conversations are touched only when both a background and a user id are present, so an
        // empty background leaves stored backgrounds as they are rather than clearing them.
        if(!TextUtils.isEmpty(avatarBg)&&!TextUtils.isEmpty(userId)){
            List<Conversation> conversationList = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.TargetUserId.eq(userId))
                    .list();
            if(conversationList!=null&&!conversationList.isEmpty()){
                for(int i=0;i<conversationList.size();i++){
                    conversationList.get(i).setAvatarBg(avatarBg);
                }
                // The whole list is updated in one call, and the same list is sent as the event
                // payload so listeners get the new backgrounds.
                conversationManager.update(conversationList);
                RxBus.get().post("CONVERSATION_USER_INFO_UPDATE",conversationList);
            }
        }
        List<com.bravivio.imsdk.bean.db.Message> messageList = messageManager.queryBuilder()
                .where(MessageDao.Properties.SenderId.eq(userId))
                .list();
        for(com.bravivio.imsdk.bean.db.Message m:messageList){
            // Empty avatar or nickname values are skipped field by field, so a partial update
            // keeps the other stored value; for example, a new nickname with no avatar keeps each
            // message's old head image.
            if(!TextUtils.isEmpty(avatar)){
                m.setSenderHeadImg(avatar);
            }
            if(!TextUtils.isEmpty(nickName)){
                m.setSenderName(nickName);
            }
        }
        messageManager.saveOrUpdate(messageList);
        // Posted with an empty payload whatever changed, including when no message matched.
        RxBus.get().post("USER_INFO_UPDATE","");
        return false;
    }
}
