/*
 * Drives the logged-in app through the 餐饮 tab and checks the canteen card, and the screens it
 * opens, against the store's tables: rest, restaurants, reserve, dishes and dataAccess. Each
 * record is re-parsed as JSON and kept when it has no companyId or companyId 10001. Setup only
 * logs in, and each test calls showTab itself, so a test can insert records or fail paths before
 * the card loads. Those changes go through insert, outage or direct list edits, and each registers
 * a Runnable in undo that restoreRecords runs afterwards. Expected values come from sum and count
 * over the records, rounded to two decimals where the screen rounds, and are compared with num of
 * the shown text.
 */
package com.bravivio.hotel.dining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetActivity;
import com.bravivio.hotel.ui.data_center.banquet.canteen_detail.CanteenBanquetDetailActivity;
import com.bravivio.hotel.ui.data_center.canteen.HotelHomeItemLayout_Canteen;
import com.bravivio.hotel.ui.data_center.canteen.real_time_monitor.RestRealtimeActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.IncomeStatisticsActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.DishesRankingActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking.RestaurantRankingActivity;
import com.enlogy.statusview.StatusLinearLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The 餐饮 tab of the data centre: the canteen card (today, yesterday, reservations, restaurant
 * tabs) and the screens it opens, checked against the hotel's records in the backend stand-in.
 */
@RunWith(HotelTestRunner.class)
public class DiningTest {
    /**
     * The shared store holds the expected records and the failing paths; changes to it must be
     * undone through undo.
     */
    private final Store store = HotelTestRunner.backend().store();
    private final List<Runnable> undo = new ArrayList<>();
    private AppDriver driver;

    @Before
    public void openDiningTab() {
        driver = new AppDriver();
        // The tab is deliberately not opened here, so a test can alter records before the card
        // first loads them.
        driver.logIn();
    }

    @After
    public void restoreRecords() {
        for (Runnable r : undo) {
            // Runs after a failing test too, so inserted rows, removed rows and failing paths are
            // always put back.
            r.run();
        }
    }

    private void showTab() {
        driver.clickText("餐饮");
        // 2.5 s lets the card's several blocks finish loading.
        driver.waitMs(2500);
    }

    @Test
    public void cardShowsYesterdaysFiguresOfAllRestaurants() {
        showTab();
        HotelHomeItemLayout_Canteen card = card();
        Predicate<JsonObject> yesterday = r -> day(r) == -1;
        double revenue = sum("rest", "rev", yesterday);
        double guests = sum("rest", "guests", yesterday);
        // The target sums every restaurant's target with no day filter.
        double target = sum("restaurants", "target", r -> true);
        assertEquals(revenue, num(text(card, "tv_yesterday_total_income")), 0.005);
        // Example: revenue 12,345 against a target of 50,000 gives 0.2469, × 10000 rounded is
        // 2469, / 100.0 is 24.69.
        assertEquals(Math.round(revenue / target * 10000) / 100.0, num(text(card, "tv_progress_yesterday")), 0.005);
        // texts lists the visible texts in order, and after picks the figure shown just before its
        // title.
        List<String> rest = texts(card.findViewById(id("overview_yesterday_01")));
        assertEquals(guests, num(after(rest, "就餐人数")), 0);
        assertEquals(sum("rest", "tables", yesterday), num(after(rest, "开台数")), 0);
        // Per-head spend rounded to cents: 1000 over 3 guests gives 333.33.
        assertEquals(Math.round(revenue / guests * 100) / 100.0, num(after(rest, "当日人均消费")), 0.005);
        List<String> box = texts(card.findViewById(id("overview_yesterday_02")));
        assertEquals(sum("rest", "box", yesterday), num(after(box, "包厢数")), 0);
        assertEquals(sum("rest", "boxRev", yesterday), num(after(box, "包厢收入")), 0.005);
    }

    @Test
    public void restaurantTabShowsThatRestaurantsFigures() {
        showTab();
        driver.clickText("湖畔中餐厅");
        driver.waitMs(2000);
        HotelHomeItemLayout_Canteen card = card();
        // The test pairs the 湖畔中餐厅 tab with restId 1.
        double revenue = sum("rest", "rev", r -> day(r) == -1 && restId(r) == 1);
        assertEquals(revenue, num(text(card, "tv_yesterday_total_income")), 0.005);
        List<String> rest = texts(card.findViewById(id("overview_yesterday_01")));
        assertEquals(sum("rest", "guests", r -> day(r) == -1 && restId(r) == 1), num(after(rest, "就餐人数")), 0);
    }

