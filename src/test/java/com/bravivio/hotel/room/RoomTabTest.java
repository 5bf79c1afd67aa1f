/*
 * Tests the 客房 tab's today and yesterday cards and the forecast screen its rows open. Expected
 * figures are sums over the Store's tables for company 10001 on a single day offset. Views are
 * found by id name inside the shown item_room card when there is one, else in the whole window.
 * Occupancy, sellable rooms and average rate are derived from the sold, total and ooo fields. The
 * permission and error tests change shared backend state, a menus record and the failing paths,
 * and restore it in finally.
 */
package com.bravivio.hotel.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.data_center.guest_room.can_sold.RoomCanSoldActivity;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The 客房 tab of the data centre (HotelHomeItemLayout_Room): its today and yesterday cards show the
 * hotel's room figures, the sellable and vacant-clean rows open the forecasts, and the cards
 * follow the user's permissions and the server's answers.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RoomTabTest {
    private final Store store = HotelTestRunner.backend().store();
    private AppDriver driver;

    @Test
    public void todayCardShowsTodaysRoomFigures() {
        openRoomTab();
        assertEquals(money(sum("rooms", "rev", 0)), text("tv_today_total_income"));
        // Available rooms are total minus ooo, and occupancy is sold × 100 / available. For
        // example, 40 sold of 50 available gives 80.
        double sold = sum("rooms", "sold", 0), avail = sum("rooms", "total", 0) - sum("rooms", "ooo", 0);
        assertEquals(sold * 100 / avail, percent(text("tv_today_content_01")), 0.01);
        // Sellable rooms are available minus sold, shown as a whole number.
        assertEquals(String.valueOf((int) (avail - sold)), text("tv_today_content_04"));
    }

    @Test
    public void yesterdayCardShowsYesterdaysRoomFiguresAndTheirWeek() {
        openRoomTab();
        assertEquals(money(sum("rooms", "rev", -1)), text("tv_yesterday_total_income"));
        double sold = sum("rooms", "sold", -1), avail = sum("rooms", "total", -1) - sum("rooms", "ooo", -1);
        assertEquals(sold * 100 / avail, percent(text("tv_yesterday_content_01")), 0.01);
        // Average rate is revenue / sold, rounded to cents by Math.round of × 100 then / 100.0.
        // For example, 10000 over 3 rooms gives ¥3,333.33.
        assertEquals("¥" + String.format(Locale.US, "%,.2f", Math.round(sum("rooms", "rev", -1) / sold * 100) / 100.0),
                text("tv_yesterday_content_02"));
        // The income chart's status view must report status 0 here, with the chart itself shown.
        assertEquals(0, ((StatusLinearLayout) shown("status_room_income")).getViewStatus());
        assertTrue(shown("chart_01_yesterday").isShown());
    }

    @Test
    public void sellableRoomsOpenTheForecastPerRoomTypeAndSwitchToSoldRooms() {
        openRoomTab();
        shown("ll_today_content_04").performClick();
        driver.waitFor(RoomCanSoldActivity.class, 5000);
        driver.waitMs(2000);
        LocalDate today = LocalDate.now();
        // getDayOfWeek values run 1 for Monday to 7 for Sunday, so value - 1 indexes 一 through 日.
        String weekday = "周" + "一二三四五六日".charAt(today.getDayOfWeek().getValue() - 1);
        // The first header cell is month.day, a line break, then the weekday.
        assertEquals(today.getMonthValue() + "." + today.getDayOfMonth() + "\n" + weekday,
                ((TextView) ((ViewGroup) shown("headRecyclerView")).getChildAt(0).findViewById(id("tabView"))).getText().toString());
        double sold = sum("rooms", "sold", 0), avail = sum("rooms", "total", 0) - sum("rooms", "ooo", 0);
        // The 合计 row's first cell is today's available minus sold, with two decimals.
        assertEquals(String.format(Locale.US, "%,.2f", avail - sold), firstCell("合计"));

        // Opened from the sellable row, the forecast starts at the top.
        assertEquals(0, shown("scroll_view").getScrollY());

        // btn2 switches the table to sold rooms, so 合计 then shows sold.
        driver.click("btn2");
        driver.waitMs(2000);
        assertEquals(String.format(Locale.US, "%,.2f", sold), firstCell("合计"));
    }

    @Test
    public void vacantCleanRoomsOpenTheForecastAtTheCleaningPlan() {
        openRoomTab();
        shown("ll_today_content_05").performClick();
        driver.waitFor(RoomCanSoldActivity.class, 5000);
        driver.waitMs(2000);
        // Opened from the vacant-clean row, the forecast is scrolled down to the cleaning plan.
        assertTrue(shown("scroll_view").getScrollY() > 0);
        double sold = sum("rooms", "sold", 0), avail = sum("rooms", "total", 0) - sum("rooms", "ooo", 0);
        // sold / 14 + 0.49 is rounded. For example, 30 sold gives 2.63, so 3, and 28 sold gives
        // 2.49, so 2.
        assertEquals(Math.round(sold / 14 + 0.49), firstBar("combined_chart"), 0.001);
        assertEquals(avail - sold, firstBar("combined_chart_vc_forecast"), 0.001);
    }

    @Test
    public void withoutTheRealTimePermissionOnlyYesterdaysCardShows() {
        @SuppressWarnings("unchecked")
        List<Object> menus = (List<Object>) (List<?>) store.table("menus");
        Object realTime = null;
        for (Object m : menus) {
            // Scans every menu and keeps the last one with this code.
            if ("TDES0201".equals(JsonParser.parseString(m.toString()).getAsJsonObject().get("menuCode").getAsString())) realTime = m;
        }
        assertNotNull(realTime);
        // Removing the record takes that permission away for this login only. It is added back in
        // finally, at the end of the list.
        menus.remove(realTime);
        try {
            openRoomTab();
            assertNull(shown("tv_today_total_income"));
            assertEquals(money(sum("rooms", "rev", -1)), text("tv_yesterday_total_income"));
        } finally {
            menus.add(realTime);
        }
    }

    @Test
    public void aServerErrorOnTodaysFiguresLeavesTheTodayCardEmpty() {
        // Requests to this path fail while it is listed. clear() afterwards empties every failing
        // path, not only this one.
        store.failing.add("/hotel/v1.0/workBench/roomActual");
        try {
            openRoomTab();
            // The monitor card's status view must report status 2 after the failed request.
            assertEquals(2, ((StatusLinearLayout) shown("status_monitor")).getViewStatus());
            assertNull(shown("tv_today_total_income"));
            assertEquals(money(sum("rooms", "rev", -1)), text("tv_yesterday_total_income"));
        } finally {
            store.failing.clear();
        }
    }

    private void openRoomTab() {
        driver = new AppDriver();
        driver.logIn();
        driver.waitMs(2000);
        driver.clickText("客房");
        driver.waitMs(2000);
    }

    /** The sum of a figures table's field over the hotel's rows of one day (offset from today). */
    private double sum(String table, String field, int day) {
        // Restricts the sum to rows whose day offset equals day.
        return sum(table, field, r -> r.get("d").getAsInt() == day);
    }

    private double sum(String table, String field, Predicate<JsonObject> rows) {
        double s = 0;
        for (Object o : (List<?>) store.table(table)) {
            // The stand-in's records are Gson objects of the runner's class loader: read as text.
            JsonObject r = JsonParser.parseString(o.toString()).getAsJsonObject();
            // Only company 10001 rows that pass the predicate add their field.
            if ("10001".equals(r.get("companyId").getAsString()) && rows.test(r)) s += r.get(field).getAsDouble();
        }
        return s;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%,.2f", v);
    }

    private static double percent(String shown) {
        return Double.parseDouble(shown.replace("%", ""));
    }

    private int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    /**
     * The first shown view with the id: on the main screen, inside the 客房 page's card (each tab's
     * page holds every card, and the pages next to the shown one stay attached).
     */
    private View shown(String name) {
        View root = driver.current().getWindow().getDecorView();
        // Falls back to the whole window when no item_room card is shown.
        View room = shown(root, id("item_room"));
        return shown(room != null ? room : root, id(name));
    }

    private static View shown(View v, int id) {
        // Unlike the null-checking search in RoomDetailTest, v must not be null here.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String text(String name) {
        View v = shown(name);
        assertNotNull("no shown " + name, v);
        return ((TextView) v).getText().toString();
    }

    private float firstBar(String chart) {
        // The first entry of the chart's first data set, which the tests read as the first day's
        // bar.
        return ((BarChart) shown(chart)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY();
    }

    /** The first day's cell of the forecast row of the room type. */
    private String firstCell(String roomType) {
        ViewGroup rows = (ViewGroup) shown("saleable_rv");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matches the row whose stockName equals the room type exactly, then reads its first
            // day's cell.
            if (roomType.contentEquals(((TextView) row.findViewById(id("stockName"))).getText())) {
                ViewGroup cells = row.findViewById(id("stockRecyclerView"));
                return ((TextView) cells.getChildAt(0).findViewById(id("tabView"))).getText().toString();
            }
        }
        throw new AssertionError("no row " + roomType);
    }
}
