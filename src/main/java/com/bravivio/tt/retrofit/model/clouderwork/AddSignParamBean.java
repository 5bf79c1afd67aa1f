/*
 * Collects the fields of one sign record through setters and offers no getters, so no method here
 * reads the values back.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

/**
 * No constructor sets anything: an unset string stays null, an unset int stays 0, and an unset
 * latitude or longitude stays 0.0.
 */
public class AddSignParamBean {
    private String id;
    private int isLeave;
    private int locationResult;
    private String signBssid;
    private String signDeviceId;
    private String signDeviceName;
    /**
     * Latitude 0.0 with longitude 0.0 is itself a real coordinate, so by value alone an unset
     * position cannot be told apart from a point at that location.
     */
    private double signLat;
    private double signLon;
    private String signPlaceDesc;
    private String signRemark;
    private String signRemarkImg;
    private int signSourceType;
    private String signSsid;

    /**
     * Each setter stores its argument as given, with no range or null check, and a later call
     * overwrites the earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public void setLocationResult(int locationResult) {
        this.locationResult = locationResult;
    }

    public void setSignBssid(String signBssid) {
        this.signBssid = signBssid;
    }

    public void setSignDeviceId(String signDeviceId) {
        this.signDeviceId = signDeviceId;
    }

    public void setSignDeviceName(String signDeviceName) {
        this.signDeviceName = signDeviceName;
    }

    public void setSignLat(double signLat) {
        this.signLat = signLat;
    }

    public void setSignLon(double signLon) {
        this.signLon = signLon;
    }

    public void setSignPlaceDesc(String signPlaceDesc) {
        this.signPlaceDesc = signPlaceDesc;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignRemarkImg(String signRemarkImg) {
        this.signRemarkImg = signRemarkImg;
    }

    public void setSignSourceType(int signSourceType) {
        this.signSourceType = signSourceType;
    }

    public void setSignSsid(String signSsid) {
        this.signSsid = signSsid;
    }
}
