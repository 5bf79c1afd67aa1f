package com.bravivio.hotel.bean;

/**
 * One interval of a distribution: its name, share in percent and value.
 */
public class IndicatorConsumeBean {
    private String name;
    private float rate;
    private String value;

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public String getValue() {
        return value;
    }
}
