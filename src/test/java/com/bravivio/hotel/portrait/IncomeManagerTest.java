/*
 * Drives the app to the 收益经理 tab and checks what its fragment shows against prices worked out from
 * the test backend's records for company COMPANY. What it checks are the chart's data sets and
 * limit lines, the sheet's cells and the hotel labels. Each test starts with openIncomeTab, which
 * logs in, opens the tab and returns the root view of the InComeManagerFragment, and later
 * findViewById calls search only inside that view. Expected values come from hotels, which are
 * competeHotels rows filtered by company and competitor set, and from price, which sums the
 * matching prices rows per hotel, room id and day offset. The empty-set test adds a record to the
 * backend's competeSets table and takes it out again in finally.
 */
package com.bravivio.hotel.portrait;

import static com.bravivio.hotel.portrait.PortraitRecords.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 收益经理 tab: competitor hotels' room prices for the stay, as a line chart and as a sheet,
 * checked against the backend stand-in's competitor sets and prices.
 */
@RunWith(HotelTestRunner.class)
public class IncomeManagerTest {
    private static final String COMPANY = "10001";
    /**
     * Days per chart line, and the most day columns a sheet row may have laid out.
     */
    private static final int DAYS = 7;

    private AppDriver driver;
    /**
     * Filled on the first price call and kept for the rest of the class because it is static. No
     * test here changes the prices table, so the cached copy stays valid.
     */
    private static List<JsonObject> prices;

    private View openIncomeTab() {
        // A fresh driver per test. The fixed waits give the login and the tab's requests time to
        // finish before views are read.
        driver = new AppDriver();
        driver.logIn();
        driver.waitMs(2000);
        driver.clickText("收益经理");
        driver.waitMs(2500);
        // Returning this page's view keeps later id lookups away from other pages that reuse the
        // same ids.
        return page(com.bravivio.hotel.ui.income_manager.InComeManagerFragment.class);
    }

    /** The view of the main screen's page of the given class (other pages hold views of the same ids). */
    private View page(Class<?> cls) {
        // The first fragment of the current activity that is an instance of cls wins. Finding none
        // fails the test with an AssertionError.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + driver.current());
    }

    /** The first set's hotels, each a line of its 大床房 prices from today for seven days. */
    @Test
    public void chartShowsEachHotelsPricesForTheStay() {
        View screen = openIncomeTab();
        List<JsonObject> hotels = hotels(1);
        // The legend's content texts must match the set's hotel names in the backend's row order.
        assertEquals(names(hotels), texts(screen.findViewById(R.id.ry_line_chart_desc), R.id.content));
        // Room id 1 is the room kind the tab starts with, and the lines show plain prices rather
        // than changes.
        assertLines(screen, hotels, 1, false);
    }

    @Test
    public void floatModeChartsTheDayToDayChange() {
        View screen = openIncomeTab();
        // In 浮动 mode each point is the price minus the previous day's. For day 0 that uses offset
        // -1, and if no such row exists price returns 0, so the change equals the price. For
        // example, 300 then 320 gives 20.
        driver.clickText("浮动");
        driver.waitMs(1500);
        assertLines(screen, hotels(1), 1, true);
    }

    /** Hiding a hotel's line in the legend draws the chart again with one warning line, the stand-in's 50. */
    @Test
    public void hidingAHotelsLineKeepsOneWarningLine() {
        View screen = openIncomeTab();
        List<JsonObject> hotels = hotels(1);
        // Clicking the first legend name hides that hotel's line, so the data set count drops by
        // one.
        driver.clickText(names(hotels).get(0));
        driver.waitMs(500);
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(hotels.size() - 1, chart.getData().getDataSetCount());
        List<Float> limits = new ArrayList<>();
        for (LimitLine line : chart.getAxisLeft().getLimitLines()) {
            limits.add(line.getLimit());
        }
        // After the redraw exactly one limit line must remain, at 50.
        assertEquals(Collections.singletonList(50f), limits);
    }

    /** 表格: a row per hotel, a column per day with the price and its change from the day before. */
    @Test
    public void sheetShowsEachDaysPriceAndChange() {
        View screen = openIncomeTab();
        driver.clickText("表格");
        driver.waitMs(500);
        View sheet = screen.findViewById(R.id.sheet);
        assertTrue(sheet.isShown());
        // The sheet and the chart are exclusive: showing the sheet hides the line chart.
        assertFalse(screen.findViewById(R.id.line_chart).isShown());
        List<JsonObject> hotels = hotels(1);
        assertEquals(names(hotels), texts(sheet, R.id.tv_hotel_name));
        ViewGroup rows = sheet.findViewById(R.id.ry_sheet_content);
        assertEquals(hotels.size(), rows.getChildCount());
        for (int i = 0; i < hotels.size(); i++) {
            // The row scrolls sideways: the days laid out so far are the first ones of the stay.
            List<String> prices = texts(rows.getChildAt(i), R.id.tv_price);
            List<String> changes = texts(rows.getChildAt(i), R.id.tv_float_price);
            // Only the columns laid out so far exist as views, so anything from 1 to DAYS is
            // accepted.
            assertTrue(prices.size() > 0 && prices.size() <= DAYS);
            for (int d = 0; d < prices.size(); d++) {
                int p = price(hotels.get(i), 1, d);
                // money formats with ￥, grouping and two decimals in the default locale. For
                // example, 1234 gives ￥1,234.00 where the default locale groups with commas.
                assertEquals(money(p), prices.get(d));
                // Day 0's change is taken against offset -1, the same rule as the chart's float
                // mode.
                assertEquals(money(p - price(hotels.get(i), 1, d - 1)), changes.get(d));
            }
        }
    }

