package com.bravivio.hotel.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts of the data screens. Values the server masks for lack of permission (they hold
 * "*") are shown as they are.
 */
public class DecimalFormatUtils {

    /** True for a value the server masked, e.g. "****". */
    public static boolean isDesensitive(String value) {
        return value != null && value.contains("*");
    }

    /**
     * Groups the integer part with commas and keeps two decimals: "1234.5" gives "1,234.50".
     * Empty gives "0.00"; a masked or non-numeric text is returned unchanged.
     */
    public static String addCommaDots2(String value) {
        return addCommaDots(value, true);
    }

    /** addCommaDots with keepDecimals; kept for the callers that name the choice. */
    public static String addCommaDots2(String value, boolean keepDecimals) {
        return addCommaDots(value, keepDecimals);
    }

    /** prefix + addCommaDots(value, keepDecimals); a masked value is shown without the prefix. */
    public static String addCommaDots2(String value, boolean keepDecimals, String prefix) {
        return addCommaDots2(value, keepDecimals, prefix, "");
    }

    /**
     * prefix + addCommaDots(value, keepDecimals) + suffix, e.g. ("12.5", true, "", "%") gives
     * "12.50%"; a masked value is shown as it is.
     */
    public static String addCommaDots2(String value, boolean keepDecimals, String prefix, String suffix) {
        if (isDesensitive(value)) {
            return value;
        }
        return prefix + addCommaDots(value, keepDecimals) + suffix;
    }

    /**
     * Groups the integer part with commas; with keepDecimals two decimals are kept, otherwise
     * they are rounded away: "1234.5" gives "1,235".
     */
    public static String addCommaDots(String value, boolean keepDecimals) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return keepDecimals ? "0.00" : "0";
        }
        try {
            BigDecimal number = new BigDecimal(value.trim().replace(",", ""));
            DecimalFormat format = new DecimalFormat(keepDecimals ? "#,##0.00" : "#,##0",
                    new DecimalFormatSymbols(Locale.US));
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Two decimals without grouping: 12.345 gives "12.35". */
    public static String format2Digits(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format2Digits(String value) {
        try {
            return format2Digits(Double.parseDouble(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return TextUtils.isEmpty(value) ? "0.00" : value;
        }
    }

    /**
     * A number text that parses: empty, masked or unparsable values give "0", grouping commas and
     * "%" are dropped.
     */
    public static String formatStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        String number = value.trim().replace(",", "").replace("%", "");
        try {
            Double.parseDouble(number);
            return number;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** A text for display: empty gives "--". */
    public static String formatStr2(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
