package com.sunfusheng.marqueeview;

/**
 * Stand-in for MarqueeView's IMarqueeItem: an item that gives the text the marquee shows for it.
 */
public interface IMarqueeItem {

    CharSequence marqueeMessage();
}
