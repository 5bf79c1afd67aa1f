/*
 * Routes taps on clickable spans in a TextView. A DOWN on a span selects its text, and an UP
 * clicks it. On UP, a URLSpan is first offered to the listener and is only opened through onClick
 * when the listener returns false or is absent. Events off a span clear the selection and return
 * false so parents can handle them.
 */
package com.bravivio.imui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for links in message text: a tap on a URL span goes to the listener (when one is
 * set and takes it) instead of opening the URL; a tap on any other clickable span clicks it.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    /**
     * The shared instance has no listener, so every URL span goes straight to onClick.
     */
    private static LinkMovementClickMethod sInstance;
    private LinkClickListener mListener;

    public LinkMovementClickMethod() {
    }

    public LinkMovementClickMethod(LinkClickListener listener) {
        mListener = listener;
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only DOWN and UP are handled. MOVE, CANCEL and the rest return false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are moved into layout space by removing padding and adding scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int line = layout.getLineForVertical(y);
            // The offset is the one nearest x on that line, so a tap past the end of a line maps
            // to its last character.
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    ClickableSpan link = links[0];
                    if (mListener != null && link instanceof URLSpan
                            && mListener.onLinkClick(((URLSpan) link).getURL())) {
                        // A true from the listener consumes the tap without opening the URL.
                        return true;
                    }
                    link.onClick(widget);
                } else {
                    // On DOWN the span's text is selected to highlight it until UP.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            }
            // A tap off every span clears any highlight and lets the event pass on.
            Selection.removeSelection(buffer);
        }
        return false;
    }

    public interface LinkClickListener {
        /**
         * Returns true when the tap was handled.
         */
        boolean onLinkClick(String url);
    }
}
