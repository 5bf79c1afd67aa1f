/*
 * Carries one content object with three lists: deal pie entries, field entries and undone pie
 * entries. The two pie types have the same shape (name, value and a float rate) but are separate
 * classes, so their elements cannot be mixed in one typed list.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerYesterdayOverviewBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.DealPieDataListBean> dealPieDataList;
        private List<ContentBean.FieldDataListBean> fieldDataList;
        /**
         * May be null independently of the other two lists.
         */
        private List<ContentBean.UndonePieDataListBean> undonePieDataList;

        public List<ContentBean.DealPieDataListBean> getDealPieDataList() {
            return dealPieDataList;
        }

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public List<ContentBean.UndonePieDataListBean> getUndonePieDataList() {
            return undonePieDataList;
        }

        public static class DealPieDataListBean {
            private String name;
            /**
             * Primitive float, so a missing rate reads 0, which cannot be told apart from a real
             * rate of 0.
             */
            private float rate;
            private String value;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }


        public static class FieldDataListBean {
            /**
             * Defaults to 0 when never set; the class gives its values no meaning.
             */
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


        /**
         * Mirrors DealPieDataListBean field for field, so a change to one shape must be copied by
         * hand to the other.
         */
        public static class UndonePieDataListBean {
            private String name;
            private float rate;
            private String value;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
