/*
 * Holds a user's profile: identity and verification fields, contact and payment strings, VIP
 * fields, location, scopes, skills and a team reference, along with membership and favourite
 * flags. It is Serializable together with its three nested classes. Getters return fields
 * unchanged and setters store exactly the argument given, with no validation or derived updates,
 * so a caller changing one field must change any related field itself.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class UserProfileBean implements Serializable {
    /**
     * The underscore flags _favorite, _member and _quick have no accessor at all. Only _invite is
     * reachable, through is_invite and set_invite.
     */
    private boolean _favorite;
    private boolean _invite;
    private boolean _member;
    private boolean _quick;
    private String accept_at;
    private String alipay;
    private String alipay_com;
    private String avatar;
    private String client_verify;
    private String company_name;
    private int completeness;
    private String email;
    private String ftype;
    private int gender;
    private String genderStr;
    /**
     * hosted is an int, so its meaning comes from numeric values and not a true or false flag.
     */
    private int hosted;
    private String id;
    private String id_number;
    private boolean id_verify;
    /**
     * is_favorite, is_member and is_quick are separate from the underscore fields above;
     * is_favorite() and its siblings read these fields, not _favorite and the others.
     */
    private boolean is_favorite;
    private boolean is_member;
    private boolean is_quick;
    private LocationBean location;
    private String mtype;
    private String name;
    private String overview;
    private String phone;
    /**
     * The field and its accessors use a double underscore, proposal__price, so any code matching
     * on the name must use that exact spelling.
     */
    private int proposal__price;
    private String proposal_status;
    private String real_name;
    private List<ScopesBean> scopes;
    private List<String> skills;
    /**
     * Inside this class the simple name TeamBean resolves to the nested UserProfileBean.TeamBean
     * declared below, not to the top-level TeamBean in this package, so getTeam exposes only an
     * id.
     */
    private TeamBean team;
    private String title;
    private String vip_expire;
    private boolean vip_half;
    private String vip_name;
    private int vip_type;

    public boolean is_favorite() {
        return is_favorite;
    }

    /**
     * Reads _invite, the one underscore flag with accessors, unlike the three is_ methods around
     * it, which read the is_ fields.
     */
    public boolean is_invite() {
        return _invite;
    }

    public boolean is_member() {
        return is_member;
    }

    public boolean is_quick() {
        return is_quick;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_com() {
        return alipay_com;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClient_verify() {
        return client_verify;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getCompleteness() {
        return completeness;
    }

    public String getEmail() {
        return email;
    }

    public String getFtype() {
        return ftype;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public int getHosted() {
        return hosted;
    }

    public String getId() {
        return id;
    }

    public String getId_number() {
        return id_number;
    }

    public boolean isId_verify() {
        return id_verify;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getMtype() {
        return mtype;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getPhone() {
        return phone;
    }

    public int getProposal__price() {
        return proposal__price;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    public String getReal_name() {
        return real_name;
    }

    public List<ScopesBean> getScopes() {
        return scopes;
    }

    public List<String> getSkills() {
        return skills;
    }

    public TeamBean getTeam() {
        return team;
    }

    public String getTitle() {
        return title;
    }

    public String getVip_expire() {
        return vip_expire;
    }

    public boolean isVip_half() {
        return vip_half;
    }

    public String getVip_name() {
        return vip_name;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setAccept_at(String accept_at) {
        this.accept_at = accept_at;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClient_verify(String client_verify) {
        this.client_verify = client_verify;
    }

    public void setCompleteness(int completeness) {
        this.completeness = completeness;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Only stores the int; genderStr is not updated, so getGenderStr can disagree with getGender
     * after this call.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHosted(int hosted) {
        this.hosted = hosted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setId_verify(boolean id_verify) {
        this.id_verify = id_verify;
    }

    public void set_invite(boolean _invite) {
        this._invite = _invite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public void setIs_quick(boolean is_quick) {
        this.is_quick = is_quick;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProposal__price(int proposal__price) {
        this.proposal__price = proposal__price;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Stores the caller's list reference as given, so changes the caller later makes to that list
     * show through getSkills.
     */
    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    /**
     * id is a boxed Integer and can be null, while parent_id is a primitive int that reads 0 when
     * unset; only name and parent_name have getters.
     */
    public static class LocationBean implements Serializable {
        private Integer id;
        private String name;
        private int parent_id;
        private String parent_name;

        public String getName() {
            return name;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }
    }


    /**
     * Pairs a scope name with a list of string values; both are read-only here.
     */
    public static class ScopesBean implements Serializable {
        private String name;
        private List<String> value;

        public String getName() {
            return name;
        }

        public List<String> getValue() {
            return value;
        }
    }


    /**
     * Holds only an id. It shadows the top-level TeamBean inside UserProfileBean.
     */
    public static class TeamBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }

}
