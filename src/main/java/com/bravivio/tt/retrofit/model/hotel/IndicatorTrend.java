/*
 * Holds one point of an indicator trend: current rent percent, RevPAR and average room rate, each
 * paired with an old counterpart, plus an x-axis label string. Every field is a plain float or
 * String with a matching getter and setter, and nothing is computed or checked here.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class IndicatorTrend {

    /**
     * 出租率
     */
    private float oldRentPercent;
    /**
     * per Available Room
     */
    private float oldRevPAR;
    /**
     * 平均房价
     */
    private float oldRoomRateAvg;

    /**
     * These are the current counterparts of the three old fields above. An unset float reads as
     * 0.0f, so a zero cannot be told apart from a missing value.
     */
    private float rentPercent;
    private float revPAR;
    private float roomRateAvg;
    private String xaxisFormat;

    public float getOldRentPercent() {
        return oldRentPercent;
    }

    public void setOldRentPercent(float oldRentPercent) {
        this.oldRentPercent = oldRentPercent;
    }

    public float getOldRevPAR() {
        return oldRevPAR;
    }

    public void setOldRevPAR(float oldRevPAR) {
        this.oldRevPAR = oldRevPAR;
    }

    public float getOldRoomRateAvg() {
        return oldRoomRateAvg;
    }

    public void setOldRoomRateAvg(float oldRoomRateAvg) {
        this.oldRoomRateAvg = oldRoomRateAvg;
    }

    public float getRentPercent() {
        return rentPercent;
    }

    public void setRentPercent(float rentPercent) {
        this.rentPercent = rentPercent;
    }

    public float getRevPAR() {
        return revPAR;
    }

    public void setRevPAR(float revPAR) {
        this.revPAR = revPAR;
    }

    public float getRoomRateAvg() {
        return roomRateAvg;
    }

    public void setRoomRateAvg(float roomRateAvg) {
        this.roomRateAvg = roomRateAvg;
    }

    public String getXaxisFormat() {
        return xaxisFormat;
    }

    public void setXaxisFormat(String xaxisFormat) {
        this.xaxisFormat = xaxisFormat;
    }
}