    @Test
    public void todayBlockShowsTheMealsServedSoFar() {
        // The hour is read before and after loading because the card counts meals up to the
        // current hour, and the hour may change in between.
        int hourBefore = LocalTime.now().getHour();
        showTab();
        HotelHomeItemLayout_Canteen card = card();
        double shown = num(text(card, "tv_today_total_income"));
        List<String> rest = texts(card.findViewById(id("overview_today_01")));
        double guests = num(after(rest, "就餐人数"));
        int hourAfter = LocalTime.now().getHour();
        // Today's meals count from their opening hour on; the hour may turn while the screen loads.
        boolean matched = false;
        for (int hour : new int[] {hourBefore, hourAfter}) {
            // A meal counts once its h is at or before the hour; at 12:xx, meals at 11 and 12
            // count and one at 17 does not.
            Predicate<JsonObject> soFar = r -> day(r) == 0 && r.get("h").getAsInt() <= hour;
            // Either hour may match: revenue within half a cent, guests exactly.
            matched |= Math.abs(sum("rest", "rev", soFar) - shown) < 0.005 && sum("rest", "guests", soFar) == guests;
        }
        assertTrue("today's income " + shown + " and guests " + guests, matched);
    }

    @Test
    public void reservationBlockCountsTodaysBookings() {
        showTab();
        HotelHomeItemLayout_Canteen card = card();
        Predicate<JsonObject> today = r -> day(r) == 0;
        // The first figure counts today's rows with box 1; the other two sum the tables and guests
        // of all of today's bookings.
        assertEquals(count("reserve", r -> day(r) == 0 && r.get("box").getAsInt() == 1), num(text(card, "tv_banquet_table")), 0);
        assertEquals(sum("reserve", "tables", today), num(text(card, "tv_banquet_table_count")), 0);
        assertEquals(sum("reserve", "guests", today), num(text(card, "tv_banquet_people")), 0);
    }

