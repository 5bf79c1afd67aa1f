/*
 * Formats and parses timestamps for display, mostly against the device clock, default time zone
 * and default locale. Relative labels (time of day, 昨天, weekday name, date) come from comparing an
 * instant with today's local midnight, built either by getTimesmorning or by inline Calendar code;
 * the year checks reuse the first four characters of getCurrentDate(). Parsing helpers funnel into
 * getStringToDate(String, String), whose fallback to the current time on empty or unparseable text
 * also reaches formateStringDate and its variants. Most month, week and year range helpers treat a
 * null Date as now.
 */
package com.bravivio.hotel.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * 获取会话时间描述：今天显示时分，六天以内显示昨天或星期，更早显示 yy/MM/dd
     *
     * @param timesamp 秒级时间戳
     * @return 时间描述，时间戳不大于0时返回null
     */
    public static String getSessionTime(int timesamp) {
        if (timesamp <= 0)
            return null;

        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Calendar calendar;


        // Widening to long before multiplying keeps the product from overflowing int: a seconds
        // value such as 1,700,000,000 times 1000 is far above the int maximum of about 2.1
        // billion.
        long time = (long) timesamp * 1000;
        long currtime = System.currentTimeMillis();//当前时间戳
        long elapsed = currtime - time;//与当前时间戳差值
        long morning = getTimesmorning();//凌晨时间戳
        // The six-day offset, 518,400,000 ms, is computed in int arithmetic and still fits below
        // the int maximum.
        long sixdaymorning = morning - (6 * 24 * 3600 * 1000);//六天前凌晨时间戳

        String choosetime;
        // elapsed < currtime - morning reduces to time > morning, so this branch takes every moment
        // after today's midnight, including future ones.
        if (elapsed < (currtime - morning)) {//今天
            choosetime = formatter.format(time);//获取时间
        } else {
            // Like the today check, this reduces to time > sixdaymorning, so it covers the six
            // local days before today; anything older falls to the yy/MM/dd branch.
            if (elapsed < (currtime - sixdaymorning)) {//6天以内
                // Reduces to time > morning minus one day, so any instant from yesterday's
                // midnight up to today's midnight gets 昨天.
                if (elapsed < (currtime - (morning - (24 * 3600 * 1000)))) {//是否在昨天的时间段内

                    choosetime = "昨天";
                } else {
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes
                    // weekdays from 星期日 at 0; a Wednesday gives 4 - 1 = 3, 星期三.
                    int value = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (value < 0) {
                        value = 0;
                    }
                    choosetime = weekdays[value];
                }
            } else {//六天以前
                choosetime = sdf.format(time);
            }
        }


        return choosetime;
    }

    /**
     * Takes seconds like getSessionTime, but returns HH:mm for any instant after today's local
     * midnight, MM月dd日 for earlier instants in the current year and yyyy年MM月dd日 for other years;
     * zero or negative input returns null.
     */
    public static String getNewSessionTime(long timesamp) {
        if (timesamp <= 0) {
            return null;
        }
        Date chooseDate = new Date(timesamp * 1000);
        String today = getCurrentDate();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());
        Calendar choiceCalendar = Calendar.getInstance();
        choiceCalendar.setTime(chooseDate);

        // Only the date and time-of-day fields are reset, so zeroCalendar keeps the current
        // milliseconds; after() is strict, so an instant exactly at that moment counts as before
        // midnight.
        Calendar zeroCalendar = Calendar.getInstance();
        zeroCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        zeroCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        zeroCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE));
        zeroCalendar.set(Calendar.HOUR_OF_DAY, 0);
        zeroCalendar.set(Calendar.MINUTE, 0);
        zeroCalendar.set(Calendar.SECOND, 0);
        if (choiceCalendar.after(zeroCalendar)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String dateStr = sdf.format(chooseDate);
            return dateStr;
        } else {
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String yearStr = yearFormat.format(chooseDate);
            SimpleDateFormat sdf;
            // getCurrentDate() begins with the four-digit year followed by 年, so its first four
            // characters are the current year to compare with yearStr.
            if (yearStr.equals(getCurrentDate().substring(0, 4))) {
                sdf = new SimpleDateFormat("MM月dd日");

            } else {
                sdf = new SimpleDateFormat("yyyy年MM月dd日");
            }
            String dateStr = sdf.format(chooseDate);
            return dateStr;
        }

    }

    /**
     * 返回当天凌晨时间戳
     *
     * @return 当天凌晨时间戳
     */
    public static long getTimesmorning() {
        // Clearing hour, minute, second and millisecond of the current instant gives today's local
        // midnight in epoch milliseconds, the anchor from which getSessionTime subtracts whole
        // days.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Uses the same thresholds as getNewSessionTime but takes a Date and keeps the time for older
     * instants: MM月dd日 HH:mm within the current year, yyyy年MM月dd日 HH:mm otherwise; a null Date
     * returns null.
     */
    public static String getNewTime(Date currentDate) {
        if (currentDate == null) {
            return null;
        }
        String today = getCurrentDate();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());
        Calendar choiceCalendar = Calendar.getInstance();
        choiceCalendar.setTime(currentDate);
        int value = choiceCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar zeroCalendar = Calendar.getInstance();
        zeroCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        zeroCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        zeroCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE));
        zeroCalendar.set(Calendar.HOUR_OF_DAY, 0);
        zeroCalendar.set(Calendar.MINUTE, 0);
        zeroCalendar.set(Calendar.SECOND, 0);
        if (choiceCalendar.after(zeroCalendar)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String dateStr = sdf.format(currentDate);
            return dateStr;
        } else {
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String yearStr = yearFormat.format(currentDate);
            SimpleDateFormat sdf;
            if (yearStr.equals(getCurrentDate().substring(0, 4))) {
                sdf = new SimpleDateFormat("MM月dd日 HH:mm");

            } else {
                sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            }
            String dateStr = sdf.format(currentDate);
            return dateStr;
        }
    }

    /**
     * Builds a 12-hour label with an AM or PM suffix. Today's instants get no prefix, yesterday's
     * get 昨天, those back to seven days before today get a weekday name, and older ones get month
     * and day; a null Date returns an empty string.
     */
    public static String getTimeDiffDesc(Date currentDate) {
        if (currentDate == null) {
            return "";
        }
        Calendar todayCalendar = Calendar.getInstance();

        Date today = new Date();
        todayCalendar.setTime(today);
        Calendar choiceCalendar = Calendar.getInstance();
        choiceCalendar.setTime(currentDate);

        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int value = choiceCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (value < 0) {
            value = 0;
        }
        String week = weekdays[value];

        Calendar zeroCalendar = Calendar.getInstance();
        zeroCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        zeroCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
        zeroCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE));
        zeroCalendar.set(Calendar.HOUR_OF_DAY, 0);
        zeroCalendar.set(Calendar.MINUTE, 0);
        zeroCalendar.set(Calendar.SECOND, 0);

        Calendar yesterdayCalendar = Calendar.getInstance();

        yesterdayCalendar.setTime(today);
        yesterdayCalendar.add(Calendar.DATE, -1);
        yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayCalendar.set(Calendar.MINUTE, 0);
        yesterdayCalendar.set(Calendar.SECOND, 0);

        // Midnight seven calendar days before today; instants after it and before yesterday's
        // midnight get the weekday label, and that oldest day shares today's weekday.
        Calendar sevenLastCalendar = Calendar.getInstance();
        sevenLastCalendar.setTime(today);
        sevenLastCalendar.add(Calendar.DATE, -7);
        sevenLastCalendar.set(Calendar.HOUR_OF_DAY, 0);
        sevenLastCalendar.set(Calendar.MINUTE, 0);
        sevenLastCalendar.set(Calendar.SECOND, 0);


        int month = choiceCalendar.get(Calendar.MONTH);
        int day = choiceCalendar.get(Calendar.DATE);
        int hour = choiceCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = choiceCalendar.get(Calendar.MINUTE);
        // h and m hold a leading zero for single digits, but h is prepended only in the AM
        // branches, so 9:07 becomes 09:07AM while 13:05 becomes 1:05PM with no padding.
        String h = "";
        if (hour < 10) {
            h = "0";
        }
        String m = "";
        if (minute < 10) {
            m = "0";
        }
        String dateStr = "";
        if (choiceCalendar.after(zeroCalendar)) {
            if (hour < 12) {
                dateStr = h + hour + ":" + m + minute + "AM";
            } else {
                // Hour 12 stays 12 for noon, and hours 13 to 23 drop 12, so 12:30 gives 12:30PM
                // and 23:45 gives 11:45PM; hour 0 prints as 00 in the AM branch.
                if (hour < 13) {
                    dateStr = hour + ":" + m + minute + "PM";
                } else {
                    dateStr = (hour - 12) + ":" + m + minute + "PM";
                }

            }
        } else {
            // Both comparisons are strict, and the midnight calendars keep the current
            // milliseconds, so an instant equal to one of those moments falls through to the next,
            // older branch.
            if (choiceCalendar.before(zeroCalendar) && choiceCalendar.after(yesterdayCalendar)) {
                if (hour < 12) {
                    dateStr = "昨天" + h + hour + ":" + m + minute + "AM";
                } else {
                    if (hour < 13) {
                        dateStr = "昨天" + hour + ":" + m + minute + "PM";
                    } else {
                        dateStr = "昨天" + (hour - 12) + ":" + m + minute + "PM";
                    }
                }

            } else {
                if (choiceCalendar.before(yesterdayCalendar) && choiceCalendar.after(sevenLastCalendar)) {
                    if (hour < 12) {
                        dateStr = week + h + hour + ":" + m + minute + "AM";
                    } else {
                        if (hour < 13) {
                            dateStr = week + hour + ":" + m + minute + "PM";
                        } else {
                            dateStr = week + (hour - 12) + ":" + m + minute + "PM";
                        }
                    }

                } else {
                    if (hour < 12) {
                        // Calendar.MONTH counts from 0, hence the + 1; month and day are not
                        // zero-padded, so month index 2 with day 3 reads 3月3日 before the time.
                        dateStr = (month + 1) + "月" + day + "日" + h + hour + ":" + m + minute + "AM";
                    } else {
                        if (hour < 13) {
                            dateStr = (month + 1) + "月" + day + "日" + hour + ":" + m + minute + "PM";
                        } else {
                            dateStr = (month + 1) + "月" + day + "日" + (hour - 12) + ":" + m + minute + "PM";
                        }
                    }
                }

            }
        }
        return dateStr;
    }


    /**
     * 按指定格式得到当前时间
     *
     * @param formtter yyyyMMdd
     * @return String yyyyMMdd
     */
    public static String getCurrentDate(String formtter) {
        // The pattern is used as given, so an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(formtter);
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 按固定格式得到当前时间
     *
     * @return String yyyy年MM月dd日    HH:mm:ss
     */
    public static String getCurrentDate() {
        // The trailing spaces in the pattern become part of the result; getNewSessionTime and
        // getNewTime read only its first four characters.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = formatter.format(currentTime);
        return dateString;
    }


    /**
     * 从毫秒时间戳得到时间
     *
     * @param timesamp 毫秒时间戳
     * @return String yyyy/MM/dd HH:mm:ss
     */
    public static String getDateToString(Long timesamp) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Unboxes timesamp, so a null value throws NullPointerException here.
        Date date = new Date(timesamp);
        String time = dfs.format(date);
        return time;
    }

    /**
     * 从毫秒时间戳按指定格式得到时间，时间戳为0时返回"至今"
     *
     * @param dateFormat 日期格式
     * @param timesamp   毫秒时间戳
     */
    public static String getDateToString(String dateFormat, Long timesamp) {
        // Zero is the only value mapped to 至今; a null timestamp passes this check, is unboxed by
        // new Date below and throws NullPointerException.
        if (timesamp != null && timesamp.longValue() == 0) {
            return "至今";
        }
        SimpleDateFormat dfs = new SimpleDateFormat(dateFormat);
        Date date = new Date(timesamp);

        String time = dfs.format(date);
        return time;
    }

    public static String getDateToString(String dateFormat, Date date) {
        SimpleDateFormat dfs = new SimpleDateFormat(dateFormat);
        String time = dfs.format(date);
        return time;
    }

    /**
     * 将时间转化成毫秒数
     *
     * @param time yyyy/MM/dd HH:mm:ss
     */
    public static long getStringToDate(String time) {
        return getStringToDate(time, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 将时间转化成毫秒数
     *
     * @param time yyyy-MM-dd HH:mm:ss
     */
    public static long getStringDate(String time) {
        return getStringToDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将时间按指定格式转化成毫秒数，时间为空时返回当前时间
     *
     * @param time   时间字符串
     * @param format 时间格式
     */
    public static long getStringToDate(String time, String format) {
        // TextUtils.isEmpty covers both null and the empty string, and both yield the current time
        // instead of an error.
        if (TextUtils.isEmpty(time)) {
            return System.currentTimeMillis();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Starting from new Date() means a ParseException leaves the current time in place, so
            // unparseable text also returns now, after the stack trace is printed.
            Date date = new Date();
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date.getTime();
        }
    }

    /**
     * Reformats dateString from patternBefore to patternAfter. Null input returns the current
     * epoch milliseconds as a decimal string, not formatted by patternAfter, while unparseable
     * input returns the current time in patternAfter.
     */
    public static String getStringToDate(String dateString, String patternBefore, String patternAfter) {
        if (dateString == null) {
            return System.currentTimeMillis() + "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(patternBefore);
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date.getTime() is boxed into a Long for the two-argument getDateToString, so text that
        // parses to the epoch instant 0 comes back as 至今 instead of a formatted date.
        return getDateToString(patternAfter, date.getTime());
    }

    /**
     * 可取出时分秒的格式
     */
    public static Date longToDate(long currectTime, String formatType) {
        Date dateOld = new Date(currectTime); // 根据long类型的毫秒数生成一个date类型的时间
        // Formatting and then parsing with the same pattern drops every field the pattern omits:
        // with yyyy-MM-dd the result is that day's local midnight. A parse failure leaves date
        // null and returns null.
        String sDateTime = new SimpleDateFormat(formatType).format(dateOld); // 把date类型的时间转换为string
        Date date = null;
        try {
            date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把符合日期格式的String->Date
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        // Unlike the getStringToDate helpers, this lets ParseException reach the caller instead of
        // substituting the current time.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }

    public static String getFavoriteTime(long time) {
        // The argument is in seconds; multiplying the long by 1000 gives milliseconds.
        time = time * 1000;
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        long todayStartTime = todayStart.getTimeInMillis();
        // On the first day of the year, moving DAY_OF_YEAR back one crosses into the previous
        // year, because Calendar is lenient by default.
        todayStart.set(Calendar.DAY_OF_YEAR, todayStart.get(Calendar.DAY_OF_YEAR) - 1);
        long yestodayStartTime = todayStart.getTimeInMillis();
        todayStart.set(Calendar.MONTH, 0);
        // Day 0 of month 0 resolves under lenient rules to the last day of the preceding December,
        // so thisYearStart lands on the last day of the year before yesterday's year.
        todayStart.set(Calendar.DAY_OF_MONTH, 0);
        long thisYearStart = todayStart.getTimeInMillis();
        if (time >= todayStartTime) {
            return "今天";
        } else if (time >= yestodayStartTime) {
            return "昨天";
        } else if (time >= thisYearStart) {
            // Rounds the gap to today's midnight up to whole days: an instant 36 hours before
            // midnight gives (36h + 24h - 1 ms) / 24h = 2, so 2天之前.
            long result = (todayStartTime - time + 24 * 3600 * 1000 - 1) / (24 * 3600 * 1000);
            return result + "天之前";
        } else {
            Date date = new Date(time);
            return getDateToString("yyyy/MM/dd", date.getTime());
        }
    }

    public static String getMonthStart() {
        return getMonthStart(new Date(), "yyyy-MM-dd");
    }

    public static String getMonthStart(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // month is 1-based because the MM field parses a calendar month, and an unpadded single
        // digit still parses; lenient parsing turns month 13 into January of the next year, and a
        // failed parse leaves date null, which the Date overload replaces with today.
        String monthS = year + "-" + month;
        Date date = null;
        try {
            date = sdf.parse(monthS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getMonthStart(date, "yyyy-MM-dd");

    }

    public static String getMonthStart(Date date, String pattern) {
        Date startDate;
        if (date == null) {
            startDate = new Date();
        } else {
            startDate = date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        //获取当月的第一天

        calendar.add(Calendar.MONTH, 0);
        // Keeps year, month and time of day from startDate; only the pattern decides whether the
        // time appears.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(startDate);

    }

    public static String getMonthEnd() {
        return getMonthEnd(new Date(), "yyyy-MM-dd");
    }

    public static String getMonthEnd(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Parses the same way as getMonthStart(int, int), so month is 1-based and a parse failure
        // falls back to the current month.
        String monthS = year + "-" + month;
        Date date = null;
        try {
            date = sdf.parse(monthS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getMonthEnd(date, "yyyy-MM-dd");

    }

    public static String getMonthEnd(Date date, String pattern) {
        Date theDate;
        if (date == null) {
            theDate = new Date();
        } else {
            theDate = date;
        }
        Calendar gcLast = Calendar.getInstance();
        // getActualMaximum reads the length of theDate's own month, so February gives 28 or 29 and
        // April gives 30 when the day is set below.
        gcLast.setTime(theDate);
        //设置为本月最后一天
        gcLast.set(Calendar.DAY_OF_MONTH, gcLast.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date1 = gcLast.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date1);

    }

    public static String getWeekStart() {
        return getWeekStart(new Date(), "yyyy-MM-dd");
    }

    public static String getWeekStart(Date date, String pattern) {
        Date theDate;
        if (date == null) {
            theDate = new Date();
        } else {
            theDate = date;
        }


        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(theDate);
        // With Monday-first weeks, a Sunday moves back six days to the Monday before it, not
        // forward to the next Monday.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());// Monday
        Date mondayDate = cal.getTime();

        // Locale.CHINA only affects text fields in the pattern; numeric patterns such as
        // yyyy-MM-dd print the same in any locale.
        SimpleDateFormat fmtDateymd = new SimpleDateFormat(pattern, Locale.CHINA);
        return fmtDateymd.format(mondayDate);
    }


    public static String getWeekEnd() {
        return getWeekEnd(new Date(), "yyyy-MM-dd");
    }

    public static String getWeekEnd(Date date, String pattern) {
        Date theDate;
        if (date == null) {
            theDate = new Date();
        } else {
            theDate = date;
        }


        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(theDate);
        // MONDAY + 6 is 8, outside the range 1 to 7; the lenient calendar resolves it as six days
        // after the week's Monday, that week's Sunday, so a Sunday input returns itself.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);// Sunday
        Date sundayDate = cal.getTime();

        SimpleDateFormat fmtDateymd = new SimpleDateFormat(pattern, Locale.CHINA);
        return fmtDateymd.format(sundayDate);
    }


    public static String getYearStart() {
        return getYearStart(new Date());
    }

    public static String getYearStart(int year) {

        // Plain concatenation with no padding, so year 5 gives 5-01-01, not a four-digit year.
        return year + "-" + "01" + "-" + "01";
    }

    public static String getYearStart(Date date) {

        return new SimpleDateFormat("yyyy").format(date) + "-" + "01" + "-" + "01";
    }


    public static String getYearEnd() {
        return getYearEnd(Calendar.getInstance().getTime(), "yyyy-MM-dd");
    }

    public static String getYearEnd(int year) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Parses January of the given year; the Date overload then moves it to the year's last
        // day, and a parse failure falls back to the current year.
        String monthS = year + "-" + "01";
        Date date = null;
        try {
            date = sdf.parse(monthS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getYearEnd(date, "yyyy-MM-dd");

    }


    public static String getYearEnd(Date date, String pattern) {
        Date theDate;
        if (date == null) {
            theDate = new Date();
        } else {
            theDate = date;
        }

        Calendar gcLast = Calendar.getInstance();
        // The month is set before the day so that getActualMaximum(DAY_OF_MONTH) reads December's
        // 31 days; in the reverse order it would use the input month's length.
        gcLast.setTime(theDate);
        //设置月
        gcLast.set(Calendar.MONTH, gcLast.getActualMaximum(Calendar.MONTH));
        //设置日
        gcLast.set(Calendar.DAY_OF_MONTH, gcLast.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date1 = gcLast.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date1);

    }


    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 格式时间
     * 从2017-05-08 14:30:00到2017-05-08
     */
    public static String formateStringDate(String dateStr) {
        // Unparseable or empty input goes through getStringToDate's fallback, so it returns
        // today's date instead of failing.
        return getDateToString("yyyy-MM-dd", getStringToDate(dateStr, "yyyy-MM-dd HH:mm:ss"));
    }

    public static String formateStringDate2(String dateStr) {
        // Drops only the seconds field; the same fallback to now applies.
        return getDateToString("yyyy-MM-dd HH:mm", getStringToDate(dateStr, "yyyy-MM-dd HH:mm:ss"));
    }


    public static String formateStringDate(String dateStr, String fromFormate, String toFormate) {
        return getDateToString(toFormate, getStringToDate(dateStr, fromFormate));
    }


    /**
     * 是否显示时间
     */
    public static boolean needDisplayTime(int lastTime, int currentTime) {
        // Both arguments are in seconds: a gap of 179 returns false and 180 returns true, and a
        // negative gap (currentTime earlier) also returns false.
        if (currentTime - lastTime < 3 * 60) {
            return false;
        }
        return true;
    }

}
