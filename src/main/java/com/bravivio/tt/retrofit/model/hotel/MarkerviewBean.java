/*
 * Mutable three-field holder with count and desc as text plus an int resColor. Every field has a
 * getter and a setter, so callers fill it one property at a time, and resColor reads 0 until set.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class MarkerviewBean {
    private String count;
    private String desc;
    private int resColor;

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public int getResColor() {
        return resColor;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResColor(int resColor) {
        this.resColor = resColor;
    }
}
