package com.bravivio.hotel.bean;

/**
 * One core ability of a helper with its star rating.
 */
public class CoreConditionBean {
    private String title;
    private float starts;

    public CoreConditionBean(String title, float starts) {
        this.title = title;
        this.starts = starts;
    }

    public String getTitle() {
        return title;
    }

    public float getStarts() {
        return starts;
    }
}
