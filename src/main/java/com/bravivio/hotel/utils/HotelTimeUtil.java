/*
 * Date helpers that give day strings in "yyyy-MM-dd" form, month strings, and Date objects, built
 * on shared static SimpleDateFormat instances. Every calculation uses Calendar.getInstance, so
 * results follow the device's default time zone. The parsing methods do not throw on bad input.
 * They print the stack trace and return a fallback: the current date, an empty string, or 0. Other
 * methods chain into one another; for example, the current-month and last-month helpers pass a
 * Calendar time to getMonthFirstDay or getMonthLastDay.
 */
package com.bravivio.hotel.utils;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HotelTimeUtil {

    /**
     * The main day format: most methods parse their input with it and format their result with it.
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final Format format = new SimpleDateFormat("yyyy-MM");
    /**
     * "M" gives the month without a leading zero, for example 7 for July.
     */
    public static final Format formatNoZero = new SimpleDateFormat("M");
    public static final SimpleDateFormat dayFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * "H" gives the hour from 0 to 23 without padding, so getDateHour can read it back as an int.
     */
    public static final SimpleDateFormat hourFormat = new SimpleDateFormat("H");
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
    public static final SimpleDateFormat hourMinFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dayFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat minFormat = new SimpleDateFormat("m");

    /**
     * 获取当月的 最后一天
     */
    public static String getMonthLastDay(Date date) {
        // After the day is set to 1, rolling DATE by -1 wraps inside the same month to its last
        // day without changing the month. For example, 2024-02-15 becomes 2024-02-01 and then
        // rolls to 2024-02-29.
        Calendar cale = null;
        cale = Calendar.getInstance();
        //设置日期
        cale.setTime(date);
        //设置为1号
        cale.set(Calendar.DATE, 1);
        //获取某月最大天数
        cale.roll(Calendar.DATE, -1);
        //格式化日期
        return dayFormat.format(cale.getTime());
    }

    /**
     * 获取当年的 最后一天
     */
    public static String getYearLastDay(Date date) {
        // Month 11 is December, because Calendar months start at 0. Setting day 1 and then rolling
        // back therefore always gives yyyy-12-31 for the year of the input.
        Calendar cale = null;
        cale = Calendar.getInstance();
        //设置日期
        cale.setTime(date);
        //设置月份
        cale.set(Calendar.MONTH, 11);
        cale.set(Calendar.DATE, 1);
        //获取某月最大天数
        cale.roll(Calendar.DATE, -1);
        //格式化日期
        return dayFormat.format(cale.getTime());
    }

    /**
     * 获取传递时间的月首天
     */
    public static String getMonthFirstDay(Date date) {
        // Keeps the year and month and appends day 01, so 2024-03-18 gives "2024-03-01".
        return format.format(date) + "-01";
    }

    /**
     * 获取当前月首天
     */
    public static String getCurrentMonthFirstDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return getMonthFirstDay(cal.getTime());
    }

    /**
     * 获取上个月首天
     */
    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the shorter month, so March 31 becomes February 29 in
        // 2024. The following set to day 1 then gives a fixed starting point.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号
        return getMonthFirstDay(calendar.getTime());
    }

    /**
     * 获取当前月末天
     */
    public static String getCurrentMonthLastDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return getMonthLastDay(cal.getTime());
    }

    /**
     * 获取上个月末天
     */
    public static String getLastMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号
        // Both steps above only pick the month, and getMonthLastDay then rolls to that month's
        // final day.
        return getMonthLastDay(calendar.getTime());
    }

    /**
     * 获取当前月份
     */
    public static int getCurrentMonthDigit() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH counts from 0, so January returns 0 and December returns 11.
        return cal.get(Calendar.MONTH);
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDay() {
        return dayFormat.format(new Date());
    }

    /**
     * 获取当前日期后几天的日期
     */
    public static String getAfterDay(int afterDays) {
        Date dt = new Date();
        //在java.util包中
        Calendar rightNow = Calendar.getInstance();
        //设置日期
        rightNow.setTime(dt);
        //把日期往后增加afterDays天,正数往后推,负数往前移动
        rightNow.add(Calendar.DATE, afterDays);
        //得到计算后的时间
        Date dt1 = rightNow.getTime();
        return dayFormat.format(dt1);
    }

    /**
     * 获取明天的日期
     */
    public static String getTomorrowDay() {
        Date dt = new Date();
        //在java.util包中
        Calendar rightNow = Calendar.getInstance();
        //设置日期
        rightNow.setTime(dt);
        //把日期往后增加一天
        rightNow.add(Calendar.DATE, 1);
        //得到明天的时间
        Date dt1 = rightNow.getTime();
        return dayFormat.format(dt1);
    }

    /**
     * 获取昨天的日期
     */
    public static Date getYesterdayDay() {
        Calendar calendar = Calendar.getInstance();
        //把日期往前移动一天
        calendar.add(Calendar.DATE, -1);
        // The result keeps the current time of day and is not set to midnight.
        return calendar.getTime();
    }

    /**
     * 获取今天的日期
     */
    public static Date getTodayDay() {
        Calendar calendar = Calendar.getInstance();
        //不做偏移
        calendar.add(Calendar.DATE, 0);
        // Adding zero leaves the calendar at the present moment, so the result is now, including
        // the time of day.
        return calendar.getTime();
    }

    /**
     * 获取当前月份
     */
    public static String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Gives "yyyy-MM", for example "2024-05".
        return format.format(cal.getTime());
    }


    /**
     * 获取上月日期
     */
    public static String getLastMonthFormat() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MONTH, -1);
        return format.format(calendar.getTime());
    }


    /**
     * 获取日期小时
     */
    public static int getDateHour(String date) {
        int hour = 0;
        try {
            // Expects "yyyy-MM-dd HH:mm:ss". For example, "2024-05-06 09:07:00" formats to "9" and
            // returns 9. A parse failure also returns 0, which cannot be told apart from midnight.
            Date d = dayFormat2.parse(date);
            hour = Integer.parseInt(hourFormat.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return hour;
    }


    /**
     * 获取日期分钟
     */
    public static int getDateMin(String date) {
        int minute = 0;
        try {
            Date d = dayFormat2.parse(date);
            // For the same example, minFormat "m" gives "7", which returns 7.
            minute = Integer.parseInt(minFormat.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return minute;
    }

    /**
     * 获取日期
     *
     * @param date yyyy-MM-dd
     */
    public static java.util.Date getDate(String date) {
        try {
            // On a parse failure this returns the current moment, including the time of day.
            return dayFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * 获取日期字符串
     *
     * @return yyyy-MM-dd
     */
    public static String getDate(java.util.Date date) {
        return dayFormat.format(date);
    }

    /**
     * 从字符串格式如：2015-07-24 15:06:52中获取07月24日样式
     */
    public static String getDateChinese(String text) {
        try {
            // Parses with the day-only format, and DateFormat.parse ignores text after the date,
            // so a full timestamp such as "2015-07-24 15:06:52" gives "07月24日". Any failure
            // returns an empty string.
            Date date = dayFormat.parse(text);
            String day = dateFormat.format(date);//日
            return monthFormat.format(date) + "月" + day + "日";
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从字符串格式如：2015-07-24 15:06:52中获取简单日期
     */
    public static String getDateSimple(String text) {
        try {
            // Needs the full timestamp form; input that is only a date fails to parse and returns
            // today.
            return getDate(dayFormat2.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
            return getCurrentDay();
        }
    }

    /**
     * 获取后一天
     */
    public static String getNextDate(String date) {
        try {
            Date d = dayFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar is lenient by default, so a day past the month's end carries over:
            // 2024-01-31 sets day 32, which gives 2024-02-01.
            calendar.set(Calendar.DAY_OF_MONTH, day + 1);
            return dayFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return dayFormat.format(new Date());
        }
    }

    /**
     * 获取前一天
     */
    public static String getPreDate(String date) {
        try {
            Date d = dayFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Day 0 resolves to the last day of the previous month, so 2024-03-01 gives
            // 2024-02-29.
            calendar.set(Calendar.DAY_OF_MONTH, day - 1);
            return dayFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return dayFormat.format(new Date());
        }
    }


    /**
     * 获取后x天
     */
    public static String getAfterDate(String date, int num) {
        try {
            Date d = dayFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Relies on the same lenient overflow, so 2024-12-30 plus 5 gives day 35 and resolves
            // to 2025-01-04. A negative num moves backward.
            calendar.set(Calendar.DAY_OF_MONTH, day + num);
            return dayFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return dayFormat.format(new Date());
        }
    }

    /**
     * 获取前x天
     */
    public static String getBeforeDate(String date, int num) {
        try {
            Date d = dayFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Negative days roll back across months, so 2024-01-03 minus 5 sets day -2 and gives
            // 2023-12-29.
            calendar.set(Calendar.DAY_OF_MONTH, day - num);
            return dayFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return dayFormat.format(new Date());
        }
    }


    /**
     * 获取日期
     *
     * @return 小时分钟
     */
    public static String getDateHourMin(String date) {
        try {
            Date d = dayFormat2.parse(date);
            // Keeps only the hour and minute, so "2024-05-06 09:07:00" gives "09:07". A failure
            // gives an empty string.
            return hourMinFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取日期
     *
     * @return 年月日小时分钟
     */
    public static String getDateDayHourMin(String date) {
        try {
            Date d = dayFormat2.parse(date);
            // Drops the seconds from the full timestamp.
            return dayFormat3.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
