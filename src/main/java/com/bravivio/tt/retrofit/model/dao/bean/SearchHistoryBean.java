/*
 * One saved search that also implements ISearchMessage. DataDaoManager fills its three fields from
 * a table row and reads them back when saving or deleting. The interface methods map these fields
 * onto display slots and return null, false or a fixed label for the slots a history entry has no
 * value for.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchHistoryBean implements ISearchMessage {
    private long creatTime;
    private String searchFormatStr;
    private String searchString;

    public long getCreatTime() {
        return creatTime;
    }

    public String getSearchFormatStr() {
        return searchFormatStr;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setSearchFormatStr(String searchFormatStr) {
        this.searchFormatStr = searchFormatStr;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public ISearchMessage.SearchItemType getDataType() {
        // Always reports hisContent, whatever the field values are.
        return ISearchMessage.SearchItemType.hisContent;
    }

    @Override
    public String getSortString() {
        return "历史记录";
    }

    @Override
    public String getDisplayTitle() {
        return searchString;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getOriginalData() {
        // The original-data slot carries the format string, while the title slot carries the plain
        // search text.
        return searchFormatStr;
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
        // The date slot is the saved creation time, which is also the column DataDaoManager sorts
        // by, newest first.
        return creatTime;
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
