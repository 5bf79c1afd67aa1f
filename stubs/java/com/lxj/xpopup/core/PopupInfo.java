// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo), written from the app's callers: the options an
// XPopup.Builder gives the popup it builds. Defaults: shadow on, dismissed by back and by a touch
// outside, keyboard not opened.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean isCenterHorizontal;
    public boolean hasShadowBg = true;
    public int maxWidth;
    public int offsetX;
    public int offsetY;
    public boolean autoOpenSoftInput;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    /** Bottom popups: may be dragged down to close (the stand-in keeps the flag, it has no drag). */
    public boolean enableDrag = true;
    /** A touch outside the popup also reaches the screen below it. */
    public boolean isClickThrough;
    public boolean autoDismiss = true;
    public int navigationBarColor;
}
