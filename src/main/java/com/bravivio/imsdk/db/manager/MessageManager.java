package com.bravivio.imsdk.db.manager;

import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.MessageDao;

/**
 * 消息表操作
 */
public class MessageManager extends BaseDBManager<Message> {

    public MessageManager(MessageDao dao) {
        super(dao);
    }
}
