/*
 * Drives the app's 我的 tab through AppDriver and checks each screen against the backend store's
 * accounts and companies tables. It also checks the store after actions such as switching company,
 * changing the password or cancelling the account. Each test starts logged in on the 我的 tab
 * (openMine). Each test ends in restoreAccount, which puts back the one account record a test may
 * change: it re-adds the record if cancellation removed it and resets its password and company.
 * Reads go through the record's JSON text. Writes reflect on the record's own addProperty, because
 * its class comes from the backend's class loader.
 */
package com.bravivio.hotel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bravivio.backend.Backend;
import com.bravivio.hotel.R;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.ui.my.CancelAccountActivity;
import com.bravivio.hotel.ui.my.CompanySelectActivity;
import com.bravivio.hotel.ui.my.ModifyPwdActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The 我的 tab: who is logged in and where, company switch, password, log-out, account cancellation, company data, about/contact. */
@RunWith(HotelTestRunner.class)
public class MineTest {
    /**
     * The account every test logs in with: accountRecord finds it by userPhone, and the
     * cancellation tests type it into the phone field.
     */
    private static final String PHONE = "13900001111";
    /**
     * Written back by restoreAccount after every test, so a test that changes the password leaves
     * the next test able to log in; the password tests type it as the old password.
     */
    private static final String PASSWORD = "Hotel@2024";
    /**
     * The store's tables are changed in place by several tests, and each such test undoes its
     * change, either in restoreAccount or in a finally block.
     */
    private final Backend backend = HotelTestRunner.backend();
    private AppDriver driver;
    /** The stand-in's account record (a Gson object of the backend's class loader, so reached by reflection). */
    private Object account;
    /**
     * Taken before the test acts, so restoreAccount can write it back and the switch tests can
     * pick the company that is not this one.
     */
    private String defaultCompany;

    @Before
    public void openMine() {
        // Kept as the same object for the whole test: restoreAccount re-adds exactly this record
        // after a cancellation and then edits it in place.
        account = accountRecord();
        // Read from the store before the app logs in, so it is the company restoreAccount last
        // wrote back, not one a test switched to.
        defaultCompany = field("companyId");
        driver = new AppDriver();
        // utilcode keeps the Application and its activity list in static fields, which outlive the
        // Application each test gets; its ActivityUtils would start screens from the last test's.
        assertTrue(driver.logIn() instanceof CompanyMainActivity);
        driver.clickText("我的");
        // The tab fills its name, company and phone views after this pause;
        // showsTheUsersNameCompanyAndPhone reads them without waiting further.
        driver.waitMs(1500);
    }

    /** Puts the account back as the data file has it: present, with its password and default company. */
    @After
    public void restoreAccount() throws Exception {
        // The app is closed as a person would: its screens end, so what they registered is released.
        ActivityUtils.finishAllActivities();
        // Lets the finishing activities run their callbacks before the store is edited underneath
        // them.
        driver.idle();
        @SuppressWarnings("unchecked")
        List<Object> accounts = (List<Object>) (List<?>) backend.store().table("accounts");
        // The record is re-added only when a cancellation removed it, so the table never holds it
        // twice.
        if (!accounts.contains(account)) {
            accounts.add(account);
        }
        // Because the re-added record is the same object, these writes also restore the row the
        // backend reads.
        setField("password", PASSWORD);
        setField("companyId", defaultCompany);
    }

    private void setField(String name, String value) throws Exception {
        // The record cannot be cast to this test's JsonObject, so addProperty(String, String) is
        // looked up on its own class and invoked; it replaces an existing property.
        account.getClass().getMethod("addProperty", String.class, String.class).invoke(account, name, value);
    }

    private Object accountRecord() {
        for (Object o : backend.store().table("accounts")) {
            // Each record's JSON text is parsed with this test's Gson to read userPhone; the first
            // match is returned.
            if (JsonParser.parseString(o.toString()).getAsJsonObject().get("userPhone").getAsString().equals(PHONE)) {
                return o;
            }
        }
        throw new AssertionError("no account " + PHONE);
    }

    private String field(String name) {
        // Parses the record afresh on every call, so it shows what the backend changed after the
        // test started, such as a new password or companyId.
        return JsonParser.parseString(account.toString()).getAsJsonObject().get(name).getAsString();
    }

