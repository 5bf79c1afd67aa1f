package com.bravivio.imsdk.bean;

import com.bravivio.imsdk.bean.db.Message;

/**
 * Posted on DELETE_MESSAGE with the deleted message.
 */
public class DeleteMsgEventBean {
    public Message message;

    public DeleteMsgEventBean(Message message) {
        this.message = message;
    }
}
