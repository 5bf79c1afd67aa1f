package com.bravivio.clouderwork.widget.taglistview;

/**
 * One tag of a TagListView: its text and the colour and background resources it is drawn with (0: the list's defaults).
 */
public class Tag {
    private String title;
    private int textColorResId;
    private int backgroundResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
