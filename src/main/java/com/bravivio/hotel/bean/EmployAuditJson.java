/*
 * Request body for an audit: a task number, an int audit switch and the ids of the helpers it
 * covers. toString prints the switch and the id list.
 */
package com.bravivio.hotel.bean;

import java.util.List;

public class EmployAuditJson {

    /**
     * taskNumber : O2374920347023
     * auditSwitch : 1
     * helperIdList : [1,2,3]
     */

    private String taskNumber;
    /**
     * Value is stored as given; no range check is made.
     */
    private int auditSwitch;
    /**
     * Held by reference and null until set.
     */
    private List<Integer> helperIdList;

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getAuditSwitch() {
        return auditSwitch;
    }

    public void setAuditSwitch(int auditSwitch) {
        this.auditSwitch = auditSwitch;
    }

    public List<Integer> getHelperIdList() {
        return helperIdList;
    }

    public void setHelperIdList(List<Integer> helperIdList) {
        this.helperIdList = helperIdList;
    }

    @Override
    public String toString() {
        return "EmployAuditJson{" +
                "auditSwitch=" + auditSwitch +
                ", helperIdList=" + helperIdList +
                '}';
    }
}
