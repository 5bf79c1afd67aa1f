package com.bravivio.imsdk.db.manager;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;

/**
 * 会话表操作
 */
public class ConversationManager extends BaseDBManager<Conversation> {

    public ConversationManager(ConversationDao dao) {
        super(dao);
    }
}
