/*
 * Robolectric tests that log in as a company account and open its data-centre screen. Each check
 * compares a figure, list or chart on screen with counts and sums worked out directly from the
 * backend store's tables: dfCustomers, dfOrders, dfSamples, dfIssues and members. AppDriver does
 * the launching, typing, tapping and fixed waits, and the helpers at the bottom find views by
 * resource-id name under the current activity's decor view. Every record has a day offset "d" from
 * today, so a predicate such as day(r) == -1 picks yesterday's records. The two tests that change
 * the store put it back in a finally block.
 */
package com.bravivio.hotel.defu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bravivio.backend.Store;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.data_center.de_fu.DeFuDataCenterFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.HotelHomeItemLayout_Customer;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.ConsumeSalesFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.AfterSalesFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.CustomerAnalysisActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.CustomerAnalysisFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.ui.data_center.de_fu.develop.HotelHomeItemLayout_Develop;
import com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday.DeFuDevelopAnalysisActivity;
import com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday.DevelopAnalysisFragment;
import com.bravivio.hotel.ui.data_center.de_fu.feedback.DeFuFeedbackActivity;
import com.bravivio.hotel.ui.data_center.de_fu.feedback.FeedbackProductFragment;
import com.bravivio.hotel.ui.data_center.de_fu.feedback.HotelHomeItemLayout_Feedback;
import com.bravivio.hotel.ui.data_center.de_fu.product.HotelHomeItemLayout_Product;
import com.bravivio.hotel.ui.data_center.de_fu.sales.HotelHomeItemLayout_Sales;
import com.bravivio.hotel.ui.data_center.de_fu.sales.SaleYesterdayAnalysisActivity;
import com.bravivio.hotel.ui.fragment.WorkHotelFragmentNew;
import com.bravivio.hotel.ui.data_center.de_fu.product.ProductAnalysisActivity;
import com.bravivio.hotel.ui.data_center.de_fu.product.ProductDetailActivity;
import com.bravivio.hotel.ui.data_center.de_fu.product.ProductProgressActivity;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.tt.retrofit.model.hotel.FreFeedbackProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The De Fu data centre of a cosmetics maker's account (13900002222, README): the main screen's
 * sections with the company's figures, their drill-downs (customer list and detail, production
 * progress and order detail) and statistics pages (performance, feedback, R&D, after-sales), and
 * the branches they rest on (no seat, a hotel account, no customers, a status with no orders).
 */
@RunWith(HotelTestRunner.class)
public class DeFuDataCenterTest {
    /**
     * Taken once per test instance, but rows() reads the table again on every call, so count and
     * sum see any change a test makes to the store straight away.
     */
    private final Store store = HotelTestRunner.backend().store();
    private AppDriver driver;

    @Before
    public void start() {
        // A new driver for each test; logIn, decor() and the other helpers all work through this
        // instance.
        driver = new AppDriver();
    }

    /**
     * The app is closed as a person would: its screens end, so what they registered on the bus is
     * released. A De Fu console left open would rebuild itself for the next test's hotel log-in.
     */
    @After
    public void closeTheApp() {
        ActivityUtils.finishAllActivities();
        // idle() comes after the finish calls so the driver runs its pending work before the next
        // test begins.
        driver.idle();
    }

    /**
     * Checks three figures of the customer section, then checks the level pie's legend against the
     * number of customers at each level.
     */
    @Test
    public void customerSectionShowsTheCompanysFigures() {
        Activity main = logIn();
        assertTrue(deFuFragmentShown(main));
        View section = waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        // The figure counts customers whose deal field equals the literal, across the whole table
        // with no date filter.
        assertEquals(String.valueOf(count("dfCustomers", r -> r.get("deal").getAsString().equals("已成交"))),
                valueOf(section, "成交客户"));
        // Only orders with d == -1, that is yesterday, are summed. money formats the total the way
        // the screen shows it, so 12345.6 becomes "￥12,345.60".
        assertEquals(money(sum("dfOrders", "amount", r -> day(r) == -1)), valueOf(section, "订单金额"));
        // Samples with d == 0 are today's.
        assertEquals(String.valueOf(count("dfSamples", r -> day(r) == 0)), valueOf(section, "今日打样需求"));
        // the level pie's legend: each level with its number of customers
        List<TextView> labels = texts(section, "tv_content");
        List<TextView> counts = texts(section, "tv_money");
        Set<String> levels = new HashSet<>();
        for (JsonObject c : rows("dfCustomers")) levels.add(c.get("level").getAsString());
        // There is one legend row for each distinct level in the store, so three levels in
        // dfCustomers must give three labels.
        assertEquals(levels.size(), labels.size());
        for (int i = 0; i < labels.size(); i++) {
            // substring(2) drops the label's first two characters, leaving the level name. Labels
            // and counts are paired by index because texts() collects views in screen order.
            String level = labels.get(i).getText().toString().substring(2);
            assertEquals(String.valueOf(count("dfCustomers", r -> r.get("level").getAsString().equals(level))),
                    counts.get(i).getText().toString());
        }
    }

