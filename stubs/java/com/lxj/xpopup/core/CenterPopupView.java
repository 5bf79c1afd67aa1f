// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView), written from the app's callers: a popup
// whose layout sits in the middle of the screen, at most 80% of the screen wide unless
// maxWidth / getMaxWidth says otherwise (a negative getMaxWidth: no cap).
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo != null && popupInfo.maxWidth != 0) return popupInfo.maxWidth;
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }
}
