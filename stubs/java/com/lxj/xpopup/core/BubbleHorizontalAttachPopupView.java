// Stand-in for XPopup (com.lxj.xpopup.core.BubbleHorizontalAttachPopupView), written from the app's
// callers: a bubble popup beside its atView (right of it unless popupPosition is Left or there is
// only room on the left), vertically centred on it, the arrow pointing at it; offsetX / offsetY
// move it right / down.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, int rootWidth, int rootHeight) {
        Rect at = getAtViewRect();
        if (at == null) return;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition;
        boolean right = position == PopupPosition.Right
                || (position != PopupPosition.Left && (at.right + w <= rootWidth || at.left < w));
        int x = (right ? at.right : at.left - w) + popupInfo.offsetX;
        int y = at.centerY() - h / 2 + popupInfo.offsetY;
        y = Math.max(0, Math.min(y, rootHeight - h));
        getBubble().setLook(right ? BubbleLayout.Look.LEFT : BubbleLayout.Look.RIGHT);
        getBubble().setArrowOffset(at.centerY() - y);
        content.layout(x, y, x + w, y + h);
    }
}
