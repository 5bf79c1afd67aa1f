/*
 * Drives the personal edition's account screens through an AppDriver under HotelTestRunner and
 * checks what they show against the backend's JSON tables, which records() reads. Each test starts
 * in logIn, which clears the screen-lock singleton, makes a new driver, logs in and hands that
 * driver to a PersonalTasksTest instance. That instance's open and waitText helpers start screens
 * by Intent and poll the screen text. Expected values are derived from the tables, such as wallet
 * sums and score totals, and several tests read a table again after a UI action to confirm what
 * was written.
 */
package com.bravivio.hotel.personal;

import static com.bravivio.hotel.personal.PersonalTasksTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravivio.clouderwork.view.activity.discover.ArticleActivity;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.view.activity.setting.AboutUsActivity;
import com.bravivio.clouderwork.view.activity.setting.AccountManageActivity;
import com.bravivio.clouderwork.view.activity.setting.AccountSafeActivity;
import com.bravivio.clouderwork.view.activity.setting.FeedbackActivity;
import com.bravivio.clouderwork.view.activity.setting.PasswordChageActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyAuthenticationActivity;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.debug.DeveloperActivity;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.activity.member.CouponDueActivity;
import com.bravivio.clouderwork.view.activity.member.MemberActivity;
import com.bravivio.clouderwork.view.activity.member.SignInActivity;
import com.bravivio.clouderwork.view.activity.user.CollectActivity;
import com.bravivio.clouderwork.view.activity.task.TaskDetitleActivity;
import com.bravivio.clouderwork.view.activity.user.MyBaseDescActivity;
import com.bravivio.clouderwork.view.activity.user.MyCollectActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyWalletActivity;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.clouderwork.view.activity.zone.FeedsActivity;
import com.bravivio.clouderwork.view.activity.zone.ZoneFirstActivity;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.R;
import com.bravivio.hotel.host.HotelTestRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The personal edition's account screens against the stand-in's records: the job board (cwOffers),
 * the wallet's balance (the sum of cwWallet), the membership centre's points (cwScores, which a
 * check-in raises) and the points centre, expired coupons and redeeming a code (cwRedpacks), collections (cwFavorites, cwCollects),
 * articles (cwArticles), zones (cwZones) and the responses to the account's posts (cwFeeds); the
 * login password's check and change, real-name verification (cwProfiles), feedback (cwFeedback); and the developer options' log switch.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PersonalAccountTest {
    /**
     * Shares the account id with PersonalTasksTest, so both classes filter the same rows by
     * accountId.
     */
    static final String ACCOUNT = PersonalTasksTest.ACCOUNT;
    AppDriver driver;
    PersonalTasksTest screens = new PersonalTasksTest();

    @Before
    public void logIn() {
        // Clears ScreenListenerManager's static fields before the driver starts, so this test's
        // activity does not unregister a receiver left behind by an earlier test.
        PersonalTasksTest.freshInstall();
        driver = new AppDriver();
        driver.logIn();
        // Must follow the driver's creation: screens.open dereferences screens.driver and would
        // fail on null.
        screens.driver = driver;
    }

    @Test
    public void jobBoardListsOffers() {
        // Only the first offer is checked; open polls for up to 8000 ms until its name appears.
        JsonObject first = records("cwOffers").get(0);
        String text = screens.open(new Intent(driver.app(), MainActivity.class), first.get("name").getAsString());
        assertTrue(text, text.contains(first.get("name").getAsString()));
        assertTrue(text, text.contains(first.get("company_name").getAsString()));
        // The salary label is built from the two ints, e.g. min 5 and max 8 give "[tv_salary]
        // 5k-8k".
        assertTrue(text, text.contains("[tv_salary] " + first.get("min_salary").getAsInt() + "k-" + first.get("max_salary").getAsInt() + "k"));
    }

    @Test
    public void walletShowsTheBalanceOfItsRecords() {
        double sum = 0;
        // Sums only this account's rows, e.g. amounts 100.5 and -20 give 80.5, which the format
        // turns into "80.50".
        for (JsonObject r : records("cwWallet")) if (ACCOUNT.equals(r.get("accountId").getAsString())) sum += r.get("amount").getAsDouble();
        String balance = String.format("%.2f", sum);
        String text = screens.open(new Intent(driver.app(), MyWalletActivity.class), balance);
        assertTrue(text, text.contains("[tv_balance_number] " + balance));
    }

    @Test
    public void withdrawOnTheWalletOpenedAloneAsksForVerification() {
        // With no sticky profile on the bus, the wallet has no verification data, and the withdraw
        // check must then show the verification prompt.
        RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
        screens.open(new Intent(driver.app(), MyWalletActivity.class), "提现");
        driver.click("tv_withdraw");
        // Gives the prompt time to appear before the screen text is read.
        driver.waitMs(500);
        assertTrue(driver.screenText(), driver.screenText().contains("你还没进行实名认证，完成认证后才可以进行提现"));
    }

    @Test
    public void checkInRaisesThePoints() {
        // score() reads cwScores again on every call, so this total is taken before the check-in
        // writes any new row.
        int before = score();
        String text = screens.open(new Intent(driver.app(), MemberActivity.class), "[tv_member_integral_num] " + before);
        assertTrue(text, text.contains("[tv_member_integral_num] " + before));
        // A null expected text makes open wait about 1500 ms and then return whatever is shown.
        screens.open(new Intent(driver.app(), SignInActivity.class), null);
        driver.clickText("签到");
        driver.waitMs(1500);
        assertEquals("签到成功", driver.lastToast());
        assertTrue(score() > before);
        // Uses the new total as the text to wait for, so open keeps polling until the refreshed
        // number replaces the old one.
        text = screens.open(new Intent(driver.app(), MemberActivity.class), "[tv_member_integral_num] " + score());
        assertTrue(text, text.contains("[tv_member_integral_num] " + score()));
    }

    @Test
    public void expiredCouponsScrolledToTheEndShowEachCouponOnce() throws Exception {
        // Eleven more expired coupons make two pages of the expired list; the records are the
        // stand-in's own JSON (it runs outside this sandbox's class loader).
        @SuppressWarnings("unchecked")
        List<Object> table = (List<Object>) (List<?>) HotelTestRunner.backend().store().table("cwRedpacks");
        // Loads JsonParser through the class loader of the table's own elements; a JsonObject from
        // this test's loader would be a different class and would not match the backend's rows, so
        // both parsing and getAsJsonObject go through reflection.
        Class<?> parser = table.get(0).getClass().getClassLoader().loadClass("com.google.gson.JsonParser");
        // Adds ids 101 to 111 with amounts 1 to 11 and distinct names, so every added row can be
        // told apart.
        for (int i = 1; i <= 11; i++) {
            Object r = parser.getMethod("parseString", String.class).invoke(null, "{\"id\": " + (100 + i) + ", \"accountId\": \"" + ACCOUNT
                    + "\", \"code\": \"\", \"name\": \"过期券" + i + "\", \"amount\": " + i + ", \"use_amount\": 100, \"start_at\": \"2025-01-01\", \"end_at\": 1740000000}");
            table.add(r.getClass().getMethod("getAsJsonObject").invoke(r));
        }
        int expired = 0;
        // Counts all of the account's expired rows, including the eleven just added, by comparing
        // end_at in seconds with the current time in seconds.
        for (JsonObject r : records("cwRedpacks")) if (ACCOUNT.equals(r.get("accountId").getAsString()) && r.get("end_at").getAsLong() < System.currentTimeMillis() / 1000) expired++;
        screens.open(new Intent(driver.app(), CouponDueActivity.class), "[text_coupon_hint]");
        // Four long upward swipes take the list past its first page so that the next page loads.
        for (int i = 0; i < 4; i++) {
            driver.swipe("recycler_view", 0, -1500);
            driver.waitMs(800);
        }
        // An exact match means both pages loaded: a page fetched twice would raise the count, and
        // a page never fetched would lower it.
        assertEquals(expired, ((androidx.recyclerview.widget.RecyclerView) driver.find("recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void aCodeRedeemedOnTheExpiredCouponsIsClaimed() {
        screens.open(new Intent(driver.app(), CouponDueActivity.class), "[text_coupon_hint]");
        driver.type("edit_member_coupon_number", "HOTEL2026");
        driver.click("text_member_coupon_conversion");
        driver.waitMs(1500);
        assertEquals("兑换成功", driver.lastToast());
        // Every row carrying the redeemed code must now belong to this account.
        for (JsonObject r : records("cwRedpacks")) if ("HOTEL2026".equals(r.get("code").getAsString())) assertEquals(ACCOUNT, r.get("accountId").getAsString());
    }

    @Test
    public void collectionsShowFavouritesAndCollectedMessages() {
        JsonObject fav = records("cwFavorites").get(0);
        // Finds the job behind the first existing favourite through its target_id.
        String job = PersonalTasksTest.name(PersonalTasksTest.job(fav.get("target_id").getAsString()));
        // A job favoured on its detail joins the list.
        String added = PersonalTasksTest.name(PersonalTasksTest.job("j1001"));
        screens.open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1001"), added);
        // Taps the favourite button on the detail of j1001.
        driver.click("task_detile_shoucang");
        driver.waitMs(1500);
        // Waits for the newly favoured job, then checks that the old favourite still appears
        // beside it.
        String text = screens.open(new Intent(driver.app(), MyCollectActivity.class), added);
        assertTrue(text, text.contains(job));
        assertTrue(text, text.contains(added));
        JsonObject msg = records("cwCollects").get(0).getAsJsonObject("msg");
        String message = msg.getAsJsonObject("data").get("text").getAsString();
        text = screens.open(new Intent(driver.app(), CollectActivity.class), message);
        assertTrue(text, text.contains(message));
        // createat is in seconds, so it is scaled to milliseconds before TimeUtils.getTime formats
        // it with style 3.
        assertTrue(text, text.contains("[collect_time] " + TimeUtils.getTime(3, msg.get("createat").getAsLong() * 1000)));
    }

    @Test
    public void profileEditIsSavedAndShownInTheResume() {
        screens.open(new Intent(driver.app(), MyBaseDescActivity.class), null);
        driver.type("base_desc_edit", "专注酒店收益管理与数字化");
        driver.clickText("完成");
        driver.waitMs(1500);
        for (JsonObject p : records("cwProfiles")) {
            // Only this account's profile row must hold the new overview.
            if (ACCOUNT.equals(p.get("accountId").getAsString())) assertEquals("专注酒店收益管理与数字化", p.get("overview").getAsString());
        }
        String text = screens.open(new Intent(driver.app(), MyResumeActivity.class), "专注酒店收益管理与数字化");
        assertTrue(text, text.contains("[tv_user_intro] 专注酒店收益管理与数字化"));
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabOnce() {
        // Index "4" selects the My tab; after recreate, exactly one visible fragment may sit in
        // the main frame. A restored copy plus a newly added one would list two.
        driver.open(MainActivity.class.getName(), Map.of("index", "4"));
        driver.recreate();
        List<String> shown = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            // Keeps only fragments hosted in the main frame layout that are not hidden, recorded
            // by simple class name.
            if (f.getId() == R.id.activity_main_framelayout && !f.isHidden()) shown.add(f.getClass().getSimpleName());
        }
        assertEquals(List.of("MyNewFragment"), shown);
    }

    @Test
    public void myTabShowsTheResumeCompleteness() {
        // Empty extras open the default tab, and the click then moves to the My tab.
        driver.open(MainActivity.class.getName(), Map.of());
        driver.click("activity_main_bottom_my");
        driver.waitMs(1500);
        for (JsonObject p : records("cwProfiles")) {
            // A completeness of 60, for example, must appear as "完善度60%".
            if (ACCOUNT.equals(p.get("accountId").getAsString())) assertTrue(driver.screenText(), driver.screenText().contains("[my_bottom_wanshandu] 完善度" + p.get("completeness").getAsInt() + "%"));
        }
    }

    @Test
    public void articlesAndZonesShowTheirRecords() {
        JsonObject category = records("cwArticleCategories").get(0);
        // Only the first category's articles are opened, each in its own ArticleActivity, with the
        // wait keyed to that article's title.
        String uuid = category.get("uuid").getAsString();
        for (JsonObject a : records("cwArticles")) {
            if (!uuid.equals(a.get("category_uuid").getAsString())) continue;
            String text = screens.open(new Intent(driver.app(), ArticleActivity.class).putExtra("uuid", uuid), a.get("title").getAsString());
            assertTrue(text, text.contains(a.get("title").getAsString()));
        }
        JsonObject zone = records("cwZones").get(0);
        String text = screens.open(new Intent(driver.app(), ZoneFirstActivity.class), zone.get("name").getAsString());
        assertTrue(text, text.contains(zone.get("name").getAsString()));
    }

    @Test
    public void responsesToMyPostsAreListed() {
        List<String> names = new ArrayList<>();
        // Collects the responders' names from the user object of each of this account's feed rows;
        // names.get(0) below needs at least one row.
        for (JsonObject r : records("cwFeeds")) if (ACCOUNT.equals(r.get("accountId").getAsString())) names.add(r.getAsJsonObject("user").get("name").getAsString());
        String text = screens.open(new Intent(driver.app(), FeedsActivity.class), "[adapter_finder_feed_nameText] " + names.get(0));
        for (String name : names) assertTrue(text, text.contains("[adapter_finder_feed_nameText] " + name));
        // The empty-state text must not show once responses are listed.
        assertFalse(text, text.contains("暂无回应"));
    }

    @Test
    public void pointsCentreShowsTheAccountsPoints() {
        String points = String.valueOf(score());
        // With 35 points, for example, the text to find is "[tv_style_02_content] 35 / ".
        String text = screens.open(new Intent(driver.app(), IntegralActivity.class).putExtra("userId", ACCOUNT), "[tv_style_02_content] " + points + " / ");
        assertTrue(text, text.contains("[tv_style_02_content] " + points + " / "));
    }

    @Test
    public void rankingPeriodTabsWaitForTheWeekDates() {
        screens.open(new Intent(driver.app(), IntegralActivity.class).putExtra("userId", ACCOUNT), "[tv_centre_title] 积分中心");
        driver.click("btn_tab_bar_04");
        driver.waitMs(2000);
        // The stand-in has no week dates: the month and year tabs keep the week ranking.
        driver.click("txt_month");
        driver.click("txt_year");
        // Without week dates, tapping month and then year leaves the weekly tab selected.
        assertTrue(driver.find("txt_weekly").isSelected());
        assertTrue(driver.screenText().contains("[tv_centre_title] 排行榜"));
    }

    @Test
    public void loginPasswordIsCheckedBeforeItsChangeAndTheNewOneLogsIn() {
        // The account's password goes back for the class's other tests, which log in with it.
        com.bravivio.backend.Store store = HotelTestRunner.backend().store();
        // Looks up the session from the current token before logging out, so the finally block can
        // reset that account's password even after a new login.
        com.bravivio.backend.Store.Session me = store.session(com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().getSession_token());
        // Later tests log in with the original password, so finally restores it whether or not an
        // assertion fails.
        try {
            // The My tab is opened before the account-safety screen, in the same order used later
            // for the verification test.
            screens.open(new Intent(driver.app(), MainActivity.class).putExtra("index", 4), "[my_bottom_wanshandu]");
            screens.open(new Intent(driver.app(), AccountSafeActivity.class), "登录密码");
            driver.click("account_safe_pwslayout");
            driver.type("ed_msg", "Wrong@2024");
            driver.click("tv_ok");
            driver.waitMs(1500);
            // A wrong current password must raise the error toast and keep the app off the change
            // screen.
            assertEquals("原密码错误", driver.lastToast());
            assertFalse(driver.current() instanceof PasswordChageActivity);
            driver.click("account_safe_pwslayout");
            driver.type("ed_msg", "Hotel@2024");
            driver.click("tv_ok");
            // waitFor polls for up to 8000 ms and returns the current activity.
            assertTrue(driver.waitFor(PasswordChageActivity.class, 8000) instanceof PasswordChageActivity);
            driver.type("activity_review2_password", "Lake@2027");
            driver.type("activity_review2_repassword", "Lake@2027");
            driver.click("activity_review2_next");
            driver.waitMs(1500);
            assertEquals("修改成功", driver.lastToast());
            screens.open(new Intent(driver.app(), AccountManageActivity.class), null);
            // These two clicks log the account out and must end on the login screen within 8000
            // ms.
            driver.click("logout");
            driver.click("text_bid_team");
            assertTrue(driver.waitFor(LoginNewActivity.class, 8000) instanceof LoginNewActivity);
            driver.click("checkbox");
            driver.type("txt_phone", "13900001111");
            driver.clickText("密码登录");
            driver.type("txt_password", "Hotel@2024");
            driver.click("txt_login");
            driver.waitMs(1500);
            // The old password is now refused before the new one is tried.
            assertEquals("账号或密码错误", driver.lastToast());
            driver.type("txt_password", "Lake@2027");
            driver.click("txt_login");
            // A login with the new password must reach CompanyMainActivity within 15000 ms.
            assertTrue(driver.waitFor(CompanyMainActivity.class, 15000) instanceof CompanyMainActivity);
        } finally {
            store.setPassword(me, "Hotel@2024");
        }
    }

    @Test
    public void realNameVerificationIsSavedAndShown() {
        screens.open(new Intent(driver.app(), MainActivity.class).putExtra("index", 4), "[my_bottom_wanshandu]");
        screens.open(new Intent(driver.app(), MyAuthenticationActivity.class), null);
        driver.type("et_name", "林晓");
        driver.type("et_identity", "330106199203150028");
        driver.click("tv_submit");
        driver.waitMs(1500);
        assertEquals("认证成功", driver.lastToast());
        // The profile read again holds the verification: the screen shows it read-only.
        screens.open(new Intent(driver.app(), MainActivity.class).putExtra("index", 4), "[my_bottom_wanshandu]");
        // The second visit waits for the ID number, which only appears once the reread profile
        // holds the verification.
        String text = screens.open(new Intent(driver.app(), MyAuthenticationActivity.class), "330106199203150028");
        assertTrue(text, text.contains("[et_name] 林晓"));
        assertTrue(text, text.contains("[et_identity] 330106199203150028"));
        // A disabled identity field means the verified data cannot be edited.
        assertFalse(driver.find("et_identity").isEnabled());
    }

    @Test
    public void feedbackWithContentIsSaved() {
        screens.open(new Intent(driver.app(), FeedbackActivity.class), "提交");
        driver.type("feenback_contentEdit", "任务大厅能否按城市筛选");
        driver.type("feenback_phoneEdit", "13900001111");
        driver.clickText("提交");
        driver.waitMs(1500);
        assertEquals("感谢你的宝贵意见", driver.lastToast());
        // Reads the first feedback row, which assumes the table held no feedback before this
        // submit.
        JsonObject saved = records("cwFeedback").get(0);
        assertEquals("任务大厅能否按城市筛选", saved.get("content").getAsString());
        assertEquals("13900001111", saved.get("contact").getAsString());
        assertEquals(ACCOUNT, saved.get("accountId").getAsString());
    }

    @Test
    public void developerOptionsTurnTheLogOn() {
        screens.open(new Intent(driver.app(), AboutUsActivity.class), null);
        // Six taps on the version label switch on developer mode, which the toast confirms.
        for (int i = 0; i < 6; i++) driver.click("tv_about_version");
        assertEquals("处于开发者模式", driver.lastToast());
        driver.click("item_developer");
        assertTrue(driver.waitFor(DeveloperActivity.class, 5000) instanceof DeveloperActivity);
        // Two marker log lines, one before and one after the switch, show whether the switch
        // changed logging.
        com.orhanobut.logger.Logger.d("before the switch");
        driver.click("item_log");
        com.orhanobut.logger.Logger.d("after the switch");
        StringBuilder logs = new StringBuilder();
        // ShadowLog holds what reached the Android log, so only the line written after the switch
        // may appear.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) logs.append(item.msg).append('\n');
        assertTrue(logs.toString(), logs.toString().contains("after the switch"));
        assertTrue(!logs.toString().contains("before the switch"));
    }

    /**
     * Adds the score of every row for this account and gives 0 when there are none; being
     * recomputed on each call, it reflects writes made during the test.
     */
    int score() {
        int sum = 0;
        for (JsonObject r : records("cwScores")) if (ACCOUNT.equals(r.get("accountId").getAsString())) sum += r.get("score").getAsInt();
        return sum;
    }
}