    @Test
    public void choosingAnotherSetComparesItsHotels() {
        View screen = openIncomeTab();
        // Clicking the current set's label opens the chooser, and the second click picks the set
        // with competeId 2.
        driver.clickText("西湖商圈竞争圈");
        driver.waitMs(300);
        driver.clickText("湖滨度假竞争圈");
        driver.waitMs(2000);
        List<JsonObject> hotels = hotels(2);
        StringBuilder label = new StringBuilder();
        for (String n : names(hotels)) {
            // Every name is followed by 、, the last one included, so hotels A and B give "A、B、".
            label.append(n).append("、");
        }
        assertEquals(label.toString(), ((TextView) screen.findViewById(R.id.tv_hotel_name)).getText().toString());
        assertLines(screen, hotels, 1, false);
    }

    /** A room type and a breakfast chosen in their dialogs apply on 查询: suite prices with two breakfasts. */
    @Test
    public void searchAppliesTheChosenRoomAndBreakfast() {
        View screen = openIncomeTab();
        // Each first click opens a dialog and the second picks from it. 套房 is room id 3 in the
        // expectation below.
        driver.clickText("大床房");
        driver.waitMs(300);
        driver.clickText("套房");
        driver.clickText("无早价");
        driver.waitMs(300);
        driver.clickText("双早价");
        driver.clickText("查询");
        driver.waitMs(2000);
        List<JsonObject> hotels = hotels(1);
        LineChart chart = screen.findViewById(R.id.line_chart);
        for (int i = 0; i < hotels.size(); i++) {
            ILineDataSet set = chart.getData().getDataSetByIndex(i);
            for (int d = 0; d < DAYS; d++) {
                // The expected value is the suite price plus two breakfasts from the hotel row.
                // For example, 500 + 2 × 30 = 560.
                int expected = price(hotels.get(i), 3, d) + 2 * hotels.get(i).get("breakfast").getAsInt();
                assertEquals(expected, set.getEntryForIndex(d).getY(), 0.001f);
            }
        }
    }

    /** A competitor set without hotels leaves the hotels as "--" and shows the empty chart and sheet. */
    @Test
    public void aSetWithoutHotelsShowsNoData() throws Exception {
        List<Object> sets = table("competeSets");
        // The record is parsed by the backend's own class loader, through record, using an
        // existing set as the pattern. Id 99 is expected to have no hotel rows.
        Object empty = record(sets.get(0), "{\"companyId\": \"" + COMPANY + "\", \"id\": 99, \"revenueHotelName\": \"空竞争圈\"}");
        sets.add(empty);
        try {
            View screen = openIncomeTab();
            driver.clickText("西湖商圈竞争圈");
            driver.waitMs(300);
            driver.clickText("空竞争圈");
            driver.waitMs(2000);
            assertEquals("--", ((TextView) screen.findViewById(R.id.tv_hotel_name)).getText().toString());
            assertTrue(screen.findViewById(R.id.empty_line_chart).isShown());
            assertFalse(screen.findViewById(R.id.ll_line_chart).isShown());
        } finally {
            // Removing it in finally restores the shared table even when an assertion fails, so
            // later tests see the original sets.
            sets.remove(empty);
        }
    }

    /**
     * Data set i must belong to hotels.get(i), with DAYS entries. Each entry is the price, or with
     * change the difference from the day before, compared within 0.001.
     */
    private void assertLines(View screen, List<JsonObject> hotels, int room, boolean change) {
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(hotels.size(), chart.getData().getDataSetCount());
        for (int i = 0; i < hotels.size(); i++) {
            ILineDataSet set = chart.getData().getDataSetByIndex(i);
            assertEquals(DAYS, set.getEntryCount());
            for (int d = 0; d < DAYS; d++) {
                int p = price(hotels.get(i), room, d);
                int expected = change ? p - price(hotels.get(i), room, d - 1) : p;
                assertEquals(expected, set.getEntryForIndex(d).getY(), 0.001f);
            }
        }
    }

    /**
     * Keeps the competeHotels rows of COMPANY whose competeId matches, in table order. An unknown
     * set gives an empty list.
     */
    private static List<JsonObject> hotels(int competeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows("competeHotels")) {
            if (COMPANY.equals(h.get("companyId").getAsString()) && h.get("competeId").getAsInt() == competeId) {
                out.add(h);
            }
        }
        return out;
    }

    private static List<String> names(List<JsonObject> hotels) {
        List<String> out = new ArrayList<>();
        for (JsonObject h : hotels) {
            out.add(h.get("revenueHotelName").getAsString());
        }
        return out;
    }

    /** The hotel's price of the room kind on the day (offset from today). */
    private static int price(JsonObject hotel, int room, int d) {
        int sum = 0;
        if (prices == null) {
            prices = rows("prices");
        }
        for (JsonObject p : prices) {
            if (COMPANY.equals(p.get("companyId").getAsString()) && p.get("hotelId").getAsInt() == hotel.get("id").getAsInt()
                    && p.get("roomId").getAsInt() == room && p.get("d").getAsInt() == d) {
                sum += p.get("price").getAsInt();
            }
        }
        return sum;
    }

    private static String money(int yuan) {
        return String.format("￥%,.2f", (double) yuan);
    }

    /**
     * Gathers the texts of the views with this id under root, through collect.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

}
