/*
 * Holds a combined search reply with four result lists: conversations, files, messages and users,
 * all typed by classes nested in SearchBaseDataBean. Each list comes with its own next_ flag.
 * messages holds MessagesEntity groups, each wrapping a list of MsgEntity, whereas
 * SearchOtherDataBean lists MsgEntity items directly.
 */
package com.bravivio.tt.retrofit.base.im.search;

import java.util.List;

public class SearchAllDataBean {
    private List<SearchBaseDataBean.ConversationsEntity> conversations;
    private List<SearchBaseDataBean.FilesEntity> files;
    private List<SearchBaseDataBean.MessagesEntity> messages;
    /**
     * The four flags are independent of one another, and each goes with the list of the same name.
     * Nothing here derives them from list sizes.
     */
    private boolean next_conversation;
    private boolean next_file;
    private boolean next_message;
    private boolean next_user;
    private List<SearchBaseDataBean.UsersEntity> users;

    public List<SearchBaseDataBean.ConversationsEntity> getConversations() {
        return conversations;
    }

    public List<SearchBaseDataBean.FilesEntity> getFiles() {
        return files;
    }

    public List<SearchBaseDataBean.MessagesEntity> getMessages() {
        return messages;
    }

    public boolean isNext_conversation() {
        return next_conversation;
    }

    public boolean isNext_file() {
        return next_file;
    }

    public boolean isNext_message() {
        return next_message;
    }

    public boolean isNext_user() {
        return next_user;
    }

    public List<SearchBaseDataBean.UsersEntity> getUsers() {
        return users;
    }
}
