package com.bravivio.clouderwork.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Chinese to pinyin. setResource then getSpelling gives the pinyin of the whole text without
 * tones or spaces ("张三" gives "zhangsan"); getSelling does the same in one call and getStrIndex
 * gives the first letters ("zs").
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    private String resource;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSpelling() {
        return getSelling(resource);
    }

    public String getSelling(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : toWords(chs)) {
            builder.append(word);
        }
        return builder.toString();
    }

    public String getStrIndex(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : toWords(chs)) {
            if (!word.isEmpty()) {
                builder.append(word.charAt(0));
            }
        }
        return builder.toString();
    }

    /** The pinyin of each Chinese character, and each other character as it is, lower case. */
    private String[] toWords(String chs) {
        String[] words = new String[chs.length()];
        for (int i = 0; i < chs.length(); i++) {
            String c = String.valueOf(chs.charAt(i));
            synchronized (transliterator) {
                words[i] = transliterator.transliterate(c).replace(" ", "").toLowerCase();
            }
        }
        return words;
    }
}