    /**
     * Follows the customer figure to its list, then to the detail page of the top-listed customer
     * and that customer's sales-order tab.
     */
    @Test
    public void customerFigureOpensTheListAndACustomersDetail() {
        logIn();
        waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        driver.clickText("成交客户");
        // A fixed wait for the list activity to start and load. screenText is used as the failure
        // message, so a wrong screen is reported by what it shows.
        driver.waitMs(2000);
        assertTrue(driver.screenText(), driver.current() instanceof DeFuCustomerListActivity);
        // the figure's customers: those with a deal
        Predicate<JsonObject> deal = c -> c.get("deal").getAsString().equals("已成交");
        List<TextView> names = texts(decor(), "stockName");
        // The adapter count covers every customer with a deal, while names holds only the rows
        // that are bound and visible.
        assertEquals(count("dfCustomers", deal), recycler(decor(), "saleable_rv").getAdapter().getItemCount());
        // customerNamed throws if a shown name is missing from the store, so an unknown name also
        // fails here.
        for (TextView name : names) assertTrue(name.getText().toString(), deal.test(customerNamed(name.getText().toString())));
        // sorted by opportunity, largest first
        JsonObject first = customerNamed(names.get(0).getText().toString());
        // max starts at 0, so this check assumes opportunities are not negative.
        double max = 0;
        for (JsonObject c : rows("dfCustomers")) if (deal.test(c)) max = Math.max(max, c.get("opportunity").getAsDouble());
        assertEquals(max, first.get("opportunity").getAsDouble(), 0.001);

        // The detail checks below assume this tap reaches the top row, the customer held in first.
        driver.click("stockName");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof DeFuCustomerDetailActivity);
        String id = first.get("id").getAsString();
        // Orders belong to a customer by their customerId field matching the customer's id.
        Predicate<JsonObject> ofCustomer = r -> r.get("customerId").getAsString().equals(id);
        assertEquals(first.get("customerName").getAsString(), text(decor(), "tvName"));
        assertEquals(money(sum("dfOrders", "amount", ofCustomer)), text(decor(), "tvSalesOrderAmount"));
        assertEquals(String.valueOf(count("dfOrders", ofCustomer)), text(decor(), "tvOrderCount"));

