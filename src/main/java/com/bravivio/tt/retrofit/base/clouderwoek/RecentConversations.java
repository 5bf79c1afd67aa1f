/*
 * Holds a list of channels, each with a conversation id and a name, under a data object; nothing
 * here can be changed from code.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class RecentConversations {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The getter returns this list itself, not a copy.
         */
        private List<DataBean.ChannelsBean> channels;

        public List<DataBean.ChannelsBean> getChannels() {
            return channels;
        }

        public static class ChannelsBean {
            private String conversation_id;
            private String name;

            public String getConversation_id() {
                return conversation_id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
