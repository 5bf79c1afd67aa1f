/*
 * Holds a response listing flexible-work tasks not yet started; content wraps a data list with one
 * row per task. Each row carries the service dates and three head counts, the task's people count,
 * applicants and employees, with employmentProgress as the only numeric measure among them.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Flexible-work tasks not started yet, paged.
 */
public class FlexibleUnStartTaskBean {
    private int code;
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private ArrayList<DataDTO> data;

        public ArrayList<DataDTO> getData() {
            return data;
        }

        /**
         * employmentProgress in percent.
         */
        public static class DataDTO {
            private int id;
            private String taskNumber;
            private String workName;
            private String serviceBeginDate;
            private String serviceEndDate;
            private String serviceDayNumber;
            /**
             * The three head counts are strings, so comparing applicants with the task's people
             * count needs parsing, and null or non-numeric text fails there.
             */
            private String taskPeopleNumber;
            private String numberOfApplicants;
            private String numberOfEmployees;
            /**
             * A double in percent, so 50.0 means half; divide by 100 before using it as a 0 to 1
             * fraction, e.g. 50.0 becomes 0.5 on a bar whose maximum is 1.0.
             */
            private double employmentProgress;

            public int getId() {
                return id;
            }

            public String getTaskNumber() {
                return taskNumber;
            }

            public String getWorkName() {
                return workName;
            }

            public String getServiceBeginDate() {
                return serviceBeginDate;
            }

            public String getServiceEndDate() {
                return serviceEndDate;
            }

            public String getServiceDayNumber() {
                return serviceDayNumber;
            }

            public String getTaskPeopleNumber() {
                return taskPeopleNumber;
            }

            public String getNumberOfApplicants() {
                return numberOfApplicants;
            }

            public String getNumberOfEmployees() {
                return numberOfEmployees;
            }

            public double getEmploymentProgress() {
                return employmentProgress;
            }
        }
    }
}
