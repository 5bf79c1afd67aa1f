/*
 * Pairs a display string with an int type, both fixed at construction. The only constructor takes
 * value first and type second.
 */
package com.bravivio.tt.retrofit.model;

public class EachHallIncomeStatisticsBean {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public EachHallIncomeStatisticsBean(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
