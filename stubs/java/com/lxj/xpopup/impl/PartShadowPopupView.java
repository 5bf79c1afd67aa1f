// Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView), written from the app's callers: a
// popup that drops down, full width, right under its atView; the shadow covers only the part of
// the window below atView, so the screen above it (e.g. a filter bar) stays in sight.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect at = getAtViewRect();
        int top = at == null ? 0 : Math.max(0, at.bottom);
        if (getPaddingTop() != top) setPadding(0, top, 0, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void drawShadow(Canvas canvas, int color) {
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight());
        canvas.drawColor(color);
        canvas.restore();
    }
}
