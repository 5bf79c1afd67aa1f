package com.bravivio.clouderwork.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for name fields.
 */
public class EditTextUtils {
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");

    /** At most maxLength characters. */
    public static InputFilter getInputFilter_Length(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    /**
     * At most maxLength as StringLengthUtils counts (a Chinese character counts 2); input that
     * would go over is cut at the limit.
     */
    public static InputFilter getInputFilter_Length2(final int maxLength) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int kept = StringLengthUtils.length(dest.subSequence(0, dstart)) + StringLengthUtils.length(dest.subSequence(dend, dest.length()));
                int room = maxLength - kept;
                int i = start;
                while (i < end) {
                    int length = source.charAt(i) < 0x80 ? 1 : 2;
                    if (length > room) {
                        break;
                    }
                    room -= length;
                    i++;
                }
                return i == end ? null : source.subSequence(start, i);
            }
        };
    }

    /** No spaces. */
    public static InputFilter getInputFilter_Space() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };
    }

    /** Only Chinese characters, letters and digits. */
    public static InputFilter getInputFilter_SpeChar() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String cleaned = SPECIAL_CHAR.matcher(text).replaceAll("");
                return cleaned.equals(text) ? null : cleaned;
            }
        };
    }
}
