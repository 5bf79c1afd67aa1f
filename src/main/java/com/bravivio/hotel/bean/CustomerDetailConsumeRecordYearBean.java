/*
 * Holds a reply whose content is a list of year numbers as boxed Integer values, with a status
 * code and a message.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Years in which a customer has consumption records.
 */
public class CustomerDetailConsumeRecordYearBean {
    private int code;
    private String message;
    private ArrayList<Integer> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Integer> getContent() {
        return content;
    }
}
