package com.bravivio.hotel.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.ChoiceVersionTypeActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.tt.retrofit.utils.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

/** The person choice goes through the loading screen to the personal edition's main screen. */
@RunWith(HotelTestRunner.class)
public class PersonRouteTest {
    @Test
    public void thePersonChoiceOpensThePersonalEdition() {
        AppDriver driver = new AppDriver();
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        driver.open(ChoiceVersionTypeActivity.class.getName(), Collections.emptyMap());
        driver.click("choice_person_rl");
        Activity shown = driver.waitFor(MainActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof MainActivity);
        assertEquals("yunxun_999999999", Workspace.WORKSPACE_USER);
        assertEquals(AppVersionType.person, PersonInfoHelper.instance().getAppVersion("13900001111"));
    }
}
