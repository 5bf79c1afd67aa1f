// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

/** A bubble at (x, y) whose area follows size. */
public class BubbleEntry extends Entry {

    private float mSize;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        mSize = size;
    }

    public float getSize() {
        return mSize;
    }
}
