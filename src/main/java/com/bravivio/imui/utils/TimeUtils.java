package com.bravivio.imui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times for display. getTime takes a style:
 * 0 "yyyy-MM-dd HH:mm:ss", 2 "yyyy-MM-dd", 3 relative (today "HH:mm", yesterday "昨天 HH:mm",
 * this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm"), 4 "yyyy年MM月dd日 HH:mm", 5 "HH:mm",
 * 6 "MM月dd日 HH:mm", 7 "yyyy-MM-dd HH:mm", 8 "MM-dd"; any other style is "yyyy-MM-dd HH:mm".
 */
public class TimeUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Milliseconds of a date string in the given pattern, 0 when it cannot be parsed.
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isSameData(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static String getTime(int style, long time) {
        Date date = new Date(time);
        switch (style) {
            case 0:
                return format(date, "yyyy-MM-dd HH:mm:ss");
            case 2:
                return format(date, "yyyy-MM-dd");
            case 3:
                return getRelativeTime(time);
            case 4:
                return format(date, "yyyy年MM月dd日 HH:mm");
            case 5:
                return format(date, "HH:mm");
            case 6:
                return format(date, "MM月dd日 HH:mm");
            case 8:
                return format(date, "MM-dd");
            default:
                return format(date, "yyyy-MM-dd HH:mm");
        }
    }

    private static String getRelativeTime(long time) {
        long now = System.currentTimeMillis();
        if (isSameData(time, now)) {
            return format(new Date(time), "HH:mm");
        }
        if (isSameData(time, now - 24L * 60 * 60 * 1000)) {
            return "昨天 " + format(new Date(time), "HH:mm");
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        if (c.get(Calendar.YEAR) == year) {
            return format(new Date(time), "MM-dd HH:mm");
        }
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }
}
