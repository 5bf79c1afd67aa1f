/*
 * Holds the data for a points submission: a task number, a commit date, a salary type and a list
 * of per-helper entries, each pairing a point value with a helper user id. The outer fields are
 * filled through setters. Each entry is built through its two-argument constructor and can be
 * changed later through its setters. No method checks the values, so empty lists, null strings and
 * a zero salary type are all accepted as given.
 */
package com.bravivio.hotel.bean;

import java.util.List;

/**
 * 功能描述：提交积分页面 提交积分参数实体类
 */
public class SubmitPointsJson {

    private String  taskNumber;
    private String commitDate;
    private List<HelperPointBeanListDTO> helperPointBeanList;
    /**
     * A primitive int, so it reads as 0 when never set and cannot be told apart from an explicit
     * 0.
     */
    private int salaryType;

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(String commitDate) {
        this.commitDate = commitDate;
    }

    public List<HelperPointBeanListDTO> getHelperPointBeanList() {
        return helperPointBeanList;
    }

    public void setHelperPointBeanList(List<HelperPointBeanListDTO> helperPointBeanList) {
        this.helperPointBeanList = helperPointBeanList;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    @Override
    public String toString() {
        // taskNumber is not part of this text, so logged output shows only the commit date, the
        // entries and the salary type.
        return "SubmitPointsJson{" +
                "commitDate='" + commitDate + '\'' +
                ", helperPointBeanList=" + helperPointBeanList +
                ", salaryType=" + salaryType +
                '}';
    }

    public static class HelperPointBeanListDTO {

        private int helperPoint;
        private int helperUserId;


        /**
         * Point comes first and user id second. Both are int, so swapping the arguments still
         * compiles and silently stores each value in the other field.
         */
        public HelperPointBeanListDTO(int helperPoint, int helperUserId) {
            this.helperPoint = helperPoint;
            this.helperUserId = helperUserId;
        }

        public int getHelperPoint() {
            return helperPoint;
        }

        public void setHelperPoint(int helperPoint) {
            this.helperPoint = helperPoint;
        }

        public int getHelperUserId() {
            return helperUserId;
        }

        public void setHelperUserId(int helperUserId) {
            this.helperUserId = helperUserId;
        }

        @Override
        public String toString() {
            return "HelperPointBeanListDTO{" +
                    "helperPoint=" + helperPoint +
                    ", helperUserId=" + helperUserId +
                    '}';
        }
    }
}
