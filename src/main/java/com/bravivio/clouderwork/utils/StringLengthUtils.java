package com.bravivio.clouderwork.utils;

/**
 * Text length as the servers count it: a Chinese (non-ASCII) character counts 2, others 1.
 */
public class StringLengthUtils {
    public static int length(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
