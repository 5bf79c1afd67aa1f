package com.bravivio.im.activity.company.mode.bean;

import java.util.List;

/**
 * Choices of one company enum (financing stage or staff size): each a display name and the value sent back.
 */
public class CompanyFinanceAndStuffsBean {
    private List<ContentEntity> content;

    public List<ContentEntity> getContent() {
        return content;
    }

    public static class ContentEntity {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
