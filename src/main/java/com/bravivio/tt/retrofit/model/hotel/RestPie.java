/*
 * Holds pie data: content wraps a list of DataBean entries, each a name with a float value.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestPie {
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
            private String name;
            /**
             * Primitive float, so an entry left unset reads 0.0 rather than null.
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
