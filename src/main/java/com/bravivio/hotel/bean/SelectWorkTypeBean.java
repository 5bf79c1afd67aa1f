/*
 * Holds a response listing flexible-work types; each carries its pay basis, unit cost and two text
 * templates for the work content and job requirements.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Work types of flexible work with their templates.
 */
public class SelectWorkTypeBean {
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

    /**
     * salaryType: 1 by points, 2 by hours, 3 by days.
     */
    public static class ContentDTO {
        private int id;
        private String workName;
        private int salaryType;
        /**
         * unitCost is a string, so a blank or non-numeric cost passes through unchanged and fails
         * only when parsed.
         */
        private String unitCost;
        private String workContentTemplate;
        private String jobRequireTemplate;

        public int getId() {
            return id;
        }

        public String getWorkName() {
            return workName;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public String getUnitCost() {
            return unitCost;
        }

        public String getWorkContentTemplate() {
            return workContentTemplate;
        }

        public String getJobRequireTemplate() {
            return jobRequireTemplate;
        }
    }
}
