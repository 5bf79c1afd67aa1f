package com.bravivio.hotel.personal;

import static com.bravivio.hotel.personal.PersonalTasksTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravivio.clouderwork.view.activity.discover.ArticleActivity;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.view.activity.setting.AboutUsActivity;
import com.bravivio.tt.debug.DeveloperActivity;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.activity.member.MemberActivity;
import com.bravivio.clouderwork.view.activity.member.SignInActivity;
import com.bravivio.clouderwork.view.activity.user.CollectActivity;
import com.bravivio.clouderwork.view.activity.task.TaskDetitleActivity;
import com.bravivio.clouderwork.view.activity.user.MyBaseDescActivity;
import com.bravivio.clouderwork.view.activity.user.MyCollectActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyWalletActivity;
import com.bravivio.clouderwork.view.activity.zone.ZoneFirstActivity;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The personal edition's account screens against the stand-in's records: the job board (cwOffers),
 * the wallet's balance (the sum of cwWallet), the membership centre's points (cwScores, which a
 * check-in raises) and the points centre, collections (cwFavorites, cwCollects), articles (cwArticles) and zones (cwZones); and the developer options' log switch.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PersonalAccountTest {
    static final String ACCOUNT = PersonalTasksTest.ACCOUNT;
    AppDriver driver;
    PersonalTasksTest screens = new PersonalTasksTest();

    @Before
    public void logIn() {
        PersonalTasksTest.freshInstall();
        driver = new AppDriver();
        driver.logIn();
        screens.driver = driver;
    }

    @Test
    public void jobBoardListsOffers() {
        JsonObject first = records("cwOffers").get(0);
        String text = screens.open(new Intent(driver.app(), MainActivity.class), first.get("name").getAsString());
        assertTrue(text, text.contains(first.get("name").getAsString()));
        assertTrue(text, text.contains(first.get("company_name").getAsString()));
    }

    @Test
    public void walletShowsTheBalanceOfItsRecords() {
        double sum = 0;
        for (JsonObject r : records("cwWallet")) if (ACCOUNT.equals(r.get("accountId").getAsString())) sum += r.get("amount").getAsDouble();
        String balance = String.format("%.2f", sum);
        String text = screens.open(new Intent(driver.app(), MyWalletActivity.class), balance);
        assertTrue(text, text.contains("[tv_balance_number] " + balance));
    }

    @Test
    public void checkInRaisesThePoints() {
        int before = score();
        String text = screens.open(new Intent(driver.app(), MemberActivity.class), "[tv_member_integral_num] " + before);
        assertTrue(text, text.contains("[tv_member_integral_num] " + before));
        screens.open(new Intent(driver.app(), SignInActivity.class), null);
        driver.click("text_member_sign_today");
        driver.waitMs(1500);
        assertEquals("签到成功", driver.lastToast());
        assertTrue(score() > before);
        text = screens.open(new Intent(driver.app(), MemberActivity.class), "[tv_member_integral_num] " + score());
        assertTrue(text, text.contains("[tv_member_integral_num] " + score()));
    }

    @Test
    public void collectionsShowFavouritesAndCollectedMessages() {
        JsonObject fav = records("cwFavorites").get(0);
        String job = PersonalTasksTest.name(PersonalTasksTest.job(fav.get("target_id").getAsString()));
        // A job favoured on its detail joins the list.
        String added = PersonalTasksTest.name(PersonalTasksTest.job("j1001"));
        screens.open(new Intent(driver.app(), TaskDetitleActivity.class).putExtra("job_id", "j1001"), added);
        driver.click("task_detile_shoucang");
        driver.waitMs(1500);
        String text = screens.open(new Intent(driver.app(), MyCollectActivity.class), added);
        assertTrue(text, text.contains(job));
        assertTrue(text, text.contains(added));
        String message = records("cwCollects").get(0).getAsJsonObject("msg").getAsJsonObject("data").get("text").getAsString();
        text = screens.open(new Intent(driver.app(), CollectActivity.class), message);
        assertTrue(text, text.contains(message));
    }

    @Test
    public void profileEditIsSavedAndShownInTheResume() {
        screens.open(new Intent(driver.app(), MyBaseDescActivity.class), null);
        driver.type("base_desc_edit", "专注酒店收益管理与数字化");
        driver.clickText("完成");
        driver.waitMs(1500);
        for (JsonObject p : records("cwProfiles")) {
            if (ACCOUNT.equals(p.get("accountId").getAsString())) assertEquals("专注酒店收益管理与数字化", p.get("overview").getAsString());
        }
        String text = screens.open(new Intent(driver.app(), MyResumeActivity.class), "专注酒店收益管理与数字化");
        assertTrue(text, text.contains("[tv_user_intro] 专注酒店收益管理与数字化"));
    }

    @Test
    public void myTabShowsTheResumeCompleteness() {
        driver.open(MainActivity.class.getName(), java.util.Map.of());
        driver.click("activity_main_bottom_my");
        driver.waitMs(1500);
        for (JsonObject p : records("cwProfiles")) {
            if (ACCOUNT.equals(p.get("accountId").getAsString())) assertTrue(driver.screenText(), driver.screenText().contains("[my_bottom_wanshandu] 完善度" + p.get("completeness").getAsInt() + "%"));
        }
    }

    @Test
    public void articlesAndZonesShowTheirRecords() {
        JsonObject category = records("cwArticleCategories").get(0);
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
    public void pointsCentreShowsTheAccountsPoints() {
        String points = String.valueOf(score());
        String text = screens.open(new Intent(driver.app(), IntegralActivity.class).putExtra("userId", ACCOUNT), "[tv_style_01_current_integral] " + points);
        assertTrue(text, text.contains("[tv_style_01_current_integral] " + points));
    }

    @Test
    public void developerOptionsTurnTheLogOn() {
        screens.open(new Intent(driver.app(), AboutUsActivity.class), null);
        for (int i = 0; i < 6; i++) driver.click("tv_about_version");
        assertEquals("处于开发者模式", driver.lastToast());
        driver.click("item_developer");
        assertTrue(driver.waitFor(DeveloperActivity.class, 5000) instanceof DeveloperActivity);
        com.orhanobut.logger.Logger.d("before the switch");
        driver.click("item_log");
        com.orhanobut.logger.Logger.d("after the switch");
        StringBuilder logs = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) logs.append(item.msg).append('\n');
        assertTrue(logs.toString(), logs.toString().contains("after the switch"));
        assertTrue(!logs.toString().contains("before the switch"));
    }

    int score() {
        int sum = 0;
        for (JsonObject r : records("cwScores")) if (ACCOUNT.equals(r.get("accountId").getAsString())) sum += r.get("score").getAsInt();
        return sum;
    }
}
