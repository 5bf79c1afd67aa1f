/*
 * Models a paged message search result in the same shape as SearchFileBean. SearchMsgBean wraps
 * one DataBean, which pairs a list of Messages hits with a boolean next flag. Messages implements
 * ISearchMessage with its own constant type and sort literal, so message hits and file hits can
 * share one interface-typed collection. Messages carries every FileList field plus
 * conversation_id, creator_id, replyMsg, sid and thread_id. All classes here only expose getters,
 * so unset references read null and unset primitives 0 or false.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;
import java.util.List;

public class SearchMsgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Refers to Messages through MsgContenBean, the empty holder class below; getMessages
         * hands back this list itself, or null when unset.
         */
        private List<MsgContenBean.Messages> messages;
        /**
         * Reads false when never set, as with every unset boolean here.
         */
        private boolean next;

        public List<MsgContenBean.Messages> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }
    }


    public static class MsgContenBean {

        public static class Messages implements ISearchMessage {
            private String avatar;
            /**
             * conversationId and conversation_id, just below, are two separate fields with
             * separate getters; nothing here copies one into the other, so either can be null
             * while the other holds a value.
             */
            private String conversationId;
            private String conversationType;
            private String conversation_id;
            private String creator_id;
            private long date;
            private String description;
            private String displayTitle;
            private String file_id;
            private String file_name;
            private boolean hrefMsg;
            private String hrefTitle;
            private String keyword;
            private String msg_id;
            private String name;
            private String originalData;
            /**
             * A primitive, so it is false unless a value was stored in it.
             */
            private boolean replyMsg;
            /**
             * Declared long, so it reads 0 when absent.
             */
            private long sid;
            private String thread_id;

            public String getAvatar() {
                return avatar;
            }

            public String getConversationId() {
                return conversationId;
            }

            public String getConversationType() {
                return conversationType;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public long getDate() {
                return date;
            }

            public String getDescription() {
                return description;
            }

            public String getDisplayTitle() {
                return displayTitle;
            }

            public String getFile_id() {
                return file_id;
            }

            public String getFile_name() {
                return file_name;
            }

            public boolean isHrefMsg() {
                return hrefMsg;
            }

            public String getHrefTitle() {
                return hrefTitle;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public String getName() {
                return name;
            }

            public String getOriginalData() {
                return originalData;
            }

            public boolean isReplyMsg() {
                return replyMsg;
            }

            public long getSid() {
                return sid;
            }

            public String getThread_id() {
                return thread_id;
            }

            @Override
            public ISearchMessage.SearchItemType getDataType() {
                // Constant for every Messages instance; FileList returns fileContent, and this
                // difference is what distinguishes the two hit kinds behind ISearchMessage.
                return ISearchMessage.SearchItemType.messageContent;
            }

            @Override
            public String getSortString() {
                // One fixed literal for every message hit, distinct from FileList's literal, so
                // comparisons on this string keep message hits grouped separately from file hits.
                return "消息";
            }
        }

    }

}
