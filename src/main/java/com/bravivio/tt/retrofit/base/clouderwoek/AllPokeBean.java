/*
 * Holds a page of reminds: data carries me_unread_num, the next flag and a list of RemindsBean,
 * each with its conversation, creator, content, confimed flag, the embedded Msg and the users it
 * names. Fields are private and, except two, have no setters, so values arrive through Gson, whose
 * SerializedName annotation the type uses.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllPokeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive fields stay 0 or false when the reply lacks the key, so an absent count reads
         * as zero.
         */
        private int me_unread_num;
        private boolean next;
        private List<DataBean.RemindsBean> reminds;

        public int getMe_unread_num() {
            return me_unread_num;
        }

        public boolean isNext() {
            return next;
        }

        public List<DataBean.RemindsBean> getReminds() {
            return reminds;
        }

        public static class RemindsBean {
            private boolean confimed;
            private String conversation_name;
            private int conversation_type;
            private long createat;
            private String creator_avatar;
            private String creator_id;
            private String creator_name;
            /**
             * Gson maps the JSON key msg onto msgX, so renaming the field keeps parsing working
             * but changing the annotation value does not.
             */
            @SerializedName("msg")
            private Msg msgX;
            private String remind_content;
            private String remind_id;
            /**
             * remind_user_num arrives as a string and is kept apart from remind_users; nothing
             * here checks that the count matches the list size.
             */
            private String remind_user_num;
            private List<DataBean.RemindsBean.Remind_usersBean> remind_users;
            private String tag;

            public boolean isConfimed() {
                return confimed;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public long getCreateat() {
                return createat;
            }

            public String getCreator_avatar() {
                return creator_avatar;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public Msg getMsgX() {
                return msgX;
            }

            public String getRemind_content() {
                return remind_content;
            }

            public String getRemind_id() {
                return remind_id;
            }

            public String getRemind_user_num() {
                return remind_user_num;
            }

            public List<DataBean.RemindsBean.Remind_usersBean> getRemind_users() {
                return remind_users;
            }

            public String getTag() {
                return tag;
            }

            /**
             * msgX and tag are the only fields of RemindsBean that code can change after parsing.
             */
            public void setMsgX(Msg msgX) {
                this.msgX = msgX;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public static class Remind_usersBean {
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
