package com.bravivio.im.activity.company.constant;

/**
 * Which version of the app the user works in: value() gives each constant's int code, unknown 0,
 * person 1, company 2 (the same codes as hotel.bean.AppVersionType).
 */
public enum AppVersionType {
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
