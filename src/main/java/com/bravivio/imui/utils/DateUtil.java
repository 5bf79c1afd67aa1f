package com.bravivio.imui.utils;

/**
 * The date helpers of the app (period starts and ends, formatting) under the name the IM screens
 * use.
 */
public class DateUtil extends com.bravivio.hotel.utils.DateUtil {
}
