package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Years in which a customer has consumption records.
 */
public class CustomerDetailConsumeRecordYearBean {
    private int code;
    private String message;
    private ArrayList<String> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getContent() {
        return content;
    }
}
