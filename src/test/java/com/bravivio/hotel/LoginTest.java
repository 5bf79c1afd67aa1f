/*
 * Every test first runs openLogin, which marks the guide as seen so the launch lands on
 * LoginNewActivity, ticks the checkbox and enters PHONE. The tests then log in by password, fail
 * with a wrong password, or log in with an SMS code read back from the backend's store, and check
 * the screen reached or the toast shown.
 */
package com.bravivio.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivio.backend.Backend;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Log-in on the login screen against the backend stand-in, by password and by SMS code. */
@RunWith(HotelTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13900001111";
    /**
     * The runner's backend records what the app sends, including the SMS code read in
     * smsCodeLoginReachesTheMainScreen.
     */
    private final Backend backend = HotelTestRunner.backend();
    private AppDriver driver;

    @Before
    public void openLogin() {
        driver = new AppDriver();
        // The preferences helper is initialised with the app before the guide flag is set; false
        // skips the guide, as StartupTest checks.
        SharedPreferencesUtil.instance().init(driver.app());
        SharedPreferencesUtil.instance().setGuide_First(false);
        driver.launch();
        assertTrue(driver.waitFor(LoginNewActivity.class, 8000) instanceof LoginNewActivity);
        driver.click("checkbox");
        driver.type("txt_phone", PHONE);
    }

    @Test
    public void passwordLoginReachesTheMainScreen() {
        // The same txt_password field takes the SMS code in the code test, so password mode is
        // picked here by its label first.
        driver.clickText("密码登录");
        driver.type("txt_password", "Hotel@2024");
        driver.click("txt_login");
        Activity shown = driver.waitFor(CompanyMainActivity.class, 15000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        driver.clickText("密码登录");
        driver.type("txt_password", "wrong-password");
        driver.click("txt_login");
        // A failed login has no new screen to wait for, so a fixed pause is followed by checks
        // that the login screen stays and that the last toast carries the server's message.
        driver.waitMs(3000);
        assertTrue(driver.current() instanceof LoginNewActivity);
        assertEquals("账号或密码错误", driver.lastToast());
    }

    @Test
    public void smsCodeLoginReachesTheMainScreen() {
        driver.click("txt_get_authcode");
        String code = null;
        // The code is sent asynchronously, so the store is polled up to 50 times at 100 ms, about
        // 5 s, and the loop stops at the first non-null code.
        for (int i = 0; i < 50 && code == null; i++) {
            driver.waitMs(100);
            code = backend.store().lastCode(PHONE);
        }
        assertNotNull("no code was sent", code);
        driver.type("txt_password", code);
        driver.click("txt_login");
        Activity shown = driver.waitFor(CompanyMainActivity.class, 15000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
    }
}
