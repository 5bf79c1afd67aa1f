package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.imsdk.service.WebSocketService;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * IM messaging in the other-trades console (template 3), against the IM stand-in (ImServer on the
 * socket, ImState behind it): the client started by the console, the conversations it syncs, the
 * chat screen and its message jobs; a second member (王磊) is a plain client of the stand-in.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ImChatTest {
    private static final String PHONE = "13900001111";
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
        // Until the groundwork joins the tokens: the company module's sign-in fields, as its own sign-in saves them.
        LoginBean bean = new LoginBean();
        bean.setUuid(account(PHONE).get("id").getAsString());
        bean.setToken(SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN));
        com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(PHONE, bean);
        LoadingSwitchActivity.open(driver.current(), 3, AppVersionType.company, account(PHONE).get("companyId").getAsString());
        driver.idle();
        driver.waitMs(1500);
        Activity shown = driver.waitFor(CompanyMainActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
        waitUntil(() -> runStartedServices() && SocketClient.instance().isConnected(), 10000);
    }

    private org.robolectric.android.controller.ServiceController<WebSocketService> imService;

    /** Robolectric records started services without running them: runs the IM service the app starts, as the system would. */
    private boolean runStartedServices() {
        android.content.Intent intent;
        while ((intent = org.robolectric.Shadows.shadowOf(driver.app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && WebSocketService.class.getName().equals(intent.getComponent().getClassName())) {
                if (imService == null) {
                    imService = org.robolectric.Robolectric.buildService(WebSocketService.class, intent).create();
                }
                imService.withIntent(intent).startCommand(0, 1);
            }
        }
        return true;
    }

    @Test
    public void messageTabListsTheConversationsTheServerSyncs() {
        driver.clickText("消息");
        driver.waitMs(3000);
        System.out.println(driver.screenText());
        List<View> rows = conversationRows();
        assertEquals(driver.screenText(), 2, rows.size());
    }

    @Test
    public void openingAConversationShowsItsHistory() {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        driver.clickText("王磊");
        driver.waitMs(3000);
        System.out.println(driver.screenText());
    }

    private interface Check {
        boolean ok();
    }

    private void waitUntil(Check check, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!check.ok() && System.currentTimeMillis() < end) {
            driver.waitMs(200);
        }
        assertTrue("condition not met in " + ms + " ms: " + driver.screenText(), check.ok());
    }

    private static JsonObject account(String phone) {
        for (JsonObject a : records("accounts")) {
            if (phone.equals(a.get("userPhone").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** The backend's records come from another class loader: they are read through their JSON text. */
    private static List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (Object rec : HotelTestRunner.backend().store().table(table)) {
            out.add(JsonParser.parseString(rec.toString()).getAsJsonObject());
        }
        return out;
    }

    private int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    private String text(View row, String idName) {
        return ((TextView) row.findViewById(id(idName))).getText().toString();
    }

    private List<View> conversationRows() {
        List<View> rows = new ArrayList<>();
        collectRows(driver.current().getWindow().getDecorView(), rows);
        return rows;
    }

    private void collectRows(View v, List<View> rows) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(id("tv_name")) != null && row.findViewById(id("tv_unread")) != null) {
                    rows.add(row);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectRows(g.getChildAt(i), rows);
            }
        }
    }
}
