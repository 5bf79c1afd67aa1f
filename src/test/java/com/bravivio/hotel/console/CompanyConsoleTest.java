/*
 * Every test begins in enterConsole, which finds the account of PHONE in the backend's records,
 * enters the console of its company as a template-3 company, and saves the account id in the
 * company module's settings. Tests then drive screens through AppDriver and check both the views
 * and the backend's records. records(...) gives a table's rows as JsonObjects, while store().table
 * gives the live objects, which tests change by reflection and restore in finally blocks. The
 * helpers at the end look up accounts, apps, members and companies by id or name, and throw
 * IllegalStateException when nothing matches.
 */
package com.bravivio.hotel.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.bravivio.hotel.host.AppDriver.records;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.ExmailActivity;
import com.bravivio.im.activity.company.CompanyDataActivity;
import com.bravivio.im.activity.company.CompanyModifyCommonActivity;
import com.bravivio.im.activity.company.CompanyPayActivity;
import com.bravivio.im.activity.company.CompanyTypeActivity;
import com.bravivio.im.activity.company.CreateCompanyActivity;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.PlateEditActivity;
import com.bravivio.im.activity.company.WorkLineWebActivity;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.view.CompanyListPop;
import com.bravivio.im.fragment.company.WorkLineFragment;
import com.bravivio.im.widget.bean.WebviewJSCallBack;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The other-trades console's company jobs (workline app grid, company switch through the workline's
 * company list, create a company, edit its data, arrange plates, the pay screen), entered as the
 * company module's select screen does for a template-3 company (LoadingSwitchActivity.open(context,
 * 3, company, workspaceId)); screens that no console route reaches are opened with the extras they read.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CompanyConsoleTest {
    /**
     * This must match some accounts record's userPhone, or account() throws.
     */
    private static final String PHONE = "13900001111";
    private AppDriver driver;
    private String accountId;
    private String companyId;

    @Before
    public void enterConsole() {
        driver = new AppDriver();
        // accountId and companyId stay those of the starting company; tests that switch company
        // switch back before they end.
        JsonObject me = account();
        accountId = me.get("id").getAsString();
        companyId = me.get("companyId").getAsString();
        driver.enterCompanyConsole(3, companyId, () -> {
            // The company module's own sign-in keeps the user's id in its settings; the hotel log-in doesn't.
            LoginBean bean = new LoginBean();
            bean.setUuid(accountId);
            com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(PHONE, bean);
        });
    }

    /** Entering the console names the company on the message tab; its workline grid holds attendance, mail and CRM. */
    @Test
    public void consoleNamesTheCompanyAndItsGridShowsAttendanceMailAndCrm() {
        // The expected name is read from the companies table, so the check does not depend on a
        // fixed name.
        assertEquals(driver.screenText(), companyName(companyId), ((TextView) driver.find("txt_company_name")).getText().toString());
        driver.clickText("工作台");
        driver.waitMs(2000);
        // Only txt_item views under the workline grid are read, and appName resolves each
        // permissionCode to the name the applications table gives this company.
        List<String> shown = texts(driver.find("workline_app_store"), "txt_item");
        for (String code : new String[]{"signin", "mailbox", "crm"}) {
            assertTrue(driver.screenText(), shown.contains(appName(code)));
        }
        // A static flag that entering a company console leaves set.
        assertTrue(Workspace.isCompany);
    }

    /** 企业邮箱 asks for a mailbox at the company's mail domain; the bound mailbox is kept by the app and the backend. */
    @Test
    public void bindAMailboxFromTheMailApp() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        driver.clickText(appName("mailbox"));
        driver.waitMs(500);
        assertTrue(driver.screenText(), driver.current() instanceof ExmailActivity);
        // The mailbox is built on the first exmailCorps domain, so the address is one the app
        // should accept for the company.
        String mailbox = "linxiao@" + records("exmailCorps").get(0).get("domain").getAsString();
        driver.type("et_account", mailbox);
        driver.find("tv_setting").performClick();
        Intent web = null;
        // The mailbox opens on the mail service's login page (a web page, not rebuilt).
        for (long end = System.currentTimeMillis() + 5000; web == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            web = shadowOf(driver.app()).getNextStartedActivity();
            SystemClock.sleep(50);
        }
        // String.valueOf makes the failure message "null" when no intent was started; the url must
        // end with userid= and the mailbox.
        assertTrue(String.valueOf(web), web != null && web.getStringExtra("url").endsWith("userid=" + mailbox));
        assertEquals(mailbox, ExmailEngine.getInstance().getEmailAccount());
        // The bind request goes out beside the login page.
        for (long end = System.currentTimeMillis() + 3000; records("exmailBinds").isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        List<String> bound = new ArrayList<>();
        for (JsonObject b : records("exmailBinds")) {
            bound.add(b.get("email").getAsString());
        }
        // Exactly one bind must exist, for exactly this mailbox.
        assertEquals(Collections.singletonList(mailbox), bound);
    }

    /** 客户管理 opens the CRM's web page for a member whose role grants CRM; another gets the no-authorisation dialog. */
    @Test
    public void crmOpensForItsRoleAndIsRefusedToOthers() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        driver.clickText(appName("crm"));
        driver.waitMs(1500);
        assertTrue(driver.screenText(), driver.current() instanceof WorkLineWebActivity);
        String url = driver.current().getIntent().getStringExtra("url");
        // The CRM screen is WorkLineWebActivity, and its url extra must begin with the CRM
        // application's link from the table.
        assertTrue(url.startsWith(app("crm").get("link").getAsString()));
        // The page gets the session as the cookies that the web screen sets for the CRM's pages.
        String token = com.bravivio.clouderwork.process.utils.MMKVUtils.getString(com.bravivio.clouderwork.process.utils.MMKVUtils.mmapId, com.bravivio.clouderwork.process.utils.MMKVUtils.TOKEN);
        String cookies = String.valueOf(android.webkit.CookieManager.getInstance().getCookie(url));
        // Requiring a non-empty token keeps the check from passing on a bare "token=" cookie.
        assertTrue(cookies, !token.isEmpty() && cookies.contains("token=" + token));
        driver.back();
        driver.waitMs(500);
        Object role = null;
        // The live role object of this member's roleId is kept, so the change below reaches the
        // backend; if several match, the last one wins.
        for (Object r : HotelTestRunner.backend().store().table("roles")) {
            if (JsonParser.parseString(r.toString()).getAsJsonObject().get("id").getAsString().equals(member().get("roleId").getAsString())) {
                role = r;
            }
        }
        // With admin false the backend now reports no CRM right for this role, and the finally
        // block sets it back to TRUE whatever happens.
        AttendanceTest.call(role, "addProperty", "admin", Boolean.FALSE);
        try {
            driver.clickText(appName("crm"));
            driver.waitMs(1500);
            // A refusal leaves the console in front and shows the dialog, whose img_close view
            // must be visible.
            assertTrue(driver.screenText(), driver.current() instanceof CompanyMainActivity);
            assertTrue(driver.find("img_close").isShown());
        } finally {
            AttendanceTest.call(role, "addProperty", "admin", Boolean.TRUE);
        }
    }

    /** A web OA page's bridge call (page.open) opens the page it names in a new web screen; rootBack closes it. */
    @Test
    public void webPageBridgeOpensAndClosesPages() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        driver.clickText(appName("crm"));
        driver.waitMs(1500);
        assertTrue(driver.screenText(), driver.current() instanceof WorkLineWebActivity);
        // The bridge is found by walking the web screen's view tree, as the page's script would
        // reach it.
        WebviewJSCallBack bridge = bridge(driver.current().getWindow().getDecorView());
        String page = app("crm").get("subApps").getAsJsonArray().get(0).getAsJsonObject().get("subAppLink").getAsString();
        // The message names the handler page.open and, as pageUrl, the link of the CRM's first
        // sub-app.
        bridge.invoke("{\"handlerName\": \"page.open\", \"data\": {\"pageUrl\": \"" + page + "\", \"pageStyle\": 0}}");
        driver.waitMs(1000);
        assertTrue(driver.current().getIntent().getStringExtra("url").startsWith(page));
        android.app.Activity opened = driver.current();
        // rootBack is called on the new screen's own bridge, and only that screen must end.
        bridge(opened.getWindow().getDecorView()).rootBack();
        driver.waitMs(500);
        assertTrue(opened.isFinishing() || opened.isDestroyed());
    }

    /** The bridge the web screen's page calls, as the page's script sees it. */
    private static WebviewJSCallBack bridge(View v) {
        // A depth-first search: each WebView is asked for an interface named OAWebView, then
        // JSBridge, and the first one found is returned; null means no WebView in the tree has
        // either.
        if (v instanceof android.webkit.WebView) {
            for (String name : new String[]{"OAWebView", "JSBridge"}) {
                Object o = shadowOf((android.webkit.WebView) v).getJavascriptInterface(name);
                if (o != null) {
                    return (WebviewJSCallBack) o;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebviewJSCallBack found = bridge(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The template chosen on 企业管理需求 is the company's, and the console takes it. */
    @Test
    public void chosenTemplateIsTheCompanys() {
        // The id comes from the name of company "10002", looked up back by name; if two companies
        // share that name, the first record wins.
        String second = companyIdOf(companyName("10002"));
        Object record = null;
        // The live record is kept so the funcTemplate the test causes can be removed afterwards.
        for (Object c : HotelTestRunner.backend().store().table("companies")) {
            if (JsonParser.parseString(c.toString()).getAsJsonObject().get("companyId").getAsString().equals(second)) {
                record = c;
            }
        }
        CompanyTypeActivity.open(driver.current(), 2, second);
        driver.idle();
        driver.click("manager_it_rl");
        try {
            driver.click("commit");
            driver.waitMs(1500);
            // The choice must reach the backend record, CompanyMainActivity's static funcType and
            // the current workspace alike.
            assertEquals(2, company(second).get("funcTemplate").getAsInt());
            assertEquals(2, CompanyMainActivity.funcType);
            assertEquals(second, Workspace.WORKSPACE_USER);
        } finally {
            // Removing funcTemplate in finally means later tests read the record without that
            // property.
            AttendanceTest.call(record, "remove", "funcTemplate");
        }
    }

    /** The workline's company list holds every company of the user; a tap switches to it, and back. */
    @Test
    public void switchCompanyAndBackThroughTheCompanyList() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        List<String> names = new ArrayList<>();
        // The expected names follow the order of the members table and must equal the pop-up's
        // order exactly.
        for (JsonObject m : records("members")) {
            if (m.get("accountId").getAsString().equals(accountId)) {
                names.add(companyName(m.get("companyId").getAsString()));
            }
        }
        assertEquals(names, companyListNames());
        // names.get(1) needs the account to be a member of at least two companies.
        String second = companyIdOf(names.get(1));
        pickCompany(names.get(1));
        assertEquals(driver.screenText(), names.get(1), ((TextView) driver.find("txt_company_name")).getText().toString());
        assertEquals(second, Workspace.WORKSPACE_USER);
        // A switch also moves the account's companyId in the backend, and switching back restores
        // it for later tests.
        assertEquals(second, account().get("companyId").getAsString());
        pickCompany(names.get(0));
        assertEquals(names.get(0), ((TextView) driver.find("txt_company_name")).getText().toString());
        assertEquals(companyId, account().get("companyId").getAsString());
    }

    /** A company created to enter directly is listed and switched to (its console names it); an empty name is refused. */
    @Test
    public void createdCompanyIsListedAndSwitchedToAndAnEmptyNameIsRefused() {
        int before = records("companies").size();
        CreateCompanyActivity.open(driver.current(), 1);
        driver.idle();
        driver.click("txt_create");
        // An empty name is refused with the length toast, and no companies record is added.
        assertEquals("企业名称长度为4-50", driver.lastToast());
        assertEquals(before, records("companies").size());

        driver.type("txt_company_name", "云栖湖畔会议中心");
        driver.click("rl_funcTemplate");
        // rl_funcTemplate opens the template choice, and 其他行业 is picked from it.
        driver.clickText("其他行业");
        driver.click("txt_create");
        driver.waitMs(3000);
        assertTrue(driver.screenText(), driver.current() instanceof CompanyMainActivity);
        driver.clickText("工作台");
        driver.waitMs(2000);
        assertTrue(companyListNames().toString(), companyListNames().contains("云栖湖畔会议中心"));
        assertEquals("云栖湖畔会议中心", ((TextView) driver.find("txt_company_name")).getText().toString());
        assertEquals(companyIdOf("云栖湖畔会议中心"), Workspace.WORKSPACE_USER);
        // Switching back to the first company puts the account's companyId back where enterConsole
        // found it.
        pickCompany(companyName(companyId));
        assertEquals(companyId, account().get("companyId").getAsString());
    }

    /** The short name saved on its edit screen is what the company data screen reads back. */
    @Test
    public void editedShortNameIsReadBack() {
        // No console route reaches this screen, so it is opened with the extras it reads: type 1,
        // an empty show and the full name.
        Intent edit = new Intent(driver.app(), CompanyModifyCommonActivity.class)
                .putExtra("type", 1).putExtra("show", "").putExtra("companyFullName", companyName(companyId));
        driver.current().startActivity(edit);
        driver.idle();
        driver.type("et_input", "湖畔会馆");
        driver.clickText("完成");
        driver.waitMs(1500);
        // Saving must store the short name as companyAbbreviation in the backend record.
        assertEquals("湖畔会馆", company(companyId).get("companyAbbreviation").getAsString());
        driver.current().startActivity(new Intent(driver.app(), CompanyDataActivity.class));
        driver.idle();
        driver.waitMs(1500);
        // The data screen must show both the new short name and the unchanged full name.
        assertTrue(driver.screenText(), driver.screenText().contains("湖畔会馆"));
        assertTrue(driver.screenText(), driver.screenText().contains(companyName(companyId)));
    }

    /**
     * The workline's plate menu opens the plate editor; dragging the first plate by its row to the
     * end and saving gives that order to the workline's plate strip at once and on the next opening.
     */
    @Test
    public void reorderedPlatesKeepTheirNewOrder() throws Exception {
        driver.clickText("工作台");
        driver.waitMs(2000);
        driver.click("img_menu");
        driver.waitMs(1500);
        RecyclerView list = (RecyclerView) driver.find("recycler");
        List<String> order = texts(list, "txt");
        // More than two plates keep a move distinct from a swap: with [A, B, C], moving A to the
        // end gives [B, C, A], while a swap would give [C, B, A].
        assertTrue(driver.screenText(), order.size() > 2);
        driver.drag(order.get(0), order.get(order.size() - 1));
        driver.clickText("完成");
        driver.waitMs(1500);
        // rotate(-1) moves the first element to the end, which is the order the drag should
        // produce.
        Collections.rotate(order, -1);
        // The workline's worklin_manager strip must show the new order at once.
        assertEquals(order, texts(driver.find("worklin_manager"), "txt"));
        // Reopening the editor checks that the order was saved, not just kept on the screen.
        PlateEditActivity.open(driver.current());
        driver.idle();
        driver.waitMs(1500);
        assertEquals(order, texts(driver.find("recycler"), "txt"));
    }

    /** The pay screen shows the stand-in's yearly price, and the company stays unpaid. */
    @Test
    public void payScreenShowsThePriceAndTheCompanyStaysUnpaid() {
        CompanyPayActivity.open(driver.current(), companyId, 3);
        driver.idle();
        driver.waitMs(1500);
        // The price is the pro field of the first payPrices record, shown as ¥, the price, then
        // /年.
        String price = records("payPrices").get(0).get("pro").getAsString();
        assertEquals("¥" + price + "/年", ((TextView) driver.find("txt_price")).getText().toString());
        // Opening the pay screen must not mark the company paid.
        assertTrue(!HotelTestRunner.backend().store().isPaid(companyId));
    }

    // ------------------------------------------------------------------ helpers

    private void pickCompany(String name) {
        // The pop-up is taken from the workline before the name is tapped to show it.
        CompanyListPop pop = companyListPop();
        driver.click("txt_company_name");
        View row = driver.shownText(pop.getContentView(), name);
        // The matched view is a text inside a row, so the walk climbs parents until it reaches the
        // clickable row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        driver.waitMs(2500);
    }

    private List<String> companyListNames() {
        List<String> out = new ArrayList<>();
        // Names come from the pop-up's data list rather than its views, so the list is read
        // without opening the pop-up.
        for (UserCompanyListBean.ContentBean c : companyListPop().getDataList()) {
            out.add(c.getEntityName());
        }
        return out;
    }

    private CompanyListPop companyListPop() {
        // The current activity must be a CompanyMainActivity holding a WorkLineFragment, or this
        // cast or the throw below fails.
        for (Fragment f : ((CompanyMainActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkLineFragment) {
                return ((WorkLineFragment) f).companyListPop;
            }
        }
        throw new IllegalStateException("no workline on " + driver.current());
    }


    private List<String> texts(View root, String idName) {
        List<String> out = new ArrayList<>();
        // idName is resolved to a resource id in the app's package, and collectTexts gathers the
        // texts of matching views under root.
        AppDriver.collectTexts(root, driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName()), out);
        return out;
    }

    private JsonObject account() {
        for (JsonObject a : records("accounts")) {
            if (PHONE.equals(a.get("userPhone").getAsString())) {
                return a;
            }
        }
        throw new IllegalStateException("no account " + PHONE);
    }

    private String appName(String code) {
        return app(code).get("name").getAsString();
    }

    private JsonObject app(String code) {
        for (JsonObject a : records("applications")) {
            // An app counts only if both its permissionCode and its companyId match; records
            // without companyId are skipped.
            if (code.equals(a.get("permissionCode").getAsString()) && a.has("companyId") && companyId.equals(a.get("companyId").getAsString())) {
                return a;
            }
        }
        throw new IllegalStateException("no app " + code);
    }

    private JsonObject member() {
        for (JsonObject m : records("members")) {
            // The membership is the one in the starting company, since companyId does not change
            // on a switch.
            if (m.get("accountId").getAsString().equals(accountId) && m.get("companyId").getAsString().equals(companyId)) {
                return m;
            }
        }
        throw new IllegalStateException("no member " + accountId);
    }

    private JsonObject company(String id) {
        for (JsonObject c : records("companies")) {
            // The first record with this id is returned.
            if (c.get("companyId").getAsString().equals(id)) {
                return c;
            }
        }
        throw new IllegalStateException("no company " + id);
    }

    private String companyName(String id) {
        return company(id).get("companyName").getAsString();
    }

    private String companyIdOf(String name) {
        for (JsonObject c : records("companies")) {
            // When names repeat, the first company record with the name wins.
            if (c.get("companyName").getAsString().equals(name)) {
                return c.get("companyId").getAsString();
            }
        }
        throw new IllegalStateException("no company " + name);
    }
}