    @Test
    public void reservationScreenListsTheDaysBookersAndSwitchesDays() {
        showTab();
        driver.clickText("餐厅预订");
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof CanteenBanquetActivity);
        assertEquals(chinese(0), ((TextView) driver.find("tv_date")).getText().toString());
        String screen = driver.screenText();
        // Only restId 1's bookings are checked on the reservation screen.
        for (JsonObject r : rows("reserve", r -> day(r) == 0 && restId(r) == 1)) {
            assertTrue(r.get("guest").getAsString() + " on\n" + screen, screen.contains(r.get("guest").getAsString()));
        }
        driver.click("iv_right");
        driver.waitMs(1500);
        assertEquals(chinese(1), ((TextView) driver.find("tv_date")).getText().toString());
        screen = driver.screenText();
        for (JsonObject r : rows("reserve", r -> day(r) == 1 && restId(r) == 1)) {
            assertTrue(r.get("guest").getAsString() + " on\n" + screen, screen.contains(r.get("guest").getAsString()));
        }
        List<String> tomorrow = new ArrayList<>();
        rows("reserve", r -> day(r) == 1).forEach(r -> tomorrow.add(r.get("guest").getAsString()));
        for (JsonObject r : rows("reserve", r -> day(r) == 0 && restId(r) == 1)) {
            String guest = r.get("guest").getAsString();
            // A guest booked today may still show tomorrow only if also booked tomorrow in any
            // restaurant. Matching "] guest\n" tests the whole label, not a substring.
            assertTrue(guest + " on\n" + screen, tomorrow.contains(guest) || !screen.contains("] " + guest + "\n"));
        }
    }

    @Test
    public void reservationScreenGoesNoFurtherThanThirtyDaysAhead() {
        showTab();
        driver.clickText("餐厅预订");
        driver.waitMs(1000);
        // Thirty presses in a row must land exactly 30 days ahead.
        for (int i = 0; i < 30; i++) {
            driver.click("iv_right");
        }
        driver.waitMs(500);
        assertEquals(chinese(30), ((TextView) driver.find("tv_date")).getText().toString());
        driver.click("iv_right");
        // The 31st press only raises this toast; the date stays at 30 days ahead.
        assertEquals("选择日期不能超过30天", driver.lastToast());
        assertEquals(chinese(30), ((TextView) driver.find("tv_date")).getText().toString());
    }

    @Test
    public void futureScheduleShowsEveryDayUpToTheLast() {
        showTab();
        driver.clickText("餐厅预订");
        driver.waitMs(1500);
        driver.clickText("未来时段预定");
        driver.waitMs(1500);
        List<String> dates = new ArrayList<>();
        AppDriver.collectTexts(driver.find("scrollable_panel"), com.bravivio.hotel.R.id.date, dates);
        // Thirty columns, the last being today plus 29.
        assertEquals(30, dates.size());
        assertEquals(LocalDate.now().plusDays(29).format(DateTimeFormatter.ofPattern("MM-dd")), dates.get(29));
    }

    @Test
    public void bookingOpensItsDetail() {
        showTab();
        driver.clickText("餐厅预订");
        driver.waitMs(1500);
        // Uses the first of today's restId 1 bookings; clicking its guest name opens its detail.
        JsonObject booking = rows("reserve", r -> day(r) == 0 && restId(r) == 1).get(0);
        driver.clickText(booking.get("guest").getAsString());
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof CanteenBanquetDetailActivity);
        String screen = driver.screenText();
        assertTrue(screen, screen.contains(booking.get("phone").getAsString()));
        assertTrue(screen, screen.contains(booking.get("room").getAsString()));
    }

    @Test
    public void todayTitleOpensTheRealtimeMonitor() {
        showTab();
        driver.clickText("餐厅数据");
        driver.waitMs(1500);
        assertTrue(driver.current() instanceof RestRealtimeActivity);
        String screen = driver.screenText();
        for (JsonObject r : rows("restaurants", r -> true)) {
            // Every restaurant's name, from the restaurants table, must be on the realtime
            // monitor.
            assertTrue(screen, screen.contains(r.get("restName").getAsString()));
        }
    }

    @Test
    public void yesterdayTitleOpensTheOperationAnalysis() {
        showTab();
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof RestaurantComprehensiveActivity);
        double revenue = sum("rest", "rev", r -> day(r) == -1);
        assertEquals(revenue, num(((TextView) driver.find("tv_income_all")).getText().toString()), 0.005);
        // LocalDate.toString gives yesterday in ISO form, e.g. "2023-…"-style yyyy-MM-dd, which
        // time_tv must match.
        assertEquals(LocalDate.now().minusDays(1).toString(), ((TextView) driver.find("time_tv")).getText().toString());
        // the dish categories, largest first, with their share of the day's dish sales
        List<JsonObject> dishes = rows("dishes", r -> day(r) == -1);
        // The share base is yesterday's dish sales over all restaurants.
        double all = dishes.stream().mapToDouble(r -> r.get("amt").getAsDouble()).sum();
        String top = null;
        double topAmount = -1;
        for (JsonObject d : dishes) {
            String cat = d.get("cat").getAsString();
            double amount = sum("dishes", "amt", r -> day(r) == -1 && cat.equals(r.get("cat").getAsString()));
            // Strict > keeps the first category reached when totals tie; repeated categories
            // recompute the same total.
            if (amount > topAmount) {
                top = cat;
                topAmount = amount;
            }
        }
        List<String> shown = texts(driver.current().getWindow().getDecorView());
        // firstCategory finds the first shown text that names any dish category; the text after it
        // is that category's share.
        int first = firstCategory(shown);
        assertEquals(top, shown.get(first));
        // Example: 300 of 1,200 gives 0.25, × 10000 rounded is 2500, / 100.0 is 25.0.
        assertEquals(Math.round(topAmount / all * 10000) / 100.0, num(shown.get(first + 1)), 0.005);
    }

    @Test
    public void analysisOpensTheRankingOfIncomeAndOpenTables() {
        showTab();
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        driver.click("look_ranking");
        driver.waitMs(2500);
        assertTrue(driver.screenText(), driver.current() instanceof RestaurantRankingActivity);
        // the income tab: yesterday's restaurants, the highest revenue first
        List<JsonObject> restaurants = rows("restaurants", r -> true);
        // Negating the revenue sorts highest first; List.sort is stable, so ties keep the table's
        // order.
        restaurants.sort(Comparator.comparingDouble(r -> -sum("rest", "rev", x -> day(x) == -1 && restId(x) == restId(r))));
        List<String> income = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), id("name"), income);
        List<String> expected = new ArrayList<>();
        restaurants.forEach(r -> expected.add(r.get("restName").getAsString()));
        // The income tab must list the names in exactly this order.
        assertEquals(expected, income);
        driver.clickText("开台率排行");
        driver.waitMs(1000);
        List<String> tables = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), id("rank_name"), tables);
        assertEquals(expected.size(), tables.size());
        // The open-rate tab is checked for the same names and count only, not their order.
        assertTrue(tables.containsAll(expected));
        driver.back();
        // back must return to the comprehensive analysis screen.
        assertTrue(driver.current() instanceof RestaurantComprehensiveActivity);
    }

    @Test
    public void incomeDetailPiesShowEachCategorysShareOfTheRestaurant() {
        showTab();
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        driver.click("look_detail");
        driver.waitMs(3000);
        assertTrue(driver.current() instanceof IncomeStatisticsActivity);
        View pie = driver.find("pie_chart_layout");
        // pie_title, a sibling of the pie, names the restaurant shown; its restId is then looked
        // up by name.
        String restaurant = text((View) pie.getParent(), "pie_title");
        int rest = rows("restaurants", r -> restaurant.equals(r.get("restName").getAsString())).get(0).get("restId").getAsInt();
        List<String> cats = new ArrayList<>();
        List<String> shares = new ArrayList<>();
        AppDriver.collectTexts(pie, id("tv_content"), cats);
        AppDriver.collectTexts(pie, id("tv_percentage"), shares);
        double all = 0;
        // The base sums only the categories the pie shows, so the shares are of those categories
        // alone.
        for (String cat : cats) {
            all += sum("dishes", "amt", r -> day(r) == -1 && restId(r) == rest && cat.equals(r.get("cat").getAsString()));
        }
        for (int i = 0; i < cats.size(); i++) {
            String cat = cats.get(i);
            double amount = sum("dishes", "amt", r -> day(r) == -1 && restId(r) == rest && cat.equals(r.get("cat").getAsString()));
            // Each share must be digits with at most two decimals and a percent sign, e.g.
            // "37.5%".
            assertTrue(shares.get(i), shares.get(i).matches("\\d+(\\.\\d{1,2})?%"));
            assertEquals(Math.round(amount / all * 10000) / 100.0, num(shares.get(i)), 0.005);
        }
    }

    @Test
    public void restaurantTabOpensThatRestaurantsAnalysis() {
        showTab();
        driver.clickText("湖畔中餐厅");
        driver.waitMs(2000);
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof RestaurantAnalysisActivity);
        String screen = driver.screenText();
        assertTrue(screen, screen.contains("湖畔中餐厅"));
        // %,.2f groups thousands and keeps two decimals in the default locale, so 12345.6 must
        // appear as "12,345.60".
        String revenue = String.format("%,.2f", sum("rest", "rev", r -> day(r) == -1 && restId(r) == 1));
        assertTrue(revenue + " on\n" + screen, screen.contains(revenue));
        // the box guests' and revenue's rates read as percentages of at most two decimals
        List<String> rates = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), id("tv_rate1"), rates);
        assertFalse(rates.isEmpty());
        for (String rate : rates) {
            assertTrue(rate, rate.matches("\\d+(\\.\\d{1,2})?%"));
        }
    }

    /** The open-rate tile's year-on-year cell compares yesterday's open rate with the same day a year before. */
    @Test
    public void openRateYearOnYearComparesTheOpenRates() throws Exception {
        // a year before: one meal with as many open tables as yesterday's two, so the tables are even and the rate doubled
        double tables = sum("rest", "tables", r -> day(r) == -1 && restId(r) == 1);
        // The row sits at d -365, so it joins none of yesterday's sums or counts; its zero fields
        // leave the other figures of that day empty.
        insert("rest", "{\"companyId\": \"10001\", \"d\": -365, \"h\": 11, \"restId\": 1, \"meal\": \"午餐\", \"tables\": " + (int) tables
                + ", \"guests\": 0, \"rev\": 0, \"box\": 0, \"boxGuests\": 0, \"boxRev\": 0, \"minutes\": 0, \"reserved\": 0, \"onTime\": 0}");
        showTab();
        driver.clickText("湖畔中餐厅");
        driver.waitMs(2000);
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        double seats = sum("restaurants", "tables", r -> restId(r) == 1);
        // Open rate is tables over seats times yesterday's meals. Example: 20 seats, 12 tables
        // over two meals gives 1200 / 40 = 30.0, while the year-ago single meal gives 60.0.
        double now = round2(tables * 100 / (seats * count("rest", r -> day(r) == -1 && restId(r) == 1)));
        double before = round2(tables * 100 / seats);
        // Continuing the example: (30.0 − 60.0) × 100 / 60.0 = −50.0; the float cast prints
        // "-50.0", and dropping the sign leaves "50.0%".
        String expected = ((float) round2((now - before) * 100 / before) + "%").replace("-", "");
        assertEquals(expected, ((TextView) driver.find("indicator_tv2_2")).getText().toString());
    }

    private static double round2(double v) {
        // Rounds to two decimals: 30.456 becomes 3045.6, rounds to 3046 and returns 30.46.
        return Math.round(v * 100) / 100.0;
    }

    /** Adds a record to a stand-in table (of the stand-in's class loader) until the test ends. */
    @SuppressWarnings("unchecked")
    private void insert(String table, String json) throws Exception {
        // The static parseString is loaded and invoked through the store's class loader with a
        // null receiver, so the new row has the same Gson class as the table's other rows.
        Object rec = store.getClass().getClassLoader().loadClass("com.google.gson.JsonParser")
                .getMethod("parseString", String.class).invoke(null, json);
        Object row = rec.getClass().getMethod("getAsJsonObject").invoke(rec);
        // The double cast through List<?> lets the test add the foreign-loader object to the table
        // list.
        List<Object> rows = (List<Object>) (List<?>) store.table(table);
        rows.add(row);
        // The undo takes the same row back out of the table list.
        undo.add(() -> rows.remove(row));
    }

    /** 餐饮 → 湖畔中餐厅 → 餐厅统计 → 菜品排行. */
    private void openDishRanking() {
        showTab();
        driver.clickText("湖畔中餐厅");
        driver.waitMs(2000);
        driver.clickText("餐厅统计");
        driver.waitMs(2500);
        // The link's shown text includes the arrow, so it must be clicked with it.
        driver.clickText("菜品排行 ›");
        driver.waitMs(2000);
    }

    @Test
    public void restaurantAnalysisOpensItsDishRanking() {
        openDishRanking();
        assertTrue(driver.current() instanceof DishesRankingActivity);
        // yesterday's dishes of the restaurant, the best-selling by revenue first
        List<JsonObject> dishes = rows("dishes", r -> day(r) == -1 && restId(r) == 1);
        // Highest amt first, the order the ranking must show.
        dishes.sort((a, b) -> Double.compare(b.get("amt").getAsDouble(), a.get("amt").getAsDouble()));
        List<String> names = new ArrayList<>();
        List<String> totals = new ArrayList<>();
        ViewGroup list = (ViewGroup) driver.find("rv_rank");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only children holding rank_name are ranking rows; any other child is skipped. Only
            // the children currently attached to rv_rank are read.
            if (row.findViewById(id("rank_name")) != null) {
                names.add(text(row, "rank_name"));
                totals.add(text(row, "rank_total"));
            }
        }
        assertEquals(dishes.size(), names.size());
        for (int i = 0; i < dishes.size(); i++) {
            assertEquals(dishes.get(i).get("dish").getAsString(), names.get(i));
            assertEquals(dishes.get(i).get("amt").getAsDouble(), num(totals.get(i)), 0.005);
        }
    }

    @Test
    public void dishRankingSortedBySalesStaysSoAfterAReload() {
        openDishRanking();
        // root_sales switches the ranking to sales, and the later reload through 全部 must keep that
        // order.
        driver.click("root_sales");
        // the category picker's 全部 loads the list again
        driver.click("sort_select");
        driver.waitMs(1500);
        driver.clickText("全部");
        driver.waitMs(2000);
        List<Integer> sold = new ArrayList<>();
        rows("dishes", r -> day(r) == -1 && restId(r) == 1).forEach(r -> sold.add(r.get("qty").getAsInt()));
        sold.sort(Comparator.reverseOrder());
        List<String> shown = new ArrayList<>();
        AppDriver.collectTexts(driver.find("rv_rank"), id("rank_sellCount"), shown);
        // Both lists are compared through toString, so the shown counts must be plain integers,
        // e.g. "[12, 9, 3]".
        assertEquals(sold.toString(), shown.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutRestaurantTabsTheCardShowsItsNoDataView() {
        // the backend's records are of its own class loader: taken out and put back as they are
        List<Object> access = (List<Object>) (List<?>) store.table("dataAccess");
        List<Object> canteen = new ArrayList<>();
        for (Object o : access) {
            // Every dataAccess row with type 1 is taken out for this test.
            if (JsonParser.parseString(o.toString()).getAsJsonObject().get("type").getAsInt() == 1) {
                canteen.add(o);
            }
        }
        access.removeAll(canteen);
        // The removed rows go back at the head of the list, as the same objects.
        undo.add(() -> access.addAll(0, canteen));
        showTab();
        HotelHomeItemLayout_Canteen card = card();
        // Both status layouts must report view status 5 once those rows are gone.
        assertEquals(5, ((StatusLinearLayout) card.findViewById(id("status_monitor"))).getViewStatus());
        assertEquals(5, ((StatusLinearLayout) card.findViewById(id("status_yesterday"))).getViewStatus());
    }

    @Test
    public void reservationSystemDownShowsDashesAndAnEmptyList() {
        // Both reservation paths fail until the test ends.
        for (String path : new String[] {"/hotel/v1.0/rest/reserve/realtime", "/hotel/v1.0/rest/reserve/period/list"}) {
            outage(path);
        }
        showTab();
        HotelHomeItemLayout_Canteen card = card();
        // With no reservation data, each of the three figures must read "--".
        assertEquals("--", text(card, "tv_banquet_table"));
        assertEquals("--", text(card, "tv_banquet_table_count"));
        assertEquals("--", text(card, "tv_banquet_people"));
        driver.clickText("餐厅预订");
        driver.waitMs(1500);
        assertTrue(driver.find("ll_empty_view").isShown());
        // The reservation screen shows its empty view instead of the list.
        assertFalse(driver.current().findViewById(id("recyclerView")).isShown());
    }

    /** Takes the hotel system behind a path down (the backend's failing paths) until the test ends. */
    private void outage(String path) {
        store.failing.add(path);
        undo.add(() -> store.failing.remove(path));
    }

    // ---- helpers: the card on screen, texts, and the hotel's records

    private HotelHomeItemLayout_Canteen card() {
        // Searches only the shown views of the current window.
        View found = find(driver.current().getWindow().getDecorView(), HotelHomeItemLayout_Canteen.class);
        if (found == null) {
            throw new AssertionError("no canteen card on\n" + driver.screenText());
        }
        // The cast is safe because find returns only an instance of the class it was given.
        return (HotelHomeItemLayout_Canteen) found;
    }

    private static View find(View v, Class<?> cls) {
        // isShown also fails for a child of a hidden parent, so a hidden subtree is skipped whole.
        if (!v.isShown()) {
            return null;
        }
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    private String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    /** The texts of the visible text views under v, in screen order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // This skips INVISIBLE and GONE views by their own flag, and their children with them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so after and firstCategory index only texts that show
        // something.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** An overview shows each figure above its title. */
    private static String after(List<String> texts, String title) {
        int i = texts.indexOf(title);
        // i < 1 covers a missing title (-1) and a title at index 0 that has no figure before it.
        if (i < 1) {
            throw new AssertionError("no " + title + " in " + texts);
        }
        return texts.get(i - 1);
    }

    private int firstCategory(List<String> shown) {
        for (int i = 0; i < shown.size(); i++) {
            String t = shown.get(i);
            // The match may be a category of any day or restaurant in the dishes table.
            if (!rows("dishes", r -> t.equals(r.get("cat").getAsString())).isEmpty()) {
                return i;
            }
        }
        throw new AssertionError("no dish category in " + shown);
    }

    private static double num(String shown) {
        // Example: "12.5%" becomes "12.5"; "￥3,000" becomes 3000.0.
        return Double.parseDouble(shown.replaceAll("[￥¥%,\\s]", ""));
    }

    private static String chinese(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    private static int day(JsonObject r) {
        return r.get("d").getAsInt();
    }

    private static int restId(JsonObject r) {
        return r.get("restId").getAsInt();
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : store.table(table)) {
            JsonObject r = JsonParser.parseString(o.toString()).getAsJsonObject();
            // A record without a companyId is kept for this hotel too.
            boolean hotel = !r.has("companyId") || "10001".equals(r.get("companyId").getAsString());
            if (hotel && p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private double sum(String table, String field, Predicate<JsonObject> p) {
        return rows(table, p).stream().mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }

    private double count(String table, Predicate<JsonObject> p) {
        // Returned as a double, so it fits straight into assertEquals with a delta and into rate
        // arithmetic.
        return rows(table, p).size();
    }
}
