/*
 * Holds one page of message threads. data.threads lists ThreadsBean entries, and each entry
 * carries its conversation, creator, last sequence and time, a topic Msg, lists of messages and
 * unread messages, and reply statistics with the replying users. ThreadsBean is nested under
 * DataBeanXX, not under DataBean, so code names it ThreadBean.DataBeanXX.ThreadsBean. Apart from
 * UserInfosBean, every class is getter-only and filled by reflection. A list or object missing
 * from the reply stays null, so callers must check each level before walking down it.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.util.List;

public class ThreadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The flag is returned as it comes. Nothing in this class uses it.
         */
        private boolean next;
        /**
         * The element type comes from the sibling class DataBeanXX, not from DataBean.
         */
        private List<DataBeanXX.ThreadsBean> threads;

        public boolean isNext() {
            return next;
        }

        public List<DataBeanXX.ThreadsBean> getThreads() {
            return threads;
        }
    }


    /**
     * Has no fields and is never created in this file. It serves only as the enclosing name for
     * ThreadsBean and its nested types.
     */
    public static class DataBeanXX {

        public static class ThreadsBean {
            private String conversation_id;
            private String conversation_name;
            private int conversation_type;
            /**
             * The creator object and creator_id below come from the reply separately. Nothing here
             * checks creator.user_id against creator_id.
             */
            private DataBeanXX.ThreadsBean.CreatorBean creator;
            private String creator_id;
            /**
             * Both last_msg values are ints, so they cannot hold anything above 2147483647. sid
             * below is a long.
             */
            private int last_msg_seq;
            private int last_msg_time;
            /**
             * msgs, topic and unread_msgs are three independent Msg sources. A message can appear
             * in more than one of them, and nothing here removes duplicates.
             */
            private List<Msg> msgs;
            private DataBeanXX.ThreadsBean.ReplyInfoBean reply_info;
            /**
             * sid is a long and reads 0 when the reply leaves it out.
             */
            private long sid;
            private String thread_id;
            private Msg topic;
            private List<Msg> unread_msgs;

            public String getConversation_id() {
                return conversation_id;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public DataBeanXX.ThreadsBean.CreatorBean getCreator() {
                return creator;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public int getLast_msg_seq() {
                return last_msg_seq;
            }

            public int getLast_msg_time() {
                return last_msg_time;
            }

            public List<Msg> getMsgs() {
                return msgs;
            }

            public DataBeanXX.ThreadsBean.ReplyInfoBean getReply_info() {
                return reply_info;
            }

            public long getSid() {
                return sid;
            }

            public String getThread_id() {
                return thread_id;
            }

            public Msg getTopic() {
                return topic;
            }

            public List<Msg> getUnread_msgs() {
                return unread_msgs;
            }

            /**
             * Has the same three fields as UserInfosBean, but it is a separate class, so an
             * instance of one cannot be passed where the other is expected.
             */
            public static class CreatorBean {
                private String avatar;
                private String name;
                private String user_id;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public String getUser_id() {
                    return user_id;
                }
            }


            public static class ReplyInfoBean {
                /**
                 * Both counts are taken from the reply as given. Nothing here checks them against
                 * the size of user_infos.
                 */
                private int reply_count;
                private int reply_user_count;
                private List<DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean> user_infos;

                public int getReply_count() {
                    return reply_count;
                }

                public int getReply_user_count() {
                    return reply_user_count;
                }

                public List<DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean> getUser_infos() {
                    return user_infos;
                }

                /**
                 * Unlike the rest of this file, it has setters, so entries can be built or edited
                 * in code after parsing.
                 */
                public static class UserInfosBean {
                    private String avatar;
                    private String name;
                    private String user_id;

                    public String getName() {
                        return name;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }

            }

        }

    }

}
