/*
 * Tests the 总览 card and the screens that the 总览 and 客房 entries open. It drives the app with
 * AppDriver, reads shown TextViews by resource-id name and compares them with totals recomputed
 * from the backend Store. Days are offsets from today, 0 for today and -1 for yesterday. sumWhere
 * adds one field over company 10001 rows in an inclusive day range, optionally filtered by one
 * key, and leaves out today's hourly rows past the current hour. Any check that covers today
 * accepts the total computed either before or after the screen text is read. Lookups go through
 * shown, which descends only into visible views, so attached but hidden pages with the same ids
 * are skipped.
 */
package com.bravivio.hotel.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor.RoomMonitorActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.data_center.overview.HotelNewAnalysisActivity;
import com.bravivio.hotel.ui.data_center.overview.OtherAnalysisActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wxy.chinamapview.model.ProvinceModel;
import com.wxy.chinamapview.view.ChinaMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The 总览 tab's figures and the screens the 总览 and 客房 cards open: the real-time room monitor, the room analysis and its
 * room types, the hotel analysis with its date switch, and the other-revenue analysis that the overview's
 * department rows open.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RoomDetailTest {
    /**
     * The same Store the app's requests are answered from, so its tables are the source of truth
     * for every expected figure.
     */
    private final Store store = HotelTestRunner.backend().store();
    private AppDriver driver;

    @Test
    public void overviewShowsTheHotelsRevenueOfTodayAndYesterdayByDepartment() {
        logIn();
        View overview = shown(driver.current().getWindow().getDecorView(), id("item_overview"));
        assertEquals(money(hotelRevenue(-1, -1)), textIn(overview, "tv_yesterday_total_income"));
        // The 客房 label's parent is the row holding that department's income and share.
        View room = ((View) withText(shown(overview, id("recyclerView_yesterday")), "客房").getParent());
        // The department income carries a leading space and ¥ before the amount.
        assertEquals(" ¥" + money(sum("rooms", "rev", -1, -1)), textIn(room, "tv_income"));
        // The share is room revenue × 100 / hotel revenue, parsed after dropping %. For example,
        // 3000 of 12000 gives 25, with a tolerance of 0.01.
        assertEquals(sum("rooms", "rev", -1, -1) * 100 / hotelRevenue(-1, -1),
                Double.parseDouble(textIn(room, "tv_proportion").replace("%", "")), 0.01);
        // Computed before the text is read, then again after it, so an hour boundary passing in
        // between still matches one of the two.
        double before = hotelRevenue(0, 0);
        String today = textIn(overview, "tv_today_total_income");
        assertTrue(today, today.equals(money(before)) || today.equals(money(hotelRevenue(0, 0))));
    }

    @Test
    public void realTimeTitleOpensTheMonitorWithTodaysRevenueAndArrivals() {
        logIn();
        driver.clickText("客房");
        driver.waitMs(1500);
        open("客房实时监控", RoomMonitorActivity.class);
        assertEquals(money(sum("rooms", "rev", 0, 0)), text("roomMonitor_amount_expected"));
        // The 预抵 row's room count must equal today's bookings rooms, summed and cut to an int.
        assertEquals(String.valueOf((int) sum("bookings", "rooms", 0, 0)), cell("roomMonitor_rv", "预抵", "adapter_roomMonitor_roomNum"));
    }

    @Test
    public void yesterdayTitleOpensTheRoomAnalysisOfYesterday() {
        logIn();
        driver.clickText("客房");
        driver.waitMs(1500);
        open("昨日客房统计", RoomAnalysisActivity.class);
        assertEquals(money(sum("rooms", "rev", -1, -1)), text("tv_income_all"));
    }

    @Test
    public void roomAnalysisOpensTheRoomTypesOfYesterday() {
        logIn();
        driver.clickText("客房");
        driver.waitMs(1500);
        open("昨日客房统计", RoomAnalysisActivity.class);
        driver.click("look_detail");
        reached(RoomTypeAnalysisActivity.class);
        // The first room type on the screen is looked up by name. Its first cell must show that
        // type's rooms sold yesterday.
        String type = firstText("saleable_rv", "stockName");
        assertEquals(String.valueOf((int) sumWhere("rooms", "sold", -1, "roomType", type)),
                ((TextView) ((ViewGroup) rowOf("saleable_rv", type).findViewById(id("stockRecyclerView"))).getChildAt(0).findViewById(id("tabView"))).getText().toString());
    }

    @Test
    public void customerMapGivesTheMonthsTopProvinceTheDeepestColour() {
        logIn();
        driver.clickText("客房");
        driver.waitMs(1500);
        open("昨日客房统计", RoomAnalysisActivity.class);
        driver.clickText("客源分析");
        driver.waitMs(2000);
        ChinaMapView map = (ChinaMapView) shown(driver.current().getWindow().getDecorView(), id("customer_map"));
        assertNotNull("no shown customer_map", map);
        // the guests' provinces in yesterday's month, as the stand-in counts them
        YearMonth month = YearMonth.from(LocalDate.now().minusDays(1));
        // Inclusive offsets of the first and last day of yesterday's month. Both are negative
        // unless the month is the current one.
        int from = offset(month.atDay(1)), to = offset(month.atEndOfMonth());
        Map<String, Integer> guests = new HashMap<>();
        for (Object o : (List<?>) store.table("stays")) {
            JsonObject r = JsonParser.parseString(o.toString()).getAsJsonObject();
            int d = r.get("d").getAsInt();
            String province = r.get("province").getAsString();
            // Each stays row counts one guest for its province, except rows marked 境外.
            if ("10001".equals(r.get("companyId").getAsString()) && d >= from && d <= to && !"境外".equals(province)) guests.merge(province, 1, Integer::sum);
        }
        // Collections.max throws if no guest fell in the month, which fails the test.
        String top = Collections.max(guests.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (ProvinceModel p : map.getChinaMapModel().getProvincesList()) {
            // Every map province whose name is contained in the top province's name must carry
            // this colour.
            if (top.contains(p.getName())) assertEquals(top, Color.argb(255, 204, 60, 0), p.getColor());
        }
    }

    @Test
    public void hotelAnalysisShowsYesterdayAndSwitchesToTheMonth() {
        logIn();
        open("昨日经营分析", HotelNewAnalysisActivity.class);
        assertEquals(money(hotelRevenue(-1, -1)), text("tv_income_all"));

        driver.click("time_select");
        driver.click("j_time_month");
        // Picks the month mode in the time dialog and confirms it. The screen then reloads, hence
        // the wait.
        driver.click("btnConfirm");
        driver.waitMs(2500);
        // time_tv holds year and month separated by '-', which rebuild the month whose whole range
        // is summed.
        String[] ym = text("time_tv").split("-");
        YearMonth month = YearMonth.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]));
        int from = offset(month.atDay(1)), to = offset(month.atEndOfMonth());
        double before = hotelRevenue(from, to);
        String shown = text("tv_income_all");
        // Today's restaurant rows count up to the current hour: accept the sum on either side of it.
        assertTrue(shown, shown.equals(money(before)) || shown.equals(money(hotelRevenue(from, to))));
    }

    @Test
    public void otherRowOpensTheOtherRevenueByItem() {
        logIn();
        tapOverviewRow("其他", OtherAnalysisActivity.class);
        assertEquals(money(sum("other", "rev", -1, -1)), text("income"));
        String item = firstText("income_rv", "tvContent");
        assertEquals(" ¥" + money(sumWhere("other", "rev", -1, "item", item)), firstText("income_rv", "tvContent_money"));
    }

    @Test
    public void banquetRowOpensTheSameScreenForTheBanquetCategory() {
        logIn();
        tapOverviewRow("宴会", OtherAnalysisActivity.class);
        assertEquals("宴会", text("bar_tv_title_center"));
        assertEquals(money(sum("banquets", "rev", -1, -1)), text("income"));
        String kind = firstText("income_rv", "tvContent");
        assertEquals(" ¥" + money(sumWhere("banquets", "rev", -1, "kind", kind)), firstText("income_rv", "tvContent_money"));
    }

    /** The hotel analysis's 其他 header opens the screen with no extras: it shows yesterday's other revenue. */
    @Test
    public void otherRevenueOpenedWithoutARangeShowsYesterday() {
        logIn();
        // Opening by class name with no extras has the screen fall back to yesterday.
        driver.open("com.bravivio.hotel.ui.data_center.overview.OtherAnalysisActivity", Collections.emptyMap());
        reached(OtherAnalysisActivity.class);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Expects year, month and day joined by '-', without zero padding.
        assertEquals(yesterday.getYear() + "-" + yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth(), text("time_tv"));
        assertEquals(money(sum("other", "rev", -1, -1)), text("income"));
    }

    private void logIn() {
        driver = new AppDriver();
        driver.logIn();
        driver.waitMs(2000);
    }

    private void open(String title, Class<? extends Activity> screen) {
        driver.clickText(title);
        reached(screen);
    }

    private void reached(Class<? extends Activity> screen) {
        // Waits up to 15000 ms for the activity, checks its type, then gives its data 2000 ms to
        // load.
        Activity shown = driver.waitFor(screen, 15000);
        assertTrue("reached " + shown, screen.isInstance(shown));
        driver.waitMs(2000);
    }

    private void tapOverviewRow(String name, Class<? extends Activity> screen) {
        View rows = shown(shown(driver.current().getWindow().getDecorView(), id("item_overview")), id("recyclerView_yesterday"));
        View row = withText(rows, name);
        assertNotNull("no overview row " + name, row);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        reached(screen);
    }

    /** The hotel's revenue (rooms, restaurants, banquets, other) over the days, as the stand-in counts it. */
    private double hotelRevenue(int from, int to) {
        // Revenue from rooms, restaurants, banquets and other, over the same inclusive day range.
        return sum("rooms", "rev", from, to) + sum("rest", "rev", from, to) + sum("banquets", "rev", from, to) + sum("other", "rev", from, to);
    }

    private double sum(String table, String field, int from, int to) {
        return sumWhere(table, field, from, to, null, null);
    }

    private double sumWhere(String table, String field, int day, String key, String value) {
        return sumWhere(table, field, day, day, key, value);
    }

    /** A figures table's field summed over the hotel's rows of the days; today's hourly rows up to this hour. */
    private double sumWhere(String table, String field, int from, int to, String key, String value) {
        // The hour is read once, so every row in one sum uses the same cutoff.
        int hour = LocalTime.now().getHour();
        double s = 0;
        for (Object o : (List<?>) store.table(table)) {
            // The stand-in's records are Gson objects of the runner's class loader: read as text.
            JsonObject r = JsonParser.parseString(o.toString()).getAsJsonObject();
            int d = r.get("d").getAsInt();
            // Rows of other companies and days outside from..to are skipped.
            if (!"10001".equals(r.get("companyId").getAsString()) || d < from || d > to) continue;
            // Today's rows with an hour field later than now are left out. At 14:xx a row with h
            // 15 is skipped, while a row without h always counts.
            if (d == 0 && r.has("h") && r.get("h").getAsInt() > hour) continue;
            // With a key, only rows whose value matches exactly are added. value must not be null
            // when key is set.
            if (key != null && !value.equals(r.get(key).getAsString())) continue;
            s += r.get(field).getAsDouble();
        }
        return s;
    }

    private static int offset(LocalDate day) {
        // Days before today give negative offsets: yesterday is -1.
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), day);
    }

    private static String money(double v) {
        // US grouping with two decimals, so 12345.6 gives "12,345.60", matching how the screens
        // print amounts.
        return String.format(Locale.US, "%,.2f", v);
    }

    private int id(String name) {
        // Resolves the id by name at run time in the app's package.
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    private static View shown(View v, int id) {
        // Depth-first, in child order; the first shown match wins, and null is returned when
        // nothing is visible or nothing matches.
        if (v == null || !v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v == null || !v.isShown()) return null;
        // contentEquals compares the TextView's CharSequence, so styled text still matches the
        // plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String textIn(View root, String name) {
        View v = shown(root, id(name));
        assertNotNull("no shown " + name, v);
        return ((TextView) v).getText().toString();
    }

    private String text(String name) {
        View v = shown(driver.current().getWindow().getDecorView(), id(name));
        assertNotNull("no shown " + name, v);
        return ((TextView) v).getText().toString();
    }

    /** The text of a view in the first row of a list. */
    private String firstText(String list, String name) {
        ViewGroup rows = (ViewGroup) shown(driver.current().getWindow().getDecorView(), id(list));
        assertNotNull("no shown " + list, rows);
        // Reads the first laid-out row only, and fails if that row lacks the view.
        return ((TextView) rows.getChildAt(0).findViewById(id(name))).getText().toString();
    }

    /** The text of a view in the row of a list that shows the key text. */
    private String cell(String list, String key, String name) {
        return ((TextView) rowOf(list, key).findViewById(id(name))).getText().toString();
    }

    private View rowOf(String list, String key) {
        ViewGroup rows = (ViewGroup) shown(driver.current().getWindow().getDecorView(), id(list));
        assertNotNull("no shown " + list, rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The first row that shows the key text anywhere inside it is the one returned.
            if (withText(rows.getChildAt(i), key) != null) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + key + " in " + list);
    }
}
