/*
 * Holds a response grouping helpers who signed up for tasks by company: each group has the
 * company's name, logo and two counts, then its list of helpers. Each helper row carries profile
 * data, an auditStatus and a select flag, the only field in the row that can be set.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Helpers who signed up for tasks, per company, waiting for approval.
 */
public class SignUpAuditListBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String companyName;
        private String companyLogo;
        /**
         * numberOfApplicants and numberOfEmployees are ints, unlike the string counts of the task
         * lists, so they need no parsing.
         */
        private int numberOfApplicants;
        private int numberOfEmployees;
        private ArrayList<HelperUserVoListDTO> helperUserVoList;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public int getNumberOfApplicants() {
            return numberOfApplicants;
        }

        public int getNumberOfEmployees() {
            return numberOfEmployees;
        }

        public ArrayList<HelperUserVoListDTO> getHelperUserVoList() {
            return helperUserVoList;
        }

        public static class HelperUserVoListDTO {
            private int id;
            private String helperName;
            private String helperAvatar;
            private float totalLevel;
            private int age;
            private int workExperience;
            private String level;
            private int auditStatus;
            /**
             * A Boolean object, not a primitive, so it starts as null; a test such as if
             * (getSelect()) throws NullPointerException on unboxing until setSelect is called,
             * while Boolean.TRUE.equals(getSelect()) reads null as unselected.
             */
            private Boolean select;

            public int getId() {
                return id;
            }

            public String getHelperName() {
                return helperName;
            }

            public String getHelperAvatar() {
                return helperAvatar;
            }

            public float getTotalLevel() {
                return totalLevel;
            }

            public int getAge() {
                return age;
            }

            public int getWorkExperience() {
                return workExperience;
            }

            public String getLevel() {
                return level;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public Boolean getSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }
        }
    }
}
