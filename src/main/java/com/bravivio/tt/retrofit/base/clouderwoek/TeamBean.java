/*
 * Describes a team through read-only fields: its owner and members are UserProfileBean objects,
 * and it also holds completeness, total_num and an is_member flag. Every getter returns its field
 * unchanged, and there are no setters.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class TeamBean {
    private String avatar;
    private int completeness;
    private String id;
    private boolean is_member;
    /**
     * The member list and total_num are independent fields, so the list size need not equal
     * total_num; nothing in this class keeps the two in step.
     */
    private List<UserProfileBean> member;
    private String name;
    private String overview;
    private UserProfileBean owner;
    private String proposal_status;
    private int total_num;

    public String getAvatar() {
        return avatar;
    }

    public int getCompleteness() {
        return completeness;
    }

    public String getId() {
        return id;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public List<UserProfileBean> getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public UserProfileBean getOwner() {
        return owner;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    public int getTotal_num() {
        return total_num;
    }
}
