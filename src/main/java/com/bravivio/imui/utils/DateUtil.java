package com.bravivio.imui.utils;

/**
 * The date helpers of the app (period starts and ends, formatting) under the name the IM screens
 * use.
 */
public class DateUtil extends com.bravivio.hotel.utils.DateUtil {

    /** A time given in seconds, as text (clouderwork.utils.DateUtil). */
    public static String getDateToString(String dateFormat, String seconds) {
        return com.bravivio.clouderwork.utils.DateUtil.getDateToString(dateFormat, seconds);
    }
}