        driver.clickText("销售订单");
        driver.waitMs(1500);
        // fragment() looks up the tab's fragment in the current activity and throws an
        // AssertionError if it is absent.
        View sales = fragment(ConsumeSalesFragment.class).getView();
        assertEquals(count("dfOrders", ofCustomer), recycler(sales, "saleable_rv").getAdapter().getItemCount());
    }

    /**
     * Taps the level sort and checks that the shown rows' levels are in ascending order.
     */
    @Test
    public void customerListSortedByLevelListsTheTopGradeFirst() {
        logIn();
        waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        driver.clickText("成交客户");
        driver.waitMs(2000);
        driver.clickText("等级");
        driver.waitMs(2000);
        List<String> levels = new ArrayList<>();
        for (TextView name : texts(decor(), "stockName")) levels.add(customerNamed(name.getText().toString()).get("level").getAsString());
        List<String> sorted = new ArrayList<>(levels);
        // This is natural string order, so "A" comes before "B". levels.get(0) below also needs at
        // least one bound row.
        Collections.sort(sorted);
        assertEquals(sorted, levels);
        assertEquals("A", levels.get(0));
    }

    /**
     * Checks that the customer analysis page lays out its three lists, then scrolls it until the
     * province chart comes into view.
     */
    @Test
    public void customerAnalysisGivesEachListItsRowsAndScrollsToTheProvinceChart() {
        logIn();
        waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        driver.clickText("客户统计");
        driver.waitMs(2000);
        View page = fragment(CustomerAnalysisFragment.class).getView();
        for (String rows : new String[]{"rySampleCount", "rySampleRequirement", "ryLabel"}) {
            // A height of zero would mean the list's section was never laid out.
            assertTrue(rows, find(page, rows).getHeight() > 0);
        }
        // the last section, below the window until the page is scrolled
        View province = find(page, "analysisProvinceStatus");
        // getGlobalVisibleRect returns false while no part of the view is inside the window, which
        // proves the section starts off screen.
        assertFalse(province.getGlobalVisibleRect(new Rect()));
        // At most five swipes, stopping as soon as the section shows. A negative dy moves the
        // content upward.
        for (int i = 0; i < 5 && !province.getGlobalVisibleRect(new Rect()); i++) {
            driver.swipe("root_sv", 0, -1500);
            driver.waitMs(1500); // the fling
        }
        assertTrue(province.getGlobalVisibleRect(new Rect()));
        assertTrue(find(page, "analysisProvinceChart").isShown()); // the chart, not the empty view
    }

    /**
     * Shares the performance page through the first item of the share dialog and checks both the
     * failure toast and the JPEG written to the cache.
     */
    @Test
    public void sharingThePerformanceSendsTheServedImageToTheShareService() throws Exception {
        logIn();
        driver.clickText("业绩");
        waitForSection(HotelHomeItemLayout_Sales.class, "本月业绩");
        driver.clickText("业绩统计");
        driver.waitMs(2500);
        File image = new File(PathUtils.getExternalAppCachePath() + "/share.jpg");
        // The file is deleted first, so the later read proves the image was written during this
        // test.
        image.delete();
        driver.click("imgShare");
        // The share board is the latest dialog, and clicking position 0 picks its first entry.
        ListView board = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        board.performItemClick(board.getChildAt(0), 0, 0);
        // Polls for up to 50 × 100 ms = 5 s until any toast appears.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) driver.waitMs(100);
        assertEquals("QQ 分享失败啦：未安装或无法连接QQ客户端", ShadowToast.getTextOfLatestToast());
        byte[] jpeg = Files.readAllBytes(image.toPath());
        // A JPEG file starts with the bytes 0xFF 0xD8, its start-of-image marker, so these two
        // checks prove the file holds a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /**
     * Switches the production section to yesterday, opens factory 1's new orders, filters them by
     * status chip and opens one order's detail.
     */
    @Test
    public void productionSwitchesToYesterdayAndTracksAFactorysOrders() {
        logIn();
        driver.clickText("生产");
        View section = waitForSection(HotelHomeItemLayout_Product.class, "新增订单");
        driver.clickText("昨日");
        driver.waitMs(2000);
        // The first statistics block belongs to factory 1, which is why the predicate below also
        // checks factoryNo == 1.
        View first = find(section, "todayStatistics");
        Predicate<JsonObject> yesterday = r -> day(r) == -1 && r.get("factoryNo").getAsInt() == 1;
        int orders = count("dfOrders", yesterday);
        assertEquals(String.valueOf(orders), valueOf(first, "新增订单"));
        assertEquals(money(sum("dfOrders", "amount", yesterday)), valueOf(first, "订单金额"));

        driver.clickText("新增订单");
        driver.waitMs(2000);
        assertTrue(driver.current() instanceof ProductProgressActivity);
        assertEquals(orders, recycler(decor(), "saleable_rv").getAdapter().getItemCount());
        // orderNumbered throws if the shown product number matches no order in the store.
        JsonObject order = orderNumbered(texts(decor(), "stockName").get(0).getText().toString());
        assertTrue(yesterday.test(order));

        // a status chip keeps only the orders in that state
        String status = order.get("status").getAsString();
        // Picks whichever of the two status literals differs from the first order's status, so
        // tapping it must change the list.
        String other = status.equals("生产中") ? "待排产" : "生产中";
        clickIn(find(decor(), "ryType"), other);
        driver.waitMs(1500);
        // none of them: the table gives way to the empty view
        assertEquals(0, count("dfOrders", yesterday.and(r -> r.get("status").getAsString().equals(other))));
        assertEquals(View.GONE, find(decor(), "saleable_rv").getVisibility());
        assertEquals(View.VISIBLE, find(decor(), "empty_today").getVisibility());
        // Tapping the original status brings the table back, now holding only orders in that
        // status.
        clickIn(find(decor(), "ryType"), status);
        driver.waitMs(1500);
        assertEquals(View.VISIBLE, find(decor(), "saleable_rv").getVisibility());
        assertEquals(count("dfOrders", yesterday.and(r -> r.get("status").getAsString().equals(status))),
                recycler(decor(), "saleable_rv").getAdapter().getItemCount());
        JsonObject shown = orderNumbered(texts(decor(), "stockName").get(0).getText().toString());
        assertEquals(status, shown.get("status").getAsString());
        driver.click("stockName");
        driver.waitMs(2000);
        assertTrue(driver.current() instanceof ProductDetailActivity);
        assertEquals(shown.get("prdNo").getAsString(), text(decor(), "tvProductNum"));
        assertEquals(shown.get("productName").getAsString(), text(decor(), "tvProductName"));
        // Passing a null name makes the lookup match by id only, because equals(null) is false for
        // every customer name.
        assertEquals(customerNamed(null, shown.get("customerId").getAsString()).get("customerName").getAsString(),
                text(decor(), "tvCustomerName"));
    }

    /**
     * Opens factory 1's analysis for this week and checks its figures, then switches the chip to
     * factory 2 and checks again over the same period.
     */
    @Test
    public void productionAnalysisShowsTheWeekOfEachFactory() {
        logIn();
        driver.clickText("生产");
        waitForSection(HotelHomeItemLayout_Product.class, "新增订单");
        driver.clickText("本周");
        driver.waitMs(1500);
        driver.clickText("德孚一厂");
        driver.waitMs(2000);
        assertTrue(driver.current() instanceof ProductAnalysisActivity);
        String period = text(decor(), "time_tv");
        // time_tv holds "begin<sep>end" as two ten-character ISO dates. offset turns each into
        // days from today, so a week that began three days ago gives from = -3.
        int from = offset(period.substring(0, 10)), to = offset(period.substring(11));
        assertFactorysWeek(1, from, to);
        // the factory chips switch the figures to the other factory
        clickIn(find(decor(), "ryFactoryList"), "德孚二厂");
        driver.waitMs(1500);
        assertFactorysWeek(2, from, to);
    }

    /**
     * Compares the order-count figure and the figure for the status literal with orders whose d
     * falls in [from, to] and whose factoryNo matches.
     */
    private void assertFactorysWeek(int factory, int from, int to) {
        Predicate<JsonObject> week = r -> day(r) >= from && day(r) <= to && r.get("factoryNo").getAsInt() == factory;
        assertEquals(String.valueOf(count("dfOrders", week)), valueOf(decor(), "订单数"));
        assertEquals(String.valueOf(count("dfOrders", week.and(r -> r.get("status").getAsString().equals("待排产")))),
                valueOf(decor(), "待排产"));
    }

    /**
     * Checks that the R&D analysis lays out its nine status sections and the whole cost table, and
     * that swiping brings the table into view.
     */
    @Test
    public void developAnalysisScrollsToTheCostTable() {
        logIn();
        driver.clickText("研发");
        waitForSection(HotelHomeItemLayout_Develop.class, "今日新增打样");
        driver.clickText("研发统计");
        driver.waitMs(2500);
        View page = fragment(DevelopAnalysisFragment.class).getView();
        for (String section : new String[]{"ryEngineerStatus", "rySalesStatus", "ryCustomerSampleStatus", "categoryAnalysisStatus",
                "efficacyRequirementStatus", "ryCustomerCategoryStatus", "salesChannelStatus", "materialCostCategoryStatus", "ryCostAnalysisStatus"}) {
            assertTrue(section, find(page, section).getHeight() > 0);
        }
        RecyclerView costs = recycler(page, "ryCostAnalysis");
        // Before any swipe, the cost table lies entirely below the window.
        assertFalse(costs.getGlobalVisibleRect(new Rect()));
        // the list is one dp_44 a row tall: its last row lies whole inside it
        View last = costs.getLayoutManager().findViewByPosition(costs.getAdapter().getItemCount() - 1);
        // findViewByPosition returns null for an item that has no laid-out view, so a non-null
        // last row means every row was bound.
        assertTrue(last != null && last.getBottom() <= costs.getHeight());
        // a finger's page at a time: each swipe starts again at the scroll view's middle
        for (int i = 0; i < 4; i++) driver.swipe("root_sv", 0, -1500);
        assertTrue(costs.getGlobalVisibleRect(new Rect()));
    }

    /**
     * Checks this month's sales total and the salesperson ranking, which is ordered by payment
     * received, against sums over dfOrders.
     */
    @Test
    public void salesStatisticsRankTheMonthsSalesPeople() {
        logIn();
        driver.clickText("业绩");
        waitForSection(HotelHomeItemLayout_Sales.class, "本月业绩");
        driver.clickText("业绩统计");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof SaleYesterdayAnalysisActivity);
        // monthStart() is 1 minus the day of the month, so on the 5th it is -4 and the predicate
        // keeps days -4 to 0 (and any later ones).
        Predicate<JsonObject> month = r -> day(r) >= monthStart();
        // substring(1) drops the currency sign, because this view shows the bare formatted number.
        assertEquals(money(sum("dfOrders", "amount", month)).substring(1), text(decor(), "tv_yesterday_total_income"));
        // ranked by payment received, most first
        Map<String, Double> received = new HashMap<>();
        for (JsonObject r : rows("dfOrders")) {
            // merge adds up each salesperson's received amounts, one map key per distinct sales
            // name.
            if (month.test(r)) received.merge(r.get("sales").getAsString(), r.get("received").getAsDouble(), Double::sum);
        }
        RecyclerView rank = recycler(decor(), "rv_rank");
        assertEquals(received.size(), rank.getAdapter().getItemCount());
        if (received.isEmpty()) return; // the month's first day may have no orders yet
        // findViewById returns the first matching view in a depth-first search, here the name in
        // the top rank row.
        String top = text(rank, "tvName");
        assertEquals(Collections.max(received.values()), received.get(top), 0.001);
        assertEquals(money(received.get(top)), text(rank, "tvReceiveMoney"));
    }

    /**
     * Opens customer analysis, recreates the activity, and expects to end up back on the main
     * console.
     */
    @Test
    public void aRecreatedCustomerAnalysisRestoresItsPagesAndRestartsAtTheConsole() {
        logIn();
        waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        driver.clickText("客户统计");
        driver.waitMs(2000);
        assertTrue(driver.current() instanceof CustomerAnalysisActivity);
        // the pages come back from the saved state first, then the app starts again from its splash
        driver.recreate();
        driver.waitMs(3000);
        assertTrue(driver.screenText(), driver.current() instanceof CompanyMainActivity);
    }

    /**
     * Opens the after-sales tab and checks the rework count for the shown period and the rework
     * reasons of the selected category, ranked by cost.
     */
    @Test
    public void afterSalesAnalysisListsTheReworkReasonsOfACategory() {
        logIn();
        waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
        driver.clickText("客户统计");
        driver.waitMs(2000);
        assertTrue(driver.current() instanceof CustomerAnalysisActivity);
        driver.clickText("售后分析");
        driver.waitMs(1500);
        View page = fragment(AfterSalesFragment.class).getView();
        // the period shown, "begin-end"
        String period = text(page, "time_tv");
        int from = offset(period.substring(0, 10)), to = offset(period.substring(11));
        // Only issues inside the shown period whose handling field equals the rework literal are
        // counted.
        Predicate<JsonObject> rework = r -> day(r) >= from && day(r) <= to && r.get("handling").getAsString().equals("返工");
        assertEquals(String.valueOf(count("dfIssues", rework)), valueOf(page, "返工"));
        // The category is read from the screen, so the expected reasons follow whatever category
        // the page has selected.
        String category = text(page, "tv_select_proxy");
        Map<String, Double> cost = new HashMap<>();
        for (JsonObject r : rows("dfIssues")) {
            if (rework.test(r) && r.get("category").getAsString().equals(category)) {
                // Costs are summed per keyword, and each keyword is one expected row.
                cost.merge(r.get("keyword").getAsString(), r.get("cost").getAsDouble(), Double::sum);
            }
        }
        RecyclerView reasons = recycler(page, "ryAfterSaleProduct");
        assertEquals(cost.size(), reasons.getAdapter().getItemCount());
        if (cost.isEmpty()) return; // a week's first days may have no rework yet
        // the costliest reason first
        String top = text(reasons, "tvName");
        assertEquals(Collections.max(cost.values()), cost.get(top), 0.001);
        // The view uses a different yen glyph from money(), so the full-width sign is replaced
        // before comparing.
        assertEquals(money(cost.get(top)).replace('￥', '¥'), text(reasons, "reworkAmount"));
    }

    /**
     * Counts this month's issues whose source field equals the customer literal, both overall and
     * those in the resolved status.
     */
    @Test
    public void feedbackStatisticsCountTheMonthsCustomerIssues() {
        logIn();
        driver.clickText("问题");
        waitForSection(HotelHomeItemLayout_Feedback.class, "今日客户问题");
        driver.clickText("问题统计");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof DeFuFeedbackActivity);
        Predicate<JsonObject> customers = r -> day(r) >= monthStart() && r.get("source").getAsString().equals("客户");
        assertEquals(String.valueOf(count("dfIssues", customers)), valueOf(decor(), "问题总数"));
        assertEquals(String.valueOf(count("dfIssues", customers.and(r -> r.get("status").getAsString().equals("已解决")))),
                valueOf(decor(), "已解决"));
    }

    /** A page tall enough for the rows under the chart. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void productIssueRowsShowTheirOwnListsAfterAReload() {
        // Switches the period picker to month and checks that each bound row shows exactly as many
        // product and keyword child views as its own item's lists hold.
        logIn();
        driver.clickText("问题");
        waitForSection(HotelHomeItemLayout_Feedback.class, "今日客户问题");
        driver.clickText("问题统计");
        driver.waitMs(2500);
        driver.clickText("研发问题");
        driver.waitMs(1500);
        View page = fragment(FeedbackProductFragment.class).getView();
        // Opens the period picker, chooses the month option and confirms, which reloads the rows.
        find(page, "time_select").performClick();
        driver.clickText("月");
        driver.click("btnConfirm");
        driver.waitMs(2500);
        RecyclerView rows = recycler(page, "saleable_rv");
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO item = (FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO)
                    ((BaseQuickAdapter) rows.getAdapter()).getItem(rows.getChildAdapterPosition(row));
            // A reused row still holding child views from an earlier item would give a different
            // count here.
            assertEquals(item.getFeedbackProductList().size(), ((ViewGroup) find(row, "llProductName")).getChildCount());
            assertEquals(item.getFeedbackKeywordList().size(), ((ViewGroup) find(row, "llFeedbackKey")).getChildCount());
        }
    }

    /** On bin/start's screen: on Robolectric's default 320x470 the page has no room to bind the legends' rows. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void developStatisticsCountTheMonthsSamples() {
        // Counts this month's samples and those whose status equals the completed literal.
        logIn();
        driver.clickText("研发");
        waitForSection(HotelHomeItemLayout_Develop.class, "今日新增打样");
        driver.clickText("研发统计");
        driver.waitMs(2500);
        assertTrue(driver.current() instanceof DeFuDevelopAnalysisActivity);
        Predicate<JsonObject> month = r -> day(r) >= monthStart();
        assertEquals(String.valueOf(count("dfSamples", month)), valueOf(decor(), "打样总数"));
        assertEquals(String.valueOf(count("dfSamples", month.and(r -> r.get("status").getAsString().equals("已完成")))),
                valueOf(decor(), "已完成"));
    }

    /**
     * With the driver's own default account, the main screen must show the hotel workbench
     * fragment and not the company data centre.
     */
    @Test
    public void hotelAccountKeepsTheHotelWorkbench() {
        Activity main = driver.logIn();
        assertTrue(main instanceof CompanyMainActivity);
        boolean hotel = false;
        // Polls every 500 ms for up to 10 s until a WorkHotelFragmentNew is among the main
        // screen's fragments.
        for (long end = System.currentTimeMillis() + 10000; !hotel && System.currentTimeMillis() < end; ) {
            driver.waitMs(500);
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                hotel |= f instanceof WorkHotelFragmentNew;
            }
        }
        assertTrue(hotel);
        assertFalse(deFuFragmentShown(main));
    }

    /**
     * Empties dfCustomers so the customer figure reads zero, the legend is empty, and the customer
     * list shows its empty view.
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void withoutCustomersTheChartAndTheListAreEmpty() {
        // The store's list is cleared in place, so the backend serves no customers until the list
        // is refilled.
        List customers = store.table("dfCustomers");
        // A copy of the records is kept to restore them afterwards.
        List saved = new ArrayList(customers);
        customers.clear();
        try {
            logIn();
            View section = waitForSection(HotelHomeItemLayout_Customer.class, "成交客户");
            assertEquals("0", valueOf(section, "成交客户"));
            assertTrue(texts(section, "tv_content").isEmpty());
            // This opens the list through a different figure from the deal-customer one used in
            // the other tests.
            driver.clickText("今日新增客户");
            driver.waitMs(2000);
            assertTrue(driver.current() instanceof DeFuCustomerListActivity);
            assertEquals(View.VISIBLE, find(decor(), "empty_today").getVisibility());
            assertEquals(View.GONE, find(decor(), "saleable_rv").getVisibility());
        } finally {
            // Restored in finally, so later tests see the customers even when an assertion above
            // fails.
            customers.addAll(saved);
        }
    }

    /**
     * Replaces the member's seats with an empty array and expects the permission tip to show while
     * the content is hidden.
     */
    @Test
    public void withoutASeatTheDataCentreAsksForOne() throws Exception {
        Object member = null;
        // Picks a member by its JSON text; if several match, the last one wins.
        for (Object m : store.table("members")) if (m.toString().contains("\"accountId\":2,")) member = m;
        // The old seats are read by reflection so they can be put back in finally.
        Object seats = member.getClass().getMethod("get", String.class).invoke(member, "seats");
        // The empty array is built from the member's own class loader, because add only accepts
        // elements of those Gson classes.
        setSeats(member, member.getClass().getClassLoader().loadClass("com.google.gson.JsonArray").getConstructor().newInstance());
        try {
            Activity main = logIn();
            assertTrue(deFuFragmentShown(main));
            driver.waitMs(2000);
            assertEquals("尚未开通席位，联系管理员开通", text(decor(), "tv_permission_tip"));
            assertEquals(View.GONE, find(decor(), "ll_root_content").getVisibility());
        } finally {
            setSeats(member, seats);
        }
    }

    /** Sets a stand-in member's seats (a record outside the sandbox, so through its own classes). */
    private static void setSeats(Object member, Object seats) throws Exception {
        // JsonElement is loaded from the member's loader so that getMethod finds add with the
        // exact parameter type the record's class declares.
        Class<?> element = member.getClass().getClassLoader().loadClass("com.google.gson.JsonElement");
        member.getClass().getMethod("add", String.class, element).invoke(member, "seats", seats);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in with the De Fu account (README) as AppDriver.logIn does with the hotel's. */
    private Activity logIn() {
        // The preferences are set up with the app context, and the guide flag is cleared, before
        // launch, so the start-up flow goes towards the login screen.
        SharedPreferencesUtil.instance().init(driver.app());
        SharedPreferencesUtil.instance().setGuide_First(false);
        driver.launch();
        // Waits up to 8 s for the login screen. The steps below must run in this order, because
        // the password field is filled only after switching to password login.
        driver.waitFor(LoginNewActivity.class, 8000);
        driver.click("checkbox");
        driver.type("txt_phone", "13900002222");
        driver.clickText("密码登录");
        driver.type("txt_password", "DeFu@2024");
        driver.click("txt_login");
        // Waits up to 15 s for the main screen after submitting.
        Activity main = driver.waitFor(CompanyMainActivity.class, 15000);
        assertTrue("reached " + main, main instanceof CompanyMainActivity);
        return main;
    }

    /**
     * True only when a DeFuDataCenterFragment is both attached to the main screen and visible.
     */
    private boolean deFuFragmentShown(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DeFuDataCenterFragment && f.isVisible()) return true;
        }
        return false;
    }

    /**
     * Returns the first fragment of the class in the current activity.
     */
    private Fragment fragment(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The shown section of the given class once its figure titled title has come. */
    private View waitForSection(Class<? extends View> cls, String title) {
        // Polls 100 times at 100 ms, about 10 s, for a visible section of the class that shows the
        // titled figure.
        for (int i = 0; i < 100; i++) {
            View section = shown(decor(), cls);
            if (section != null && section.isShown() && titled(section, title) != null) {
                // the section's lists are laid out on the next frames
                driver.waitMs(1500);
                return section;
            }
            driver.waitMs(100);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " with " + title);
    }

    private View decor() {
        return driver.current().getWindow().getDecorView();
    }

    /**
     * A depth-first search that skips any subtree whose root is not VISIBLE, so a hidden section
     * of the same class is never returned.
     */
    private View shown(View v, Class<? extends View> cls) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    private View find(View root, String idName) {
        View v = root.findViewById(id(idName));
        // Fails with the id name, which makes a wrong or missing id easy to spot.
        assertNotNull("no " + idName, v);
        return v;
    }

    private int id(String idName) {
        // Resolves the id by name at run time in the app's own package.
        return driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
    }

    private String text(View root, String idName) {
        return ((TextView) find(root, idName)).getText().toString();
    }

    private RecyclerView recycler(View root, String idName) {
        return (RecyclerView) find(root, idName);
    }

    /** The shown text views with the id, in screen order. */
    private List<TextView> texts(View root, String idName) {
        List<TextView> out = new ArrayList<>();
        collect(root, id(idName), out);
        return out;
    }

    /**
     * Pre-order and depth-first, so the results follow the layout's child order. Subtrees that are
     * not visible are skipped entirely.
     */
    private void collect(View v, int id, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /**
     * The match is exact, via contentEquals, against every visible tv_title under root.
     */
    private TextView titled(View root, String title) {
        for (TextView t : texts(root, "tv_title")) {
            if (title.contentEquals(t.getText())) return t;
        }
        return null;
    }

    /** The value shown under a figure's title. */
    private String valueOf(View root, String title) {
        // The value is looked up inside the title's parent, so a figure's title and value views
        // must share that parent.
        TextView t = titled(root, title);
        assertNotNull("no figure " + title, t);
        return ((TextView) ((View) t.getParent()).findViewById(id("tv_value"))).getText().toString();
    }

    /**
     * Days from today to the date: yesterday's date gives -1 and tomorrow's gives 1.
     */
    private static int offset(String date) {
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date));
    }

    /**
     * On the 1st this is 0, and on the 31st it is -30.
     */
    private static int monthStart() {
        return 1 - LocalDate.now().getDayOfMonth();
    }

    private static int day(JsonObject r) {
        return r.get("d").getAsInt();
    }

    /**
     * The stand-in's records of a table. The backend lives outside Robolectric's sandbox, with
     * Gson classes of its own, so its records are read through their text.
     */
    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        // Each call reads the table again, so results always reflect the store's current contents.
        for (Object r : store.table(table)) out.add(JsonParser.parseString(r.toString()).getAsJsonObject());
        return out;
    }

    /**
     * Counts the table's records that match p. With no match, or an empty table, it returns 0.
     */
    private int count(String table, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : rows(table)) if (p.test(r)) n++;
        return n;
    }

    /**
     * Adds up the field, read as a double, over the matching records. With no match it returns
     * 0.0.
     */
    private double sum(String table, String field, Predicate<JsonObject> p) {
        double s = 0;
        for (JsonObject r : rows(table)) if (p.test(r)) s += r.get(field).getAsDouble();
        return s;
    }

    private static String money(double v) {
        // Locale.US gives comma grouping and a dot decimal, so 1234.5 becomes "￥1,234.50" and 0
        // becomes "￥0.00".
        return String.format(Locale.US, "￥%,.2f", v);
    }

    private JsonObject orderNumbered(String prdNo) {
        // Returns the first order whose prdNo equals the text.
        for (JsonObject r : rows("dfOrders")) if (r.get("prdNo").getAsString().equals(prdNo)) return r;
        throw new AssertionError("no order " + prdNo);
    }

    /** Clicks the shown text inside root, or the nearest clickable parent of it, as a finger would. */
    private void clickIn(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collectTexts(root, all);
        for (TextView t : all) {
            if (text.contentEquals(t.getText())) {
                View v = t;
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                driver.idle();
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    private void collectTexts(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Every visible TextView is collected, including subclasses such as buttons.
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private JsonObject customerNamed(String name) {
        // Passing a null id means only the name can match.
        return customerNamed(name, null);
    }

    private JsonObject customerNamed(String name, String id) {
        for (JsonObject c : rows("dfCustomers")) {
            // Returns the first customer that matches either the name or the id.
            if (c.get("customerName").getAsString().equals(name) || c.get("id").getAsString().equals(id)) return c;
        }
        // One of name and id is null here, so the message joins the one that was given with
        // "null".
        throw new AssertionError("no customer " + name + id);
    }
}
