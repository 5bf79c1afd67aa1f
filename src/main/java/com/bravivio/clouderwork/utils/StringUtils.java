package com.bravivio.clouderwork.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks and small text helpers.
 */
public class StringUtils {
    /** Length of the excerpt of a group notice shown in lists. */
    private static final int NOTICE_EXCERPT_LENGTH = 50;

    /** Null, empty or the text "null". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    public static boolean isPhone(CharSequence phone) {
        return phone != null && ContextUtils.isPhone(phone.toString());
    }

    public static boolean isEmail(String email) {
        return ContextUtils.isEmail(email);
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches("\\d+", text);
    }

    public static boolean isUrl(String url) {
        return !TextUtils.isEmpty(url) && Pattern.matches("^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$", url.trim());
    }

    /** True when timeMillis lies in today. */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    /** A phone number with its middle four digits hidden: "138****5678". */
    public static String buildPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Adds every match of regex in text to result. */
    public static void getOrderTime(String text, String regex, List<String> result) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            result.add(matcher.group());
        }
    }

    /** The first 50 characters of a notice, line breaks included, for the list excerpt. */
    public static String subNotice(String notice) {
        if (notice == null || notice.length() <= NOTICE_EXCERPT_LENGTH) {
            return notice;
        }
        return notice.substring(0, NOTICE_EXCERPT_LENGTH);
    }
}
