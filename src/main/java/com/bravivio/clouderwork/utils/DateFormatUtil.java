package com.bravivio.clouderwork.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Time texts for lists, and start and end of a period.
 */
public class DateFormatUtil {
    /** dateMap type: this week, Monday 00:00:00 to Sunday 23:59:59. */
    public static final int THIS_WEEK = 8;
    /** dateMap type: the week before. */
    public static final int LAST_WEEK = 9;

    /**
     * Today as "HH:mm", this year as "MM-dd HH:mm", older as "yyyy-MM-dd HH:mm".
     */
    public static String format(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /**
     * "stdate" and "edate" of the period as "yyyy-MM-dd HH:mm:ss"; type is THIS_WEEK or
     * LAST_WEEK.
     */
    public Map<String, String> dateMap(int type) {
        Calendar start = Calendar.getInstance();
        start.setFirstDayOfWeek(Calendar.MONDAY);
        start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (type == LAST_WEEK) {
            start.add(Calendar.WEEK_OF_YEAR, -1);
        }
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 7);
        end.add(Calendar.SECOND, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Map<String, String> map = new HashMap<>();
        map.put("stdate", format.format(start.getTime()));
        map.put("edate", format.format(end.getTime()));
        return map;
    }
}
