package com.bravivio.hotel.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.blankj.utilcode.util.SPUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.fragment.main.MyNewFragment;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

/** The one hotel log-in serves the im layer and the personal edition; its log-out clears it for all. */
@RunWith(HotelTestRunner.class)
public class TokenTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void theHotelLogInServesTheImLayerAndThePersonalEditionAndItsLogOutClearsThem() {
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        String token = SPUtils.getInstance().getString(Constants.SP_TOKEN);
        assertFalse(token.isEmpty());
        assertTrue(IMToken.init().isLogin());
        assertEquals("cwsso_token=" + token, IMToken.init().getCwssoToken());
        // The personal edition's profile request sends this session token; its screens the uuid.
        assertEquals(token, SharedPreferencesUtil.instance().getSession_token());
        assertEquals("1", SharedPreferencesUtil.instance().getUUid());

        // 我的 → 设置 → 退出登录 in the hotel console.
        driver.clickText("我的");
        driver.waitMs(1000);
        driver.click("company_setting");
        driver.waitMs(1000);
        driver.click("btn_logout");
        driver.click("text_bid_team");
        assertTrue(driver.waitFor(LoginNewActivity.class, 5000) instanceof LoginNewActivity);
        assertFalse(IMToken.init().isLogin());
        assertEquals("", SharedPreferencesUtil.instance().getSession_token());
        assertEquals("", SharedPreferencesUtil.instance().getUUid());

        // Logged in again, the personal edition's 我的 tab opens instead of the log-in screen.
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        driver.open(MainActivity.class.getName(), Collections.emptyMap());
        driver.click("activity_main_bottom_my");
        driver.waitMs(1000);
        assertTrue("reached " + driver.current(), driver.current() instanceof MainActivity);
        Fragment my = ((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag(MainActivity.MY_TAG);
        assertTrue(my instanceof MyNewFragment && my.isVisible());
    }
}
