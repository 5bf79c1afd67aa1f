/*
 * Holds payment parameters: one alipayUrl string and a nested WechatBean with a nonce string, a
 * prepay id, a sign and a timestamp. All of them are read-only strings.
 */
package com.bravivio.tt.retrofit.model.pay;

public class PayParamBean {
    private String alipayUrl;
    private WechatBean wechat;

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public static class WechatBean {
        private String noncestr;
        private String prepayid;
        private String sign;
        /**
         * Timestamp is a String rather than a number, so no parsing or range check happens here.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

}
