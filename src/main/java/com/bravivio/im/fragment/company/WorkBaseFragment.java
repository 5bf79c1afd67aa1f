/*
 * Abstract base for the work-management page's module fragments. It gives subclasses shared public
 * fields and a status bar in the skin's theme colour, and each subclass must supply initPopwindow.
 * onStop sets isCloseRefresh back to false every time the fragment stops.
 */
package com.bravivio.im.fragment.company;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.view.CompanyListPop;
import com.bravivio.im.fragment.BaseImmersionFragment;
import com.bravivio.im.fragment.company.utils.WorkLineProx;

/**
 * 工作管理主页各模块的baseFragment
 */
public abstract class WorkBaseFragment extends BaseImmersionFragment {
    public long lastTime;
    public WorkLineProx workLineProx;
    public WorkLinePresent workLinePresent;
    public CompanyListPop companyListPop;
    public boolean isCloseRefresh = false;
    public abstract void initPopwindow();

    @Override
    public void initImmersionBar() {
        // Any exception from reading the theme colour or setting up ImmersionBar is swallowed,
        // which leaves the status bar as it was.
        try {
            String themeColor = SkinManager.getInstance().getThemeColor();
            // reset drops earlier bar settings before the theme colour is applied, and
            // autoDarkModeEnable lets ImmersionBar switch to dark status-bar icons on a light
            // colour.
            ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(themeColor)
                    .autoDarkModeEnable(true)
                    .fitsSystemWindows(true)
                    .keyboardEnable(false).init();
        }catch (Exception e){}
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set back to false on each stop, so the value a subclass sets does not carry
        // over to the next time the fragment is shown.
        isCloseRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
