package com.bravivio.hotel.weight;

import android.graphics.drawable.Drawable;

/**
 * One cell of an overview grid: title, value, an optional icon and up to two change rates in percent.
 */
public class Overview {
    private String title;
    private String value;
    private Drawable icon;
    private double rate1;
    private double rate2;
    private boolean showRate1;
    private boolean showRate2;

    public Overview(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public Overview(String title, String value, Drawable icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public Overview(String title, String value, double rate1, double rate2, boolean showRate1, boolean showRate2) {
        this.title = title;
        this.value = value;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.showRate1 = showRate1;
        this.showRate2 = showRate2;
    }

    /** Rates that the beans give as float keep their decimal form (37.84f stays 37.84, not 37.84000015258789). */
    public Overview(String title, String value, float rate1, float rate2, boolean showRate1, boolean showRate2) {
        this(title, value, Double.parseDouble(Float.toString(rate1)), Double.parseDouble(Float.toString(rate2)), showRate1, showRate2);
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Drawable getIcon() {
        return icon;
    }

    public double getRate1() {
        return rate1;
    }

    public double getRate2() {
        return rate2;
    }

    public boolean isShowRate1() {
        return showRate1;
    }

    public boolean isShowRate2() {
        return showRate2;
    }
}
