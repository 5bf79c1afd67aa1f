/*
 * Describes one company member as plain fields with getters and setters, plus the departments the
 * member belongs to as GroupModel entries. It is Serializable, and so is GroupModel, which lets a
 * member and its groups be written out whole. OrgBean reuses GroupModel for its groupModelList.
 */
package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member of a company: name, phone, positions and the departments (groups) they belong to.
 */
public class OrgMemberData implements Serializable {
    private String uuid;
    private String entityUuid;
    private String memberName;
    private String memberNickname;
    private String memberPhone;
    private String avatar;
    /**
     * A single string, not a list as groups is.
     */
    private String positions;
    /**
     * May be null until set. Its elements must stay Serializable for the member to serialize.
     */
    private List<GroupModel> groups;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public List<GroupModel> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupModel> groups) {
        this.groups = groups;
    }

    /**
     * Must implement Serializable because its instances sit in the groups list of a serializable
     * OrgMemberData.
     */
    public static class GroupModel implements Serializable {
        private String groupUuid;
        private String groupName;

        public String getGroupUuid() {
            return groupUuid;
        }

        public void setGroupUuid(String groupUuid) {
            this.groupUuid = groupUuid;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
