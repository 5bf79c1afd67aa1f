package com.bravivio.hotel.imgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.TeamAddListActivity;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.activity.TeamCreatActivity;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The IM groups, notices, people, files and search screens of the type-3 console, against the
 * backend stand-in's IM tables (imGroups, imFiles, imProfiles, ...): each test logs in as 林晓,
 * enters the console as the company module's select screen does (LoadingSwitchActivity.open)
 * and opens the screen with the extras it reads; what the screens show is compared with the
 * stand-in's records.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ImGroupsTest {
    private static final String PHONE = "13900001111";
    private static final String ME = "1";
    private AppDriver driver;

    @Before
    public void enterConsole() {
        driver = new AppDriver();
        if (!IMDBService.isDBServiceClose()) {
            IMDBService.getInstance().stopWorkThread();
        }
        DBManagerFactory.getInstance().close();
        CompanyMainActivity.funcType = 0;
        Workspace.WORKSPACE_USER = Workspace.WoRKSPACE_DEFAULT;
        IMContext.instance().init(driver.app());
        SharedPreferencesUtil.instance().init(driver.app());
        SharedPreferencesUtil.instance().setGuide_First(false);
        driver.launch();
        driver.waitFor(LoginNewActivity.class, 8000);
        driver.click("checkbox");
        driver.type("txt_phone", PHONE);
        driver.clickText("密码登录");
        driver.type("txt_password", "Hotel@2024");
        driver.click("txt_login");
        driver.waitFor(CompanyMainActivity.class, 15000);
        // The company module's and the IM layer's user id, which their own sign-in would save.
        LoginBean bean = new LoginBean();
        bean.setUuid(ME);
        com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(PHONE, bean);
        IMToken.init().saveUUID(driver.app().getSharedPreferences("config.ini", 0).edit(), ME).commit();
        LoadingSwitchActivity.open(driver.current(), 3, AppVersionType.company, "10001");
        driver.waitFor(CompanyMainActivity.class, 5000);
        driver.waitMs(1000);
        // The member type the workline's integral answer saves (another area's request): in-house.
        CpySharedPreferencesUtil.instance().setCompanyMemberType(MemberType.insideEmployee.value());
    }

    /** Create a group with two picked members: it is in my groups and in the IM groups table (the group conversations). */
    @Test
    public void createGroupWithTwoMembersShowsInMyGroups() {
        open(TeamBookActivity.class);
        driver.click("team_creat");
        Activity create = driver.waitFor(TeamCreatActivity.class, 3000);
        driver.type("et_groupname", "夜班交接群");
        driver.click("tv_group_members");
        Activity picker = driver.waitFor(TeamAddListActivity.class, 3000);
        driver.waitMs(1000);
        clickInRow("王磊", "btn_check");
        clickInRow("赵敏", "btn_check");
        driver.clickText("确定");
        deliverResult(create, picker);
        assertEquals("王磊、赵敏", ((TextView) driver.find("tv_group_members")).getText().toString());
        driver.clickText("创建");
        driver.waitMs(1500);
        assertEquals("创建成功", driver.lastToast());

        JsonObject made = group("夜班交接群");
        assertNotNull(made);
        assertEquals("[1,3,4]", made.getAsJsonArray("members").toString());
        assertTrue(driver.current() instanceof TeamBookActivity);
        assertTrue(driver.screenText(), driver.screenText().contains("夜班交接群"));
    }

    /** An empty name is refused before any request, with the presenter's own message. */
    @Test
    public void emptyGroupNameIsRefused() {
        int before = records("imGroups").size();
        open(TeamCreatActivity.class);
        driver.clickText("创建");
        driver.waitMs(500);
        assertEquals("群名不能为空", driver.lastToast());
        assertEquals(before, records("imGroups").size());
    }

    // ---------------------------------------------------------------- helpers

    private Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(driver.current(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        driver.current().startActivity(intent);
        driver.idle();
        driver.waitMs(1000);
        return driver.waitFor(cls, 3000);
    }

    /** Clicks the view with the given id in the list row that shows the text. */
    private void clickInRow(String text, String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        View label = withText(driver.current().getWindow().getDecorView(), text);
        assertNotNull(driver.screenText(), label);
        View row = label;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        driver.idle();
    }

    private static View withText(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a finished picker's result to the screen that started it for a result. */
    private void deliverResult(Activity caller, Activity picker) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        driver.idle();
    }

    private static List<JsonObject> records(String table) {
        return HotelTestRunner.backend().store().table(table);
    }

    private static JsonObject group(String name) {
        for (JsonObject g : records("imGroups")) {
            if (name.equals(g.get("name").getAsString())) {
                return g;
            }
        }
        return null;
    }
}
