/*
 * Carries a numeric error code and, under data, storage access details: a key id, a key secret and
 * a security token, plus a bucket, an end point and a host. error_code is a primitive and reads 0
 * when unset, while data and each string read null.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class AliToken {
    private DataBean data;
    private int error_code;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public static class DataBean {
        private String access_key_id;
        private String access_key_secret;
        private String bucket;
        private String end_point;
        private String host;
        private String security_token;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getEnd_point() {
            return end_point;
        }

        public String getHost() {
            return host;
        }

        public String getSecurity_token() {
            return security_token;
        }
    }

}
