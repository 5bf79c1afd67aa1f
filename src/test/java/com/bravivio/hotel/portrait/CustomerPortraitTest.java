/*
 * UI tests for the customer portrait tab. Each test logs in through AppDriver, moves between
 * screens by clicking visible texts with fixed waits, reads texts and chart values off the screen,
 * and compares them with figures recomputed from the consumes, customers, dishes, tags and members
 * rows. The column d is a day offset from today, so -1 is yesterday and 0 is today, as the dates
 * built in the three-year records test show. Tests that change a table or mark a path as failing
 * undo it in a finally block, so later tests see the rows unchanged.
 */
package com.bravivio.hotel.portrait;

import static com.bravivio.hotel.portrait.PortraitRecords.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.CustomerListActivity;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.HotelCustomerPortraitActivity;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.CustomerDetailActivity;
import com.bravivio.hotel.ui.customer_portrait.vip_analysis.VipAnalysisActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The 客户画像 tab of the main screen: the consume pool, the member card and the consume
 * distribution, checked against the backend stand-in's customers and consumes.
 */
@RunWith(HotelTestRunner.class)
public class CustomerPortraitTest {
    /**
     * Company id that every row is filtered on; rows of other companies never count toward an
     * expected figure.
     */
    private static final String COMPANY = "10001";
    /**
     * vipName value that marks a customer as a non-member; members() skips such customers.
     */
    private static final String NON_MEMBER = "非会员";

    /**
     * Set afresh by openPortraitTab or by a test that logs in itself, so each test drives its own
     * session.
     */
    private AppDriver driver;

    /**
     * Logs in, waits, switches to the 客户画像 tab and waits again, then returns that fragment's own
     * view. The fixed waits give the screen time to load its data before any assertion reads it.
     */
    private View openPortraitTab() {
        driver = new AppDriver();
        driver.logIn();
        driver.waitMs(2000);
        driver.clickText("客户画像");
        driver.waitMs(2000);
        return page(com.bravivio.hotel.ui.customer_portrait.CustomerPortraitFragment.class);
    }

    /** The view of the main screen's page of the given class (other pages hold views of the same ids). */
    private View page(Class<?> cls) {
        // Searches only the current activity's fragments, because a lookup on the whole window
        // could hit a same-id view of another page. The first fragment of the given class wins; if
        // none is found, the test fails with the activity's name in the message.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + driver.current());
    }

    @Test
    public void consumePoolShowsYesterdaysCustomers() {
        View screen = openPortraitTab();
        // Offset -1 restricts the expected counts to yesterday alone.
        assertPool(screen, -1);
    }

    @Test
    public void choosingTheLastSevenDaysRecountsThePool() {
        View screen = openPortraitTab();
        View card = screen.findViewById(R.id.item_consume_statistics);
        // The click goes to select_time inside this card, because searching the whole screen could
        // reach another card's view with the same id.
        card.findViewById(R.id.select_time).performClick();
        driver.waitMs(300);
        driver.clickText("近7天");
        driver.waitMs(1500);
        assertEquals("近7天消费客户", text(screen, R.id.tv_consume_title));
        // Offset -7 covers the seven days before today, up to yesterday; today itself is never
        // counted.
        assertPool(screen, -7);
    }

