package com.bravivio.clouderwork.utils;

import android.text.TextUtils;

/**
 * First letters of the pinyin of a text, upper case: "张三" gives "ZS".
 */
public class FirstLetterUtil {
    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return CharacterParser.getInstance().getStrIndex(text).toUpperCase();
    }
}
