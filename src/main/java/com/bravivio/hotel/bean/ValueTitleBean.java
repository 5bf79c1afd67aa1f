/*
 * Pairs a title with a value and a DataValueType. Depending on which constructor builds it, it
 * also carries either a drill-down int or a jump flag. Only getters are exposed, so all four
 * fields are fixed once constructed.
 */
package com.bravivio.hotel.bean;

import com.bravivio.tt.retrofit.model.hotel.DataValueType;

public class ValueTitleBean {

    /**
     * Stays 0 unless the constructor taking an int is used.
     */
    private int drillDown;

    private String title;
    private String value;
    /**
     * Starts as false so that the two constructors without a jump argument leave it false rather
     * than null. The third constructor overwrites it, and passing null there makes getJump return
     * null.
     */
    private Boolean jump =false;
    private DataValueType type;

    public ValueTitleBean(String title, String value, int drillDown, DataValueType type) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.drillDown = drillDown;
    }
    public ValueTitleBean(String title, String value, DataValueType type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }
    public ValueTitleBean(String title, String value, Boolean jump, DataValueType type) {
        this.title = title;
        this.value = value;
        this.jump = jump;
        this.type = type;
    }

    public int getDrillDown() {
        return drillDown;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public DataValueType getType() {
        return type;
    }

    public Boolean getJump() {
        return jump;
    }


}
