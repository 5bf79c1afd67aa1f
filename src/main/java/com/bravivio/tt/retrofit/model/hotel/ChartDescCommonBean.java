/*
 * Immutable chart-description record, built through one of three constructors that each set name,
 * value and rate and can add deptId and then level.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ChartDescCommonBean {
    private int deptId;
    private int level;
    private String name;
    private String rate;
    private String value;

    public int getDeptId() {
        return deptId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getValue() {
        return value;
    }

    /**
     * deptId and level are not set here and keep 0; for example, new ChartDescCommonBean("A",
     * "10", "5%") yields deptId 0 and level 0.
     */
    public ChartDescCommonBean(String name, String value, String rate) {
        this.name = name;
        this.value = value;
        this.rate = rate;
    }

    public ChartDescCommonBean(String name, String value, String rate, int deptId) {
        this.name = name;
        this.value = value;
        this.rate = rate;
        this.deptId = deptId;
    }

    public ChartDescCommonBean(String name, String value, String rate, int deptId, int level) {
        this.name = name;
        this.value = value;
        this.rate = rate;
        this.deptId = deptId;
        this.level = level;
    }
}
