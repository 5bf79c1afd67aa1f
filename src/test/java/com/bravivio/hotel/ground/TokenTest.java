package com.bravivio.hotel.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import org.junit.Test;
import org.junit.runner.RunWith;

/** The one hotel log-in serves the im layer and the personal edition; its log-out clears it for all. */
@RunWith(HotelTestRunner.class)
public class TokenTest {
    @Test
    public void theHotelLogInServesAllAndItsLogOutClearsAll() {
        AppDriver driver = new AppDriver();
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        String token = SPUtils.getInstance().getString(Constants.SP_TOKEN);
        assertFalse(token.isEmpty());
        assertTrue(IMToken.init().isLogin());
        assertEquals("cwsso_token=" + token, IMToken.init().getCwssoToken());
        // The personal edition's profile request sends this session token and the user's uuid.
        assertEquals(token, SharedPreferencesUtil.instance().getSession_token());
        assertEquals("1", SharedPreferencesUtil.instance().getUUid());

        // The personal edition's 我的 tab opens instead of sending the user to the log-in screen.
        driver.app().startActivity(new Intent(driver.app(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.idle();
        driver.click("activity_main_bottom_my");
        driver.waitMs(1000);
        assertTrue(driver.current() instanceof MainActivity);
        assertTrue(((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag(MainActivity.MY_TAG) instanceof MyNewFragment);
        assertTrue(((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag(MainActivity.MY_TAG).isVisible());
        driver.current().finish();
        driver.idle();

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
    }
}
