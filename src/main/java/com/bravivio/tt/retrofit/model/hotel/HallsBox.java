/*
 * Holds a response for box figures: a numeric code, a message and a Content object. Content
 * carries guest and revenue values, period-over-period ratios and a revenue chart. The class is
 * only a data holder with getters and setters, and Content.toString gives a readable dump for
 * logging. Nothing validates the code or fills in missing fields.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class HallsBox {

    /**
     * An int, so it reads 0 until setCode is called. A caller cannot tell an unset code from an
     * explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before calling getters on Content.
     */
    private Content content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Counts and revenue are Strings, while the chain and year-on-year ratios are primitive
     * floats. Text values can be null, but ratios read 0.0 when never set.
     */
    public static class Content {

        private String boxGuest;
        /**
         * The float ratios are stored as given, with no rounding or scaling, so any display
         * formatting happens elsewhere.
         */
        private float boxGuestChainRatio;
        private float boxGuestYearOnYear;
        private String boxNum;
        private String boxRevenue;
        private float boxRevenueChainRatio;
        /**
         * The only chart in this payload. It is null until set and is printed by toString through
         * CommonChart's own toString.
         */
        private CommonChart boxRevenueChart;
        private float boxRevenueYearOnYear;

        public String getBoxGuest() {
            return boxGuest;
        }

        public void setBoxGuest(String boxGuest) {
            this.boxGuest = boxGuest;
        }

        public float getBoxGuestChainRatio() {
            return boxGuestChainRatio;
        }

        public void setBoxGuestChainRatio(float boxGuestChainRatio) {
            this.boxGuestChainRatio = boxGuestChainRatio;
        }

        public float getBoxGuestYearOnYear() {
            return boxGuestYearOnYear;
        }

        public void setBoxGuestYearOnYear(float boxGuestYearOnYear) {
            this.boxGuestYearOnYear = boxGuestYearOnYear;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public String getBoxRevenue() {
            return boxRevenue;
        }

        public void setBoxRevenue(String boxRevenue) {
            this.boxRevenue = boxRevenue;
        }

        public float getBoxRevenueChainRatio() {
            return boxRevenueChainRatio;
        }

        public void setBoxRevenueChainRatio(float boxRevenueChainRatio) {
            this.boxRevenueChainRatio = boxRevenueChainRatio;
        }

        public CommonChart getBoxRevenueChart() {
            return boxRevenueChart;
        }

        public void setBoxRevenueChart(CommonChart boxRevenueChart) {
            this.boxRevenueChart = boxRevenueChart;
        }

        public float getBoxRevenueYearOnYear() {
            return boxRevenueYearOnYear;
        }

        public void setBoxRevenueYearOnYear(float boxRevenueYearOnYear) {
            this.boxRevenueYearOnYear = boxRevenueYearOnYear;
        }

        /**
         * Wraps the String fields in single quotes and prints floats bare. A null string still
         * becomes the text null inside quotes: boxGuest null prints boxGuest='null', and
         * boxGuestChainRatio 1.5 prints boxGuestChainRatio=1.5.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "boxGuest='" + boxGuest + '\'' +
                    ", boxGuestChainRatio=" + boxGuestChainRatio +
                    ", boxGuestYearOnYear=" + boxGuestYearOnYear +
                    ", boxNum='" + boxNum + '\'' +
                    ", boxRevenue='" + boxRevenue + '\'' +
                    ", boxRevenueChainRatio=" + boxRevenueChainRatio +
                    ", boxRevenueChart=" + boxRevenueChart +
                    ", boxRevenueYearOnYear=" + boxRevenueYearOnYear +
                    '}';
        }
    }

}
