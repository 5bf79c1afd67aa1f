/*
 * Marquee item that pairs an id with text; only content is shown, through marqueeMessage.
 */
package com.bravivio.hotel.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class MarqueeViewModel implements IMarqueeItem{

    public String id;
    public String content;

    public MarqueeViewModel(String id, String content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public CharSequence marqueeMessage() {
        return content;
    }
}
