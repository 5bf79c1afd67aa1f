/*
 * Version kinds, each mapped to a fixed int code from 0 to 2 through value().
 */
package com.bravivio.hotel.bean;

public enum  AppVersionType {
    unknown(0),
    person(1),
    company(2);

    AppVersionType(int typeValue) {
        value = typeValue;
    }

    private int value;

    public int value() {
        return value;
    }
}
