package com.bravivio.hotel.bean;

/**
 * Whether the account has set a password.
 */
public class CheckHavePwdBean {
    private int code;
    private String message;
    private boolean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isContent() {
        return content;
    }
}
