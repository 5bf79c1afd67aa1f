/*
 * Models a paged file search result. SearchFileBean wraps one DataBean, and that DataBean pairs a
 * list of FileList hits with a boolean next flag. Each FileList implements ISearchMessage, so file
 * hits can be handled through that interface beside other search items and told apart by
 * getDataType and getSortString. All three classes only read their fields. None has a setter, so
 * an unset reference reads as null and an unset primitive as 0 or false.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;
import java.util.List;

public class SearchFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Typed by its full nested name, MsgFileContentBean.FileList, because FileList lives
         * inside the sibling class below rather than in DataBean; getFiles returns this list as
         * stored, null if unset.
         */
        private List<MsgFileContentBean.FileList> files;
        /**
         * A plain boolean, so it reads false when never set.
         */
        private boolean next;

        public List<MsgFileContentBean.FileList> getFiles() {
            return files;
        }

        public boolean isNext() {
            return next;
        }
    }


    /**
     * Has no fields or methods of its own and serves only as the enclosing scope for FileList.
     */
    public static class MsgFileContentBean {

        public static class FileList implements ISearchMessage {
            private String avatar;
            private String conversationId;
            private String conversationType;
            /**
             * A primitive long, so it reads 0 rather than null when absent; nothing in this class
             * fixes its unit.
             */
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

            public String getAvatar() {
                return avatar;
            }

            public String getConversationId() {
                return conversationId;
            }

            public String getConversationType() {
                return conversationType;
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

            @Override
            public ISearchMessage.SearchItemType getDataType() {
                // The same constant for every instance, whatever its fields hold;
                // SearchMsgBean.Messages returns messageContent instead, and that is how the
                // interface tells the two hit kinds apart.
                return ISearchMessage.SearchItemType.fileContent;
            }

            @Override
            public String getSortString() {
                // Returns one fixed literal for every file hit, different from the literal
                // SearchMsgBean.Messages returns, so any comparison on this string groups all file
                // hits together and apart from message hits.
                return "文件";
            }
        }

    }

}
