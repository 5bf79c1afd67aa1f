/*
 * Opens the data centre's 人力 and 车位 cards through DataTabs and checks their figures and the
 * screens they open. The expected figures are counts and sums computed from the backend's staff,
 * parking, plates and companies tables. Day offsets pick today (0) and yesterday (-1). count
 * truncates a BigDecimal sum to an integer string. Tests that remove rows put them back in a
 * finally block, and settle after each test ends its requests and screens. One test switches
 * between hotels 10001 and 10002 in the data centre's company list and checks the same card views
 * before and after.
 */
package com.bravivio.hotel.ops;

import static com.bravivio.hotel.ops.DataTabs.rows;
import static com.bravivio.hotel.ops.DataTabs.sum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.data_center.canteen.HotelHomeItemLayout_Canteen;
import com.bravivio.hotel.ui.data_center.cartport.CarportYesterdayStatisticsActivity;
import com.bravivio.hotel.ui.data_center.cartport.HotelHomeItemLayout_Carport;
import com.bravivio.hotel.ui.data_center.energy_consumption.HotelHomeItemLayout_Energy;
import com.bravivio.hotel.ui.data_center.human_resources.AttendanceStatisticsActivity;
import com.bravivio.hotel.ui.data_center.human_resources.HotelHomeItemLayout_Human;
import com.enlogy.statusview.StatusLinearLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The data centre's 人力 (attendance) and 车位 (parking) tabs and the statistics screens they open,
 * against the backend stand-in's staff, parking and plates figures.
 */
