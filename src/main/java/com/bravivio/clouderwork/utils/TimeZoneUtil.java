package com.bravivio.clouderwork.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Relative times for lists.
 */
public class TimeZoneUtil {

    /** getCommentTime for a time in seconds given as text; "" when it is not a number. */
    public static String getCommentTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return getCommentTime(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * "刚刚" within a minute, "n分钟前", "n小时前", "n天前" within a week, else "yyyy-MM-dd";
     * seconds is a Unix time in seconds.
     */
    public static String getCommentTime(long seconds) {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 7 * 86400) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A date like "2024/3/7" as the number 20240307; 0 when it cannot be read. */
    public static int formatDataF(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy/M/d", Locale.CHINA).parse(date);
            return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(parsed));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
