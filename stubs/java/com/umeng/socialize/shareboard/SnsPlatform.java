package com.umeng.socialize.shareboard;

/**
 * Stand-in for Umeng's SnsPlatform: one button of the share board, its label and keyword.
 */
public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
