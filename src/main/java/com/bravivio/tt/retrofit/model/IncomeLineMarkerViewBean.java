/*
 * Holds a marker's title, value string and int type, all fixed at construction. The constructor
 * order is title, value, type, while EachHallIncomeStatisticsBean takes value before type.
 */
package com.bravivio.tt.retrofit.model;

public class IncomeLineMarkerViewBean {
    private String title;
    private int type;
    private String value;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public IncomeLineMarkerViewBean(String title, String value, int type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }
}
