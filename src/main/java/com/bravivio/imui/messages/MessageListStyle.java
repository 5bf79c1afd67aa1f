package com.bravivio.imui.messages;

import android.content.Context;

/**
 * Look of the message list shared by its item holders: the window width and the largest share of
 * it a bubble may take.
 */
public class MessageListStyle {
    private int windowWidth;
    private float bubbleMaxWidth = 0.8f;

    public MessageListStyle(Context context) {
        windowWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public float getBubbleMaxWidth() {
        return bubbleMaxWidth;
    }

    public void setBubbleMaxWidth(float bubbleMaxWidth) {
        this.bubbleMaxWidth = bubbleMaxWidth;
    }
}
