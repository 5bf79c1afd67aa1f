/*
 * Carries a list of group members, each with a uuid, display name and avatar, through plain
 * getters and setters with no logic.
 */
package com.bravivio.im.activity.company.org.bean;

import java.util.List;

/**
 * Members of a group, by member uuid and name.
 */
public class MemberListBean {
    /**
     * Stays null until set, so readers should check it before iterating.
     */
    private List<MemberBeanContent> content;

    public List<MemberBeanContent> getContent() {
        return content;
    }

    public void setContent(List<MemberBeanContent> content) {
        this.content = content;
    }

    /**
     * Static, so it can be created without an enclosing MemberListBean.
     */
    public static class MemberBeanContent {
        private String memberUuid;
        private String memberName;
        private String avatar;

        public String getMemberUuid() {
            return memberUuid;
        }

        public void setMemberUuid(String memberUuid) {
            this.memberUuid = memberUuid;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
