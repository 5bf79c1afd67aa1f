/*
 * Mutable base for socket commands. Subclasses such as AtCmd and AtUnConfirmed add their own
 * fields on top of these. Every field type here is a String, a long or a Serializable ExtraBean,
 * so a whole command can be serialized, for example into an Intent or Bundle. Fields left out by
 * the sender stay null, or 0 for createat.
 */
package com.bravivio.imsdk.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Fields every socket command carries (pushCmd body): type and action pick the handler in SocketBus.
 */
public class BaseCmd implements Serializable {
    private String type;
    private String action;
    private String event_id;
    private String conversation_id;
    private String msg_id;
    /**
     * The same key that AuthInfo sends when it opens the session; here it is whatever the command
     * carries.
     */
    private String usergroup_id;
    private String creator_id;
    private String creator_name;
    private long createat;
    /**
     * Null when the command has no extra, so check it before reading file_name or status.
     */
    private ExtraBean extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public long getCreateat() {
        return createat;
    }

    public void setCreateat(long createat) {
        this.createat = createat;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * extra of a message: the file names of a renamed file message, or the status of a contact request.
     */
    public static class ExtraBean implements Serializable {
        /**
         * Declared as a Map, so serializing extra works only if the map object itself is
         * Serializable, as HashMap and LinkedHashMap are.
         */
        private Map<String, String> file_name;
        /**
         * Kept as a string, so status values are compared as text rather than as numbers.
         */
        private String status;

        public Map<String, String> getFile_name() {
            return file_name;
        }

        public void setFile_name(Map<String, String> file_name) {
            this.file_name = file_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
