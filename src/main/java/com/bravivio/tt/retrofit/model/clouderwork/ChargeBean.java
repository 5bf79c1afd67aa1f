/*
 * Pairs a url string with a DataBean of four strings. Every field is read-only through getters and
 * stays null until set from outside.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class ChargeBean {
    private DataBean data;
    private String url;

    public DataBean getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public static class DataBean {
        private String noncestr;
        private String prepay_id;
        private String sign;
        /**
         * timestamp is held as a String, so any numeric use needs parsing first.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

}
