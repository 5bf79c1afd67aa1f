/*
 * Holds a food cost summary as plain mutable fields with getters and setters and no logic of its
 * own. The outer bean adds a single content object to what it inherits from BaseBeanTwo.
 * ContentBean keeps three totals with their rates as text, plus a list of per-material rows. Each
 * FoodCostDetailListBean row pairs text figures with a CommonChart. Nothing converts, checks or
 * relates the values, so whoever reads these objects must parse and validate them.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

import java.util.List;

public class FoodCostBean extends BaseBeanTwo {


    /**
     * Stays null until setContent is called, and getContent returns it without a null check, so
     * callers must guard before reading totals.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Every total and rate here is a String, so values such as "1200.50" or "35%" reach the caller
     * exactly as stored. A null or non-numeric string is not caught here and surfaces only when a
     * caller parses it.
     */
    public static class ContentBean {

        /**
         * Others, purchase and top-20 totals each come with a matching rate field. No code here
         * checks that the rates add up or that the totals agree with the detail rows.
         */
        private String othersTotal;
        private String othersTotalRate;
        private String purchaseTotal;
        private String purchaseTotalRate;
        private String top20CostTotal;
        private String top20CostTotalRate;
        /**
         * Stored and returned by reference rather than copied, so a caller that adds to or clears
         * the returned list changes it for everyone holding this bean. The field is null until
         * set, which is distinct from an empty list.
         */
        private List<FoodCostDetailListBean> foodCostDetailList;

        public String getOthersTotal() {
            return othersTotal;
        }

        public void setOthersTotal(String othersTotal) {
            this.othersTotal = othersTotal;
        }

        public String getOthersTotalRate() {
            return othersTotalRate;
        }

        public void setOthersTotalRate(String othersTotalRate) {
            this.othersTotalRate = othersTotalRate;
        }

        public String getPurchaseTotal() {
            return purchaseTotal;
        }

        public void setPurchaseTotal(String purchaseTotal) {
            this.purchaseTotal = purchaseTotal;
        }

        public String getPurchaseTotalRate() {
            return purchaseTotalRate;
        }

        public void setPurchaseTotalRate(String purchaseTotalRate) {
            this.purchaseTotalRate = purchaseTotalRate;
        }

        public String getTop20CostTotal() {
            return top20CostTotal;
        }

        public void setTop20CostTotal(String top20CostTotal) {
            this.top20CostTotal = top20CostTotal;
        }

        public String getTop20CostTotalRate() {
            return top20CostTotalRate;
        }

        public void setTop20CostTotalRate(String top20CostTotalRate) {
            this.top20CostTotalRate = top20CostTotalRate;
        }

        /**
         * Returns the stored list itself, so iterate only after a null check.
         */
        public List<FoodCostDetailListBean> getFoodCostDetailList() {
            return foodCostDetailList;
        }

        public void setFoodCostDetailList(List<FoodCostDetailListBean> foodCostDetailList) {
            this.foodCostDetailList = foodCostDetailList;
        }

        /**
         * One row of the detail list, describing a single material: its name, unit, model and
         * purchase quantity, several price figures and a chart.
         */
        public static class FoodCostDetailListBean {


            private String materialName;
            /**
             * A nested chart object that is null until set. Its structure is defined by
             * CommonChart, not here.
             */
            private CommonChart chartDataVo;
            private String contrastRatio;
            private String costTotal;
            /**
             * The current and last month prices are separate strings. Any month-over-month
             * comparison must be computed by the caller, because contrastRatio is only stored text
             * and is not derived from these two.
             */
            private String currMonthPrice;
            /**
             * The highest and lowest unit prices are not ordered or checked against each other
             * here, so highest may be smaller than lowest if it is set that way.
             */
            private String highestUnitPrice;
            private String lastMonthPrice;
            private String lowestUnitPrice;
            private String measureUnit;
            private String model;
            private String purchaseQuantity;
            /**
             * Kept as whatever text was set, with no URL validation, so a loader must cope with
             * null or malformed values.
             */
            private String wavePicUrl;
            private String wavePrice;

            public CommonChart getChartDataVo() {
                return chartDataVo;
            }

            public void setChartDataVo(CommonChart chartDataVo) {
                this.chartDataVo = chartDataVo;
            }

            public String getContrastRatio() {
                return contrastRatio;
            }

            public void setContrastRatio(String contrastRatio) {
                this.contrastRatio = contrastRatio;
            }

            public String getCostTotal() {
                return costTotal;
            }

            public void setCostTotal(String costTotal) {
                this.costTotal = costTotal;
            }

            public String getCurrMonthPrice() {
                return currMonthPrice;
            }

            public void setCurrMonthPrice(String currMonthPrice) {
                this.currMonthPrice = currMonthPrice;
            }

            public String getHighestUnitPrice() {
                return highestUnitPrice;
            }

            public void setHighestUnitPrice(String highestUnitPrice) {
                this.highestUnitPrice = highestUnitPrice;
            }

            public String getLastMonthPrice() {
                return lastMonthPrice;
            }

            public void setLastMonthPrice(String lastMonthPrice) {
                this.lastMonthPrice = lastMonthPrice;
            }

            public String getLowestUnitPrice() {
                return lowestUnitPrice;
            }

            public void setLowestUnitPrice(String lowestUnitPrice) {
                this.lowestUnitPrice = lowestUnitPrice;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public String getMeasureUnit() {
                return measureUnit;
            }

            public void setMeasureUnit(String measureUnit) {
                this.measureUnit = measureUnit;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(String purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public String getWavePicUrl() {
                return wavePicUrl;
            }

            public void setWavePicUrl(String wavePicUrl) {
                this.wavePicUrl = wavePicUrl;
            }

            /**
             * Like every getter in this row, it returns the raw stored string, or null if
             * setWavePrice was never called.
             */
            public String getWavePrice() {
                return wavePrice;
            }

            public void setWavePrice(String wavePrice) {
                this.wavePrice = wavePrice;
            }


        }
    }
}
