/*
 * Groups the result types shared by SearchAllDataBean and SearchOtherDataBean: conversations with
 * their members, files, message groups, single messages and users. The outer class has no fields
 * of its own. All nested classes are getter-only and filled by reflection, and any list missing
 * from the reply stays null.
 */
package com.bravivio.tt.retrofit.base.im.search;

import java.util.List;

public class SearchBaseDataBean {

    /**
     * A conversation's members list reuses UsersEntity, so the same user type appears both here
     * and in the top-level users results.
     */
    public static class ConversationsEntity {
        private String business_type;
        private String conversation_id;
        /**
         * conversation_type is an int that reads 0 when absent, so an absent value cannot be told
         * apart from a real type 0.
         */
        private int conversation_type;
        private String head_image;
        private List<UsersEntity> members;
        private String name;

        public String getBusiness_type() {
            return business_type;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public int getConversation_type() {
            return conversation_type;
        }

        public String getHead_image() {
            return head_image;
        }

        public List<UsersEntity> getMembers() {
            return members;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * createat and file_size are longs, so large sizes and long timestamps fit without overflow.
     */
    public static class FilesEntity {
        private String conversation_id;
        private long createat;
        private String file_id;
        private String file_name;
        private long file_size;

        public String getConversation_id() {
            return conversation_id;
        }

        public long getCreateat() {
            return createat;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public long getFile_size() {
            return file_size;
        }
    }


    /**
     * Adds one level of grouping: each entry holds a list of MsgEntity rather than a single
     * message.
     */
    public static class MessagesEntity {
        private List<MsgEntity> msgs;

        public List<MsgEntity> getMsgs() {
            return msgs;
        }
    }


    /**
     * The sender's avatar and creator_name sit directly on the message, while the text sits one
     * level deeper, under data.text.
     */
    public static class MsgEntity {
        private String avatar;
        private String conversation_id;
        private long createat;
        private String creator_name;
        private MsgEntity.DataEntity data;
        /**
         * sid is a long and reads 0 when absent.
         */
        private long sid;

        public String getAvatar() {
            return avatar;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public long getCreateat() {
            return createat;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public MsgEntity.DataEntity getData() {
            return data;
        }

        public long getSid() {
            return sid;
        }

        /**
         * Carries only the text. A message whose data is missing yields null from getData(), so
         * getData().getText() throws NullPointerException.
         */
        public static class DataEntity {
            private String text;

            public String getText() {
                return text;
            }
        }

    }


    /**
     * name, nickname and user_name are three separate strings from the reply. None of them is
     * derived from another here.
     */
    public static class UsersEntity {
        private String avatar;
        private String name;
        private String nickname;
        private String position;
        private String user_id;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPosition() {
            return position;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }

}
