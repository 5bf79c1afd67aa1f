package com.bravivio.hotel.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.bravivio.hotel.host.AppDriver.records;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.im.activity.attendance.FaceRecordPromptActivity;
import com.bravivio.im.activity.attendance.MapClockInActivity;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Clock-in from the workline's 考勤打卡 app: the day's slots come from the company's sign rule
 * (signRules) and the member's sign records, at the position the AMap stand-in reports. Each test
 * sets the rule's slot times it needs, so the result doesn't hang on the hour the test runs at.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class AttendanceTest {
    private static final String PHONE = "13900001111";
    private AppDriver driver;
    /** The company's rule, as the backend (in the test's own class loader) holds it. */
    private Object backendRule;
    private JsonObject place;

    @Before
    public void enterConsole() {
        driver = new AppDriver();
        shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        JsonObject me = null;
        for (JsonObject a : records("accounts")) {
            if (PHONE.equals(a.get("userPhone").getAsString())) {
                me = a;
            }
        }
        String companyId = me.get("companyId").getAsString();
        String uuid = me.get("id").getAsString();
        driver.enterCompanyConsole(3, companyId, () -> {
            LoginBean bean = new LoginBean();
            bean.setUuid(uuid);
            com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(PHONE, bean);
            for (Object r : HotelTestRunner.backend().store().table("signRules")) {
                JsonObject rule = JsonParser.parseString(r.toString()).getAsJsonObject();
                if (rule.get("companyId").getAsString().equals(companyId)) {
                    backendRule = r;
                    place = rule.getAsJsonArray("places").get(0).getAsJsonObject();
                }
            }
            // The stand-in outlives a test: each starts from a day without signs.
            HotelTestRunner.backend().store().table("signRecords").clear();
        });
    }

    @After
    public void noFix() {
        AMapLocationClient.setLocationForTest(null);
    }

    /** At the rule's place before the on-duty time: 上班打卡 signs, and the slot shows the record's time. */
    @Test
    public void clockInIsARecordInTheDaysData() {
        slots("23:59", 30);
        locateAt(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
        openAttendance();
        assertEquals(driver.screenText(), "上班打卡", ((TextView) driver.find("tv_clockin")).getText().toString());
        driver.click("ll_clockin");
        driver.waitMs(2500);
        List<JsonObject> records = records("signRecords");
        assertEquals(1, records.size());
        JsonObject rec = records.get(0);
        assertEquals(1, rec.get("signResult").getAsInt());
        assertEquals(place.get("signinPlace").getAsString(), rec.get("signPlaceDesc").getAsString());
        assertEquals(driver.screenText(), "打卡时间  " + rec.get("signTime").getAsString(), texts("tv_sign_time").get(0));
    }

    /** Far from every place of the rule the button is a field sign (外勤打卡), signed on the map screen at the located address. */
    @Test
    public void outsideThePlacesTheButtonIsAFieldSign() {
        slots("23:59", 30);
        locateAt(place.get("latitude").getAsDouble() + 0.05, place.get("longitude").getAsDouble());
        openAttendance();
        assertEquals(driver.screenText(), "外勤打卡", ((TextView) driver.find("tv_clockin")).getText().toString());
        driver.click("ll_clockin");
        driver.waitMs(1000);
        assertTrue(driver.screenText(), driver.current() instanceof MapClockInActivity);
        driver.type("et_remark", "拜访客户");
        driver.click("tv_sign");
        driver.waitMs(2500);
        List<JsonObject> records = records("signRecords");
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).get("locationResult").getAsInt());
        assertEquals("拜访客户", records.get(0).get("signRemark").getAsString());
        assertEquals("杭州市西湖区北山街1号", records.get(0).get("signPlaceDesc").getAsString());
    }

    /** An on-duty slot whose window has passed unsigned shows as missed (缺卡), and the off-duty one offers its button. */
    @Test
    public void aPassedOnDutyWindowIsMissed() {
        slots("00:00", 0);
        locateAt(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
        openAttendance();
        assertTrue(driver.screenText(), texts("tv_sign_result_status").contains("缺卡"));
        assertTrue(driver.screenText(), texts("tv_clockin").contains("早退打卡"));
    }

    /** 申请 lists the company's attendance approval templates. */
    @Test
    public void applyTabListsTheCompanysApprovalTemplates() {
        slots("23:59", 30);
        locateAt(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
        openAttendance();
        driver.click("btn_tab_bar_02");
        driver.waitMs(1500);
        List<String> expected = new ArrayList<>();
        for (JsonObject t : records("approvalTemplates")) {
            if (t.get("companyId").getAsString().equals(Workspace.WORKSPACE_USER)) {
                expected.add(t.get("templateName").getAsString());
            }
        }
        assertEquals(driver.screenText(), expected, texts("txt"));
    }

    /** A template whose icon the app doesn't know (a company's own type) is listed too, without an icon. */
    @Test
    public void applyTabListsATemplateOfAnUnknownIcon() {
        @SuppressWarnings("unchecked")
        List<Object> templates = (List<Object>) (List<?>) HotelTestRunner.backend().store().table("approvalTemplates");
        Object own = call(templates.get(0), "deepCopy");
        call(own, "addProperty", "id", "tpl-own-test");
        call(own, "addProperty", "templateName", "加班");
        call(own, "addProperty", "templateIconCode", "z-9");
        templates.add(own);
        try {
            applyTabListsTheCompanysApprovalTemplates();
        } finally {
            templates.remove(own);
        }
    }

    /** Recreated from its saved state (a turn of the phone), the screen keeps one clock-in page. */
    @Test
    public void aRecreatedScreenKeepsOneClockInPage() {
        slots("23:59", 30);
        locateAt(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
        openAttendance();
        driver.recreate();
        driver.waitMs(2500);
        assertTrue(driver.screenText(), driver.current() instanceof AttendanceActivity);
        assertEquals(driver.screenText(), java.util.Collections.singletonList("上班打卡"), texts("tv_clockin"));
    }

    /** Face enrolment opens on its tips (the camera and face matching are a device service). */
    @Test
    public void faceEnrolmentOpensOnItsTips() {
        FaceRecordPromptActivity.open(driver.current());
        driver.idle();
        assertTrue(driver.screenText(), driver.current() instanceof FaceRecordPromptActivity);
        assertEquals(java.util.Arrays.asList(driver.app().getResources().getStringArray(R.array.face_prompt_item)), texts("tv_content"));
    }

    /** The on-duty slot at the given time and window; the off-duty slot at 23:59. */
    private void slots(String onDuty, int window) {
        Object list = call(backendRule, "getAsJsonArray", "slots");
        Object on = call(call(list, "get", 0), "getAsJsonObject");
        call(on, "addProperty", "time", onDuty);
        call(on, "addProperty", "missCardStart", window);
        call(call(call(list, "get", 1), "getAsJsonObject"), "addProperty", "time", "23:59");
    }

    /** Calls a method of a backend object by name, on the argument types given. */
    static Object call(Object target, String name, Object... args) {
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < args.length; i++) {
                Class<?> t = types[i] == int.class ? Integer.class : types[i];
                fits &= t.isInstance(args[i]);
            }
            if (fits) {
                try {
                    return m.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no " + name + " on " + target.getClass());
    }

    private void locateAt(double lat, double lon) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        fix.setStreet("北山街");
        fix.setStreetNum("1号");
        AMapLocationClient.setLocationForTest(fix);
    }

    private void openAttendance() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        driver.clickText("考勤打卡");
        driver.waitFor(AttendanceActivity.class, 5000);
        assertTrue(driver.screenText(), driver.current() instanceof AttendanceActivity);
        // The day's data comes after the first location fix.
        for (long end = System.currentTimeMillis() + 10000; texts("tv_sign_rule_time").isEmpty() && System.currentTimeMillis() < end; ) {
            driver.waitMs(200);
        }
        driver.waitMs(500);
    }

    private List<String> texts(String idName) {
        List<String> out = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName()), out);
        return out;
    }
}
