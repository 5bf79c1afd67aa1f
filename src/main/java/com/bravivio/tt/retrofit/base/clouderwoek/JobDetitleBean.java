/*
 * Carries the full detail of one job listing: its own fields plus a nested client, ent_info,
 * location, attachment list, skills list and viewer list. Five setters let callers change the
 * applicant count, the favorite and proposal flags, the proposal status and the viewer list on an
 * instance already built; every other field can only be read. The nested types are plain holders
 * reached through the outer getters.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike JobBean this class is not Serializable, and of its nested types only AttachmentBean is,
 * so an instance cannot go through Java serialization as a whole.
 */
public class JobDetitleBean {
    private int applicants;
    private List<AttachmentBean> attachments;
    private ClientBean client;
    private String cover;
    private String description;
    private String email;
    private Ent_infoBean ent_info;
    private String hires;
    private String id;
    private int imageType;
    private int is_ent;
    private boolean is_favorite;
    private int is_first;
    private boolean is_proposal;
    private String level;
    private LocationBean location;
    private String max_budget;
    private String min_budget;
    private String month;
    private String name;
    private String offer;
    private boolean owner;
    private String pattern;
    private int pattern_id;
    private String paymethod;
    /**
     * period is a String here but an int in JobBean, and update_at below is a long here but a
     * String there, so values moved between the two types need converting.
     */
    private String period;
    private String phone;
    private String proposal_status;
    private String proposal_team_status;
    private String scope;
    private List<String> skills;
    private String summary;
    private long update_at;
    private String views_count;
    /**
     * Declared as ArrayList rather than List, so its getter and setter expose and require that
     * concrete type.
     */
    private ArrayList<UserProfileBean> views_user;
    private int work_status;
    private String workload;

    public int getApplicants() {
        return applicants;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it is
     * null when never set.
     */
    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public ClientBean getClient() {
        return client;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public Ent_infoBean getEnt_info() {
        return ent_info;
    }

    public String getHires() {
        return hires;
    }

    public String getId() {
        return id;
    }

    public int getImageType() {
        return imageType;
    }

    public int getIs_ent() {
        return is_ent;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public int getIs_first() {
        return is_first;
    }

    public String getLevel() {
        return level;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getMax_budget() {
        return max_budget;
    }

    public String getMin_budget() {
        return min_budget;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getPattern() {
        return pattern;
    }

    public int getPattern_id() {
        return pattern_id;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhone() {
        return phone;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    public String getProposal_team_status() {
        return proposal_team_status;
    }

    public String getScope() {
        return scope;
    }

    public List<String> getSkills() {
        return skills;
    }

    public String getSummary() {
        return summary;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public String getViews_count() {
        return views_count;
    }

    /**
     * Returns the same ArrayList the bean holds, so adding or removing viewers through it changes
     * this bean.
     */
    public ArrayList<UserProfileBean> getViews_user() {
        return views_user;
    }

    public int getWork_status() {
        return work_status;
    }

    public String getWorkload() {
        return workload;
    }

    /**
     * Only the count in this instance changes; nothing else is updated.
     */
    public void setApplicants(int applicants) {
        this.applicants = applicants;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_proposal(boolean is_proposal) {
        this.is_proposal = is_proposal;
    }

    public void setProposal_status(String proposal_status) {
        this.proposal_status = proposal_status;
    }

    /**
     * Stores the passed list by reference, so later changes to that list show through
     * getViews_user.
     */
    public void setViews_user(ArrayList<UserProfileBean> views_user) {
        this.views_user = views_user;
    }

    /**
     * Serializable, so a single attachment can go through Java serialization even though the
     * enclosing detail bean cannot; size is a long.
     */
    public static class AttachmentBean implements Serializable {
        private String name;
        private long size;
        private String url;

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }
    }


    /**
     * Holds the client's avatar, id and name; not Serializable.
     */
    public static class ClientBean {
        private String avatar;
        private String id;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }


    public static class Ent_infoBean {
        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }


    public static class LocationBean {
        private String name;

        public String getName() {
            return name;
        }
    }

}
