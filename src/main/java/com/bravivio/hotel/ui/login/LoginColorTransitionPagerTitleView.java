package com.bravivio.hotel.ui.login;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Title of the login-mode tabs: the selected tab is bold and larger (18sp against 15sp).
 */
public class LoginColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public LoginColorTransitionPagerTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }
}
