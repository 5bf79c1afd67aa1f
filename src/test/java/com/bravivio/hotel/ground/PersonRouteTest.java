/*
 * Each test logs in through AppDriver, opens a version-choice screen by class name with no extras,
 * taps the word shown on it and waits up to five seconds for the screen it should lead to.
 * tapToThePersonalEdition holds the path shared by two tests and also checks the workspace user,
 * which is a static field. The first test also checks the edition stored for the log-in's phone
 * number.
 */
package com.bravivio.hotel.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.ChoiceVersionTypeActivity;
import com.bravivio.im.activity.company.SelectCompanyActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.tt.retrofit.utils.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

/**
 * The person choice goes through the loading screen to the personal edition's main screen, tapped
 * by the word each screen shows for it; the company choice opens the company list.
 */
@RunWith(HotelTestRunner.class)
public class PersonRouteTest {
    @Test
    public void thePersonChoiceOpensThePersonalEdition() {
        tapToThePersonalEdition(ChoiceVersionTypeActivity.class, "商机版");
        // The edition is read back for the phone number that logIn types, so the choice must be
        // stored under that account.
        assertEquals(AppVersionType.person, PersonInfoHelper.instance().getAppVersion("13900001111"));
    }

    @Test
    public void theCompanyChoiceOpensTheCompanyList() {
        AppDriver driver = new AppDriver();
        // The log-in must reach the hotel console before the choice screen is opened over it.
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        driver.open(ChoiceVersionTypeActivity.class.getName(), Collections.emptyMap());
        driver.clickText("企业版");
        Activity shown = driver.waitFor(SelectCompanyActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof SelectCompanyActivity);
    }

    @Test
    public void theCompanyListsEntryOpensThePersonalEdition() {
        tapToThePersonalEdition(SelectCompanyActivity.class, "进入商机版");
    }

    private void tapToThePersonalEdition(Class<?> screen, String word) {
        AppDriver driver = new AppDriver();
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        driver.open(screen.getName(), Collections.emptyMap());
        driver.clickText(word);
        Activity shown = driver.waitFor(MainActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof MainActivity);
        // WORKSPACE_USER is a static field, so it shows the workspace that the personal edition
        // switched to once its main screen is reached.
        assertEquals("yunxun_999999999", Workspace.WORKSPACE_USER);
    }
}
