/*
 * Models a nested payload: content holds a ContentBean, which references two CommonChart values, a
 * PieData list of PieContent, a conditionerCopVoBean and a list of FeeListBean rows. All four
 * nested classes are static, so each can be created and filled on its own without an outer
 * instance. Nothing here computes or validates, and every accessor reads or writes one field
 * directly. Unset floats read as 0 and unset references as null, so callers must null-check the
 * charts, the pie data, the cop object and the fee list before use.
 */
package com.bravivio.tt.retrofit.model.hotel.energy;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.util.List;

public class EnergyHotelOverviewBean extends BaseBeanTwo {


    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * totalAmount and totalFee are Strings while totalRate, yearOnYear and ratio are floats,
         * so numeric work on the totals needs parsing by the caller, and a float left unset cannot
         * be told apart from a real 0.
         */
        private String totalAmount;
        private String totalFee;
        private float totalRate;
        private float yearOnYear;
        /**
         * pastChart and trendChart share the CommonChart type, so swapping their setters still
         * compiles; keep each assignment matched to its own field.
         */
        private CommonChart pastChart;
        /**
         * PieData has the same single-list shape as CommonPieData but is a separate type, so an
         * instance of one cannot be assigned where the other is expected.
         */
        private PieData pieDataVo;
        private float ratio;
        private CommonChart trendChart;
        /**
         * The nested type name begins in lowercase and is used that way in this field, its getter
         * and its setter; renaming it means changing the class and all three together.
         */
        private conditionerCopVoBean conditionerCopVo;
        private List<FeeListBean> feeList;


        public conditionerCopVoBean getConditionerCopVo() {
            return conditionerCopVo;
        }

        public void setConditionerCopVo(conditionerCopVoBean conditionerCopVo) {
            this.conditionerCopVo = conditionerCopVo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<FeeListBean> getFeeList() {
            return feeList;
        }

        public void setFeeList(List<FeeListBean> feeList) {
            this.feeList = feeList;
        }

        public CommonChart getPastChart() {
            return pastChart;
        }

        public void setPastChart(CommonChart pastChart) {
            this.pastChart = pastChart;
        }

        public PieData getPieDataVo() {
            return pieDataVo;
        }

        public void setPieDataVo(PieData pieDataVo) {
            this.pieDataVo = pieDataVo;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public float getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(float totalRate) {
            this.totalRate = totalRate;
        }

        public float getYearOnYear() {
            return yearOnYear;
        }

        public void setYearOnYear(float yearOnYear) {
            this.yearOnYear = yearOnYear;
        }

        public CommonChart getTrendChart() {
            return trendChart;
        }

        public void setTrendChart(CommonChart trendChart) {
            this.trendChart = trendChart;
        }

    }

    /**
     * The three averages and boilerEnergy are all held as Strings, not numbers, so any arithmetic
     * on them must parse first, and an unset one is null.
     */
    public static class conditionerCopVoBean {

        private String annuallyAverage;
        private String boilerEnergy;
        private String dailyAverage;
        private String monthlyAverage;

        public String getAnnuallyAverage() {
            return annuallyAverage;
        }

        public void setAnnuallyAverage(String annuallyAverage) {
            this.annuallyAverage = annuallyAverage;
        }

        public String getBoilerEnergy() {
            return boilerEnergy;
        }

        public void setBoilerEnergy(String boilerEnergy) {
            this.boilerEnergy = boilerEnergy;
        }

        public String getDailyAverage() {
            return dailyAverage;
        }

        public void setDailyAverage(String dailyAverage) {
            this.dailyAverage = dailyAverage;
        }

        public String getMonthlyAverage() {
            return monthlyAverage;
        }

        public void setMonthlyAverage(String monthlyAverage) {
            this.monthlyAverage = monthlyAverage;
        }
    }

    public static class PieData {
        private List<PieContent> data;

        public List<PieContent> getData() {
            return data;
        }

        public void setData(List<PieContent> data) {
            this.data = data;
        }
    }

    /**
     * Pairs a String fee with a float rate; a row made by the implicit no-arg constructor has a
     * null categoryName and fee and a rate of 0.
     */
    public static class FeeListBean {

        private String categoryName;
        private String fee;
        private float rate;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }
    }

}
