/*
 * Holds a response listing flexible-work tasks still in service; the code and message sit beside a
 * content object whose data list has one row per task. Each row adds yesterday's figures to the
 * task fields, in place of the attendance totals that finished-task rows carry.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Flexible-work tasks in service, paged.
 */
public class FlexibleServingTaskBean {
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

        public static class DataDTO {
            private int id;
            private String taskNumber;
            private String workName;
            /**
             * salaryType is the only numeric field besides id; the other counts and dates are kept
             * as text.
             */
            private int salaryType;
            private String serviceBeginDate;
            private String serviceEndDate;
            private String serviceDayNumber;
            /**
             * yesterdayNumber and yesterdayAttendance are strings like the other counts, so a
             * ratio between them needs both parsed and a zero denominator handled.
             */
            private String yesterdayNumber;
            private String yesterdayAttendance;
            private String totalNumber;

            public int getId() {
                return id;
            }

            public String getTaskNumber() {
                return taskNumber;
            }

            public String getWorkName() {
                return workName;
            }

            public int getSalaryType() {
                return salaryType;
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

            public String getYesterdayNumber() {
                return yesterdayNumber;
            }

            public String getYesterdayAttendance() {
                return yesterdayAttendance;
            }

            public String getTotalNumber() {
                return totalNumber;
            }
        }
    }
}
