package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

/**
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper): tells Chinese characters
 * apart and gives their pinyin in capital letters without tones ("张" gives "ZHANG"), taken from
 * the platform's ICU Han-Latin transliteration (android.icu, API 29+). Other characters are
 * returned as they are.
 */
public final class Pinyin {

    private static Transliterator transliterator;

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == '〇';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return latin().transliterate(String.valueOf(c)).trim();
    }

    /**
     * The pinyin of each character of str, joined by separator; characters that are not Chinese
     * are kept as they are.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }

    private static synchronized Transliterator latin() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return transliterator;
    }
}
