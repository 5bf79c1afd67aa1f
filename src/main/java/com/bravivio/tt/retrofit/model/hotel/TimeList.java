package com.bravivio.tt.retrofit.model.hotel;

public class TimeList {
    private String showTime;

    public String getShowTime() {
        return showTime;
    }

    public TimeList(String startTime, String endTime, String showTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.showTime = showTime;
    }
}
