/*
 * Represents a row of the message search list whose title, description, original text and item
 * type come from setters. getSortString returns one fixed title, and every other ISearchMessage
 * method returns null, 0 or false.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class SearchMessage implements ISearchMessage {
    private String description;
    private ISearchMessage.SearchItemType itemType;
    private String original;
    private String title;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemType(ISearchMessage.SearchItemType itemType) {
        this.itemType = itemType;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public ISearchMessage.SearchItemType getDataType() {
        // This is null until setItemType runs, and a switch on a null enum throws
        // NullPointerException.
        return itemType;
    }

    @Override
    public String getSortString() {
        // Returns the same fixed string for every instance, so all SearchMessage rows fall under
        // one shared group title whatever their item type.
        return "搜索指令";
    }

    @Override
    public String getDisplayTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getOriginalData() {
        return original;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public long getDate() {
        // Returns 0, so these rows carry no time of their own.
        return 0;
    }

    @Override
    public boolean isHrefMsg() {
        return false;
    }

    @Override
    public String getHrefTitle() {
        return null;
    }

    @Override
    public String getMsg_id() {
        return null;
    }

    @Override
    public String getConversationType() {
        return null;
    }

    @Override
    public String getFile_id() {
        return null;
    }

    @Override
    public String getFile_name() {
        return null;
    }

    @Override
    public String getConversationId() {
        return null;
    }
}
