/*
 * Describes a list of e-commerce entries, each with a logo string and a name, nested as result,
 * then ecommerces, then entries. No code here assigns any field, so each level may be null and
 * callers must check every step.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class EcommerceListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.EcommercesBean> ecommerces;

        public List<ResultBean.EcommercesBean> getEcommerces() {
            return ecommerces;
        }

        /**
         * One entry, read-only here; logo and name stay null when they are not filled.
         */
        public static class EcommercesBean {
            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }

    }

}
