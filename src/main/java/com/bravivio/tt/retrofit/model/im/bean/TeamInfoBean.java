/*
 * Holds a team's details beside four boolean flags: data carries the conversation record and its
 * creator, while depGroup, otherGroup, owner and wholeGroup sit at the top level. There are only
 * getters, no setters or constructors. The values therefore come from reflective filling such as
 * JSON parsing, and unfilled fields read null, 0 or false.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import java.io.Serializable;

public class TeamInfoBean implements Serializable {
    private DataBean data;
    private boolean depGroup;
    private boolean otherGroup;
    private boolean owner;
    private boolean wholeGroup;

    public DataBean getData() {
        return data;
    }

    public boolean isDepGroup() {
        return depGroup;
    }

    public boolean isOtherGroup() {
        return otherGroup;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isWholeGroup() {
        return wholeGroup;
    }

    public static class DataBean implements Serializable {
        private int belong;
        private String business_type;
        private String conversation_id;
        private int conversation_type;
        private long createat;
        private DataBean.CreatorBean creator;
        private String headimage;
        private int is_new_pin;
        /**
         * member_num is text, not a number, so any counting needs parsing first; it is null when
         * never filled.
         */
        private String member_num;
        private String name;
        private String purpose;
        private int receive_status;
        private String simply_notice;
        private int starat;
        private int status;
        private String topic;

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

        public DataBean.CreatorBean getCreator() {
            return creator;
        }

        public String getHeadimage() {
            return headimage;
        }

        public int getIs_new_pin() {
            return is_new_pin;
        }

        public String getMember_num() {
            return member_num;
        }

        public String getName() {
            return name;
        }

        public String getPurpose() {
            return purpose;
        }

        public int getReceive_status() {
            return receive_status;
        }

        public String getSimply_notice() {
            return simply_notice;
        }

        public int getStarat() {
            return starat;
        }

        public int getStatus() {
            return status;
        }

        public String getTopic() {
            return topic;
        }

        /**
         * Implements Serializable like the outer classes, because Java serialization of a
         * TeamInfoBean fails with NotSerializableException on any reachable non-serializable
         * object, and creator is reached through data.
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
