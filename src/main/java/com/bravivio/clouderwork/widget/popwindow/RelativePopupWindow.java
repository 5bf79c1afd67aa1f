/*
 * Computes showAsDropDown offsets from the anchor's size and the popup's size, one switch per
 * axis. The popup's size is the window's explicit size when that is positive, otherwise the
 * measured size of its content view. It then shows the popup with screen clipping set by
 * fitInScreen.
 */
package com.bravivio.clouderwork.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view: vertically CENTER, ABOVE, BELOW, ALIGN_TOP or
 * ALIGN_BOTTOM, horizontally CENTER, LEFT, RIGHT, ALIGN_LEFT or ALIGN_RIGHT; fitInScreen keeps
 * it on the screen.
 */
public class RelativePopupWindow extends PopupWindow {
    /**
     * Constants for vertPos. BELOW has no case and falls to the default offset of 0.
     */
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    /**
     * Constants for horizPos. They reuse the vertical numbers, so each is meaningful only in its
     * own parameter, and ALIGN_LEFT falls to the default of 0.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        View content = getContentView();
        // Measuring unconstrained gives the content's natural size for the case where the window
        // has no positive size set.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int y;
        switch (vertPos) {
            case ABOVE:
                // Offsets count from the anchor's bottom-left corner. For an anchor 100 tall and a
                // popup 40 tall, ABOVE gives -140, which puts the popup's bottom on the anchor's
                // top.
                y = -anchor.getHeight() - height;
                break;
            case ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y = -height;
                break;
            case CENTER:
                // With the same sizes, CENTER gives -50 - 20 = -70, so the popup spans 30 to 70
                // below the anchor's top.
                y = -anchor.getHeight() / 2 - height / 2;
                break;
            default:
                y = 0;
        }
        int x;
        switch (horizPos) {
            case LEFT:
                x = -width;
                break;
            case RIGHT:
                x = anchor.getWidth();
                break;
            case ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            case CENTER:
                // Centring works the same way horizontally: an anchor 200 wide and a popup 80 wide
                // give x = 60.
                x = (anchor.getWidth() - width) / 2;
                break;
            default:
                x = 0;
        }
        // With clipping enabled, PopupWindow keeps the window inside the screen bounds. With
        // clipping disabled, it may extend past them.
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, x, y);
    }
}