@RunWith(HotelTestRunner.class)
public class PeopleAndParkingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private final Store store = HotelTestRunner.backend().store();
    private final AppDriver driver = new AppDriver();
    private final DataTabs tabs = new DataTabs(driver);

    @After
    public void settle() {
        tabs.settle();
    }

    @Test
    public void humanTabShowsTodaysAndYesterdaysAttendance() {
        View card = openHumanTab();
        String present = count(sum("staff", "present", 0, r -> true));
        // Today's figures need no wait: openTab already waited for today's count to fill.
        assertEquals(present, tabs.text(card, "tv_today_total_attendance_number"));
        assertEquals(count(sum("staff", "duty", 0, r -> true)), tabs.text(card, "tv_on_duty"));
        Set<String> depts = new TreeSet<>();
        // A TreeSet keeps each department of today's rows once, and the chart is expected to hold
        // one item per department.
        for (JsonObject r : rows("staff")) if (r.get("d").getAsInt() == 0) depts.add(r.get("dept").getAsString());
        assertEquals(depts.size(), ((RecyclerView) tabs.view(card, "recyclerView_today")).getAdapter().getItemCount());
        String yesterday = count(sum("staff", "present", -1, r -> true));
        // Yesterday's count can arrive after today's, so it is awaited.
        tabs.waitUntil(() -> yesterday.equals(tabs.text(card, "tv_yesterday_total_attendance_number")));
        assertEquals(yesterday, tabs.text(card, "tv_yesterday_total_attendance_number"));
    }

    @Test
    public void departmentTabScopesTheAttendanceToThatDepartment() {
        View card = openHumanTab();
        driver.clickText("前厅部");
        // Picking the 前厅部 tab is expected to count only that department's rows of today.
        String present = count(sum("staff", "present", 0, r -> "前厅部".equals(r.get("dept").getAsString())));
        tabs.waitUntil(() -> present.equals(tabs.text(card, "tv_today_total_attendance_number")));
        assertEquals(present, tabs.text(card, "tv_today_total_attendance_number"));
    }

    @Test
    public void realTimeAttendanceOpensTheAttendanceMonitor() {
        View card = openHumanTab();
        driver.clickText("实时出勤人数");
        Activity shown = driver.waitFor(AttendanceStatisticsActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof AttendanceStatisticsActivity);
        String present = count(sum("staff", "present", 0, r -> true));
        // The monitor fills its count after opening, so it is awaited before the title, count and
        // on-duty figure are read.
        tabs.waitUntil(() -> present.equals(tabs.firstText("tv_attendance_number_count")));
        assertEquals("出勤实时监测", tabs.firstText("bar_tv_title_center"));
        assertEquals(present, tabs.firstText("tv_attendance_number_count"));
        assertEquals(count(sum("staff", "duty", 0, r -> true)), tabs.firstText("tv_on_duty"));
    }

    @Test
    public void withNoAttendanceTodayTheChartShowsItsEmptyView() {
        @SuppressWarnings("unchecked")
        List<Object> staff = (List<Object>) (List<?>) store.table("staff");
        // Today's staff rows are taken out of the live table before the app loads, and put back in
        // the finally block.
        List<Object> today = new ArrayList<>();
        for (Object r : staff) {
            if (JsonParser.parseString(r.toString()).getAsJsonObject().get("d").getAsInt() == 0) today.add(r);
        }
        staff.removeAll(today);
        try {
            View card = openHumanTab();
            // openTab waits for a non-empty count, and "0" fills it; the chart's status view
            // reports 2.
            assertEquals("0", tabs.text(card, "tv_today_total_attendance_number"));
            assertEquals(2, ((StatusLinearLayout) tabs.view(card, "status_chart_monitor")).getViewStatus());
        } finally {
            staff.addAll(today);
        }
    }

    /**
     * The account's other hotel (10002) has no data access rows: after the popup switch 人力, 能耗
     * and 餐饮 show 暂无权限 in place of 10001's figures, tabs and meter and reservation tables, and
     * switching back shows 10001's attendance again.
     */
    @Test
    public void aHotelWithoutDataAccessShowsNoPermissionUntilSwitchingBack() {
        View human = openHumanTab();
        // Each of these cards is the visible instance of its class, found after the human tab
        // opened, so the same view objects are checked after each switch.
        View energy = loadedCard(HotelHomeItemLayout_Energy.class), canteen = loadedCard(HotelHomeItemLayout_Canteen.class);
        // Kept to compare with the count after switching back to 10001.
        String present = tabs.text(human, "tv_today_total_attendance_number");
        switchTo("10002");
        // Waits for the human and canteen monitors to reach status 5, then checks both status
        // views on each of those cards.
        tabs.waitUntil(() -> status(human, "status_monitor") == 5 && status(canteen, "status_monitor") == 5);
        for (String id : new String[] {"status_monitor", "status_yesterday"}) {
            assertEquals(id, 5, status(human, id));
            assertEquals(id, 5, status(canteen, id));
        }
        assertEquals(5, status(energy, "status_yesterday"));
        assertTrue(tabs.shows("暂无权限"));
        assertFalse(tabs.view(human, "tv_today_total_attendance_number").isShown());
        assertFalse(tabs.view(human, "magicIndicator").isShown());
        assertEquals(View.GONE, tabs.view(energy, "item_Hotel").getVisibility());
        assertEquals(View.GONE, tabs.view(canteen, "ll_canteen_banquet").getVisibility());
        switchTo(DataTabs.COMPANY);
        // Waits for both status views to return to 0 and for the count to be shown again.
        tabs.waitUntil(() -> status(human, "status_monitor") == 0 && status(energy, "status_yesterday") == 0
                && tabs.view(human, "tv_today_total_attendance_number").isShown());
        assertTrue(tabs.view(human, "tv_today_total_attendance_number").isShown());
        assertEquals(present, tabs.text(human, "tv_today_total_attendance_number"));
        assertEquals(0, status(energy, "status_yesterday"));
    }

    /** The card of that class on its own tab's page (every page holds one of each, the others gone). */
    private <T extends View> T loadedCard(Class<T> cls) {
        List<T> cards = new ArrayList<>();
        DataTabs.all(driver.current().getWindow().getDecorView(), cls, cards);
        // Tests the card's own visibility, not that of its parents; the first VISIBLE instance is
        // returned.
        for (T c : cards) if (c.getVisibility() == View.VISIBLE) return c;
        throw new AssertionError("no page shows a " + cls.getSimpleName());
    }

    /** Switches the company in the data centre's company list, as a tap on its name there does. */
    private void switchTo(String companyId) {
        String name = null;
        // Looks up the company's name, because the list is clicked by text; with several matching
        // rows, the last one wins.
        for (JsonObject r : rows("companies")) if (companyId.equals(r.get("companyId").getAsString())) name = r.get("companyName").getAsString();
        driver.click("txt_company_name");
        driver.waitMs(500);
        driver.clickText(name);
        driver.waitMs(3000);
    }

    private int status(View card, String id) {
        // Each id names a StatusLinearLayout inside the card; its status is read as a number.
        return ((StatusLinearLayout) tabs.view(card, id)).getViewStatus();
    }

    @Test
    public void parkingTabShowsTodaysSpacesAndYesterdaysParking() {
        View card = tabs.openTab("车位", HotelHomeItemLayout_Carport.class, "tv_yesterday_parking_num");
        assertEquals(count(sum("parking", "cars", -1, r -> true)), tabs.text(card, "tv_yesterday_parking_num"));
        int minutes = sum("parking", "minutes", -1, r -> true).intValue();
        // Minutes become hours and minutes: for example, 135 minutes give "2h15min".
        assertEquals(minutes / 60 + "h" + minutes % 60 + "min", tabs.text(card, "tv_yesterday_avg_parking_time"));
        assertEquals(count(sum("parking", "night", -1, r -> true)), tabs.text(card, "tv_yesterday_parking_num_used"));
        BigDecimal spaces = BigDecimal.ZERO;
        // Spaces are summed over every parking row that has the field, with no day or company
        // filter.
        for (JsonObject r : rows("parking")) if (r.has("spaces")) spaces = spaces.add(r.get("spaces").getAsBigDecimal());
        tabs.waitUntil(() -> !tabs.text(card, "tv_today_carport_num_used").isEmpty());
        assertEquals(count(spaces), tabs.text(card, "tv_today_carport_num_total"));
        // The used count is read from the screen, and the rest must be the total minus it.
        int used = Integer.parseInt(tabs.text(card, "tv_today_carport_num_used"));
        assertEquals(String.valueOf(spaces.intValue() - used), tabs.text(card, "tv_today_carport_num_residue"));
    }

    @Test
    public void yesterdayParkingTitleOpensTheRankingByProvince() {
        View card = tabs.openTab("车位", HotelHomeItemLayout_Carport.class, "tv_yesterday_parking_num");
        tabs.tap(card, "item_yesterday");
        Activity shown = driver.waitFor(CarportYesterdayStatisticsActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof CarportYesterdayStatisticsActivity);
        Map<String, Integer> cars = new HashMap<>();
        for (JsonObject r : rows("plates")) {
            // Yesterday's plate rows are summed per province, and the province with the most cars
            // is expected first in the ranking.
            if (r.get("d").getAsInt() == -1) cars.merge(r.get("province").getAsString(), r.get("cars").getAsInt(), Integer::sum);
        }
        String top = null;
        for (Map.Entry<String, Integer> e : cars.entrySet()) if (top == null || e.getValue() > cars.get(top)) top = e.getKey();
        tabs.waitUntil(() -> tabs.firstText("tv_address") != null);
        assertEquals(top, tabs.firstText("tv_address"));
        assertEquals(String.valueOf(cars.get(top)), tabs.firstText("tv_num"));
        // its share of yesterday's cars, with one per cent sign
        int all = cars.values().stream().mapToInt(Integer::intValue).sum();
        // The share is rounded to at most two decimals through double arithmetic: 7 of 30 gives
        // 2333.33, rounded to 2333, so "23.33%", and 25 of 100 gives "25.0%".
        assertEquals(Math.round(cars.get(top) * 10000.0 / all) / 100.0 + "%", tabs.firstText("tv_proportion"));
    }

    @Test
    public void monthSwitchShowsTheMonthsParking() {
        View card = tabs.openTab("车位", HotelHomeItemLayout_Carport.class, "tv_yesterday_parking_num");
        tabs.tap(card, "item_yesterday");
        assertTrue(driver.waitFor(CarportYesterdayStatisticsActivity.class, 8000) instanceof CarportYesterdayStatisticsActivity);
        tabs.waitUntil(() -> tabs.firstText("tv_address") != null);
        // Opens the time picker, switches it to months and confirms its default month; the chosen
        // month is read back from time_tv.
        driver.click("time_select");
        driver.click("j_time_month");
        driver.click("btnConfirm");
        YearMonth month = YearMonth.parse(tabs.firstText("time_tv"), DateTimeFormatter.ofPattern("yyyy-M"));
        LocalDate today = LocalDate.now();
        // The month's first and last days as day offsets from today, the same units as the rows' d
        // field; both ends are included below.
        long from = ChronoUnit.DAYS.between(today, month.atDay(1)), to = ChronoUnit.DAYS.between(today, month.atEndOfMonth());
        int cars = 0;
        for (JsonObject r : rows("parking")) {
            // Parking rows without a cars field are skipped.
            if (r.has("cars") && r.get("d").getAsInt() >= from && r.get("d").getAsInt() <= to) cars += r.get("cars").getAsInt();
        }
        String expected = String.valueOf(cars);
        tabs.waitUntil(() -> expected.equals(tabs.firstText("tv_value")));
        assertEquals(expected, tabs.firstText("tv_value"));
    }

    private View openHumanTab() {
        // Waits for today's attendance count to fill before the test reads the card.
        return tabs.openTab("人力", HotelHomeItemLayout_Human.class, "tv_today_total_attendance_number");
    }

    /**
     * intValue drops any fraction, so a sum of 12.0 gives "12".
     */
    private static String count(BigDecimal v) {
        return String.valueOf(v.intValue());
    }
}
