/*
 * Holds a result envelope whose Content mixes amounts and rates. Cost, gross profit and revenue
 * are strings, while their rates and year-on-year changes are floats, and one chart object
 * describes the cost rate. Fields are only stored and returned, so costRate and grossProfitRate
 * stay whatever was set. Unset floats read 0.0, and unset strings and the chart read null.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class DietCost {

    private int code;
    private Content content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Content {

        /**
         * Amounts are strings but their rates and year-on-year figures are floats, so any
         * arithmetic across them must parse the strings first; float also limits precision to
         * about seven significant digits.
         */
        private String cost;
        private float costRate;
        /**
         * The only nested object in Content; it is stored by reference and is null until
         * setCostRateChartData runs.
         */
        private CommonChart costRateChartData;
        /**
         * Year-on-year fields are independent floats; setting an amount does not update its
         * year-on-year value.
         */
        private float costRateYearOnYear;
        private float costYearOnYear;
        /**
         * grossProfit is not computed from revenue and cost here; all three are set separately.
         */
        private String grossProfit;
        private float grossProfitRate;
        private float grossProfitRateYearOnYear;
        private float grossProfitYearOnYear;
        private String revenue;
        private float revenueYearOnYear;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public float getCostRate() {
            return costRate;
        }

        public void setCostRate(float costRate) {
            this.costRate = costRate;
        }

        public CommonChart getCostRateChartData() {
            return costRateChartData;
        }

        public void setCostRateChartData(CommonChart costRateChartData) {
            this.costRateChartData = costRateChartData;
        }

        public String getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(String grossProfit) {
            this.grossProfit = grossProfit;
        }

        public float getGrossProfitRate() {
            return grossProfitRate;
        }

        public void setGrossProfitRate(float grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public float getGrossProfitRateYearOnYear() {
            return grossProfitRateYearOnYear;
        }

        public void setGrossProfitRateYearOnYear(float grossProfitRateYearOnYear) {
            this.grossProfitRateYearOnYear = grossProfitRateYearOnYear;
        }

        public float getGrossProfitYearOnYear() {
            return grossProfitYearOnYear;
        }

        public void setGrossProfitYearOnYear(float grossProfitYearOnYear) {
            this.grossProfitYearOnYear = grossProfitYearOnYear;
        }

        public float getCostRateYearOnYear() {
            return costRateYearOnYear;
        }

        public void setCostRateYearOnYear(float costRateYearOnYear) {
            this.costRateYearOnYear = costRateYearOnYear;
        }

        public float getCostYearOnYear() {
            return costYearOnYear;
        }

        public void setCostYearOnYear(float costYearOnYear) {
            this.costYearOnYear = costYearOnYear;
        }

        public float getRevenueYearOnYear() {
            return revenueYearOnYear;
        }

        public void setRevenueYearOnYear(float revenueYearOnYear) {
            this.revenueYearOnYear = revenueYearOnYear;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }
    }
}
