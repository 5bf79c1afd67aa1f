/*
 * Holds one row of the organisation picker together with its related lists. The type code decides
 * what kind of row it is. Through equals and hashCode, identity is the pair of type and uuid, so
 * two equal beans may differ in every other field. The bean is Serializable so it can be passed
 * whole, which requires the elements of its nested lists to be serializable too.
 */
package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

/**
 * One row of the organisation lists (company, department, member, navigation or line, by type OrgType): selection state select is a ChoiceType code; a department carries its member count, its sub-departments (orgConentList) and the members already picked under it (mOrgSelectedList).
 */
public class OrgBean implements Serializable {
    /**
     * An OrgType value, which the adapters also use directly as the RecyclerView view type.
     */
    private int type;
    private String uuid;
    /**
     * Kept separate from uuid and not part of equals.
     */
    private String uuids;
    private String parentUuid;
    private String entityUuid;
    private String name;
    private String companyName;
    /**
     * A plain count set by callers; nothing here keeps it in step with the lists below.
     */
    private int companyNum;
    private String avatar;
    private String duty;
    private ArrayList<OrgBean> orgBeanList;
    private List<OrgOriginalBean.OrgConent> orgConentList;
    private List<OrgMemberData.GroupModel> groupModelList;
    private List<TeamAndFriendBean> teamAndFriendBeanList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuids() {
        return uuids;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public ArrayList<OrgBean> getOrgBeanList() {
        return orgBeanList;
    }

    public void setOrgBeanList(ArrayList<OrgBean> orgBeanList) {
        this.orgBeanList = orgBeanList;
    }

    public List<OrgOriginalBean.OrgConent> getOrgConentList() {
        return orgConentList;
    }

    public void setOrgConentList(List<OrgOriginalBean.OrgConent> orgConentList) {
        this.orgConentList = orgConentList;
    }

    public List<OrgMemberData.GroupModel> getGroupModelList() {
        return groupModelList;
    }

    public void setGroupModelList(List<OrgMemberData.GroupModel> groupModelList) {
        this.groupModelList = groupModelList;
    }

    public List<TeamAndFriendBean> getTeamAndFriendBeanList() {
        return teamAndFriendBeanList;
    }

    public void setTeamAndFriendBeanList(List<TeamAndFriendBean> teamAndFriendBeanList) {
        this.teamAndFriendBeanList = teamAndFriendBeanList;
    }

    /**
     * Starts as an empty list rather than null, so getmOrgSelectedList returns non-null unless a
     * caller has set null.
     */
    private ArrayList<OrgBean> mOrgSelectedList = new ArrayList<>();
    /**
     * An int code rather than a boolean, despite the isSelect getter name.
     */
    private int select;

    /**
     * The ChoiceType code of the row (SELECT, UNSELECTED, FORBIDSELECT).
     */
    public int isSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public ArrayList<OrgBean> getmOrgSelectedList() {
        return mOrgSelectedList;
    }

    public void setmOrgSelectedList(ArrayList<OrgBean> mOrgSelectedList) {
        this.mOrgSelectedList = mOrgSelectedList;
    }

    /** The same row: the same kind (type) of the same company, department or member (uuid); callers' contains() relies on it. */
    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut before the fields are compared.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and it accepts subclasses.
        if (!(o instanceof OrgBean)) {
            return false;
        }
        OrgBean other = (OrgBean) o;
        // Only type and uuid count. Two NORMAL rows with uuid u1 are equal even if their names
        // differ, but a department and a member that share a uuid are not. Changing either field
        // while the bean sits in a HashSet breaks lookup.
        return type == other.type && java.util.Objects.equals(uuid, other.uuid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal beans get equal hashes; a null uuid is
        // allowed.
        return java.util.Objects.hash(type, uuid);
    }
}
