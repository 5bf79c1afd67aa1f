package com.bravivio.hotel.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.activity.main.MyProjectActivity;
import com.bravivio.clouderwork.view.activity.publish.SubscribeActivity;
import com.bravivio.clouderwork.view.activity.task.BidNoUserAcitvity;
import com.bravivio.clouderwork.view.activity.task.BidSendActivity;
import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.activity.task.TaskDetitleActivity;
import com.bravivio.clouderwork.view.activity.task.TaskTypeActivity;
import com.bravivio.clouderwork.view.activity.team.TeamDetilActivity;
import com.bravivio.clouderwork.view.activity.team.TeamMyAcitvity;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.R;
import com.bravivio.hotel.host.HotelTestRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The personal edition's task jobs against the stand-in's jobs (data/cwJobs.json) and bids
 * (cwProposals): the task hall and its search, a job's detail and a bid that shows in my projects,
 * the VIP-first check that refuses a non-VIP (林晓's profile has vip_type 0), a bid that ends with
 * the after-bid dialog and 已投标, the task types' categories (cwNavs), and a booked requirement
 * that shows in the hall; teams (cwTeams) and their members. Screens are opened by their Intents after the hotel log-in.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PersonalTasksTest {
    static final String ACCOUNT = "1";
    AppDriver driver;

    @Before
    public void logIn() {
        freshInstall();
        driver = new AppDriver();
        driver.logIn();
    }

    /**
     * The screen-lock listener is a static singleton holding the receiver registered by an earlier
     * test's activity; a fresh install has none, or this test's console would unregister it.
     */
    static void freshInstall() {
        try {
            for (String name : new String[] {"screenListener", "screenListenerManager"}) {
                java.lang.reflect.Field f = com.bravivio.clouderwork.utils.ScreenListenerManager.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void hallListsOpenJobsAndSearchNarrowsThem() {
        Intent hall = new Intent(driver.app(), MainActivity.class).putExtra("index", 0);
        open(hall, "[text_taskhall_gird_name]");
        String text = hallText(newestOpenJob());
        assertTrue(text, text.contains(newestOpenJob()));

        open(new Intent(driver.app(), SearchTaskActivity.class), null);
        EditText search = (EditText) driver.find("et_search");
        search.setText("开发");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        List<String> hits = new ArrayList<>(), misses = new ArrayList<>();
        for (JsonObject j : records("cwJobs")) {
            boolean open = j.get("work_status").getAsInt() != 3;
            (open && (name(j).contains("开发") || j.get("summary").getAsString().contains("开发")) ? hits : misses).add(name(j));
        }
        text = waitText(hits.get(0), 8000);
        for (String h : hits) assertTrue(h + " in " + text, text.contains(h));
        for (String m : misses) assertFalse(m + " in " + text, text.contains(m));
    }

    @Test
    public void hallShowsTheFinishedJobsRow() {
        String closed = null;
        for (JsonObject j : records("cwJobs")) if (j.get("work_status").getAsInt() == 3) closed = name(j);
        open(new Intent(driver.app(), MainActivity.class).putExtra("index", 0), "[text_taskhall_gird_name]");
        String text = hallText(closed);
        assertTrue(closed + " in " + text, text.contains(closed));
    }

    @Test
    public void bidIsSavedAndShowsInMyProjects() {
        JsonObject job = job("j1003");
        open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1003"), name(job));
        driver.click("task_detile_operation");
        driver.waitMs(1500);
        driver.click("text_bid_personage");
        assertTrue(driver.waitFor(BidSendActivity.class, 8000) instanceof BidSendActivity);
        // A fixed-price bid with a price but no period is refused by the form: its send button stays off.
        driver.type("adapter_bid_send_priceEdit", "3000");
        driver.click("activity_bid_send_bid");
        driver.waitMs(1000);
        for (JsonObject b : records("cwProposals")) assertFalse("j1003".equals(b.get("job_id").getAsString()));
        driver.type("adapter_bid_send_timeEdit", "7");
        driver.type("adapter_bid_send_messageEdit", "三年酒店宣传片经验");
        driver.click("activity_bid_send_bid");
        driver.waitMs(2000);
        JsonObject bid = null;
        for (JsonObject b : records("cwProposals")) if ("j1003".equals(b.get("job_id").getAsString())) bid = b;
        assertEquals("3000", bid.get("amount").getAsString());
        assertEquals(ACCOUNT, bid.get("accountId").getAsString());

        String text = open(new Intent(driver.app(), MyProjectActivity.class), name(job));
        assertTrue(text, text.contains(name(job)));
        assertTrue(text, text.contains("我参与的"));
    }

    @Test
    public void categoryListsTheOpenJobsOfItsScopes() {
        String hall = open(new Intent(driver.app(), MainActivity.class).putExtra("index", 0), "[text_taskhall_gird_name] 开发");
        List<String> scopes = new ArrayList<>(), expected = new ArrayList<>();
        for (JsonObject n : records("cwNavs")) {
            // The grid shows every category but id 3, which its adapter drops.
            if (n.get("id").getAsInt() != 3) assertTrue(hall, hall.contains("[text_taskhall_gird_name] " + n.get("a_name").getAsString()));
            if ("开发".equals(n.get("a_name").getAsString())) n.getAsJsonArray("scopes").forEach(sc -> scopes.add(sc.getAsJsonObject().get("id").getAsString()));
        }
        for (JsonObject j : records("cwJobs")) if (j.get("work_status").getAsInt() != 3 && scopes.contains(j.get("scope_id").getAsString())) expected.add(name(j));
        driver.clickText("开发");
        assertTrue(driver.waitFor(TaskTypeActivity.class, 8000) instanceof TaskTypeActivity);
        waitText(expected.get(0), 8000);
        List<String> shown = new ArrayList<>();
        AppDriver.collectTexts(driver.find("recyclerView"), R.id.adapter_taskhall_project_title, shown);
        assertEquals(new HashSet<>(expected), new HashSet<>(shown));
    }

    @Test
    public void bidEndsWithTheAfterBidDialogAndTheDetailShowsItIsBid() {
        // Team t2, whose member 林晓 is, has bid on j1001: her own bid leaves nothing to bid.
        JsonObject job = job("j1001");
        open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1001"), name(job));
        // The recommended jobs show their publish times (the stand-in's seconds), not 1970's.
        List<String> titles = new ArrayList<>(), times = new ArrayList<>();
        View root = driver.current().getWindow().getDecorView();
        for (int w = 0; w < 80 && titles.isEmpty(); w++) {
            // the recommendations come with their own answer, after the job's
            driver.waitMs(100);
            AppDriver.collectTexts(root, R.id.adapter_taskhall_project_title, titles);
            AppDriver.collectTexts(root, R.id.adapter_taskhall_project_time, times);
        }
        assertFalse(titles.isEmpty());
        for (int i = 0; i < titles.size(); i++) {
            for (JsonObject j : records("cwJobs")) if (name(j).equals(titles.get(i))) assertEquals("  ·  " + TimeZoneUtil.getCommentTime(j.get("publish_at").getAsLong()), times.get(i));
        }
        assertEquals("投标", operation());
        driver.click("task_detile_operation");
        driver.waitMs(1500);
        // the bid sheet shows both options and its cancel by their words
        for (String word : new String[] {"个人投标", "团队投标", "取消"}) assertTrue(word, driver.screenText().contains("] " + word + "\n"));
        driver.click("text_bid_personage");
        assertTrue(driver.waitFor(BidSendActivity.class, 8000) instanceof BidSendActivity);
        driver.type("adapter_bid_send_priceEdit", "9000");
        driver.type("adapter_bid_send_timeEdit", "20");
        driver.click("activity_bid_send_bid");
        String text = waitText("[tv_all_number]", 8000);
        int today = 0;
        for (JsonObject b : records("cwProposals")) if (ACCOUNT.equals(b.get("accountId").getAsString()) && b.get("day").getAsString().equals(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))) today++;
        assertTrue(text, text.contains("[tv_bid_number] " + today));
        assertEquals("已投标", operation());
        driver.back();
        open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1001"), name(job));
        assertEquals("已投标", operation());
    }

    @Test
    public void hourlyBidWithAPriceThatIsNoNumberIsNotSent() {
        // The bid form as the detail of the hourly job j1006 opens it; a lone decimal point is no
        // price, so its send button stays off.
        open(new Intent(driver.app(), BidSendActivity.class).putExtra("job_id", "j1006").putExtra("paymethod", "hour"), null);
        driver.type("adapter_bid_send_priceEdit", ".");
        driver.click("activity_bid_send_bid");
        driver.waitMs(1500);
        for (JsonObject b : records("cwProposals")) assertFalse("j1006".equals(b.get("job_id").getAsString()));
    }

    String operation() {
        return ((TextView) driver.find("task_detile_operation")).getText().toString();
    }

    @Test
    public void vipFirstJobRefusesANonVipBid() {
        JsonObject job = job("j1002");
        assertTrue(job.get("is_first").getAsInt() != 0);
        open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1002"), name(job));
        driver.click("task_detile_operation");
        driver.waitMs(1500);
        assertEquals("当前项目为vip优先投标状态，您暂时不能投标。", driver.lastToast());
        assertFalse(driver.current() instanceof BidSendActivity);
        for (JsonObject b : records("cwProposals")) assertFalse("j1002".equals(b.get("job_id").getAsString()));
    }

    @Test
    public void aRecommendedFreelancerIsInvited() {
        // The rows of a job without bids list the stand-in's other profiles; 确定 in the invite
        // dialog sends the first one's invite, and its button turns to 已邀请.
        open(new Intent(driver.app(), BidNoUserAcitvity.class).putExtra("job_id", "j1001").putExtra("job_name", name(job("j1001"))), "[tv_user_name]");
        driver.click("bt_hire");
        driver.clickText("确定");
        driver.waitMs(1500);
        assertEquals("邀请成功", driver.lastToast());
        assertEquals(1, records("cwInvites").size());
        assertEquals("已邀请", ((TextView) driver.find("bt_hire")).getText().toString());
    }

    @Test
    public void bookedRequirementShowsInTheHall() {
        open(new Intent(driver.app(), SubscribeActivity.class), null);
        driver.click("bu_submit");
        assertEquals("请填写项目主题", driver.lastToast());
        driver.type("et_describe", "婚宴布置方案设计");
        driver.type("et_money", "6000");
        driver.type("et_phone", "13900001111");
        driver.click("bu_submit");
        driver.waitMs(2000);
        JsonObject saved = null;
        for (JsonObject j : records("cwJobs")) if (name(j).equals("婚宴布置方案设计")) saved = j;
        assertEquals(ACCOUNT, saved.get("clientId").getAsString());

        open(new Intent(driver.app(), MainActivity.class).putExtra("index", 0), "[text_taskhall_gird_name]");
        String text = hallText("婚宴布置方案设计");
        assertTrue(text, text.contains("婚宴布置方案设计"));
    }

    @Test
    public void teamsShowTheirMembers() {
        JsonObject team = records("cwTeams").get(0);
        int members = team.get("members").getAsString().replaceAll("^,|,$", "").split(",").length;
        String text = open(new Intent(driver.app(), TeamMyAcitvity.class), team.get("name").getAsString());
        assertTrue(text, text.contains("[tv_member_number] 共" + members + "名成员"));
        text = open(new Intent(driver.app(), TeamDetilActivity.class).putExtra("team_id", team.get("id").getAsString()), "[team_detil_memberNumText]");
        assertTrue(text, text.contains("[team_detil_memberNumText] " + members + "人"));
        assertTrue(text, text.contains("[team_detil_nameText] " + team.get("name").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts a screen by its Intent and waits until it shows the text (or a while when null). */
    String open(Intent intent, String expected) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        driver.app().startActivity(intent);
        driver.idle();
        return waitText(expected, 8000);
    }

    /** The texts of the task hall's rows, scrolled through one by one until the expected one shows. */
    String hallText(String expected) {
        StringBuilder all = new StringBuilder();
        for (int round = 0; round < 20 && !all.toString().contains(expected); round++) {
            driver.waitMs(300);
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("recyclerView");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                driver.idle();
                all.append(driver.screenText());
            }
        }
        return all.toString();
    }

    String waitText(String expected, long ms) {
        long end = System.currentTimeMillis() + ms;
        String text = driver.screenText();
        while (System.currentTimeMillis() < end && (expected == null || !text.contains(expected))) {
            driver.waitMs(200);
            text = driver.screenText();
            if (expected == null && System.currentTimeMillis() > end - ms + 1500) break;
        }
        return text;
    }

    String newestOpenJob() {
        JsonObject best = null;
        for (JsonObject j : records("cwJobs")) {
            if (j.get("work_status").getAsInt() != 3 && (best == null || j.get("publish_at").getAsLong() > best.get("publish_at").getAsLong())) best = j;
        }
        return name(best);
    }

    static JsonObject job(String id) {
        for (JsonObject j : records("cwJobs")) if (id.equals(j.get("id").getAsString())) return j;
        return null;
    }

    static String name(JsonObject j) {
        return j.get("name").getAsString();
    }

    static List<JsonObject> records(String table) {
        return AppDriver.records(table);
    }
}
