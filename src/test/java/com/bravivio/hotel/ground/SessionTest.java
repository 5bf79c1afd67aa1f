package com.bravivio.hotel.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Opening the app again resumes the stored log-in; a token the server no longer knows ends on the log-in screen. */
@RunWith(HotelTestRunner.class)
public class SessionTest {
    @Test
    public void aStoredSessionResumesAndAnExpiredOneEndsOnTheLogInScreen() {
        AppDriver driver = new AppDriver();
        assertTrue(driver.logIn() instanceof CompanyMainActivity);

        driver.relaunch();
        Activity shown = driver.waitFor(CompanyMainActivity.class, 15000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
        assertTrue(IMToken.init().isLogin());

        // The stand-in answers HTTP 401 for a token it no longer knows.
        HotelTestRunner.backend().store().expireSessions();
        driver.relaunch();
        shown = driver.waitFor(LoginNewActivity.class, 15000);
        assertTrue("reached " + shown, shown instanceof LoginNewActivity);
        assertEquals("登录态过期，请重新登录", driver.lastToast());
    }
}
