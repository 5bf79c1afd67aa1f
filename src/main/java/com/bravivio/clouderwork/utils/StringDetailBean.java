/*
 * Data holder pairing a source string with derived forms: its chars, its pinyin as one string and
 * as an array, and the py/pyArr pair. Nothing is computed here. Each field stays null until a
 * caller sets it, and the getters return the stored arrays themselves.
 */
package com.bravivio.clouderwork.utils;

public class StringDetailBean {
    private  String source;//原始字符串
    private  String pinYing;//汉字转成拼音的字符串
    private  String[] pinYingArr;//汉字转成拼音的字符串数组
    private  char[] sourceArr;//原始字符串转成字符数组
    private  char[] pyArr;
    private String py;

    public StringDetailBean() {
    }

    public String getPinYing() {
        return pinYing;
    }

    public char[] getSourceArr() {
        return sourceArr;
    }

    public void setSourceArr(char[] sourceArr) {
        this.sourceArr = sourceArr;
    }

    public void setPinYing(String pinYing) {
        this.pinYing = pinYing;
    }

    public String[] getPinYingArr() {
        return pinYingArr;
    }

    public void setPinYingArr(String[] pinYingArr) {
        this.pinYingArr = pinYingArr;
    }

    public char[] getPyArr() {
        return pyArr;
    }

    public void setPyArr(char[] pyArr) {
        this.pyArr = pyArr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }
}
