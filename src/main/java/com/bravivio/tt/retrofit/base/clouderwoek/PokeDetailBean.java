/*
 * Describes the read state of one reminder: counts and lists of readers and unreaders, plus the
 * reminder itself with its conversation, creator, time and message. Everything is read-only.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PokeDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * read_total is snake case but unreadTotal is camel case; when field names map to keys
         * unchanged, the JSON keys must match each spelling exactly.
         */
        private int read_total;
        /**
         * readers and unreaders share the ReadersBean type, so both lists carry name, nickname and
         * user_id.
         */
        private List<DataBean.ReadersBean> readers;
        private DataBean.RemindsBean reminds;
        private int unreadTotal;
        /**
         * A list absent from the JSON is null, not empty.
         */
        private List<DataBean.ReadersBean> unreaders;

        public int getRead_total() {
            return read_total;
        }

        public List<DataBean.ReadersBean> getReaders() {
            return readers;
        }

        public DataBean.RemindsBean getReminds() {
            return reminds;
        }

        public int getUnreadTotal() {
            return unreadTotal;
        }

        public List<DataBean.ReadersBean> getUnreaders() {
            return unreaders;
        }

        public static class ReadersBean {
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


        public static class RemindsBean {
            private String conversation_name;
            private int conversation_type;
            private long createat;
            private String creator_avatar;
            private String creator_id;
            private String creator_name;
            /**
             * Gson reads the JSON key msg into msgX; JsonElement keeps the raw tree, so the
             * message may be an object, array, string or null and must be decoded by whoever reads
             * it.
             */
            @SerializedName("msg")
            private JsonElement msgX;
            private String remind_content;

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

            public JsonElement getMsgX() {
                return msgX;
            }

            public String getRemind_content() {
                return remind_content;
            }
        }

    }

}
