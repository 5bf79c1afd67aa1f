package com.bravivio.im.widget.bean;

/**
 * User details a web page asked for, and whether it should hide its punch-clock footer (1).
 */
public class WebviewUserInfoBean {
    private String type;
    private int hidePunchClockFooter;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHidePunchClockFooter() {
        return hidePunchClockFooter;
    }

    public void setHidePunchClockFooter(int hidePunchClockFooter) {
        this.hidePunchClockFooter = hidePunchClockFooter;
    }
}
