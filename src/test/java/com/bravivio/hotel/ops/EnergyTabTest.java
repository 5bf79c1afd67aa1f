package com.bravivio.hotel.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;


import com.blankj.utilcode.util.Utils;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The data centre's 能耗 tab: yesterday's energy cost card and its area tabs, the drill-down into
 * the analysis screens, and the meter reading form, against the backend stand-in's figures.
 */
@RunWith(HotelTestRunner.class)
public class EnergyTabTest {
    private static final String COMPANY = "10001";
    private final Store store = HotelTestRunner.backend().store();
    private final AppDriver driver = new AppDriver();

    @Test
    public void energyTabShowsYesterdaysCostOfTheHotel() {
        View card = openEnergyTab();
        BigDecimal fee = energyFee(r -> true);
        waitUntil(() -> money(fee).equals(text(card, "tv_yesterday_total_energy_cost")));
        assertEquals(money(fee), text(card, "tv_yesterday_total_energy_cost"));
    }

    @Test
    public void areaTabScopesTheCardToThatArea() {
        View card = openEnergyTab();
        driver.clickText("宾客房");
        BigDecimal fee = energyFee(r -> "room".equals(r.get("area").getAsString()));
        waitUntil(() -> money(fee).equals(text(card, "tv_yesterday_total_energy_cost")));
        assertEquals(money(fee), text(card, "tv_yesterday_total_energy_cost"));
    }

    @Test
    public void hotelTabTitleOpensTheAnalysisRankingAreasByEnergyCost() {
        View card = openEnergyTab();
        tap(card, "item_yesterday");
        Activity shown = driver.waitFor(EnergyAnalysisActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof EnergyAnalysisActivity);
        String top = null;
        BigDecimal topFee = BigDecimal.ZERO, topPower = BigDecimal.ZERO;
        for (JsonObject area : rows("areas")) {
            String code = area.get("area").getAsString();
            BigDecimal fee = energyFee(r -> code.equals(r.get("area").getAsString()));
            if (fee.compareTo(topFee) > 0) {
                topFee = fee;
                topPower = energyFee(r -> code.equals(r.get("area").getAsString()) && "电".equals(r.get("cat").getAsString()));
                top = area.get("areaName").getAsString();
            }
        }
        String name = top;
        waitUntil(() -> firstText(shown, "stockName") != null);
        // the rank's first tab is electricity: the costliest area leads with its electricity fee
        assertEquals(name, firstText(shown, "stockName"));
        assertEquals("￥" + money(topPower), firstText(shown, "cost"));
    }

    @Test
    public void roomAreaTabTitleOpensTheGuestRoomAnalysis() {
        View card = openEnergyTab();
        driver.clickText("宾客房");
        tap(card, "item_yesterday");
        Activity shown = driver.waitFor(EnergyGustRoomAnalysisActivity.class, 5000);
        assertTrue("reached " + shown, shown instanceof EnergyGustRoomAnalysisActivity);
        String fee = "¥" + money(energyFee(r -> "room".equals(r.get("area").getAsString())));
        waitUntil(() -> fee.equals(firstText(shown, "count")));
        assertEquals(fee, firstText(shown, "count"));
    }

    @Test
    public void withoutEnergyDataAccessTheAnalysisStaysClosed() {
        @SuppressWarnings("unchecked")
        List<Object> access = (List<Object>) (List<?>) store.table("dataAccess");
        List<Object> energyTabs = new ArrayList<>();
        for (Object a : access) {
            if (JsonParser.parseString(a.toString()).getAsJsonObject().get("type").getAsInt() == 3) energyTabs.add(a);
        }
        access.removeAll(energyTabs);
        try {
            View card = openEnergyTab(false);
            tap(card, "item_yesterday");
            driver.waitMs(500);
            assertTrue(driver.current() instanceof CompanyMainActivity);
            assertEquals("尚未开通数据权限，可联系管理员开通", toast());
        } finally {
            access.addAll(energyTabs);
        }
    }

    @Test
    public void meterReadingIsSavedForTheChosenMeterAndDate() {
        View card = openEnergyTab();
        tap(card, "iv_electricity");
        Activity form = driver.waitFor(MeterReadingActivity.class, 8000);
        assertEquals("抄表数(kW‧h)", text(form.getWindow().getDecorView(), "tv_unit"));
        JsonObject meter = null;
        for (JsonObject m : rows("meters")) {
            if (meter == null && "ELECTRICITY".equals(m.get("category").getAsString())) meter = m;
        }
        String name = meter.get("meterName").getAsString();
        waitUntil(() -> hasText(driver.current().getWindow().getDecorView(), name));
        int before = store.table("meterRecords").size();
        driver.clickText(name);
        driver.type("edt_meter_num", "201500");
        driver.click("st_save");
        waitUntil(() -> driver.current() instanceof MeterReadingRecordActivity);
        assertEquals("保存成功", toast());
        List<JsonObject> records = rows("meterRecords");
        assertEquals(before + 1, records.size());
        JsonObject saved = records.get(records.size() - 1);
        assertEquals(meter.get("id").getAsInt(), saved.get("meterId").getAsInt());
        assertEquals("201500", saved.get("meterReading").getAsString());
        assertEquals("ELECTRICITY", saved.get("category").getAsString());
        assertEquals(LocalDate.now().toString(), saved.get("readingDate").getAsString());
        assertEquals(COMPANY, saved.get("companyId").getAsString());
    }

