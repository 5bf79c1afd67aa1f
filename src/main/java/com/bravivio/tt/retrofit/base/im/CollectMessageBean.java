/*
 * Describes one collected message: the conversation name and int type, the Msg itself and its
 * stars_id, all read-only with no setters.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

public class CollectMessageBean {
    private String conversation_name;
    private int conversation_type;
    private Msg msg;
    private String stars_id;

    public String getConversation_name() {
        return conversation_name;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public Msg getMsg() {
        return msg;
    }

    public String getStars_id() {
        return stars_id;
    }
}
