/*
 * Holds the reply for one shop order's detail. The result object carries the order-level values
 * (title, tid, payment, sale type and count, pay time, logo and flag) plus a list of OrderInfo
 * line items. Each line item has its own title, price, quantity, image path and SKU property text.
 * Only getters exist, so every value is whatever was written into the private fields reflectively,
 * and any key missing from the reply leaves null, 0 or false.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class ShopOrderDetailBean {
    /**
     * Null when the reply carried no result, so callers of getResult must check it before reading
     * any field.
     */
    private ShopOrderDetailResult result;

    public ShopOrderDetailResult getResult() {
        return result;
    }

    public static class ShopOrderDetailResult {
        private String ecommerce_logo;
        private boolean flag;
        /**
         * OrderInfo keeps num and price as strings, so any arithmetic on a line item needs parsing
         * first. The list itself is null, not empty, when the key is absent.
         */
        private List<ShopOrderDetailResult.OrderInfo> order;
        private String pay_time;
        private int payment;
        private int sale_count;
        private int sale_type;
        private String tid;
        private String title;

        public String getEcommerce_logo() {
            return ecommerce_logo;
        }

        public boolean isFlag() {
            return flag;
        }

        public List<ShopOrderDetailResult.OrderInfo> getOrder() {
            return order;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPayment() {
            return payment;
        }

        public int getSale_count() {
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

        public static class OrderInfo {
            private String num;
            private String pic_path;
            private String price;
            private String sku_properties_name;
            private String title;

            public String getNum() {
                return num;
            }

            public String getPic_path() {
                return pic_path;
            }

            public String getPrice() {
                return price;
            }

            public String getSku_properties_name() {
                return sku_properties_name;
            }

            public String getTitle() {
                return title;
            }
        }

    }

}
