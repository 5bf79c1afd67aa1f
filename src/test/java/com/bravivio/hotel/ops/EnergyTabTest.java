/*
 * Opens the data centre's 能耗 card through DataTabs and compares what it and the screens it opens
 * show with sums over the backend's energy, areas, meters and meterRecords tables. Figures are the
 * rows of company 10001 with day offset -1, formatted by DataTabs.money as #,##0.00. Each test
 * waits up to 8 s with tabs.waitUntil for the expected text and then asserts, so a slow refresh
 * fails as a mismatch. The test that removes data access rows puts them back in a finally block,
 * and settle ends each test's requests and screens.
 */
package com.bravivio.hotel.ops;

import static com.bravivio.hotel.ops.DataTabs.money;
import static com.bravivio.hotel.ops.DataTabs.rows;
import static com.bravivio.hotel.ops.DataTabs.sum;
import static com.bravivio.hotel.ops.DataTabs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyAnalysisActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyGustRoomAnalysisActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.HotelHomeItemLayout_Energy;
import com.bravivio.hotel.ui.data_center.energy_consumption.meter.MeterReadingActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.meter.MeterReadingRecordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The data centre's 能耗 tab: yesterday's energy cost card and its area tabs, the drill-down into
 * the analysis screens, and the meter reading form, against the backend stand-in's figures.
 */
