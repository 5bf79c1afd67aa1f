/*
 * Carries the fields of one job listing as read-only values, and applicants is the only field a
 * setter can change. Money and counts such as amount, the two budgets and views_count are kept as
 * strings, so any arithmetic on them must parse them first.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

/**
 * Serializable, and every field is a primitive or a String, so Java serialization needs no other
 * class to be Serializable.
 */
public class JobBean implements Serializable {
    private boolean _invite;
    private String amount;
    private int applicants;
    private String cover;
    private String description;
    private String id;
    private int imageType;
    private int is_ent;
    private int is_first;
    private String job_tag_name;
    private String max_budget;
    private String min_budget;
    private String name;
    private String pattern;
    private int pattern_id;
    private String paymethod;
    private int period;
    /**
     * publish_at is a long while update_at below is a String, so the two times need different
     * handling before they can be compared.
     */
    private long publish_at;
    private String scope;
    private String status;
    private String status_Str;
    private String summary;
    private String update_at;
    private String views_count;

    /**
     * Reads the _invite field; an unset boolean reads false.
     */
    public boolean is_invite() {
        return _invite;
    }

    public String getAmount() {
        return amount;
    }

    public int getApplicants() {
        return applicants;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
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

    public int getIs_first() {
        return is_first;
    }

    public String getJob_tag_name() {
        return job_tag_name;
    }

    public String getMax_budget() {
        return max_budget;
    }

    public String getMin_budget() {
        return min_budget;
    }

    public String getName() {
        return name;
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

    public int getPeriod() {
        return period;
    }

    public long getPublish_at() {
        return publish_at;
    }

    public String getScope() {
        return scope;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_Str() {
        return status_Str;
    }

    public String getSummary() {
        return summary;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getViews_count() {
        return views_count;
    }

    /**
     * The only mutator, so applicants is the one value code can change on an existing instance.
     */
    public void setApplicants(int applicants) {
        this.applicants = applicants;
    }
}
