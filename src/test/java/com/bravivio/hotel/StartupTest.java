/*
 * The guide flag in SharedPreferencesUtil, set before the launch, picks the first screen: true
 * leads to GuideActivity and false to LoginNewActivity. Each test waits up to 8 s for that screen.
 */
package com.bravivio.hotel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.GuideActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app starts from the launcher and reaches the guide on a first open, the login screen after. */
@RunWith(HotelTestRunner.class)
public class StartupTest {
    @Test
    public void firstOpenShowsTheGuide() {
        AppDriver driver = new AppDriver();
        // The helper is initialised with the app before the flag is written, the same order
        // LoginTest uses.
        SharedPreferencesUtil.instance().init(driver.app());
        SharedPreferencesUtil.instance().setGuide_First(true);
        driver.launch();
        Activity shown = driver.waitFor(GuideActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof GuideActivity);
    }

    @Test
    public void afterTheGuideTheLoginScreenOpens() {
        AppDriver driver = new AppDriver();
        SharedPreferencesUtil.instance().init(driver.app());
        SharedPreferencesUtil.instance().setGuide_First(false);
        driver.launch();
        Activity shown = driver.waitFor(LoginNewActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof LoginNewActivity);
    }
}
