/*
 * Converts an amount into units of ten thousand, rounded half-up to two decimals. For example,
 * 123456 gives 12.35.
 */
package com.bravivio.hotel.utils;

import java.math.BigDecimal;

public class MoneyUtil {

    public static String toTenThousand(float amount) {
        double ten = 10000;
        double price = amount/ten;
        BigDecimal tt = BigDecimal.valueOf(price);
        tt = tt.setScale(2, BigDecimal.ROUND_HALF_UP);

        // The double drops trailing zeros, so 150000 gives "15.0".
        return "" + tt.doubleValue();
    }

    public static String toTenThousandNoPoint(float amount) {
        double ten = 10000;
        double price = amount/ten;
        BigDecimal tt = BigDecimal.valueOf(price);
        tt = tt.setScale(2, BigDecimal.ROUND_HALF_UP);

        // Casting truncates toward zero, so 12.35 becomes "12".
        return "" + (int)tt.doubleValue();
    }
}
