/*
 * Wraps one member's data in content, and every field is read-only here. Coded values are plain
 * ints (gender, memberType, memberStatus). Departments are not a single string: each has its own
 * groupName in one GroupsBean in groups, so a display of them has to join those names.
 */
package com.bravivio.im.activity.company.mode.bean;

import java.util.List;

/**
 * A member's profile inside one company: names, avatar, phone, email, departments, position,
 * member type (MemberType code), status (3 = has left) and role tags.
 */
public class UserInfoInCompanyBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String uuid;
        private String memberName;
        private String memberNickname;
        private String memberHeadUrl;
        private String memberPhone;
        /**
         * No gender codes are defined in this class; an unset gender reads as 0.
         */
        private int gender;
        private String email;
        private String entityName;
        private String positions;
        private String jobPositionName;
        /**
         * memberType and memberStatus are 0 when unset, so a member missing a status reads 0
         * rather than 3 and is not treated as having left.
         */
        private int memberType;
        private int memberStatus;
        /**
         * roleTags and groups have no initializer and no setter, so they are null unless filled;
         * check for null before looping over them.
         */
        private List<String> roleTags;
        private List<GroupsBean> groups;

        public String getUuid() {
            return uuid;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public String getMemberHeadUrl() {
            return memberHeadUrl;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public int getGender() {
            return gender;
        }

        public String getEmail() {
            return email;
        }

        public String getEntityName() {
            return entityName;
        }

        public String getPositions() {
            return positions;
        }

        public String getJobPositionName() {
            return jobPositionName;
        }

        public int getMemberType() {
            return memberType;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public List<String> getRoleTags() {
            return roleTags;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            private String groupName;

            public String getGroupName() {
                return groupName;
            }
        }
    }
}
