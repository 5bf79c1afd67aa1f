/*
 * Wraps one page of shop orders: result.data is a list of ShopOrderData rows, each holding an
 * order's tid, uuid, title, payment, sale type, sale count, logo and flag. ShopOrderBean only
 * serves as an outer namespace for ShopOrderData and has no fields of its own.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class ShopOrderListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ShopOrderBean.ShopOrderData> data;

        public List<ShopOrderBean.ShopOrderData> getData() {
            return data;
        }
    }


    public static class ShopOrderBean {

        public static class ShopOrderData {
            private String ecommerce_logo;
            private boolean flag;
            private int payment;
            /**
             * Here sale_count is a String, while ShopOrderDetailBean keeps the same key as an int,
             * so list and detail values need converting before they are compared.
             */
            private String sale_count;
            private int sale_type;
            private String tid;
            private String title;
            private String uuid;

            public String getEcommerce_logo() {
                return ecommerce_logo;
            }

            public boolean isFlag() {
                return flag;
            }

            public int getPayment() {
                return payment;
            }

            public String getSale_count() {
                return sale_count;
            }

            public int getSale_type() {
                return sale_type;
            }

            public String getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public String getUuid() {
                return uuid;
            }
        }

    }

}
