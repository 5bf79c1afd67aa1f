/*
 * Carries an int code and a plain string content rather than a nested object.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class CurrentCompanyBean {
    private int code;
    private String content;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
