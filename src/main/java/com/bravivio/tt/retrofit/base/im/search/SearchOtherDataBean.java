/*
 * Holds a search reply with lists of conversations, files, members and messages, all typed by
 * SearchBaseDataBean's nested classes, plus an int total. Unlike SearchAllDataBean it has no next_
 * flags, its users come under members, and messages are MsgEntity items directly rather than
 * grouped.
 */
package com.bravivio.tt.retrofit.base.im.search;

import java.util.List;

public class SearchOtherDataBean {
    private List<SearchBaseDataBean.ConversationsEntity> conversations;
    private List<SearchBaseDataBean.FilesEntity> files;
    private List<SearchBaseDataBean.UsersEntity> members;
    private List<SearchBaseDataBean.MsgEntity> messages;
    /**
     * total is taken from the reply as given. It is not computed from any list size here.
     */
    private int total;

    public List<SearchBaseDataBean.ConversationsEntity> getConversations() {
        return conversations;
    }

    public List<SearchBaseDataBean.FilesEntity> getFiles() {
        return files;
    }

    public List<SearchBaseDataBean.UsersEntity> getMembers() {
        return members;
    }

    public List<SearchBaseDataBean.MsgEntity> getMessages() {
        return messages;
    }

    public int getTotal() {
        return total;
    }
}
