/*
 * A price is read by walking getResult, then getValue, then getPro or getCupon, then getPrice,
 * with a null check at each step. Prices are strings, so they must be parsed before any
 * arithmetic.
 */
package com.bravivio.im.activity.company.mode.bean;

/**
 * Yearly price of the paid edition and an optional coupon (its text contains its price).
 */
public class PayPriceBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ValueBean value;

        public ValueBean getValue() {
            return value;
        }
    }

    public static class ValueBean {
        /**
         * cupon has its own price field beside its text, so the coupon amount can be read without
         * parsing the text.
         */
        private CuponBean cupon;
        private ProBean pro;

        public CuponBean getCupon() {
            return cupon;
        }

        public ProBean getPro() {
            return pro;
        }
    }

    public static class CuponBean {
        private String text;
        private String price;

        public String getText() {
            return text;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ProBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
