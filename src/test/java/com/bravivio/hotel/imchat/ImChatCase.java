package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;
import com.google.gson.JsonObject;

import org.junit.After;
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
 * The IM client keeps its socket, work thread and database in process-wide singletons, so each
 * job's test is a class of its own (each test class runs in its own JVM).
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public abstract class ImChatCase {
    private static final String PHONE = "13900001111";
    AppDriver driver;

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
        // A fresh process: the socket singleton of an earlier test holds that test's connection and context.
        try {
            java.lang.reflect.Field single = SocketClient.class.getDeclaredField("mInstance");
            single.setAccessible(true);
            single.set(null, null);
            // ... and the IM work thread waits on the clock of that test.
            java.lang.reflect.Field thread = IMThreadCrator.class.getDeclaredField("sThread");
            thread.setAccessible(true);
            if (thread.get(null) != null) {
                ((android.os.HandlerThread) thread.get(null)).quit();
                thread.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        LoadingSwitchActivity.open(driver.current(), 3, AppVersionType.company, account(PHONE).get("companyId").getAsString());
        driver.idle();
        driver.waitMs(1500);
        Activity shown = driver.waitFor(CompanyMainActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof CompanyMainActivity);
        waitUntil(() -> ImChatStart.runStartedServices(driver) && SocketClient.instance().isConnected(), 20000);
    }

    /** The app leaves the foreground and logs out of the socket, so the closing connection asks for no reconnect. */
    @After
    public void leave() {
        SocketClient.instance().setAppFront(false);
        SocketClient.instance().stopWorker();
    }


    interface Check {
        boolean ok();
    }

    void waitUntil(Check check, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!check.ok() && System.currentTimeMillis() < end) {
            driver.waitMs(200);
        }
        assertTrue("condition not met in " + ms + " ms: " + driver.screenText(), check.ok());
    }

    void openChat(String name) {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        driver.clickText(name);
        waitUntil(() -> driver.current() instanceof ChatActivity && !messagesShown().isEmpty(), 8000);
    }

    /** The texts of the chat's message bubbles, oldest first (the list shows the newest at the bottom). */
    List<String> messagesShown() {
        List<String> out = new ArrayList<>();
        View list = driver.current().findViewById(id("msg_list"));
        if (list == null) {
            return out;
        }
        RecyclerView rv = (RecyclerView) list;
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            for (TextView t : textViews(rv.getChildAt(i), "txt")) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The bubble (the long-pressable container) of a shown text message in the chat. */
    protected View bubble(String text) {
        View list = driver.current().findViewById(id("msg_list"));
        for (TextView t : textViews(list, "txt")) {
            if (text.contentEquals(t.getText())) {
                View v = t;
                while (v.getId() != id("reply_msgitem_message_container")) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no bubble " + text);
    }

    /** Long-presses the text bubble that shows a text and picks an entry of the menu it opens. */
    protected void bubbleMenu(String text, String entry) {
        TextView bubble = null;
        for (TextView t : textViews(driver.find("msg_list"), "txt")) {
            if (text.equals(t.getText().toString())) bubble = t;
        }
        assertTrue("no bubble " + text, bubble != null);
        bubble.performLongClick();
        driver.idle();
        driver.clickText(entry);
    }

    List<TextView> textViews(View v, String idName) {
        List<TextView> out = new ArrayList<>();
        if (!v.isShown()) {
            return out;
        }
        if (v.getId() == id(idName) && v instanceof TextView && v.getParent() != null && ((View) v.getParent()).getParent() instanceof com.bravivio.imui.messages.msgview.TxtMsgView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) v).getChildAt(i), idName));
            }
        }
        return out;
    }

    JsonObject stored(String text) {
        for (JsonObject m : records("imMessages")) {
            JsonObject data = m.getAsJsonObject("data");
            if (data != null && data.has("text") && text.equals(data.get("text").getAsString())) {
                return m;
            }
        }
        return null;
    }

    String lastText(String conversationId) {
        String last = null;
        for (JsonObject m : records("imMessages")) {
            if (conversationId.equals(m.get("conversation_id").getAsString())) {
                last = m.getAsJsonObject("data").get("text").getAsString();
            }
        }
        return last;
    }

    /** Unread messages of a member in a conversation, from the server's records: others' messages after the member's read sid. */
    static int unread(String conversationId, String accountId) {
        long read = 0;
        for (JsonObject r : records("imReads")) {
            if (conversationId.equals(r.get("conversationId").getAsString()) && accountId.equals(r.get("accountId").getAsString())) {
                read = r.get("sid").getAsLong();
            }
        }
        int n = 0;
        for (JsonObject m : records("imMessages")) {
            if (conversationId.equals(m.get("conversation_id").getAsString()) && m.get("sid").getAsLong() > read
                    && !accountId.equals(m.get("creator_id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    static JsonObject group() {
        return records("imGroups").get(0);
    }

    View row(String name) {
        for (View r : conversationRows()) {
            if (name.equals(text(r, "tv_name"))) {
                return r;
            }
        }
        throw new AssertionError("no row " + name + ": " + driver.screenText());
    }

    String unreadShown(String name) {
        TextView unread = row(name).findViewById(id("tv_unread"));
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    static JsonObject account(String phone) {
        for (JsonObject a : records("accounts")) {
            if (phone.equals(a.get("userPhone").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** The backend's records come from another class loader: they are read through their JSON text. */
    static List<JsonObject> records(String table) {
        return AppDriver.records(table);
    }

    int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    String text(View row, String idName) {
        return ((TextView) row.findViewById(id(idName))).getText().toString();
    }

    List<View> conversationRows() {
        return driver.conversationRows();
    }
}
