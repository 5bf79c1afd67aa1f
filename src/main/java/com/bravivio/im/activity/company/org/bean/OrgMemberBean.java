/*
 * Wraps one page of department members: content holds a reported total and the member list.
 */
package com.bravivio.im.activity.company.org.bean;

import java.util.List;

/**
 * One page of the members of a department.
 */
public class OrgMemberBean {
    private OrgMemberContent content;

    public OrgMemberContent getContent() {
        return content;
    }

    public void setContent(OrgMemberContent content) {
        this.content = content;
    }

    public static class OrgMemberContent {
        /**
         * Stored as given, not computed from data.size(), so the two values can differ.
         */
        private int total;
        private List<OrgMemberData> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<OrgMemberData> getData() {
            return data;
        }

        public void setData(List<OrgMemberData> data) {
            this.data = data;
        }
    }
}
