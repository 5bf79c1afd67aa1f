/*
 * Lists follow-up records, each with a date, follower, follower's department, issues, progress and
 * record content, all as strings with getters only.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerDynamicBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Stored as text; sorting or comparing by date needs parsing outside this class.
         */
        private String date;
        private String follower;
        private String followerDepartment;
        private String issues;
        private String progress;
        private String recordContent;

        public String getDate() {
            return date;
        }

        public String getFollower() {
            return follower;
        }

        public String getFollowerDepartment() {
            return followerDepartment;
        }

        public String getIssues() {
            return issues;
        }

        public String getProgress() {
            return progress;
        }

        public String getRecordContent() {
            return recordContent;
        }
    }

}
