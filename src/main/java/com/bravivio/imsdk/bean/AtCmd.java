/*
 * Adds mention fields to the type, action and id fields of BaseCmd, with no checks. It is
 * Serializable through BaseCmd, which is why FromBean must be Serializable too; otherwise
 * serializing a command with a sender would fail.
 */
package com.bravivio.imsdk.bean;

import java.io.Serializable;

/**
 * @消息 command, sent with the mentioned user ids and received with the sender in from.
 */
public class AtCmd extends BaseCmd {
    /**
     * A numeric id kept beside the string msg_id inherited from BaseCmd; it reads 0 when absent.
     */
    private long msg_sid;
    /**
     * May be null when no users are listed; the array is stored as given, not copied.
     */
    private String[] user_ids;
    private String push_content;
    private FromBean from;

    public long getMsg_sid() {
        return msg_sid;
    }

    public void setMsg_sid(long msg_sid) {
        this.msg_sid = msg_sid;
    }

    public String[] getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String[] user_ids) {
        this.user_ids = user_ids;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public FromBean getFrom() {
        return from;
    }

    public void setFrom(FromBean from) {
        this.from = from;
    }

    public static class FromBean implements Serializable {
        private String user_id;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
