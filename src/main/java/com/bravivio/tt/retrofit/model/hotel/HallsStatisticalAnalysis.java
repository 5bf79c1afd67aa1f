/*
 * Read-only tree: content holds a totalRevenue string and a pie whose data list contains name and
 * float value pairs. Reaching an entry goes content → pie → data, and each level is null when
 * unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class HallsStatisticalAnalysis {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * PieBean wraps the list in one more object, so code must check getPie for null before
         * calling getData.
         */
        private ContentBean.PieBean pie;
        private String totalRevenue;

        public ContentBean.PieBean getPie() {
            return pie;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public static class PieBean {
            private List<ContentBean.PieBean.DataBean> data;

            public List<ContentBean.PieBean.DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String name;
                /**
                 * Float values default to 0.0f when missing, so an absent slice reads as zero.
                 */
                private float value;

                public String getName() {
                    return name;
                }

                public float getValue() {
                    return value;
                }
            }

        }

    }

}
