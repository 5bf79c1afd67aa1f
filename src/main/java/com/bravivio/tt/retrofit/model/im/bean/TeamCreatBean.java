/*
 * Holds a list of conversations under data. Each is a ConversationsBean with ids, type, name, head
 * image, purpose, member count and title, timestamps, status and a creator. DataBeanX has no
 * fields and only groups ConversationsBean and CreatorBean. Both of those implement Serializable,
 * so a conversation can go through Java serialization together with its creator.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import java.io.Serializable;
import java.util.List;

public class TeamCreatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBeanX.ConversationsBean> conversations;

        public List<DataBeanX.ConversationsBean> getConversations() {
            return conversations;
        }
    }


    public static class DataBeanX {

        public static class ConversationsBean implements Serializable {
            private int belong;
            private String business_type;
            /**
             * conversation_id is a String, while conversation_type and belong are ints that read 0
             * when unset.
             */
            private String conversation_id;
            private int conversation_type;
            /**
             * createat and last_msg_time are primitive longs, so an unset time reads 0 and cannot
             * be told apart from a real zero.
             */
            private long createat;
            /**
             * This must stay a Serializable type: if CreatorBean were not Serializable,
             * serializing a ConversationsBean with a non-null creator would throw
             * NotSerializableException.
             */
            private DataBeanX.ConversationsBean.CreatorBean creator;
            private String creator_id;
            /**
             * headimage, status and creator have no setters; of all the fields, only these three
             * keep whatever value was filled in.
             */
            private String headimage;
            private long last_msg_time;
            /**
             * The member count is kept as a String, so it can be null and must be parsed before
             * any arithmetic.
             */
            private String member_num;
            private String member_title;
            private String name;
            private String purpose;
            private int status;

            public int getBelong() {
                return belong;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public long getCreateat() {
                return createat;
            }

            public DataBeanX.ConversationsBean.CreatorBean getCreator() {
                return creator;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public String getHeadimage() {
                return headimage;
            }

            public long getLast_msg_time() {
                return last_msg_time;
            }

            public String getMember_num() {
                return member_num;
            }

            public String getMember_title() {
                return member_title;
            }

            public String getName() {
                return name;
            }

            public String getPurpose() {
                return purpose;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The setters only store the value given; none of them validates it or touches other
             * fields.
             */
            public void setBelong(int belong) {
                this.belong = belong;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public void setLast_msg_time(long last_msg_time) {
                this.last_msg_time = last_msg_time;
            }

            public void setMember_num(String member_num) {
                this.member_num = member_num;
            }

            public void setMember_title(String member_title) {
                this.member_title = member_title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            /**
             * Holds the creator's name, nickname and user id as strings; there are no setters, so
             * these stay as filled in.
             */
            public static class CreatorBean implements Serializable {
                private String name;
                private String nickname;
                private String user_id;

                public String getName() {
                    return name;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getUser_id() {
                    return user_id;
                }
            }

        }

    }

}
