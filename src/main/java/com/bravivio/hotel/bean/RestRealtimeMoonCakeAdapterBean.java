package com.bravivio.hotel.bean;

/**
 * A title and value shown in the moon-cake sales list.
 */
public class RestRealtimeMoonCakeAdapterBean {
    private String title;
    private String value;

    public RestRealtimeMoonCakeAdapterBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
