/*
 * Restaurant statistics reply: a Content of rates, counts, revenue and a CommonChart, added to
 * BaseBeanTwo's own members. Most getters return fields unchanged. getRestRev is the exception: it
 * replaces a null or empty revenue with the placeholder "--", so callers get display-ready text
 * without a null check.
 */
package com.bravivio.tt.retrofit.model.hotel;

import android.text.TextUtils;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

public class WorkBenchRestStatistics  extends BaseBeanTwo {


    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {

        /**
         * statisticsDate is a string that is never parsed.
         */
        private String statisticsDate;

        /**
         * openRate, attendance, chainRatio, growthRate and finishRate are floats that default to
         * 0.0 and are never scaled or bounded here.
         */
        private float openRate;

        private float attendance;

        /**
         * guest and openTable are int counts, while restRev and avgCost are strings.
         */
        private int guest;

        private String restRev;

        private int openTable;

        private String avgCost;

        private float chainRatio;

        private float growthRate;

        /**
         * deptId defaults to 0 when unset.
         */
        private int deptId;

        private String attendanceNumber;

        /**
         * preCapitalGdp is a string with both accessors, unlike the getter-only field in
         * SingleRestMonitor.
         */
        private String preCapitalGdp;

        private float finishRate;

        private String dutyNumber;

        public String getDutyNumber() {
            return dutyNumber;
        }

        public void setDutyNumber(String dutyNumber) {
            this.dutyNumber = dutyNumber;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(String attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        /**
         * Holds the chart payload as a CommonChart reference, null until set.
         */
        private CommonChart chartDataVo;

        public float getOpenRate() {
            return openRate;
        }

        public void setOpenRate(float openRate) {
            this.openRate = openRate;
        }

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
        }

        public int getGuest() {
            return guest;
        }

        public void setGuest(int guest) {
            this.guest = guest;
        }

        public int getOpenTable() {
            return openTable;
        }

        public void setOpenTable(int openTable) {
            this.openTable = openTable;
        }

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public float getChainRatio() {
            return chainRatio;
        }

        public void setChainRatio(float chainRatio) {
            this.chainRatio = chainRatio;
        }

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public void setChartDataVo(CommonChart chartDataVo) {
            this.chartDataVo = chartDataVo;
        }

        public float getFinishRate() {
            return finishRate;
        }

        public void setFinishRate(float finishRate) {
            this.finishRate = finishRate;
        }

        public float getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(float growthRate) {
            this.growthRate = growthRate;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either yields "--". For example,
         * after setRestRev("") this returns "--", and after setRestRev("1200") it returns "1200".
         * Because of this, the getter never gives back the null that was stored.
         */
        public String getRestRev() {
            return TextUtils.isEmpty(restRev)?"--":restRev;
        }

        public void setRestRev(String restRev) {
            this.restRev = restRev;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }
    }
}
