/*
 * Drives the logged-in app through the 宴会 tab with AppDriver and checks what it shows against the
 * store's banquets table. Each record is re-parsed as JSON and kept only when its companyId is
 * 10001. The setup opens the tab before every test. A test that changes backend state registers a
 * Runnable in undo, and restoreRecords runs those after the test so the next one sees the original
 * records. Helpers find the banquet card by walking the shown view tree, resolve view ids by name
 * at run time and turn shown figures into numbers.
 */
package com.bravivio.hotel.dining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.data_center.banquet.HotelHomeItemLayout_banquet;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledActivity;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The 宴会 tab of the data centre: today's banquets on the card, the banquet schedule it opens
 * (day switch, empty day, a banquet's detail) and the card's answer to a banquet system outage.
 */
@RunWith(HotelTestRunner.class)
public class BanquetTest {
    /**
     * The shared store supplies the expected figures and holds the failing paths; it lives across
     * tests, so every change made here must be undone.
     */
    private final Store store = HotelTestRunner.backend().store();
    /**
     * Undo actions gathered during one test, run in the order they were added.
     */
    private final List<Runnable> undo = new ArrayList<>();
    private AppDriver driver;

    @Before
    public void openBanquetTab() {
        // A new driver for each test; logIn has to come first because the tab is only reachable
        // after login.
        driver = new AppDriver();
        driver.logIn();
        driver.clickText("宴会");
        // The fixed wait lets the card load its figures before any test reads them.
        driver.waitMs(2000);
    }

    @After
    public void restoreRecords() {
        // JUnit runs @After even when the test fails, so a failed outage test still clears its
        // failing path.
        for (Runnable r : undo) {
            r.run();
        }
    }

    @Test
    public void cardShowsTodaysBanquets() {
        View card = card();
        // The tests read d as days from today, so 0 is today and -1 yesterday, the same offsets
        // chinese takes.
        Predicate<JsonObject> today = r -> r.get("d").getAsInt() == 0;
        // Delta 0 demands exact counts. num strips currency signs, percent, commas and spaces
        // first, so "1,280" compares as 1280.
        assertEquals(rows(today).size(), num(text(card, "tv_banquet_count")), 0);
        assertEquals(sum("guests", today), num(text(card, "tv_banquet_member_count")), 0);
        assertEquals(sum("workers", today), num(text(card, "tv_banquet_employment_forecast")), 0);
    }

    @Test
    public void scheduleShowsTheDaysBanquetsByHallAndSwitchesDays() {
        driver.clickText("宴会实时");
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof RoomScheduledActivity);
        assertEquals(chinese(0), ((TextView) driver.find("tv_date")).getText().toString());
        // listed scrolls through every row because a RecyclerView only lays out rows near the
        // viewport, and a single screenText could miss halls further down.
        String screen = listed();
        // today holds a banquet and a meeting: the meeting view lists both by hall and session
        List<JsonObject> today = rows(r -> r.get("d").getAsInt() == 0);
        // Checks the premise first: the afternoon session row is only expected when today holds at
        // least one 会议 record.
        assertFalse(rows(r -> r.get("d").getAsInt() == 0 && "会议".equals(r.get("category").getAsString())).isEmpty());
        assertTrue(driver.find("tv_afternoon").isShown());
        for (JsonObject b : today) {
            assertTrue(screen, screen.contains(b.get("hall").getAsString()));
            assertTrue(screen, screen.contains(b.get("name").getAsString()));
        }
        driver.click("iv_left");
        driver.waitMs(1500);
        assertEquals(chinese(-1), ((TextView) driver.find("tv_date")).getText().toString());
        screen = listed();
        for (JsonObject b : rows(r -> r.get("d").getAsInt() == -1)) {
            assertTrue(screen, screen.contains(b.get("name").getAsString()));
        }
        // None of today's names may remain after stepping back, so the list must have been
        // replaced, not appended to.
        for (JsonObject b : today) {
            assertFalse(screen, screen.contains(b.get("name").getAsString()));
        }
    }

    @Test
    public void meetingSessionOpensItsDetail() {
        driver.clickText("宴会实时");
        driver.waitMs(1500);
        // today's meeting stands in its hall's session row, beside the session's word
        JsonObject m = rows(r -> r.get("d").getAsInt() == 0 && "会议".equals(r.get("category").getAsString())).get(0);
        assertTrue(driver.screenText().contains("[tv_afternoon] 下午"));
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // Scrolls one position at a time until the meeting's name is on screen or the adapter's
        // rows run out.
        for (int i = 0; i < list.getAdapter().getItemCount() && !driver.screenText().contains(m.get("name").getAsString()); i++) {
            list.scrollToPosition(i);
            driver.waitMs(100);
        }
        driver.clickText(m.get("name").getAsString());
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof RoomScheduledDetailActivity);
        assertTrue(driver.screenText().contains(m.get("name").getAsString()));
    }

    @Test
    public void banquetOpensItsDetail() {
        driver.clickText("宴会实时");
        driver.waitMs(1500);
        // the first day ahead that holds banquets only, shown by the hour
        int day = 1;
        // The isEmpty test is needed because allMatch is true on an empty stream. Example: day 1
        // holds a meeting and day 2 only banquets, so day ends at 2 and iv_right is pressed twice.
        while (!rows(dayIs(day)).stream().allMatch(r -> "宴会".equals(r.get("category").getAsString())) || rows(dayIs(day)).isEmpty()) {
            day++;
        }
        for (int i = 0; i < day; i++) {
            driver.click("iv_right");
            // a finger reaches the arrow again once the day's loading dialog is gone
            for (int w = 0; w < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); w++) {
                driver.waitMs(100);
            }
        }
        JsonObject b = rows(dayIs(day)).get(0);
        // Polls for up to about ten seconds until the banquet's name is shown in the current
        // window.
        for (int i = 0; i < 100 && driver.shownText(driver.current().getWindow().getDecorView(), b.get("name").getAsString()) == null; i++) {
            driver.waitMs(100);
        }
        driver.clickText(b.get("name").getAsString());
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof RoomScheduledDetailActivity);
        String screen = driver.screenText();
        assertTrue(screen, screen.contains(b.get("booker").getAsString()));
        assertTrue(screen, screen.contains(b.get("hall").getAsString()));
        // screenText lists texts as "[id] text" lines, and matching the whole line keeps a guest
        // count of 8 from matching 80.
        assertTrue(screen, screen.contains("\n" + b.get("guests").getAsString() + "\n") || screen.contains("] " + b.get("guests").getAsString() + "\n"));
        assertTrue(screen, screen.contains("] " + b.get("tables").getAsString() + "\n"));
    }

    /** A day of banquets alone is listed by the hour; the header on screen totals the day's workers. */
    @Test
    public void banquetDayHeaderShowsTheWorkersTotal() {
        int day = 1;
        while (!rows(dayIs(day)).stream().allMatch(r -> "宴会".equals(r.get("category").getAsString())) || rows(dayIs(day)).isEmpty()) {
            day++;
        }
        driver.open("com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledActivity",
                java.util.Map.of("show_date", "\"" + LocalDate.now().plusDays(day) + "\"", "type", "1"));
        driver.waitMs(1500);
        // The int cast drops the ".0" of the double sum, so 35.0 workers must read "35人次".
        assertTrue(driver.screenText(), driver.screenText().contains("[tv_total_count] " + (int) sum("workers", dayIs(day)) + "人次\n"));
    }

    @Test
    public void futureScheduleHeadsEveryAskedDay() {
        driver.clickText("宴会实时");
        driver.waitMs(1500);
        driver.clickText("未来时段预定");
        driver.waitMs(2000);
        // the 30 days from today, each a column of the header after the halls' column
        List<String> days = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), id("date"), days);
        List<String> asked = new ArrayList<>();
        // Today plus the next 29 days as MM-dd gives 30 labels, which must equal the header's date
        // cells in order.
        for (int i = 0; i < 30; i++) {
            asked.add(LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        assertEquals(asked, days);
    }

    @Test
    public void banquetSystemDownShowsTheNoDataView() {
        outage("/hotel/v1.1/banquet/realtime");
        // leave the tab and come back, so the card asks again
        driver.clickText("餐饮");
        driver.waitMs(1000);
        driver.clickText("宴会");
        driver.waitMs(2000);
        View card = card();
        assertTrue(card.findViewById(id("empty_data")).isShown());
        assertFalse(card.findViewById(id("status_monitor")).isShown());
    }

    /** Takes the hotel system behind a path down (the backend's failing paths) until the test ends. */
    private void outage(String path) {
        // The path keeps failing until restoreRecords runs the matching removal.
        store.failing.add(path);
        undo.add(() -> store.failing.remove(path));
    }

    // ---- helpers

    private View card() {
        View found = find(driver.current().getWindow().getDecorView());
        if (found == null) {
            // The error carries the whole screen text, so a failure shows what was on screen
            // instead.
            throw new AssertionError("no banquet card on\n" + driver.screenText());
        }
        return found;
    }

    private static View find(View v) {
        // isShown is false inside a hidden parent too, so a whole hidden subtree is skipped and a
        // card on a hidden page is never returned.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof HotelHomeItemLayout_banquet) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order; the first shown card found wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private int id(String name) {
        // Ids are looked up by name in the app's package at run time, so the tests can use the
        // layouts' id names.
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    private String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    private static double num(String shown) {
        // Example: "￥1,234.50" becomes "1234.50" and parses to 1234.5.
        return Double.parseDouble(shown.replaceAll("[￥¥%,\\s]", ""));
    }

    private static String chinese(int days) {
        // Formats a day offset from today as two-digit month and day with 月 and 日, the form the
        // date label uses.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    private List<JsonObject> rows(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : store.table("banquets")) {
            // Each record is re-parsed from its toString, so the test works on its own JsonObject
            // whatever class the store holds.
            JsonObject r = JsonParser.parseString(o.toString()).getAsJsonObject();
            if ("10001".equals(r.get("companyId").getAsString()) && p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The screen's texts while its list is scrolled through, row by row, as a person reads it. */
    private String listed() {
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        StringBuilder out = new StringBuilder();
        // Scrolls to each position with a 100 ms pause and appends the full screen text each time,
        // so rows repeat in the result; callers only test containment.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.waitMs(100);
            out.append(driver.screenText());
        }
        return out.toString();
    }

    private static Predicate<JsonObject> dayIs(int day) {
        return r -> r.get("d").getAsInt() == day;
    }

    private double sum(String field, Predicate<JsonObject> p) {
        // Sums the field over the filtered rows as doubles; no rows give 0.
        return rows(p).stream().mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }
}
