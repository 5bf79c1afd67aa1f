/*
 * Reads conversations from the local database for a request carried in the handler message, and
 * broadcasts the resulting list on the RxBus tag GET_SORT_CONVERSATIONS_TAG. The request's parent
 * conversation id picks either the root conversations or the direct children of one parent. Its
 * isOuter value, when present, also narrows the rows by the IsOuter column. Every branch sorts
 * descending by TopLevel, then Time, then Name, and dispose returns false on each path.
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

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GetLocalChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetLocalChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // A null holder ends the call with false before any query, so listeners receive no list at
        // all.
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        if (msgReqHolder == null) {
            return false;
        }

        String isOuter = msgReqHolder.getIsOuter();//0内部聊天室 1外部聊天室
        String parentId = msgReqHolder.getParentConversationId();

        // A null parent id becomes an empty string so the eq condition below has a value; the root
        // query then matches both a null and an empty ParentChatId.
        if (TextUtils.isEmpty(parentId)) {
            parentId = "";
        }
        List<Conversation> conversations;
        //如果不传会话类型参数，返回全部会话
        if (TextUtils.isEmpty(isOuter)) {
            //表是否根级
            if (TextUtils.isEmpty(parentId)) {
                //查询所有的根会话
                conversations = conversationManager.queryBuilder().whereOr(
                        ConversationDao.Properties.ParentChatId.isNull(),
                        ConversationDao.Properties.ParentChatId.eq(parentId)
                ).orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time, ConversationDao.Properties.Name).list();
            } else {
                //查询所有下级会话
                conversations = conversationManager.queryBuilder().where(
                        ConversationDao.Properties.ParentChatId.eq(parentId)
                ).orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time, ConversationDao.Properties.Name).list();

            }
        } else {

            QueryBuilder<Conversation> queryBuilder = conversationManager.queryBuilder();
            // With a type given, an empty parent id also accepts a null ParentChatId, while a
            // non-empty parent id returns only its direct children.
            WhereCondition whereCondition = TextUtils.isEmpty(parentId) ? queryBuilder.or(
                    ConversationDao.Properties.ParentChatId.isNull(),
                    ConversationDao.Properties.ParentChatId.eq(parentId)
            ) : ConversationDao.Properties.ParentChatId.eq(parentId);
            // For isOuter "0", rows whose IsOuter is null count alongside rows storing "0"; any
            // other non-empty value must match the column exactly. Example: isOuter "1" with an
            // empty parent returns rows whose parent is null or empty and whose IsOuter is "1".
            if ("0".equals(isOuter)) {
                WhereCondition outerWhereCondition = queryBuilder.or(
                        ConversationDao.Properties.IsOuter.eq(isOuter),
                        ConversationDao.Properties.IsOuter.isNull()
                );
                // Passing two conditions to where joins them with AND, so the parent filter and
                // the type filter must both hold.
                conversations = queryBuilder.where(whereCondition, outerWhereCondition)
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time,
                                ConversationDao.Properties.Name).list();
            } else {
                conversations = queryBuilder.where(whereCondition,
                        ConversationDao.Properties.IsOuter.eq(isOuter))
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time,
                                ConversationDao.Properties.Name).list();

            }
        }
        // A query with no matches still posts, because greenDAO's list() yields an empty list
        // rather than null.
        RxBus.get().post("GET_SORT_CONVERSATIONS_TAG", conversations);

        return false;
    }
}
