package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerYesterdayOverviewBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String dealPieDataList;
        private List<ContentBean.FieldDataListBean> fieldDataList;
        private String undonePieDataList;

        public String getDealPieDataList() {
            return dealPieDataList;
        }

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public String getUndonePieDataList() {
            return undonePieDataList;
        }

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

    }

}