    @Test
    public void meterReadingNeedsAMeterAndAReading() {
        View card = openEnergyTab();
        tap(card, "iv_water");
        Activity form = driver.waitFor(MeterReadingActivity.class, 8000);
        assertEquals("抄表数(t)", text(form.getWindow().getDecorView(), "tv_unit"));
        int before = store.table("meterRecords").size();
        driver.type("edt_meter_num", "36000");
        driver.click("st_save");
        assertEquals("请选择抄表", toast());
        String name = null;
        for (JsonObject m : rows("meters")) {
            if (name == null && "WATER".equals(m.get("category").getAsString())) name = m.get("meterName").getAsString();
        }
        String meter = name;
        waitUntil(() -> hasText(driver.current().getWindow().getDecorView(), meter));
        driver.clickText(meter);
        driver.type("edt_meter_num", "");
        driver.click("st_save");
        assertEquals("请输入抄表数", toast());
        driver.waitMs(500);
        assertEquals(before, store.table("meterRecords").size());
        assertTrue(driver.current() instanceof MeterReadingActivity);
    }

    /**
     * Lets the requests of a test end, then closes its activities, so that the next test's app
     * neither gets this one's answers nor starts its screens from this one's (utilcode keeps the
     * activities in a static list).
     */
    @After
    public void settle() {
        driver.waitMs(1500);
        for (int i = 0; i < 20 && driver.current() != null; i++) {
            driver.current().finish();
            driver.idle();
        }
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The stand-in's rows of a table, read through this sandbox's Gson (the stand-in's own Gson
     * classes come from another class loader).
     */
    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : (List<?>) store.table(table)) out.add(JsonParser.parseString(o.toString()).getAsJsonObject());
        return out;
    }

    /**
     * Logs in, opens the data centre's 能耗 tab and returns its card once the tab's own refresh
     * (which every tap on the tab starts) has shown yesterday's cost.
     */
    private View openEnergyTab() {
        return openEnergyTab(true);
    }

    private View openEnergyTab(boolean withCost) {
        // utilcode keeps the first test's Application in a static field and starts the screens
        // that ActivityUtils opens from it; each test's app is handed to it here.
        Utils.init(driver.app());
        Activity main = driver.logIn();
        assertTrue("reached " + main, main instanceof CompanyMainActivity);
        List<HotelHomeItemLayout_Energy> cards = new ArrayList<>();
        waitUntil(() -> {
            cards.clear();
            all(driver.current().getWindow().getDecorView(), HotelHomeItemLayout_Energy.class, cards);
            return !cards.isEmpty() && !text(cards.get(0), "tv_yesterday_total_energy_cost").isEmpty();
        });
        for (View c : cards) ((TextView) view(c, "tv_yesterday_total_energy_cost")).setText("");
        driver.clickText("能耗");
        View[] card = new View[1];
        waitUntil(() -> (card[0] = shown(driver.current().getWindow().getDecorView(), HotelHomeItemLayout_Energy.class)) != null
                && (!withCost || !text(card[0], "tv_yesterday_total_energy_cost").isEmpty()));
        assertNotNull("the energy card does not show", card[0]);
        if (!withCost) driver.waitMs(1500);
        return card[0];
    }

    /** Yesterday's energy fee of the company's rows that pass the filter. */
    private BigDecimal energyFee(Predicate<JsonObject> filter) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows("energy")) {
            if (COMPANY.equals(r.get("companyId").getAsString()) && r.get("d").getAsInt() == -1 && filter.test(r)) {
                sum = sum.add(r.get("fee").getAsBigDecimal());
            }
        }
        return sum;
    }

    private static String money(BigDecimal v) {
        return new DecimalFormat("#,##0.00").format(v);
    }

    private void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            driver.waitMs(100);
        }
    }

    private void tap(View root, String id) {
        View v = view(root, id);
        if (v instanceof com.bravivio.hotel.weight.HotelHomeItemBgLayout) v = view(v, "rl_title_bar");
        v.performClick();
        driver.idle();
    }

    /**
     * The latest toast's text: utilcode's ToastUtils shows a toast with a view of its own, whose
     * text view holds the message.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        texts(t.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private View view(View root, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        View v = root.findViewById(res);
        assertNotNull("no view " + id, v);
        return v;
    }

    private String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** The text of the first shown view with the id on the activity's screen, or null. */
    private String firstText(Activity a, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        List<TextView> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), res, found);
        return found.isEmpty() ? null : found.get(0).getText().toString();
    }

    private static void collect(View v, int id, List<TextView> out) {
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static boolean hasText(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> void all(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, out);
        }
    }

    private static <T extends View> T shown(View v, Class<T> cls) {
        if (!v.isShown()) return null;
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = shown(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
