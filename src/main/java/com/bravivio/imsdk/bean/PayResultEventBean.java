package com.bravivio.imsdk.bean;

/**
 * Result of a payment: pay_type 1 WeChat, 2 Alipay; pay_err_code 0 is success.
 */
public class PayResultEventBean {
    public int pay_type;
    public int pay_err_code;
    public String pay_err_msg;

    public PayResultEventBean(int pay_type, int pay_err_code, String pay_err_msg) {
        this.pay_type = pay_type;
        this.pay_err_code = pay_err_code;
        this.pay_err_msg = pay_err_msg;
    }
}
