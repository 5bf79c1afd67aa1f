package com.bravivio.hotel.bean;

/**
 * Reply of a request that returns no data; code 0 is success.
 */
public class CommonBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
