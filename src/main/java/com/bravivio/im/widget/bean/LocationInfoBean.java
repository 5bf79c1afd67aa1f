/*
 * Mutable holder with a getter and setter per field and no validation. Every string stays null,
 * and isNative stays false, until it is set.
 */
package com.bravivio.im.widget.bean;

/**
 * A position for the web pages: coordinates as text, address parts, and whether it came from the device's own locating (native).
 */
public class LocationInfoBean {
    /**
     * Coordinates are kept as strings, so no number format or range is enforced; parse them before
     * doing any arithmetic.
     */
    private String lat;
    private String longt;
    private String country;
    private String province;
    private String city;
    private String detailAddress;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Defaults to false, so a bean whose setNative is never called counts as not coming from the
     * device's own locating.
     */
    private boolean isNative;

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }
}
