/*
 * Carries a status code, a message and a content block for a sales analysis: overall revenue and
 * sell count, plus a list of per-category rank rows. Reading goes from the outer bean to
 * getContent() and then to getRankVoList(), and any step may be null when nothing was set. Every
 * figure inside content is a string, so arithmetic and formatting are left to the caller.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class MoonCakeAnalysisBean {

    /**
     * Defaults to 0 when never set; this class gives no meaning to particular values.
     */
    private int code;
    /**
     * Null until setContent is called, so callers check it before reaching revenue or the rank
     * list.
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

        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes made through either show up in both places.
         */
        private List<RankVoListDTO> rankVoList;
        /**
         * These are totals for the whole block, kept as text. Nothing here derives them from the
         * rank rows, so they need not equal the sum of the rows.
         */
        private String revenue;
        private String sellCount;

        public List<RankVoListDTO> getRankVoList() {
            return rankVoList;
        }

        public void setRankVoList(List<RankVoListDTO> rankVoList) {
            this.rankVoList = rankVoList;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        /**
         * One rank row per category, holding price, planned and actual sell count, revenue and two
         * rate fields. Each is a string returned exactly as stored, null if never set.
         */
        public static class RankVoListDTO {

            private String avgPrice;
            private String category;
            private String finishRateSellCount;
            private String planSellCount;
            private String revenue;
            private String revenueRate;
            private String sellCount;

            public String getAvgPrice() {
                return avgPrice;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getFinishRateSellCount() {
                return finishRateSellCount;
            }

            public void setFinishRateSellCount(String finishRateSellCount) {
                this.finishRateSellCount = finishRateSellCount;
            }

            public String getPlanSellCount() {
                return planSellCount;
            }

            public void setPlanSellCount(String planSellCount) {
                this.planSellCount = planSellCount;
            }

            public String getRevenue() {
                return revenue;
            }

            public void setRevenue(String revenue) {
                this.revenue = revenue;
            }

            public String getRevenueRate() {
                return revenueRate;
            }

            public void setRevenueRate(String revenueRate) {
                this.revenueRate = revenueRate;
            }

            public String getSellCount() {
                return sellCount;
            }

            public void setSellCount(String sellCount) {
                this.sellCount = sellCount;
            }
        }
    }
}
