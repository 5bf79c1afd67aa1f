/*
 * Holds units as a list at result.data, each with an id and a name. Only the name can be changed
 * after filling.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsUnitBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        /**
         * id is read-only here, while setName lets code rename an entry in place.
         */
        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }

}
