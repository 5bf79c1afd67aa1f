/*
 * Wraps a nested shape, data then conversation, down to a single conversation_id string. Each
 * level is null until filled, so callers must check data and conversation before reading the id.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class TeamIdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.ConversationBean conversation;

        public DataBean.ConversationBean getConversation() {
            return conversation;
        }

        public static class ConversationBean {
            private String conversation_id;

            public String getConversation_id() {
                return conversation_id;
            }
        }

    }

}
