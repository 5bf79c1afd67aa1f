/*
 * Bundles customer statistics under one content object: a list of field entries, a list of pie
 * entries with Double rates, and a total count kept as a string. Every getter returns the stored
 * reference, so lists can be null and edits made through them are shared.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerStatisticsBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.FieldDataListBean> fieldDataList;
        private List<ContentBean.PieDataListBean> pieDataList;
        /**
         * Text rather than a number, so callers parse it before any arithmetic.
         */
        private String totalCustomerCount;

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public List<ContentBean.PieDataListBean> getPieDataList() {
            return pieDataList;
        }

        public String getTotalCustomerCount() {
            return totalCustomerCount;
        }

        /**
         * Has the same fields as the other FieldDataListBean classes in this package but is a
         * distinct type, so it cannot be passed where those are expected.
         */
        public static class FieldDataListBean {
            private int drillDown;
            private int id;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }


        public static class PieDataListBean {
            private String name;
            private Double rate;
            private String value;

            public String getName() {
                return name;
            }

            public Double getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
