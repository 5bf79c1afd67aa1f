/*
 * Holds a status code, a message and one content block of sales figures at three scopes: the day,
 * the year and a plan. Each scope has a revenue and a sell count, and there are finish rates for
 * revenue and for sell count. All eight figures are strings returned exactly as set, and no rate
 * is computed here from plan and actual values.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestRealTimeMoonCakeBean {

    private int code;
    /**
     * Null until setContent is called. An unset string inside it reads as null, not as an empty
     * string or zero.
     */
    private ContentDTO content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ContentDTO {

        private String dayRevenue;
        private String daySellCount;
        /**
         * The finish rates sit next to the plan values but are separate fields, so changing a plan
         * or actual figure leaves them untouched.
         */
        private String finishRateRevenue;
        private String finishRateSellCount;
        private String planRevenue;
        private String planSellCount;
        /**
         * Year totals are kept apart from the day values, and nothing here adds day figures into
         * them.
         */
        private String yearRevenue;
        private String yearSellCount;

        public String getDayRevenue() {
            return dayRevenue;
        }

        public void setDayRevenue(String dayRevenue) {
            this.dayRevenue = dayRevenue;
        }

        public String getDaySellCount() {
            return daySellCount;
        }

        public void setDaySellCount(String daySellCount) {
            this.daySellCount = daySellCount;
        }

        public String getFinishRateRevenue() {
            return finishRateRevenue;
        }

        public void setFinishRateRevenue(String finishRateRevenue) {
            this.finishRateRevenue = finishRateRevenue;
        }

        public String getFinishRateSellCount() {
            return finishRateSellCount;
        }

        public void setFinishRateSellCount(String finishRateSellCount) {
            this.finishRateSellCount = finishRateSellCount;
        }

        public String getPlanRevenue() {
            return planRevenue;
        }

        public void setPlanRevenue(String planRevenue) {
            this.planRevenue = planRevenue;
        }

        public String getPlanSellCount() {
            return planSellCount;
        }

        public void setPlanSellCount(String planSellCount) {
            this.planSellCount = planSellCount;
        }

        public String getYearRevenue() {
            return yearRevenue;
        }

        public void setYearRevenue(String yearRevenue) {
            this.yearRevenue = yearRevenue;
        }

        public String getYearSellCount() {
            return yearSellCount;
        }

        public void setYearSellCount(String yearSellCount) {
            this.yearSellCount = yearSellCount;
        }
    }
}
