/*
 * Holds one page of purchase price rows plus summary text: content carries allTotalCost, typeNum
 * and a pageInfo whose data list holds the rows. Each row describes one material by code, name and
 * measureUnit, with purchaseQuantity, currMonthPrice, lastMonthPrice, wavePrice, contrastRatio and
 * totalCost, all as strings. Nothing here computes wavePrice, contrastRatio or totalCost from the
 * other fields, or allTotalCost from the rows.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PurchasePriceBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String allTotalCost;
        /**
         * Reaching the rows takes getContent().getPageInfo().getData(), and any of the three steps
         * may return null.
         */
        private ContentBean.PageInfoBean pageInfo;
        private String typeNum;

        public String getAllTotalCost() {
            return allTotalCost;
        }

        public ContentBean.PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public String getTypeNum() {
            return typeNum;
        }

        public static class PageInfoBean {
            private List<ContentBean.PageInfoBean.DataBean> data;

            public List<ContentBean.PageInfoBean.DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * Text, so a caller needs a parse before any arithmetic, and null marks a missing
                 * value.
                 */
                private String contrastRatio;
                private String currMonthPrice;
                private String lastMonthPrice;
                private String materialCode;
                private String materialName;
                private String measureUnit;
                /**
                 * A quantity kept as text; no numeric type limits its form.
                 */
                private String purchaseQuantity;
                private String totalCost;
                private String wavePrice;

                public String getContrastRatio() {
                    return contrastRatio;
                }

                public String getCurrMonthPrice() {
                    return currMonthPrice;
                }

                public String getLastMonthPrice() {
                    return lastMonthPrice;
                }

                public String getMaterialCode() {
                    return materialCode;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public String getMeasureUnit() {
                    return measureUnit;
                }

                public String getPurchaseQuantity() {
                    return purchaseQuantity;
                }

                public String getTotalCost() {
                    return totalCost;
                }

                public String getWavePrice() {
                    return wavePrice;
                }
            }

        }

    }

}
