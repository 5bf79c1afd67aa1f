// Stand-in for XPopup (com.lxj.xpopup.core.BubbleAttachPopupView), written from the app's callers: a
// popup in a speech bubble under (or over) its atView, the arrow pointing at it. It opens below
// atView unless popupPosition is Top or there is only room above. offsetY moves it down; with
// isCenterHorizontal it is centred on atView and offsetX moves it left (callers pass
// atViewWidth / 2 - x to centre it on x), else its left edge is atView's plus offsetX.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout createContentFrame(Context context) {
        return new BubbleLayout(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
    }

    protected BubbleLayout getBubble() {
        return (BubbleLayout) getPopupContentView();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        getBubble().setBubbleColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        getBubble().setShadowColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        getBubble().setShadowSize(size);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        getBubble().setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        getBubble().setArrowWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        getBubble().setArrowHeight(height);
        return this;
    }

    @Override
    protected void placeContent(View content, int rootWidth, int rootHeight) {
        Rect at = getAtViewRect();
        if (at == null) return;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition;
        boolean below = position == PopupPosition.Bottom
                || (position != PopupPosition.Top && (at.bottom + h <= rootHeight || at.top < h));
        int x = popupInfo.isCenterHorizontal ? at.centerX() - w / 2 - popupInfo.offsetX : at.left + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, rootWidth - w));
        int y = (below ? at.bottom : at.top - h) + popupInfo.offsetY;
        getBubble().setLook(below ? BubbleLayout.Look.TOP : BubbleLayout.Look.BOTTOM);
        getBubble().setArrowOffset(popupInfo.isCenterHorizontal ? w / 2 : at.centerX() - x);
        content.layout(x, y, x + w, y + h);
    }
}
