/*
 * Holds one message thread: its id, the topic message, a follow status and a reply count.
 * DataEntityXX has no fields and only groups ThreadEntity and Reply_infoEntity, which DataEntity's
 * thread field uses.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

public class OneMsgThreadsBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private DataEntityXX.ThreadEntity thread;

        public DataEntityXX.ThreadEntity getThread() {
            return thread;
        }
    }


    public static class DataEntityXX {

        public static class ThreadEntity {
            private int follow_thread_status;
            private DataEntityXX.ThreadEntity.Reply_infoEntity reply_info;
            private String thread_id;
            private Msg topic;

            public int getFollow_thread_status() {
                return follow_thread_status;
            }

            public DataEntityXX.ThreadEntity.Reply_infoEntity getReply_info() {
                return reply_info;
            }

            public String getThread_id() {
                return thread_id;
            }

            public Msg getTopic() {
                return topic;
            }

            public static class Reply_infoEntity {
                /**
                 * The count is reached through
                 * getData().getThread().getReply_info().getReply_count(). Any step before the last
                 * can be null, while the count itself reads 0 when unset.
                 */
                private int reply_count;

                public int getReply_count() {
                    return reply_count;
                }
            }

        }

    }

}
