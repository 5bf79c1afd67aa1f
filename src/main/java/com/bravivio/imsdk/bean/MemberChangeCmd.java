/*
 * Carries a member-change command: conversation type and group type, the admin list and invite key
 * as strings, the change word, who acted, and whom it concerns. FromUserBean can nest further
 * FromUserBeans in users, while ToUsersBean holds only an id and a name. The boolean helpers call
 * equals on a constant or compare groupType with fixed numbers, so a null change or an unknown
 * group type gives false rather than throwing.
 */
package com.bravivio.imsdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成员变化 (type member_management): action says what happened, from_user who did it (or, for member_joins, its users), to_user/to_users whom it concerns.
 */
public class MemberChangeCmd extends BaseCmd {
    private int conversation_type;
    private int groupType;
    /**
     * Kept as one string; this class does not parse it.
     */
    private String admin_list;
    private String invite_key;
    private String change;
    private FromUserBean from_user;
    /**
     * Single affected user; to_users below carries a list of the same bean.
     */
    private ToUsersBean to_user;
    private List<ToUsersBean> to_users;

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getAdmin_list() {
        return admin_list;
    }

    public void setAdmin_list(String admin_list) {
        this.admin_list = admin_list;
    }

    public String getInvite_key() {
        return invite_key;
    }

    public void setInvite_key(String invite_key) {
        this.invite_key = invite_key;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public FromUserBean getFrom_user() {
        return from_user;
    }

    public void setFrom_user(FromUserBean from_user) {
        this.from_user = from_user;
    }

    public ToUsersBean getTo_user() {
        return to_user;
    }

    public void setTo_user(ToUsersBean to_user) {
        this.to_user = to_user;
    }

    public List<ToUsersBean> getTo_users() {
        return to_users;
    }

    public void setTo_users(List<ToUsersBean> to_users) {
        this.to_users = to_users;
    }

    /**
     * groupType 1 and 2 are team (project) groups.
     */
    public boolean isProjectGroup() {
        // Any other groupType, such as 0 or 3, gives false.
        return groupType == 1 || groupType == 2;
    }

    /**
     * For admin_changed, change says whether to_user was made ("add") or removed ("remove") as admin.
     */
    public boolean isAddAdmin() {
        return "add".equals(change);
    }

    public boolean isRemoveAdmin() {
        // When change is null or anything other than "add" or "remove", both this and isAddAdmin
        // return false.
        return "remove".equals(change);
    }

    public static class FromUserBean implements Serializable {
        private String user_id;
        private String name;
        /**
         * Nested users of the same type, so one FromUserBean can hold a list of further
         * FromUserBeans.
         */
        private List<FromUserBean> users;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FromUserBean> getUsers() {
            return users;
        }

        public void setUsers(List<FromUserBean> users) {
            this.users = users;
        }
    }

    public static class ToUsersBean implements Serializable {
        private String user_id;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
