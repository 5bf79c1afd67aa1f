/*
 * Converts between Date values and fixed-pattern date strings, finds month and year boundaries and
 * shifts dates by whole days, all through shared static SimpleDateFormat instances and Calendar.
 * Methods that take text parse it with dayFormat (yyyy-MM-dd) or dayFormat2 (yyyy-MM-dd HH:mm:ss)
 * and then reformat it with a narrower pattern. On ParseException they print the stack trace and
 * fall back to today's date, 0 or an empty string, depending on the method. Day shifts set or add
 * Calendar fields and rely on lenient normalisation to cross month and year ends. Methods with no
 * argument read the current moment in the default time zone.
 */
package com.bravivio.clouderwork.utils;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HotelTimeUtil {
    /**
     * Pattern yyyy-MM-dd, used by most of the parsing and formatting here. SimpleDateFormat is
     * lenient by default, so an out-of-range field such as month 13 rolls into the next year
     * instead of failing.
     */
    public final static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final static Format format = new SimpleDateFormat("yyyy-MM");
    /**
     * Month without padding: March gives "3", whereas monthFormat gives "03".
     */
    public final static Format formatNoZero = new SimpleDateFormat("M");
    /**
     * Full timestamp pattern that getDateHour, getDateMin, getDateSimple, getDateHourMin and
     * getDateDayHourMin all parse their input with.
     */
    public final static SimpleDateFormat dayFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Unpadded 24-hour field: "2024-03-05 07:30:00" formats to "7", which getDateHour turns into
     * 7.
     */
    public final static SimpleDateFormat hourFormat = new SimpleDateFormat("H");
    public final static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public final static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
    public final static SimpleDateFormat hourMinFormat = new SimpleDateFormat("HH:mm");
    public final static SimpleDateFormat dayFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat minFormat = new SimpleDateFormat("m");

    /**
     * 取得指定月份的最后一天
     */
    public static String getMonthLastDay(Date currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // The date moves to day 1 first, and rolling back one day then wraps within the same month
        // to its last day, because roll never carries into the month field; e.g. 2024-02-15 →
        // 2024-02-01 → 2024-02-29.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return dayFormat.format(calendar.getTime());
    }

    /**
     * 获取指定年的最后一天
     */
    public static String getYearLastDay(Date currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Forcing December and then applying the same day-1-and-roll step yields December 31 of
        // the given year, e.g. 2023-06-10 → 2023-12-01 → 2023-12-31.
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return dayFormat.format(calendar.getTime());
    }

    /**
     * 取得指定月份的第一天
     */
    public static String getMonthFirstDay(Date currentTime) {
        // Only the year and month are read from the date, and the day is the literal "-01", e.g.
        // 2024-03-17 → "2024-03-01".
        return format.format(currentTime) + "-01";
    }

    /**
     * 取得本月第一天
     */
    public static String getCurrentMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return getMonthFirstDay(calendar.getTime());
    }

    /**
     * 取得前一个月第一天
     */
    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting a month clamps the day when needed (March 31 becomes the last day of
        // February) and carries across years, so January yields December of the previous year.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, 1);
        return getMonthFirstDay(calendar.getTime());
    }

    /**
     * 取得本月最后一天
     */
    public static String getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return getMonthLastDay(calendar.getTime());
    }

    /**
     * 取得前一个月最后一天
     */
    public static String getLastMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        // After stepping back a month, getMonthLastDay computes that month's length, e.g. any day
        // in 2024-03 gives "2024-02-29".
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, 1);
        return getMonthLastDay(calendar.getTime());
    }

    /**
     * 当前月数字（从0开始）。
     */
    public static int getCurrentMonthDigit() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 取得本日
     */
    public static String getCurrentDay() {
        return dayFormat.format(new Date());
    }

    /**
     * 推移
     *
     * @param days 推移天数
     */
    public static String getAfterDay(int days) {
        // Calendar.add shifts the current moment by whole days, carrying into month and year, and
        // negative days go backwards; e.g. on 2024-12-30 with 3 the result is "2025-01-02".
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, days);
        currentTime = calendar.getTime();
        return dayFormat.format(currentTime);
    }

    /**
     * 取得明日
     */
    public static String getTomorrowDay() {
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, 1);
        currentTime = calendar.getTime();
        return dayFormat.format(currentTime);
    }

    /**
     * 取得昨日
     */
    public static Date getYesterdayDay() {
        // Keeps the current time of day, one day earlier, rather than midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * 取得今日
     */
    public static Date getTodayDay() {
        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves the current moment, time of day included, unchanged.
        calendar.add(Calendar.DATE, 0);
        return calendar.getTime();
    }

    /**
     * 取得当前月份
     */
    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return format.format(calendar.getTime());
    }

    /**
     * Previous month as yyyy-MM; in January the month arithmetic carries into the year, e.g.
     * 2024-01-15 → "2023-12".
     */
    public static String getLastMonthFormat() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MONTH, -1);
        return format.format(calendar.getTime());
    }

    /**
     * Parses the timestamp and reformats it with H to get the 0–23 hour. Unparseable input prints
     * the trace and returns 0, the same value as a real midnight hour.
     */
    public static int getDateHour(String time) {
        int hour = 0;
        try {
            hour = Integer.parseInt(hourFormat.format(dayFormat2.parse(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * Same parse-and-reformat route using the unpadded minute, e.g. "2024-03-05 07:08:00" → "8" →
     * 8; a failure also returns 0.
     */
    public static int getDateMin(String time) {
        int min = 0;
        try {
            min = Integer.parseInt(minFormat.format(dayFormat2.parse(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return min;
    }

    /**
     * Falls back to the current moment, time of day included, when the text does not parse.
     */
    public static Date getDate(String date) {
        try {
            return dayFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static String getDate(Date date) {
        return dayFormat.format(date);
    }

    /**
     * Gives the zero-padded month and day with 月 and 日 suffixes, e.g. "2024-03-05" → "03月05日". Any
     * exception, not only a parse failure, returns an empty string.
     */
    public static String getDateChinese(String date) {
        try {
            Date date1 = dayFormat.parse(date);
            String day = dateFormat.format(date1);
            String month = monthFormat.format(date1);
            return month + "月" + day + "日";
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Cuts a full timestamp down to its date, e.g. "2024-03-05 07:30:00" → "2024-03-05";
     * unparseable text returns today's date instead.
     */
    public static String getDateSimple(String text) {
        try {
            Date date = dayFormat2.parse(text);
            return getDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getCurrentDay();
    }


    public static String getNextDate(String date) {
        String result = "";
        try {
            Date date1 = dayFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Setting the day past the month's end relies on lenient Calendar normalisation to
            // carry over, e.g. "2024-01-31" → day 32 → "2024-02-01".
            c.set(Calendar.DATE, day + 1);
            result = dayFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            result = dayFormat.format(new Date());
        }
        return result;
    }

    public static String getPreDate(String date) {
        String result = "";
        try {
            Date date1 = dayFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Day 0 is normalised to the last day of the previous month, e.g. "2024-03-01" →
            // "2024-02-29".
            c.set(Calendar.DATE, day - 1);
            result = dayFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            result = dayFormat.format(new Date());
        }
        return result;
    }

    /**
     * A negative plus moves backwards through the same day-field normalisation. Unparseable input
     * yields today's date rather than an error.
     */
    public static String getAfterDate(String date, int plus) {
        String result = "";
        try {
            Date date1 = dayFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DATE, day + plus);
            result = dayFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            result = dayFormat.format(new Date());
        }
        return result;
    }

    /**
     * Shifts back by plus days with the same carrying, e.g. ("2024-01-02", 3) → day -1 →
     * "2023-12-30".
     */
    public static String getBeforeDate(String date, int plus) {
        String result = "";
        try {
            Date date1 = dayFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DATE, day - plus);
            result = dayFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            result = dayFormat.format(new Date());
        }
        return result;
    }

    /**
     * Zero-padded HH:mm from a full timestamp, or an empty string when parsing fails.
     */
    public static String getDateHourMin(String date) {
        String result = "";
        try {
            result = hourMinFormat.format(dayFormat2.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Drops only the seconds, e.g. "2024-03-05 07:30:45" → "2024-03-05 07:30"; returns an empty
     * string on failure.
     */
    public static String getDateDayHourMin(String date) {
        String result = "";
        try {
            result = dayFormat3.format(dayFormat2.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
