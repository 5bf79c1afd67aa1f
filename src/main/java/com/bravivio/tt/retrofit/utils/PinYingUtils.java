package com.bravivio.tt.retrofit.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Pinyin and character-class helpers for sorting names: Chinese characters are read through
 * their pinyin (TinyPinyin), other characters as they are.
 */
public class PinYingUtils {

    /**
     * The pinyin of the whole text in lower case with no separators, e.g. "张三a" gives
     * "zhangsana".
     */
    public static String getFullPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Pinyin.toPinyin(text, "").toLowerCase();
    }

    /**
     * The initial of each character in lower case, e.g. "张三" gives "zs".
     */
    public static String getSimpleChar(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String py = Pinyin.toPinyin(text.charAt(i));
            if (!TextUtils.isEmpty(py)) {
                sb.append(py.charAt(0));
            }
        }
        return sb.toString().toLowerCase();
    }

    /**
     * The upper-case initial: a letter's own upper case, a Chinese character's pinyin initial;
     * any other character is returned unchanged.
     */
    public static char getFirstChar(char c) {
        if (isEnglish(c)) {
            return Character.toUpperCase(c);
        }
        if (Pinyin.isChinese(c)) {
            String py = Pinyin.toPinyin(c);
            if (!TextUtils.isEmpty(py)) {
                return Character.toUpperCase(py.charAt(0));
            }
        }
        return c;
    }

    public static boolean isChineseOrEnglish(char c) {
        return Pinyin.isChinese(c) || isEnglish(c);
    }

    public static boolean isEnglish(char c) {
        return isLowercase(c) || isHigthcase(c);
    }

    public static boolean isLowercase(char c) {
        return c >= 'a' && c <= 'z';
    }

    public static boolean isHigthcase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static boolean isNumber(char c) {
        return c >= '0' && c <= '9';
    }
}
