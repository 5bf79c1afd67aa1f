/*
 * Holds one ContentBean under content that mixes String, int and float fields, a statistics date
 * kept as text, a CommonPieData wrapper and a CommonFeeListBean list under revenueList. Every
 * accessor reads or writes a single field, so no totals are derived and no value is checked.
 */
package com.bravivio.tt.retrofit.model.hotel.newwork;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.model.hotel.common.CommonPieData;

import java.util.List;

public class HotelMonitorBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * preCapitalGdp, attendanceNumber and dutyNumber are Strings although their names suggest
         * numbers; compare or add them only after parsing, and expect null when unset.
         */
        private String preCapitalGdp;
        private String attendanceNumber;
        private String dutyNumber;
        /**
         * remainderParking is a primitive int, so an unset value reads as 0, the same as a real
         * count of zero.
         */
        private int remainderParking;
        /**
         * revenue and otherRevenue are separate floats; nothing here sums them or ties them to
         * revenueList, so any consistent total must come from the caller.
         */
        private float revenue;
        private float otherRevenue;
        /**
         * statisticsDate is held as raw text and never parsed, so its format is whatever the
         * setter was given.
         */
        private String statisticsDate;
        private CommonPieData pieDataVo;
        private List<CommonFeeListBean> revenueList;

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(String attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getDutyNumber() {
            return dutyNumber;
        }

        public void setDutyNumber(String dutyNumber) {
            this.dutyNumber = dutyNumber;
        }

        public int getRemainderParking() {
            return remainderParking;
        }

        public void setRemainderParking(int remainderParking) {
            this.remainderParking = remainderParking;
        }

        public float getRevenue() {
            return revenue;
        }

        public void setRevenue(float revenue) {
            this.revenue = revenue;
        }

        public float getOtherRevenue() {
            return otherRevenue;
        }

        public void setOtherRevenue(float otherRevenue) {
            this.otherRevenue = otherRevenue;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        public CommonPieData getPieDataVo() {
            return pieDataVo;
        }

        public void setPieDataVo(CommonPieData pieDataVo) {
            this.pieDataVo = pieDataVo;
        }

        public List<CommonFeeListBean> getRevenueList() {
            return revenueList;
        }

        public void setRevenueList(List<CommonFeeListBean> revenueList) {
            this.revenueList = revenueList;
        }
    }
}
