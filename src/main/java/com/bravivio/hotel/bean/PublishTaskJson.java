/*
 * Request body for publishing a task. Dates, working hours, requirements, counts and costs are
 * held as strings, department and work ids as ints, plus a list of welfare entries. Plain getters
 * and setters store and return values as given, with no parsing or validation.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class PublishTaskJson {
    /**
     * Kept as text, so values such as age and height accept any string; nothing here parses or
     * range-checks them.
     */
    private String age;
    private String beginWorkingHours;
    /**
     * An int id reads as 0 when never set.
     */
    private int deptId;
    private String education;
    private String endWorkingHours;
    private String gender;
    private String height;
    private String jobRequire;
    /**
     * Dates and hours are free strings; no format or ordering between begin and end is enforced.
     */
    private String reachPostDate;
    private String serviceBeginDate;
    private String serviceEndDate;
    /**
     * The people count is a string, so callers convert it before doing arithmetic.
     */
    private String taskPeopleNumber;
    private String taskPoint;
    /**
     * Cost held as text, so the value keeps the form it was given in, with no rounding.
     */
    private String unitCost;
    /**
     * Held by reference and null until set.
     */
    private List<String> welfareCommissionList;
    private String workContent;
    private int workId;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBeginWorkingHours() {
        return beginWorkingHours;
    }

    public void setBeginWorkingHours(String beginWorkingHours) {
        this.beginWorkingHours = beginWorkingHours;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEndWorkingHours() {
        return endWorkingHours;
    }

    public void setEndWorkingHours(String endWorkingHours) {
        this.endWorkingHours = endWorkingHours;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }


    public String getReachPostDate() {
        return reachPostDate;
    }

    public void setReachPostDate(String reachPostDate) {
        this.reachPostDate = reachPostDate;
    }

    public String getServiceBeginDate() {
        return serviceBeginDate;
    }

    public void setServiceBeginDate(String serviceBeginDate) {
        this.serviceBeginDate = serviceBeginDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public String getTaskPeopleNumber() {
        return taskPeopleNumber;
    }

    public void setTaskPeopleNumber(String taskPeopleNumber) {
        this.taskPeopleNumber = taskPeopleNumber;
    }

    public String getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(String taskPoint) {
        this.taskPoint = taskPoint;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * Returns the same list typed as List<?>, so callers read elements as Object and cast them to
     * String.
     */
    public List<?> getWelfareCommissionList() {
        return welfareCommissionList;
    }

    public void setWelfareCommissionList(List<String> welfareCommissionList) {
        this.welfareCommissionList = welfareCommissionList;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

}
