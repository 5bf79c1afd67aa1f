/*
 * Holds one engineer's name with task and finished counts as strings, set once by the constructor
 * and read through getters, since the class has no setters.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class DevelopEngineerBean {
    private String finishedCount;
    private String name;
    private String taskCount;

    public String getFinishedCount() {
        return finishedCount;
    }

    public String getName() {
        return name;
    }

    public String getTaskCount() {
        return taskCount;
    }

    /**
     * The parameter order (name, taskCount, finishedCount) differs from the field order, and all
     * three are strings, so swapped arguments still compile and silently land in the wrong fields.
     */
    public DevelopEngineerBean(String name, String taskCount, String finishedCount) {
        this.name = name;
        this.taskCount = taskCount;
        this.finishedCount = finishedCount;
    }
}
