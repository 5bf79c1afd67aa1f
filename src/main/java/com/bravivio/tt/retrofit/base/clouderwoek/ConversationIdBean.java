/*
 * Wraps a single conversation id string inside a data object; both levels stay null unless a
 * deserializer fills them.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class ConversationIdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String conversation_id;

        public String getConversation_id() {
            return conversation_id;
        }
    }

}