@RunWith(HotelTestRunner.class)
public class EnergyTabTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppDriver and DataTabs.
     */
    private final Store store = HotelTestRunner.backend().store();
    private final AppDriver driver = new AppDriver();
    private final DataTabs tabs = new DataTabs(driver);

    @After
    public void settle() {
        // Waits 1.5 s for requests to end, then finishes up to 20 activities, so the next test's
        // app does not receive this test's answers.
        tabs.settle();
    }

    @Test
    public void energyTabShowsYesterdaysCostOfTheHotel() {
        View card = openEnergyTab();
        // Sums fee over every yesterday's energy row of the company; money turns for example
        // 1234.5 into "1,234.50".
        String fee = money(sum("energy", "fee", -1, r -> true));
        // waitUntil returns at its deadline without failing, so the following assertEquals reports
        // the text the card ended with.
        tabs.waitUntil(() -> fee.equals(tabs.text(card, "tv_yesterday_total_energy_cost")));
        assertEquals(fee, tabs.text(card, "tv_yesterday_total_energy_cost"));
    }

    @Test
    public void areaTabScopesTheCardToThatArea() {
        View card = openEnergyTab();
        driver.clickText("宾客房");
        // The 宾客房 tab is expected to count only rows whose area is "room".
        String fee = money(sum("energy", "fee", -1, r -> "room".equals(r.get("area").getAsString())));
        tabs.waitUntil(() -> fee.equals(tabs.text(card, "tv_yesterday_total_energy_cost")));
        assertEquals(fee, tabs.text(card, "tv_yesterday_total_energy_cost"));
    }

    @Test
    public void hotelTabTitleOpensTheAnalysisRankingAreasByEnergyCost() {
        View card = openEnergyTab();
        // item_yesterday is a HotelHomeItemBgLayout, so DataTabs.tap clicks its rl_title_bar.
        tabs.tap(card, "item_yesterday");
        Activity shown = driver.waitFor(EnergyAnalysisActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof EnergyAnalysisActivity);
        String top = null;
        BigDecimal topFee = BigDecimal.ZERO, topPower = BigDecimal.ZERO;
        for (JsonObject area : rows("areas")) {
            String code = area.get("area").getAsString();
            BigDecimal fee = sum("energy", "fee", -1, r -> code.equals(r.get("area").getAsString()));
            // Only a strictly greater fee takes the lead, so an area with no fee never leads. For
            // example, with area A at 300, of which 200 is electricity (电), and area B at 250, A
            // leads and the expected cost is "￥" + money(200).
            if (fee.compareTo(topFee) > 0) {
                topFee = fee;
                topPower = sum("energy", "fee", -1, r -> code.equals(r.get("area").getAsString()) && "电".equals(r.get("cat").getAsString()));
                top = area.get("areaName").getAsString();
            }
        }
        tabs.waitUntil(() -> tabs.firstText("stockName") != null);
        // the rank's first tab is electricity: the costliest area leads with its electricity fee
        assertEquals(top, tabs.firstText("stockName"));
        // This screen's cost is prefixed with the full-width ￥, unlike the ¥ of the guest room
        // screen below.
        assertEquals("￥" + money(topPower), tabs.firstText("cost"));
    }

    @Test
    public void roomAreaTabTitleOpensTheGuestRoomAnalysis() {
        View card = openEnergyTab();
        driver.clickText("宾客房");
        tabs.tap(card, "item_yesterday");
        Activity shown = driver.waitFor(EnergyGustRoomAnalysisActivity.class, 8000);
        assertTrue("reached " + shown, shown instanceof EnergyGustRoomAnalysisActivity);
        String fee = "¥" + money(sum("energy", "fee", -1, r -> "room".equals(r.get("area").getAsString())));
        tabs.waitUntil(() -> fee.equals(tabs.firstText("count")));
        assertEquals(fee, tabs.firstText("count"));
    }

    @Test
    public void withoutEnergyDataAccessTheAnalysisStaysClosed() {
        // Rows of type 3 are taken out of the live dataAccess table and put back in the finally
        // block.
        @SuppressWarnings("unchecked")
        List<Object> access = (List<Object>) (List<?>) store.table("dataAccess");
        List<Object> energyTabs = new ArrayList<>();
        for (Object a : access) {
            if (JsonParser.parseString(a.toString()).getAsJsonObject().get("type").getAsInt() == 3) energyTabs.add(a);
        }
        access.removeAll(energyTabs);
        try {
            // With no filled id, openTab waits 1.5 s instead of waiting for a figure.
            View card = tabs.openTab("能耗", HotelHomeItemLayout_Energy.class, null);
            tabs.tap(card, "item_yesterday");
            driver.waitMs(500);
            // The tap leaves the main screen in front and answers with a toast instead of opening
            // the analysis.
            assertTrue(driver.current() instanceof CompanyMainActivity);
            assertEquals("尚未开通数据权限，可联系管理员开通", toast());
        } finally {
            access.addAll(energyTabs);
        }
    }

    @Test
    public void meterReadingIsSavedForTheChosenMeterAndDate() {
        View card = openEnergyTab();
        tabs.tap(card, "iv_electricity");
        assertTrue(driver.waitFor(MeterReadingActivity.class, 8000) instanceof MeterReadingActivity);
        assertEquals("抄表数(kW‧h)", tabs.firstText("tv_unit"));
        JsonObject meter = firstMeter("ELECTRICITY");
        String name = meter.get("meterName").getAsString();
        // The meter list loads after the form opens; the test clicks a meter only once its name is
        // shown.
        tabs.waitUntil(() -> tabs.shows(name));
        int before = store.table("meterRecords").size();
        driver.clickText(name);
        driver.type("edt_meter_num", "201500");
        driver.click("st_save");
        // Saving moves to the record screen; up to 8 s are allowed.
        tabs.waitUntil(() -> driver.current() instanceof MeterReadingRecordActivity);
        assertEquals("保存成功", toast());
        List<JsonObject> records = rows("meterRecords");
        assertEquals(before + 1, records.size());
        // The new record is taken as the last row of the table.
        JsonObject saved = records.get(records.size() - 1);
        assertEquals(meter.get("id").getAsInt(), saved.get("meterId").getAsInt());
        assertEquals("201500", saved.get("meterReading").getAsString());
        assertEquals("ELECTRICITY", saved.get("category").getAsString());
        // The reading date is today in ISO form (yyyy-MM-dd), the form LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), saved.get("readingDate").getAsString());
        assertEquals(DataTabs.COMPANY, saved.get("companyId").getAsString());
        // the record page lists it with its cost: the use since the meter's latest earlier reading
        int latestDay = Integer.MIN_VALUE;
        double previous = 0;
        for (JsonObject r : records) {
            // Only this meter's records that carry a day offset d count, and the one with the
            // greatest d gives the earlier reading; previous stays 0 if none does.
            if (r.has("d") && r.get("meterId").getAsInt() == meter.get("id").getAsInt() && r.get("d").getAsInt() > latestDay) {
                latestDay = r.get("d").getAsInt();
                previous = r.get("meterReading").getAsDouble();
            }
        }
        // For example, with an earlier reading of 201000 and a price of 0.8, the expected cost is
        // (201500 - 201000) * 0.8 = 400.
        double cost = (201500 - previous) * meter.get("price").getAsDouble();
        tabs.waitUntil(() -> tabs.texts("tv_meter_read_num").contains("201500"));
        // The saved reading's position in the list also picks its row in the meter name and use
        // columns.
        int row = tabs.texts("tv_meter_read_num").indexOf("201500");
        assertTrue("the saved reading is not listed", row >= 0);
        assertEquals(name, tabs.texts("tv_meter_name").get(row));
        // The listed use is parsed as a number and compared within 0.005 of the computed cost.
        assertEquals(cost, Double.parseDouble(tabs.texts("tv_use").get(row)), 0.005);
    }

    @Test
    public void meterReadingNeedsAMeterAndAReading() {
        View card = openEnergyTab();
        tabs.tap(card, "iv_water");
        assertTrue(driver.waitFor(MeterReadingActivity.class, 8000) instanceof MeterReadingActivity);
        assertEquals("抄表数(t)", tabs.firstText("tv_unit"));
        int before = store.table("meterRecords").size();
        driver.type("edt_meter_num", "36000");
        driver.click("st_save");
        // A reading without a chosen meter is refused first; emptying the reading after choosing a
        // meter gives the second refusal.
        assertEquals("请选择抄表", toast());
        String name = firstMeter("WATER").get("meterName").getAsString();
        tabs.waitUntil(() -> tabs.shows(name));
        driver.clickText(name);
        driver.type("edt_meter_num", "");
        driver.click("st_save");
        assertEquals("请输入抄表数", toast());
        driver.waitMs(500);
        // The count is unchanged, so neither refused save added a record.
        assertEquals(before, store.table("meterRecords").size());
        assertTrue(driver.current() instanceof MeterReadingActivity);
    }

    @Test
    public void meterReadingKeepsTheRemainingAmount() {
        View card = openEnergyTab();
        tabs.tap(card, "iv_water");
        assertTrue(driver.waitFor(MeterReadingActivity.class, 8000) instanceof MeterReadingActivity);
        String name = firstMeter("WATER").get("meterName").getAsString();
        tabs.waitUntil(() -> tabs.shows(name));
        driver.clickText(name);
        driver.type("edt_meter_num", "36100");
        driver.type("edt_left", "120");
        driver.click("st_save");
        tabs.waitUntil(() -> driver.current() instanceof MeterReadingRecordActivity);
        List<JsonObject> records = rows("meterRecords");
        // The remaining amount typed in edt_left is stored as the record's remain field.
        assertEquals("120", records.get(records.size() - 1).get("remain").getAsString());
    }

    private View openEnergyTab() {
        // Waits for the card's yesterday cost to fill before the test reads it.
        return tabs.openTab("能耗", HotelHomeItemLayout_Energy.class, "tv_yesterday_total_energy_cost");
    }

    private static JsonObject firstMeter(String category) {
        for (JsonObject m : rows("meters")) {
            // The first meter of the category in table order; AssertionError when there is none.
            if (category.equals(m.get("category").getAsString())) return m;
        }
        throw new AssertionError("no " + category + " meter");
    }
}
