/*
 * Holds an int code and a message string; code is 0 when never set.
 */
package com.bravivio.tt.retrofit.model.hotel;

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
