package com.bravivio.clouderwork.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * The app's number formats (com.bravivio.hotel.utils.DecimalFormatUtils) plus amounts in fen (分)
 * and yuan (元) and exact arithmetic.
 */
public class DecimalFormatUtils extends com.bravivio.hotel.utils.DecimalFormatUtils {

    /** Fen to yuan with two decimals: "12345" gives "123.45". */
    public static String changeF2Y(String amount) {
        return changeF2Y(amount, false);
    }

    /**
     * Fen to yuan with two decimals; withComma groups the integer part: "123456" gives
     * "1,234.56".
     */
    public static String changeF2Y(String amount, boolean withComma) {
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(amount.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return amount;
        }
        return withComma ? new DecimalFormat("#,##0.00").format(yuan) : yuan.toPlainString();
    }

    /** Yuan to fen, rounded to a whole fen. */
    public static BigDecimal changeY2F(double yuan) {
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP);
    }

    /** Yuan to fen, rounded half up to a whole fen. */
    public static BigDecimal changeY2FRounding(double yuan) {
        return changeY2F(yuan);
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** v1 / v2 rounded to two decimals; 0 when v2 is 0. */
    public static double divide(double v1, double v2) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Large amounts in 万 (10,000) or 亿 (100,000,000) with at most two decimals: "123456.7"
     * gives "12.35万".
     */
    public static String formatBigNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return num;
        }
        BigDecimal wan = new BigDecimal(10000);
        BigDecimal yi = new BigDecimal(100000000);
        DecimalFormat format = new DecimalFormat("0.##");
        if (value.abs().compareTo(yi) >= 0) {
            return format.format(value.divide(yi, 2, RoundingMode.HALF_UP)) + "亿";
        } else if (value.abs().compareTo(wan) >= 0) {
            return format.format(value.divide(wan, 2, RoundingMode.HALF_UP)) + "万";
        }
        return format.format(value);
    }
}
