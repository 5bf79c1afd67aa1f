/*
 * Wraps a list of OrgMemberData under content; the list stays null until set.
 */
package com.bravivio.im.activity.company.org.bean;

import java.util.List;

/**
 * Members of several departments.
 */
public class OrgGroupsMemberBean {
    private List<OrgMemberData> content;

    public List<OrgMemberData> getContent() {
        return content;
    }

    public void setContent(List<OrgMemberData> content) {
        this.content = content;
    }
}
