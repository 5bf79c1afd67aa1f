/*
 * Wraps a PunchClockBeanData payload with the same callbackId and handlerName pair that a
 * WebviewJsRequestBean carries. Every field is mutable, has no checks and stays null until set.
 * The field names differ from LocationInfoBean (lon here, longt there), so values must be copied
 * field by field.
 */
package com.bravivio.im.widget.bean;

/**
 * Answer to the page's "getPhoneInfo" call for clocking in: position, Wi-Fi and device.
 */
public class WebviewOAPunchClockBean {
    private String callbackId;
    private String handlerName;
    private PunchClockBeanData data;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public PunchClockBeanData getData() {
        return data;
    }

    public void setData(PunchClockBeanData data) {
        this.data = data;
    }

    /**
     * Every value, coordinates included, is a String, so nothing here checks format; an unset
     * field stays null.
     */
    public static class PunchClockBeanData {
        /**
         * Declared longitude first, then latitude; the order matters only when values are filled
         * by position.
         */
        private String lon;
        private String lat;
        private String wifiSSid;
        private String wifiBssid;
        private String deviceName;
        private String deviceId;

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getWifiSSid() {
            return wifiSSid;
        }

        public void setWifiSSid(String wifiSSid) {
            this.wifiSSid = wifiSSid;
        }

        public String getWifiBssid() {
            return wifiBssid;
        }

        public void setWifiBssid(String wifiBssid) {
            this.wifiBssid = wifiBssid;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
