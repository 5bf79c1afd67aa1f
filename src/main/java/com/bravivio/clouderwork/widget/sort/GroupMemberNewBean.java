/*
 * A plain holder for one team member row, without serialization. Only sortLetters is used when
 * ordering, by PinyinNewComparator.
 */
package com.bravivio.clouderwork.widget.sort;

import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;

/**
 * A team member with the first letter its list is sorted and grouped by ("#" for non-letters).
 */
public class GroupMemberNewBean {
    private String id;
    private String name;
    private String avatar;
    /**
     * Carried through unchanged from the team profile response for the row that shows this member.
     */
    private TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean scopes;
    /**
     * Set before sorting. It should be a letter or "#", and a null sorts as the text "null".
     */
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean getScopes() {
        return scopes;
    }

    public void setScopes(TeamProfileInsideBean.ProfileBean.MembersBean.ScopesBean scopes) {
        this.scopes = scopes;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
