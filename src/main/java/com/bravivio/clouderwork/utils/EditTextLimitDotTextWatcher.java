package com.bravivio.clouderwork.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an amount input to at most integerLength digits before the dot (-1: no limit) and
 * decimalLength digits after it; a leading dot becomes "0.".
 */
public class EditTextLimitDotTextWatcher implements TextWatcher {
    private final int integerLength;
    private final int decimalLength;

    public EditTextLimitDotTextWatcher(int integerLength, int decimalLength) {
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            if (text.indexOf('.', dot + 1) >= 0) {
                s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1);
                return;
            }
            if (text.length() - dot - 1 > decimalLength) {
                s.delete(dot + 1 + decimalLength, text.length());
                return;
            }
        }
        int integerEnd = dot >= 0 ? dot : text.length();
        if (integerLength >= 0 && integerEnd > integerLength) {
            s.delete(integerLength, integerEnd);
        }
    }
}
