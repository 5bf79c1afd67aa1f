/*
 * Collects the data for a chat header, user fields and group fields side by side with an integer
 * chatType, and turns itself into JSON through toString.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.bravivio.tt.retrofit.utils.GsonUtils;

/**
 * Every field has a setter, so instances are built in code; groupId, groupName and userId have no
 * getter and reach readers only through the JSON text.
 */
public class MessageHeaderbean {
    private int chatType;
    private String createDestination;
    /**
     * groupCreateTime is a long, so it appears in the JSON as a number.
     */
    private long groupCreateTime;
    private String groupCreatorIName;
    private String groupCreatorId;
    private String groupId;
    private String groupName;
    private String userAvatarUrl;
    private String userId;
    private String userName;

    public int getChatType() {
        return chatType;
    }

    public String getCreateDestination() {
        return createDestination;
    }

    public long getGroupCreateTime() {
        return groupCreateTime;
    }

    public String getGroupCreatorIName() {
        return groupCreatorIName;
    }

    public String getGroupCreatorId() {
        return groupCreatorId;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCreateDestination(String createDestination) {
        this.createDestination = createDestination;
    }

    public void setGroupCreateTime(long groupCreateTime) {
        this.groupCreateTime = groupCreateTime;
    }

    public void setGroupCreatorIName(String groupCreatorIName) {
        this.groupCreatorIName = groupCreatorIName;
    }

    public void setGroupCreatorId(String groupCreatorId) {
        this.groupCreatorId = groupCreatorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The header message's data: JSON, which the header row and its click parse back. */
    @Override
    public String toString() {
        // Serializes the whole object, so any field added to this class also appears in the header
        // JSON and must match on the parsing side.
        return GsonUtils.toJson(this);
    }
}
