package com.bravivio.clouderwork.widget.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one dot, two decimals and a value of at most 99,999,999.99;
 * a leading dot is rejected.
 */
public class EditInputFilter implements InputFilter {
    private static final double MAX_VALUE = 99999999.99;
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0," + DECIMALS + "})?")) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
