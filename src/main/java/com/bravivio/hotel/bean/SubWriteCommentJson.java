/*
 * Request body for an evaluation of helpers on a task: nine int ratings, a task number, the helper
 * ids being rated and a list of negative-term ids. The field names match the keys of the sample
 * shown below. Getters and setters store values as given, and toString prints every field.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class SubWriteCommentJson {

    /**
     * carefulPatienceLevel : 5
     * cleanLevel : 5
     * communicationSkillsLevel : 4
     * helperUserIdList : [1,2]
     * makeHouseLevel : 5
     * negateTermIdList : [1,2,3]
     * serviceRealizeLevel : 5
     * studyAbilityLevel : 3
     * taskNumber : O2374920347023
     * teamCooperationLevel : 4
     * totalLevel : 5
     * waiterLevel : 5
     */

    private int carefulPatienceLevel;
    private int cleanLevel;
    private int communicationSkillsLevel;
    private int makeHouseLevel;
    private int serviceRealizeLevel;
    private int studyAbilityLevel;
    private String taskNumber;
    private int teamCooperationLevel;
    /**
     * The overall rating is its own field; nothing here derives it from the other ratings.
     */
    private int totalLevel;
    private int waiterLevel;
    /**
     * Held by reference and null until set; toString then prints null for it.
     */
    private List<Integer> helperUserIdList;
    /**
     * Same handling as helperUserIdList; an empty list and a null list stay distinct.
     */
    private List<Integer> negateTermIdList;

    public int getCarefulPatienceLevel() {
        return carefulPatienceLevel;
    }

    public void setCarefulPatienceLevel(int carefulPatienceLevel) {
        this.carefulPatienceLevel = carefulPatienceLevel;
    }

    public int getCleanLevel() {
        return cleanLevel;
    }

    public void setCleanLevel(int cleanLevel) {
        this.cleanLevel = cleanLevel;
    }

    public int getCommunicationSkillsLevel() {
        return communicationSkillsLevel;
    }

    public void setCommunicationSkillsLevel(int communicationSkillsLevel) {
        this.communicationSkillsLevel = communicationSkillsLevel;
    }

    public List<Integer> getHelperUserIdList() {
        return helperUserIdList;
    }

    public void setHelperUserIdList(List<Integer> helperUserIdList) {
        this.helperUserIdList = helperUserIdList;
    }

    public int getMakeHouseLevel() {
        return makeHouseLevel;
    }

    public void setMakeHouseLevel(int makeHouseLevel) {
        this.makeHouseLevel = makeHouseLevel;
    }

    public List<Integer> getNegateTermIdList() {
        return negateTermIdList;
    }

    public void setNegateTermIdList(List<Integer> negateTermIdList) {
        this.negateTermIdList = negateTermIdList;
    }

    public int getServiceRealizeLevel() {
        return serviceRealizeLevel;
    }

    public void setServiceRealizeLevel(int serviceRealizeLevel) {
        this.serviceRealizeLevel = serviceRealizeLevel;
    }

    public int getStudyAbilityLevel() {
        return studyAbilityLevel;
    }

    public void setStudyAbilityLevel(int studyAbilityLevel) {
        this.studyAbilityLevel = studyAbilityLevel;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getTeamCooperationLevel() {
        return teamCooperationLevel;
    }

    public void setTeamCooperationLevel(int teamCooperationLevel) {
        this.teamCooperationLevel = teamCooperationLevel;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }

    public int getWaiterLevel() {
        return waiterLevel;
    }

    public void setWaiterLevel(int waiterLevel) {
        this.waiterLevel = waiterLevel;
    }

    /**
     * Only taskNumber is wrapped in quotes; the lists print through their own toString.
     */
    @Override
    public String toString() {
        return "SubWriteCommentJson{" +
                "carefulPatienceLevel=" + carefulPatienceLevel +
                ", cleanLevel=" + cleanLevel +
                ", communicationSkillsLevel=" + communicationSkillsLevel +
                ", helperUserIdList=" + helperUserIdList +
                ", makeHouseLevel=" + makeHouseLevel +
                ", negateTermIdList=" + negateTermIdList +
                ", serviceRealizeLevel=" + serviceRealizeLevel +
                ", studyAbilityLevel=" + studyAbilityLevel +
                ", taskNumber='" + taskNumber + '\'' +
                ", teamCooperationLevel=" + teamCooperationLevel +
                ", totalLevel=" + totalLevel +
                ", waiterLevel=" + waiterLevel +
                '}';
    }
}
