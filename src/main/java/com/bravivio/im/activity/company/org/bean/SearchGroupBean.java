/*
 * Wraps a group search result in three levels: data, then conversations, then one
 * SearchConversations per group conversation. Each conversation carries an id, type, name, image,
 * business type and status. Unlike SearchBean, none of these classes is Serializable.
 */
package com.bravivio.im.activity.company.org.bean;

import java.util.List;

/**
 * Group conversations found by a search.
 */
public class SearchGroupBean {
    /**
     * Null until set; callers must check data, and then conversations, before iterating.
     */
    private SearchGroupData data;

    public SearchGroupData getData() {
        return data;
    }

    public void setData(SearchGroupData data) {
        this.data = data;
    }

    public static class SearchGroupData {
        private List<SearchConversations> conversations;

        public List<SearchConversations> getConversations() {
            return conversations;
        }

        public void setConversations(List<SearchConversations> conversations) {
            this.conversations = conversations;
        }

        /**
         * Field names use snake_case and the accessors follow them, as in getConversation_id and
         * getHead_image.
         */
        public static class SearchConversations {
            private String conversation_id;
            private int conversation_type;
            private String name;
            private String head_image;
            private String business_type;
            private int status;

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
