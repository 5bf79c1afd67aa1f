/*
 * Read-only tree rooted at content, whose data list holds one entry per material: code, name,
 * highest and lowest unit price, and a picture URL string. All values are strings reached only
 * through getters.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FoodstuffPriceWaveBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.DataBean> data;

        public List<ContentBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Prices are strings, so comparing highest with lowest needs parsing; compared as
             * text, "100" sorts before "99".
             */
            private String highestUnitPrice;
            private String lowestUnitPrice;
            private String materialCode;
            private String materialName;
            /**
             * The URL is kept as a raw string; loading it and handling a null or empty value is
             * left to the caller.
             */
            private String wavePicUrl;

            public String getHighestUnitPrice() {
                return highestUnitPrice;
            }

            public String getLowestUnitPrice() {
                return lowestUnitPrice;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getWavePicUrl() {
                return wavePicUrl;
            }
        }

    }

}
