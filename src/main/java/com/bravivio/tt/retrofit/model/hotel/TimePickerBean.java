/*
 * Holds beginTime, endTime, dateType and showTime, set once by the constructor and read through
 * getters. No setters exist.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class TimePickerBean {
    private String beginTime;
    private String dateType;
    private String endTime;
    private String showTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getDateType() {
        return dateType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Parameters come in the order beginTime, endTime, dateType, showTime. All four are Strings,
     * so swapped arguments still compile without warning.
     */
    public TimePickerBean(String beginTime, String endTime, String dateType, String showTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
    }
}
