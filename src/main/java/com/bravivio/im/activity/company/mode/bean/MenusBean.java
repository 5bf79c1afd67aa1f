/*
 * Two levels that can each be null: getResult may return null, and so may each link getter. No
 * setters exist, so the values are only what the object was filled with. A caller opening a
 * sub-app needs both checks before it uses the string.
 */
package com.bravivio.im.activity.company.mode.bean;

/**
 * Links of the workbench sub-apps (efficiency monitor, task lists, recruiting lists) as the server hands them out.
 * Any of them may be missing.
 */
public class MenusBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * recruitNewVitaelink ends in lowercase "link" while the other fields end in "Link"; a
         * source that fills fields by name must use these exact spellings.
         */
        private String efficiencyworkLink;
        private String taskCountLink;
        private String taskOverTimeLink;
        private String recruitNewVitaelink;
        private String recruitWaitForFaceLink;
        private String recruitWaitForHireLink;
        private String recruitTodayFaceLink;

        public String getEfficiencyworkLink() {
            return efficiencyworkLink;
        }

        public String getTaskCountLink() {
            return taskCountLink;
        }

        public String getTaskOverTimeLink() {
            return taskOverTimeLink;
        }

        public String getRecruitNewVitaelink() {
            return recruitNewVitaelink;
        }

        public String getRecruitWaitForFaceLink() {
            return recruitWaitForFaceLink;
        }

        public String getRecruitWaitForHireLink() {
            return recruitWaitForHireLink;
        }

        public String getRecruitTodayFaceLink() {
            return recruitTodayFaceLink;
        }
    }
}
