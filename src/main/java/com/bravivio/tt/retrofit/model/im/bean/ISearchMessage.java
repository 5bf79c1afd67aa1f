package com.bravivio.tt.retrofit.model.im.bean;

/**
 * One row of the message-search screen: a search command, a search from the history, a found
 * message or a found file. getDataType picks the row layout; rows with the same getSortString are
 * grouped under that title.
 */
public interface ISearchMessage {

    /**
     * Row kinds; the ordinal is the adapter's view type.
     */
    enum SearchItemType {
        cmdMessage, cmdFile, hisContent, messageContent, fileContent, unsport
    }

    SearchItemType getDataType();

    String getSortString();

    String getDisplayTitle();

    String getDescription();

    String getOriginalData();

    String getKeyword();

    String getAvatar();

    String getName();

    long getDate();

    boolean isHrefMsg();

    String getHrefTitle();

    String getMsg_id();

    String getConversationType();

    String getFile_id();

    String getFile_name();

    String getConversationId();
}
