/*
 * Holds one point of the room analysis trend chart: an x-axis label string plus income and
 * oldIncome floats for that label. It is the element type of RoomAnalysisOverview's charts list.
 * The floats read 0 when unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

/**
 * @Description：房务分析 - 趋势分析
 **/

public class RoomAnalysisTrend {

    private float income;
    private float oldIncome;
    private String xaxisFormat;//日期


    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getOldIncome() {
        return oldIncome;
    }

    public void setOldIncome(float oldIncome) {
        this.oldIncome = oldIncome;
    }

    public String getXaxisFormat() {
        return xaxisFormat;
    }

    public void setXaxisFormat(String xaxisFormat) {
        this.xaxisFormat = xaxisFormat;
    }
}