    private JsonObject company(String companyId) {
        // The whole companies table is turned into one JSON array through its text and searched by
        // companyId.
        JsonArray all = JsonParser.parseString(backend.store().table("companies").toString()).getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("companyId").getAsString().equals(companyId)) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no company " + companyId);
    }

    private String text(String id) {
        // The id is a resource name that driver.find resolves on the current screen; the view must
        // be a TextView.
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** Waits until the view shows a text, or the time is up; answers what it shows then. */
    private String awaitText(String id, long ms) {
        // Polls every 50 ms while the text is empty, so with ms 3000 it checks about 60 times. It
        // returns whatever is shown at the end, possibly empty, and the caller's assertion then
        // reports that text.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && text(id).isEmpty()) {
            driver.waitMs(50);
        }
        return text(id);
    }

    /** On the login screen: password log-in with the given password. */
    private Activity logInWith(String password) {
        // Ticks checkbox and switches to password log-in before typing. Callers that expect the
        // log-in to fail check driver.current() rather than this return.
        assertTrue(driver.waitFor(LoginNewActivity.class, 8000) instanceof LoginNewActivity);
        driver.click("checkbox");
        driver.type("txt_phone", PHONE);
        driver.clickText("密码登录");
        driver.type("txt_password", password);
        driver.click("txt_login");
        return driver.waitFor(CompanyMainActivity.class, 10000);
    }

    /** Clicks a view that opens another screen and lets it come up. */
    private void open(String id) {
        driver.click(id);
        driver.waitMs(1000);
    }

    /** The text of the latest toast; utilcode's ToastUtils shows its text in a view of its own. */
    private String toast() {
        // A toast without a view of its own, or no toast at all, falls back to driver.lastToast();
        // a toast with its own view is read from its android.R.id.message child.
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return driver.lastToast();
        }
        TextView message = t.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void logOut() {
        // Opens the settings screen, then clicks btn_logout and text_bid_team in turn;
        // logOutReturnsToTheLoginScreen checks that this pair ends on the login screen.
        open("company_setting");
        driver.click("btn_logout");
        driver.click("text_bid_team");
        driver.waitMs(500);
    }

    @Test
    public void showsTheUsersNameCompanyAndPhone() {
        assertEquals(field("userName"), text("tv_name"));
        assertEquals(company(defaultCompany).get("companyName").getAsString(), text("tv_company_name"));
        String phone = field("userPhone");
        // The shown account masks the middle: for an 11-digit number, characters 0 to 2 and 7 to
        // 10 stay, around " **** ".
        assertEquals(phone.substring(0, 3) + " **** " + phone.substring(7), text("tv_login_account"));
        assertEquals(AppUtils.getAppVersionName(), text("tvVersion"));
    }

    @Test
    public void switchingCompanyRestartsInTheChosenCompany() {
        open("current_company");
        assertTrue(driver.current() instanceof CompanySelectActivity);
        // Takes the company that is not the default of 10001 and 10002; any other default gives
        // 10001.
        String other = "10001".equals(defaultCompany) ? "10002" : "10001";
        String otherName = company(other).get("companyName").getAsString();
        driver.clickText(otherName);
        // Polls up to 50 times at 100 ms, so about 5 s, for the toast that answers the choice.
        for (int i = 0; i < 50 && driver.lastToast() == null; i++) driver.waitMs(100); // the choice's answer
        assertEquals("选择成功", driver.lastToast());
        // The switch restarts the main screen, hence the long wait and the fresh tap on 我的 before
        // reading the company name.
        Activity shown = driver.waitFor(CompanyMainActivity.class, 15000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
        driver.clickText("我的");
        driver.waitMs(1500);
        assertEquals(otherName, text("tv_company_name"));
        // The backend saved the switch on the account itself; restoreAccount writes the default
        // back.
        assertEquals(other, field("companyId"));
    }

    @Test
    public void dataCentrePopupSwitchShowsTheChosenCompanysFigures() {
        driver.clickText("数据中心");
        driver.waitMs(1500);
        String name = company(defaultCompany).get("companyName").getAsString();
        // The data centre fills the company name after its request returns, so the test polls for
        // up to 3 s before comparing.
        assertEquals(name, awaitText("txt_company_name", 3000));
        // Kept to compare with the figure shown after switching back to this company.
        String figure = text("tv_yesterday_total_income");
        String other = "10001".equals(defaultCompany) ? "10002" : "10001";
        String otherName = company(other).get("companyName").getAsString();
        switchInPopup(otherName);
        assertEquals(other, field("companyId"));
        // the other hotel has no records
        assertEquals("0.00", text("tv_yesterday_total_income"));
        driver.clickText("我的");
        driver.waitMs(500);
        // The popup switch also changes the company the 我的 tab shows.
        assertEquals(otherName, text("tv_company_name"));
        driver.clickText("数据中心");
        driver.waitMs(500);
        switchInPopup(name);
        assertEquals(figure, text("tv_yesterday_total_income"));
    }

    /** The data centre's company name opens the company list; a company in it is switched to. */
    private void switchInPopup(String company) {
        // Clicking the name opens the list; after the choice, 3 s are allowed for the data centre
        // to reload before its name is checked.
        driver.click("txt_company_name");
        driver.waitMs(500);
        driver.clickText(company);
        driver.waitMs(3000);
        assertEquals(company, text("txt_company_name"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        String newPassword = "Lake#2025x";
        open("rl_modify_pwd");
        assertEquals("修改密码", text("tv_title"));
        driver.type("edt_set_pwd", PASSWORD);
        driver.type("edt_set_new_pwd", newPassword);
        driver.click("st_confirm");
        driver.waitMs(1500);
        assertFalse(driver.current() instanceof ModifyPwdActivity);
        assertEquals("修改成功!", toast());
        // The store holds the new password as typed, which shows the change reached the backend.
        assertEquals(newPassword, field("password"));

        logOut();
        // The old password must now fail: the screen stays on login with the backend's error
        // toast.
        logInWith(PASSWORD);
        assertTrue(driver.current() instanceof LoginNewActivity);
        assertEquals("账号或密码错误", driver.lastToast());
        // The phone typed by logInWith is still in its field, so only the password is retyped.
        driver.type("txt_password", newPassword);
        driver.click("txt_login");
        assertTrue(driver.waitFor(CompanyMainActivity.class, 10000) instanceof CompanyMainActivity);
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        open("rl_modify_pwd");
        driver.type("edt_set_pwd", "Wrong#2024");
        driver.type("edt_set_new_pwd", "Lake#2025x");
        driver.click("st_confirm");
        // The server's message arrives after its reply, so the tip is polled; the screen stays
        // open and the stored password is unchanged.
        assertEquals("原密码错误", awaitText("tv_tip", 3000));
        assertTrue(driver.current() instanceof ModifyPwdActivity);
        assertEquals(PASSWORD, field("password"));
    }

    /** An account without a password (one made by SMS log-in) gets the one-field form that sets one. */
    @Test
    public void accountWithoutPasswordSetsOne() throws Exception {
        // Emptied in the store before the screen opens, so the screen's check finds no password;
        // restoreAccount sets it back afterwards.
        setField("password", "");
        open("rl_modify_pwd");
        assertEquals("设置密码", text("tv_title"));
        assertEquals(View.GONE, driver.current().findViewById(R.id.edt_set_new_pwd).getVisibility());
        driver.type("edt_set_pwd", "Lake#2025x");
        driver.click("st_confirm");
        driver.waitMs(1500);
        assertEquals("设置成功!", toast());
        assertFalse(driver.current() instanceof ModifyPwdActivity);
        assertEquals("Lake#2025x", field("password"));
    }

    /** Without the server's word on an existing password, the screen closes instead of offering the set-password form. */
    @Test
    public void failedPasswordCheckClosesTheScreen() {
        // Requests to this path fail while it is in the set. The finally block empties the whole
        // set, so later tests send requests normally.
        backend.store().failing.add("/digital/v1.0/user/password/exist");
        try {
            open("rl_modify_pwd");
            assertFalse(driver.current() instanceof ModifyPwdActivity);
        } finally {
            backend.store().failing.clear();
        }
    }

    /** The screen's own rules stop a change before it is sent. */
    @Test
    public void passwordRulesAreCheckedBeforeSending() {
        open("rl_modify_pwd");
        driver.click("st_confirm");
        // Each click shows one tip, in this order: empty old password, empty new one, the format
        // rule, then new equal to old.
        assertEquals("原密码不能为空", text("tv_tip"));
        driver.type("edt_set_pwd", PASSWORD);
        driver.click("st_confirm");
        assertEquals("新密码密码不能为空", text("tv_tip"));
        // Digits only, so the value has one character class and breaks the rule of at least two.
        driver.type("edt_set_new_pwd", "12345678");
        driver.click("st_confirm");
        assertEquals("密码设置必须符合：8-16位，至少包含数字、字母、特殊字符中的两类", text("tv_tip"));
        driver.type("edt_set_new_pwd", PASSWORD);
        driver.click("st_confirm");
        assertEquals("新旧密码一致，请重新输入", text("tv_tip"));
        driver.waitMs(500);
        // After the four refusals, the screen is still open and the store unchanged, so no request
        // changed the password.
        assertTrue(driver.current() instanceof ModifyPwdActivity);
        assertEquals(PASSWORD, field("password"));
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        logOut();
        assertTrue(driver.waitFor(LoginNewActivity.class, 5000) instanceof LoginNewActivity);
        assertEquals("退出成功", driver.lastToast());
    }

    @Test
    public void cancellingTheAccountEndsItsLogIn() {
        open("delete_account");
        // Next stays disabled until the checkbox is ticked.
        assertFalse(driver.find("txt_next").isEnabled());
        driver.click("checkbox");
        open("txt_next");
        assertTrue(driver.current() instanceof CancelAccountActivity);
        driver.type("edt_phone", PHONE);
        driver.click("txt_get_captcha");
        String code = null;
        // Polls the backend for up to 5 s for the code it recorded as sent to this phone.
        for (int i = 0; i < 50 && code == null; i++) {
            driver.waitMs(100);
            code = backend.store().lastCode(PHONE);
        }
        assertNotNull("no code was sent", code);
        driver.type("edt_captcha", code);
        driver.click("txt_confirm");
        assertTrue(driver.waitFor(LoginNewActivity.class, 5000) instanceof LoginNewActivity);
        // The cancelled account can no longer log in; restoreAccount re-adds its record
        // afterwards.
        logInWith(PASSWORD);
        assertTrue(driver.current() instanceof LoginNewActivity);
        assertEquals("账号或密码错误", driver.lastToast());
    }

    /** A wrong code or another person's phone is refused with the server's message; the account stays. */
    @Test
    public void cancellationRefusesAWrongCodeOrPhone() {
        open("delete_account");
        driver.click("checkbox");
        open("txt_next");
        // A number other than the logged-in account's is refused when asking for a code; the wrong
        // code is refused at confirmation.
        driver.type("edt_phone", "13900002222");
        driver.click("txt_get_captcha");
        driver.waitMs(1500);
        assertEquals("获取验证码失败!手机号与当前登录账号不一致", toast());
        driver.type("edt_phone", PHONE);
        driver.type("edt_captcha", "000000x");
        driver.click("txt_confirm");
        driver.waitMs(1500);
        assertEquals("注销失败:验证码错误或已失效", toast());
        assertTrue(driver.current() instanceof CancelAccountActivity);
        // The same record object is still in the table, so neither refusal removed the account.
        assertTrue(backend.store().table("accounts").contains(account));
    }

    @Test
    public void companyDataShowsTheCompanysProfile() {
        open("company_info_rl");
        driver.waitMs(500);
        JsonObject c = company(defaultCompany);
        String screen = driver.screenText();
        assertTrue(screen, screen.contains(c.get("companyName").getAsString()));
        assertTrue(screen, screen.contains(c.get("companyAbbreviation").getAsString()));
        // tradeType is a nested object in the company row, and its tradeName is what the screen
        // shows; staffSize is compared as text.
        assertTrue(screen, screen.contains(c.getAsJsonObject("tradeType").get("tradeName").getAsString()));
        assertTrue(screen, screen.contains(c.get("staffSize").getAsString()));
    }

    @Test
    public void aboutShowsTheVersionAndContactCopiesARow() {
        open("company_setting");
        driver.clickText("关于我们");
        driver.waitMs(1000);
        assertEquals("当前版本 " + AppUtils.getAppVersionName(), text("tv_about_version"));
        driver.back();
        driver.clickText("联系我们");
        driver.waitMs(1000);
        // Clicking the email row copies tv_email's text to the clipboard, and the toast names the
        // copied field.
        driver.click("item_email");
        ClipboardManager clip = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text("tv_email"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱 已经复制到剪切板", driver.lastToast());
    }
}