    /** A pull to refresh after choosing 近7天 counts the last seven days again, not today. */
    @Test
    public void refreshKeepsTheChosenPeriod() {
        View screen = openPortraitTab();
        screen.findViewById(R.id.item_consume_statistics).findViewById(R.id.select_time).performClick();
        driver.waitMs(300);
        driver.clickText("近7天");
        driver.waitMs(1500);
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) screen.findViewById(R.id.refresh)).autoRefresh();
        driver.waitMs(3000);
        assertPool(screen, -7);
    }

    @Test
    public void memberCardShowsTheMemberCounts() {
        View screen = openPortraitTab();
        // Tiles are keyed by their title text, so a missing tile gives null and fails the matching
        // assertEquals.
        Map<String, String> tiles = pairs(screen.findViewById(R.id.vip_analysis), R.id.tv_title, R.id.tv_value);
        Members m = members();
        assertEquals(String.valueOf(m.all), tiles.get("累计会员数"));
        assertEquals(String.valueOf(m.today), tiles.get("今日新增会员"));
        assertEquals(String.valueOf(m.yesterday), tiles.get("昨日新增会员"));
        assertEquals(String.valueOf(m.month), tiles.get("当月新增会员"));
        assertEquals(String.valueOf(m.active), tiles.get("活跃会员"));
        // Sleeping members are derived, not counted: every member without a consumption in the
        // last 30 days. For example, 12 members with 5 active gives 7.
        assertEquals(String.valueOf(m.all - m.active), tiles.get("沉睡会员"));
    }

    @Test
    public void memberCardOpensTheMemberAnalysis() {
        openPortraitTab();
        driver.clickText("会员分析");
        driver.waitMs(1500);
        assertTrue(driver.screenText(), driver.current() instanceof VipAnalysisActivity);
        View screen = driver.current().getWindow().getDecorView();
        // Unlike the portrait tab, this activity is read through its decor view, with vip_overview
        // narrowing the search to the overview block.
        Map<String, String> counts = pairs(screen.findViewById(R.id.vip_overview), R.id.title, R.id.count);
        Members m = members();
        assertEquals(String.valueOf(m.all), counts.get("会员总数"));
        assertEquals(String.valueOf(m.active), counts.get("活跃会员"));
    }

    /** The consume pool's title opens 酒店客户画像; its 食客画像 page ranks yesterday's dishes by revenue. */
    @Test
    public void consumePoolOpensThePortraitWithTheDinersDishes() {
        openPortraitTab();
        driver.clickText("消费客户池");
        driver.waitMs(2000);
        assertTrue(driver.screenText(), driver.current() instanceof HotelCustomerPortraitActivity);
        driver.clickText("食客画像");
        driver.waitMs(2000);
        Map<String, Integer> revenue = new HashMap<>();
        for (JsonObject d : rows("dishes")) {
            // Only yesterday's rows of the company count. A dish that appears in several rows has
            // their amounts summed by merge.
            if (COMPANY.equals(d.get("companyId").getAsString()) && d.get("d").getAsInt() == -1) {
                revenue.merge(d.get("dish").getAsString(), d.get("amt").getAsInt(), Integer::sum);
            }
        }
        View page = driver.current().getWindow().getDecorView().findViewById(R.id.dishes_rank);
        List<String> shown = new ArrayList<>();
        collect(page, R.id.stockName, shown);
        // The rank shows at most 20 dishes, so with 25 dishes sold the screen must show exactly
        // 20, and with 3 dishes it must show 3.
        assertEquals(Math.min(20, revenue.size()), shown.size());
        // lowest starts at the largest int so the first dish always passes; after that, each shown
        // dish must earn no more than the one above it.
        int lowest = Integer.MAX_VALUE;
        for (String dish : shown) {
            assertTrue(dish + " is not among yesterday's dishes", revenue.containsKey(dish));
            assertTrue(dish + " is out of revenue order", revenue.get(dish) <= lowest);
            lowest = revenue.get(dish);
        }
        for (Map.Entry<String, Integer> d : revenue.entrySet()) {
            // Every dish left out must earn no more than the last dish shown. Ties at the cut are
            // allowed, so with revenues 50, 40 and 40 and a limit of two, either 40 may appear.
            assertTrue(d.getKey() + " should rank among the shown dishes", shown.contains(d.getKey()) || d.getValue() <= lowest);
        }
    }

    /** 住客画像's 查看全部 lists yesterday's room guests, the biggest spender first. */
    @Test
    public void portraitListsYesterdaysRoomGuests() {
        openPortraitTab();
        driver.clickText("消费客户池");
        driver.waitMs(2000);
        driver.clickText("查看全部");
        driver.waitMs(2000);
        assertTrue(driver.screenText(), driver.current() instanceof CustomerListActivity);
        Set<String> guests = new HashSet<>();
        Map<String, Integer> spent = new HashMap<>();
        // spent sums all kinds, while only 客房 rows make someone a guest. A guest is therefore
        // ranked by everything they spent yesterday, dining included.
        for (JsonObject c : consumes(-1, null)) {
            spent.merge(c.get("customerId").getAsString(), c.get("amount").getAsInt(), Integer::sum);
            if ("客房".equals(c.get("kind").getAsString())) {
                guests.add(c.get("customerId").getAsString());
            }
        }
        List<JsonObject> expected = new ArrayList<>();
        for (JsonObject c : rows("customers")) {
            if (COMPANY.equals(c.get("companyId").getAsString()) && guests.contains(c.get("id").getAsString())) {
                expected.add(c);
            }
        }
        // Sorts by descending spend, largest first, by subtracting the two totals. Guests with
        // equal spend keep their order from the customers table, since List.sort is stable.
        expected.sort((a, b) -> spent.get(b.get("id").getAsString()) - spent.get(a.get("id").getAsString()));
        View screen = driver.current().getWindow().getDecorView();
        // The count text covers every expected guest, not only the rows that fit on screen.
        assertEquals("共" + expected.size() + "人", text(screen, R.id.tv_count));
        // The rows the screen has room for, in the list's order.
        List<String> shown = new ArrayList<>();
        collect(screen, R.id.tv_name, shown);
        assertTrue(shown.size() > 0);
        for (int i = 0; i < shown.size(); i++) {
            // Only the rendered prefix is compared, position by position, so shown must not be
            // longer than expected or get throws.
            assertEquals(expected.get(i).get("customerName").getAsString(), shown.get(i));
        }
    }

    /** A guest in the list opens the customer detail; its 客房消费 page sums the guest's stays of the year. */
    @Test
    public void guestOpensTheirRoomStays() {
        openFirstListedCustomer();
        driver.clickText("客房消费");
        driver.waitMs(1500);
        // The list's first guest: the one who spent most yesterday.
        Map<String, Integer> spent = new HashMap<>();
        // Same totals as the list's ordering: all kinds of consumption from yesterday.
        for (JsonObject c : consumes(-1, null)) {
            spent.merge(c.get("customerId").getAsString(), c.get("amount").getAsInt(), Integer::sum);
        }
        String id = null;
        for (JsonObject c : consumes(-1, "客房")) {
            String k = c.get("customerId").getAsString();
            // Among yesterday's room guests, the strict greater-than keeps the first one met when
            // two spend the same, in the order consumes returns them.
            if (id == null || spent.get(k) > spent.get(id)) {
                id = k;
            }
        }
        int stays = 0, nights = 0, amount = 0;
        for (JsonObject c : rows("consumes")) {
            int d = c.get("d").getAsInt();
            // The year window runs from 365 days back through today inclusive, unlike consumes(),
            // which stops at yesterday.
            if (COMPANY.equals(c.get("companyId").getAsString()) && c.get("customerId").getAsString().equals(id)
                    && "客房".equals(c.get("kind").getAsString()) && d >= -365 && d <= 0) {
                stays++;
                nights += c.get("nights").getAsInt();
                amount += c.get("amount").getAsInt();
            }
        }
        Map<String, String> tiles = pairs(driver.current().getWindow().getDecorView().findViewById(R.id.dash_statistic), R.id.tv_title, R.id.tv_value);
        assertEquals(String.valueOf(stays), tiles.get("近一年入住次数"));
        assertEquals(String.valueOf(nights), tiles.get("近一年间夜数"));
        // Formats with the default locale's grouping, so with comma grouping an amount of 12345
        // must show as ￥12,345.00.
        assertEquals(String.format("￥%,.2f", (double) amount), tiles.get("近一年消费金额"));
    }

    /** The detail's 消费记录 page lists the guest's records (its answer comes after the pager built the page). */
    @Test
    public void detailListsTheGuestsConsumeRecords() {
        openFirstListedCustomer();
        driver.clickText("消费记录");
        driver.waitMs(1500);
        RecyclerView list = driver.current().findViewById(R.id.ry_consume_record);
        // The adapter's item count is read instead of visible rows, since the records may arrive
        // after the page was laid out.
        assertTrue(driver.screenText(), list.getAdapter().getItemCount() > 0);
        // The empty-data view must be hidden once records exist.
        assertEquals(View.GONE, driver.current().findViewById(R.id.record_empty_data).getVisibility());
    }

    /** A guest with stays in three years: the 消费记录 page lists this year's records first. */
    @Test
    public void recordsOfThreeYearsListThisYearFirst() throws Exception {
        // The rows are added to the list that table returns; the screen reading them afterwards
        // depends on this being the list the app is served from.
        List<Object> consumes = table("consumes");
        Object like = consumes.get(0);
        LocalDate today = LocalDate.now();
        List<Object> added = new ArrayList<>();
        for (int back = 1; back <= 2; back++) {
            // Offset of June 1st one and two years back. It is negative, for example about -400
            // for the earlier of the two dates, since between runs from today toward the past.
            long d = java.time.temporal.ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear() - back, 6, 1));
            // Ids 90001 and 90002 are attached to customer 1, the customer the detail screen is
            // opened for below. Each row is built by record with the table's first row passed as
            // like.
            added.add(record(like, "{\"companyId\": \"10001\", \"id\": " + (90000 + back) + ", \"customerId\": 1, \"d\": " + d
                    + ", \"kind\": \"客房\", \"amount\": 800, \"band\": \"500-1000\", \"nights\": 1, \"roomType\": \"高级大床房\","
                    + " \"restId\": 0, \"meal\": \"\", \"guests\": 1, \"box\": 0}"));
        }
        consumes.addAll(added);
        try {
            driver = new AppDriver();
            driver.logIn();
            // Opens the detail directly with the id passed as a string in the bundle, skipping the
            // list.
            driver.open("CustomerDetailActivity", java.util.Collections.singletonMap(com.bravivio.tt.retrofit.common.Constants.BUNDLE_ID, "1"));
            driver.waitMs(2000);
            driver.clickText("消费记录");
            driver.waitMs(1500);
            RecyclerView list = driver.current().findViewById(R.id.ry_consume_record);
            assertTrue(driver.screenText(), list.getAdapter().getItemCount() > 0);
            // Item 0 must belong to this year even though older stays now exist.
            assertEquals(String.valueOf(today.getYear()), ((com.bravivio.hotel.adapter.ConsumeRecordAdapter) list.getAdapter()).getItem(0).getYear());
        } finally {
            // Removes exactly the two added rows, leaving the table as it was for later tests.
            consumes.removeAll(added);
        }
    }

    /** A customer's detail shows their labels; a label saved in the editor shows there too. */
    @Test
    public void customerDetailShowsTheirLabelsAndASavedOne() throws Exception {
        openFirstListedCustomer();
        // The detail receives the id as an int extra; it is turned into a string to match the
        // customers' id field.
        String id = String.valueOf(driver.current().getIntent().getExtras().getInt(com.bravivio.tt.retrofit.common.Constants.BUNDLE_ID));
        List<Object> customers = table("customers");
        int at = -1;
        for (int i = 0; i < customers.size(); i++) {
            JsonObject c = JsonParser.parseString(customers.get(i).toString()).getAsJsonObject();
            if (COMPANY.equals(c.get("companyId").getAsString()) && c.get("id").getAsString().equals(id)) at = i;
        }
        // The original row is kept so it can be restored, and customer is parsed from it before
        // anything changes. The finally block therefore writes back the labels the customer had at
        // the start.
        Object saved = customers.get(at);
        JsonObject customer = JsonParser.parseString(saved.toString()).getAsJsonObject();
        try {
            Map<String, String> tags = new TreeMap<>();
            // Maps tag id to name. The TreeMap orders tags by id as a string, so "10" sorts before
            // "2", and that order picks the label added below.
            for (JsonObject t : rows("tags")) tags.put(t.get("id").getAsString(), t.get("tagName").getAsString());
            Set<String> own = new HashSet<>();
            // The customer's tags field holds tag ids; each is turned into the name the detail
            // screen shows.
            customer.getAsJsonArray("tags").forEach(t -> own.add(tags.get(t.getAsString())));
            assertEquals(own, new HashSet<>(labels()));
            String added = null;
            // The first tag name, in id order, that the customer does not have yet.
            for (String tag : tags.values()) if (added == null && !own.contains(tag)) added = tag;
            driver.click("tv_edit_label");
            driver.waitMs(1500);
            driver.clickText(added);
            driver.click("st_save");
            driver.waitMs(2000);
            assertTrue(driver.screenText(), driver.current() instanceof CustomerDetailActivity);
            // The expected labels are now the old set plus the new one; sets ignore the order the
            // list shows them in.
            own.add(added);
            assertEquals(own, new HashSet<>(labels()));
        } finally {
            customers.set(at, record(saved, customer.toString()));
        }
    }

    /** With the label list down, 保存 in the label editor leaves the customer's labels as they were. */
    @Test
    public void savingWithoutTheLabelListKeepsTheLabels() {
        openFirstListedCustomer();
        assertTrue(driver.screenText(), labels().size() > 0);
        String id = String.valueOf(driver.current().getIntent().getExtras().getInt(com.bravivio.tt.retrofit.common.Constants.BUNDLE_ID));
        String before = tagsOf(id);
        // Marks the tag-list path as failing so the editor opens without its list. It is removed
        // in finally so other tests get the list again.
        HotelTestRunner.backend().store().failing.add("/profile/v1.0/tags");
        try {
            driver.click("tv_edit_label");
            driver.waitMs(1500);
            driver.click("st_save");
            driver.waitMs(2000);
        } finally {
            HotelTestRunner.backend().store().failing.remove("/profile/v1.0/tags");
        }
        // Compares the raw JSON text of the tags array, so any change to its content or order
        // fails.
        assertEquals(before, tagsOf(id));
    }

    /** The stored labels of the company's customer. */
    private static String tagsOf(String id) {
        for (JsonObject c : rows("customers")) {
            if (COMPANY.equals(c.get("companyId").getAsString()) && c.get("id").getAsString().equals(id)) {
                // Returns the array's JSON text rather than the ids, which is enough for an
                // equality check before and after.
                return c.get("tags").toString();
            }
        }
        throw new AssertionError("no customer " + id);
    }

    /** 消费客户池's 查看全部, then the detail of the list's first customer. */
    private void openFirstListedCustomer() {
        openPortraitTab();
        driver.clickText("消费客户池");
        driver.waitMs(2000);
        driver.clickText("查看全部");
        driver.waitMs(2000);
        List<String> names = new ArrayList<>();
        collect(driver.current().getWindow().getDecorView(), R.id.tv_name, names);
        // Clicks the first name collected from the list, which in yesterday's spend order is the
        // biggest spender.
        driver.clickText(names.get(0));
        driver.waitMs(2000);
        assertTrue(driver.screenText(), driver.current() instanceof CustomerDetailActivity);
    }

    /** The labels the customer detail shows. */
    private List<String> labels() {
        List<String> out = new ArrayList<>();
        // Only titles under ry_food_label count, which keeps other tv_title views on the detail
        // screen out of the result.
        collect(driver.current().findViewById(R.id.ry_food_label), R.id.tv_title, out);
        return out;
    }

    /** The amount bands of yesterday's room consumptions, each with its share of them. */
    @Test
    public void consumeDistributionShowsTheAmountBands() {
        View screen = openPortraitTab();
        View list = screen.findViewById(R.id.customer_consume).findViewById(R.id.ry_consume_interval);
        Map<String, Integer> bands = new HashMap<>();
        int total = 0;
        for (JsonObject c : consumes(-1, "客房")) {
            // Each room consumption counts once toward its band, whoever made it.
            bands.merge(c.get("band").getAsString(), 1, Integer::sum);
            total++;
        }
        Map<String, String> expected = new TreeMap<>();
        for (Map.Entry<String, Integer> b : bands.entrySet()) {
            // The expected text is the float's string form plus "%". One of three gives "33.33%",
            // while one of two gives "50.0%", since a float prints at least one decimal.
            expected.put(b.getKey(), rate(b.getValue(), total) + "%");
        }
        // Both sides become TreeMaps so a mismatch is reported in band order; the map comparison
        // itself does not depend on order.
        assertEquals(expected, new TreeMap<>(pairs(list, R.id.tv_name, R.id.tv_progress_desc)));
    }

    /** 消费频次 draws one bar per number of visits, its height the share of the customers. */
    @Test
    public void frequencyTabChartsTheCustomersByVisits() {
        View screen = openPortraitTab();
        View layout = screen.findViewById(R.id.customer_consume);
        driver.clickText("消费频次");
        driver.waitMs(1500);
        BarChart chart = layout.findViewById(R.id.bar_chart);
        assertTrue(chart.isShown());
        Map<String, Integer> visits = new HashMap<>();
        for (JsonObject c : consumes(-1, "客房")) {
            // Each room row counts as one visit of its customer, so two stays yesterday make two
            // visits.
            visits.merge(c.get("customerId").getAsString(), 1, Integer::sum);
        }
        Map<String, Integer> byBucket = new HashMap<>();
        for (int n : visits.values()) {
            // Four or more visits share one bucket. With visits a=1, b=1 and c=5, the buckets are
            // "1次"=2 and "4次及以上"=1.
            byBucket.merge(n >= 4 ? "4次及以上" : n + "次", 1, Integer::sum);
        }
        Map<String, Float> expected = new TreeMap<>();
        for (Map.Entry<String, Integer> b : byBucket.entrySet()) {
            // Shares are taken over distinct customers, so the example gives 66.67 and 33.33.
            expected.put(b.getKey(), rate(b.getValue(), visits.size()));
        }
        Map<String, Float> shown = new TreeMap<>();
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = set.getEntryForIndex(i).getX();
            // Labels come from the chart's own x-axis formatter, so the bucket names are read
            // exactly as drawn.
            shown.put(chart.getXAxis().getValueFormatter().getFormattedValue(x), set.getEntryForIndex(i).getY());
        }
        assertEquals(expected, shown);
    }

    /** 食客 takes the restaurant consumptions; a period without any shows an empty list. */
    @Test
    public void choosingDinersShowsTheRestaurantBands() {
        View screen = openPortraitTab();
        View card = screen.findViewById(R.id.item_consume_distribution);
        card.findViewById(R.id.select_type).performClick();
        driver.waitMs(300);
        driver.clickText("食客");
        driver.waitMs(1500);
        assertEquals("食客", text(card, R.id.tv_select_type));
        Set<String> bands = new HashSet<>();
        // Only the set of band names is compared. When yesterday had no 餐饮 rows, the set is empty
        // and the list must show no bands.
        for (JsonObject c : consumes(-1, "餐饮")) {
            bands.add(c.get("band").getAsString());
        }
        View list = card.findViewById(R.id.ry_consume_interval);
        assertEquals(bands, pairs(list, R.id.tv_name, R.id.tv_progress_desc).keySet());
    }

    /** Without a seat of the 客户画像 application the tab shows the seat tip instead of the cards. */
    @Test
    public void withoutASeatTheTabShowsTheSeatTip() throws Exception {
        List<Object> members = table("members");
        int at = -1;
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = JsonParser.parseString(members.get(i).toString()).getAsJsonObject();
            if (m.get("accountId").getAsInt() == 1 && COMPANY.equals(m.get("companyId").getAsString())) {
                at = i;
            }
        }
        Object kept = members.get(at);
        JsonObject without = JsonParser.parseString(kept.toString()).getAsJsonObject();
        // Removes seat 3 from the account's seats. JsonArray.remove drops the first element equal
        // to the given primitive.
        without.getAsJsonArray("seats").remove(new JsonPrimitive(3));
        members.set(at, record(kept, without.toString()));
        try {
            View screen = openPortraitTab();
            assertEquals("尚未开通席位，联系管理员开通", text(screen, R.id.tv_permission_tip));
            assertTrue(screen.findViewById(R.id.tv_permission_tip).isShown());
        } finally {
            // Puts back the very row object that was replaced, not a rebuilt copy.
            members.set(at, kept);
        }
    }

    /**
     * from is a day offset; the counted range runs from it through yesterday. A customer with both
     * room and other consumptions counts only as both. For example, room {1,2} and other {2,3}
     * gives 3 in all, 1 room only, 1 other only and 1 both.
     */
    private void assertPool(View screen, int from) {
        Set<String> all = new HashSet<>();
        Set<String> room = new HashSet<>();
        Set<String> rest = new HashSet<>();
        for (JsonObject c : consumes(from, null)) {
            String id = c.get("customerId").getAsString();
            all.add(id);
            ("客房".equals(c.get("kind").getAsString()) ? room : rest).add(id);
        }
        Set<String> both = new HashSet<>(room);
        both.retainAll(rest);
        assertEquals(String.valueOf(all.size()), text(screen, R.id.tv_consume_customer));
        assertEquals(String.valueOf(room.size() - both.size()), text(screen, R.id.tv_live_in_customer));
        assertEquals(String.valueOf(rest.size() - both.size()), text(screen, R.id.tv_eat_customer));
        assertEquals(String.valueOf(both.size()), text(screen, R.id.tv_live_in_and_eat_customer));
    }

    /** The company's consumptions from the given day up to yesterday, of one kind or all. */
    private static List<JsonObject> consumes(int from, String kind) {
        // Keeps rows of the company with from ≤ d ≤ -1. A null kind keeps every kind, and a from
        // above -1 yields nothing.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows("consumes")) {
            int d = c.get("d").getAsInt();
            if (COMPANY.equals(c.get("companyId").getAsString()) && d >= from && d <= -1
                    && (kind == null || kind.equals(c.get("kind").getAsString()))) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Expected member figures, filled by members() and compared one by one with the screen's
     * tiles.
     */
    private static class Members {
        int all, today, yesterday, month, active;
    }

    private static Members members() {
        LocalDate now = LocalDate.now();
        Set<String> consumed = new HashSet<>();
        for (JsonObject c : rows("consumes")) {
            int d = c.get("d").getAsInt();
            // Active means any consumption in the last 30 days, today included; this window
            // differs from the pool's, which ends at yesterday.
            if (COMPANY.equals(c.get("companyId").getAsString()) && d >= -30 && d <= 0) {
                consumed.add(c.get("customerId").getAsString());
            }
        }
        Members m = new Members();
        for (JsonObject c : rows("customers")) {
            if (!COMPANY.equals(c.get("companyId").getAsString()) || NON_MEMBER.equals(c.get("vipName").getAsString())) {
                continue;
            }
            // enrollDate must be an ISO date such as 2024-03-05, or LocalDate.parse throws.
            LocalDate enrolled = LocalDate.parse(c.get("enrollDate").getAsString());
            m.all++;
            m.today += enrolled.equals(now) ? 1 : 0;
            m.yesterday += enrolled.equals(now.minusDays(1)) ? 1 : 0;
            // Counts enrollments from the first of this month onward, today included.
            m.month += !enrolled.isBefore(now.withDayOfMonth(1)) ? 1 : 0;
            m.active += consumed.contains(c.get("id").getAsString()) ? 1 : 0;
        }
        return m;
    }

    /** A share in percent, to two places, as the screen's float shows it. */
    private static float rate(int part, int whole) {
        // Rounds half-up to two places before turning the result into a float, so 1 of 3 becomes
        // 33.33. A whole of zero makes the double infinite or NaN, which BigDecimal rejects with a
        // NumberFormatException.
        return new BigDecimal(part * 100.0 / whole).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    private static String text(View root, int id) {
        // The view must exist and be a TextView, otherwise the cast or getText fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible views with the first id, each paired with the next one with the second id. */
    private static Map<String, String> pairs(View root, int keyId, int valueId) {
        // Keys and values are collected separately and paired by position. This relies on collect
        // returning both lists in the same order.
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        collect(root, keyId, keys);
        collect(root, valueId, values);
        // Unequal counts fail at once rather than pairing views that do not belong together.
        assertEquals(keys.size(), values.size());
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            // A repeated key keeps only its last value.
            out.put(keys.get(i), values.get(i));
        }
        return out;
    }

}
