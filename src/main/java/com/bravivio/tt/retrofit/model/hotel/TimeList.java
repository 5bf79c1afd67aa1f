/*
 * Stores the startTime, endTime and showTime passed to the constructor, but only showTime can be
 * read back.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class TimeList {
    private String endTime;
    private String showTime;
    private String startTime;

    public String getShowTime() {
        return showTime;
    }

    public TimeList(String startTime, String endTime, String showTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.showTime = showTime;
    }
}
