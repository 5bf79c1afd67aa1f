/*
 * Finding the current company means scanning content for the entry whose entityActivated equals 1.
 * Nothing here keeps exactly one entry flagged, so a scan may find none or several. content itself
 * can be null.
 */
package com.bravivio.im.activity.company.mode.bean;

import java.util.List;

/**
 * The companies the user belongs to; the one flagged entityActivated == 1 is the current one.
 */
public class UserCompanyListBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String entityUuid;
        private String entityName;
        private String entityLogoUrl;
        /**
         * entityActivated and funcTemplate are ints, so an unset value reads as 0, which is also
         * what a non-current company holds.
         */
        private int entityActivated;
        private String userUuid;
        private int funcTemplate;

        public String getEntityUuid() {
            return entityUuid;
        }

        public String getEntityName() {
            return entityName;
        }

        public String getEntityLogoUrl() {
            return entityLogoUrl;
        }

        public int getEntityActivated() {
            return entityActivated;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public int getFuncTemplate() {
            return funcTemplate;
        }
    }
}
