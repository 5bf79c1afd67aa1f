/*
 * Models the reply for one stock movement record, with error_code and msg sitting beside result.
 * The result holds the record header: serial number, create time, operator, in and out types,
 * supplier name and phone, bank account, paid, totals and remark. It also holds datas, one
 * DatasBean per goods line with SKU, SPU, name, brand, unit, image, quantity and line total. Only
 * getters exist, so absent keys leave null strings and zero numbers.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class StockDetailBean {
    /**
     * Zero is also the value when the reply has no error_code key at all, so a zero here does not
     * by itself prove the key was sent.
     */
    private int error_code;
    private String msg;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String account_bank;
        private String account_card_num;
        private String create_at;
        private List<ResultBean.DatasBean> datas;
        /**
         * The type comes in two fields, in_type as a String and in_type_int as an int. They are
         * stored separately, and nothing here keeps them in step.
         */
        private String in_type;
        private int in_type_int;
        private String item_quantity;
        private String operator;
        private String out_type;
        private int paid;
        private String remark;
        private String serial_number;
        private String supplier_name;
        private String supplier_phone;
        private int total_pay;
        /**
         * total_price is a long, while total_pay, paid and each DatasBean total_price are ints.
         * Summing line totals into this field therefore widens them, but an int sum past
         * 2147483647 overflows before any widening happens.
         */
        private long total_price;
        private String total_quantity;

        public String getAccount_bank() {
            return account_bank;
        }

        public String getAccount_card_num() {
            return account_card_num;
        }

        public String getCreate_at() {
            return create_at;
        }

        public List<ResultBean.DatasBean> getDatas() {
            return datas;
        }

        public String getIn_type() {
            return in_type;
        }

        public int getIn_type_int() {
            return in_type_int;
        }

        public String getItem_quantity() {
            return item_quantity;
        }

        public String getOperator() {
            return operator;
        }

        public String getOut_type() {
            return out_type;
        }

        public int getPaid() {
            return paid;
        }

        public String getRemark() {
            return remark;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getSupplier_phone() {
            return supplier_phone;
        }

        public int getTotal_pay() {
            return total_pay;
        }

        public long getTotal_price() {
            return total_price;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public static class DatasBean {
            private String attr_names;
            private String brand_name;
            private String goods_name;
            private String head_image;
            private int quantity;
            private String sku_code;
            private String spu_id;
            /**
             * Each line's total_price is an int, unlike the long on the header.
             */
            private int total_price;
            private String unit_name;

            public String getAttr_names() {
                return attr_names;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getHead_image() {
                return head_image;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSku_code() {
                return sku_code;
            }

            public String getSpu_id() {
                return spu_id;
            }

            public int getTotal_price() {
                return total_price;
            }

            public String getUnit_name() {
                return unit_name;
            }
        }

    }

}
