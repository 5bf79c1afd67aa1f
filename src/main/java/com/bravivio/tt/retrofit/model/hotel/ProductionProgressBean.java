/*
 * Holds a content object wrapping a list of field entries, each with an int drillDown plus name,
 * returnType and value as strings. Whatever returnType says, value keeps its text form, so callers
 * convert it themselves and must handle null when the field was never written.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductionProgressBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.FieldDataListBean> fieldDataList;

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public static class FieldDataListBean {
            /**
             * Reads 0 when absent; nothing here limits its range.
             */
            private int drillDown;
            private String name;
            private String returnType;
            private String value;

            public int getDrillDown() {
                return drillDown;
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
