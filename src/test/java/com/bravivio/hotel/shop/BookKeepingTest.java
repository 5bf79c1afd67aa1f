package com.bravivio.hotel.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.widget.chart.MLineView;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.CreateCompanyActivity;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.onlineshop.AccountInfoMainActivity;
import com.bravivio.im.activity.onlineshop.AddFundAccountActivity;
import com.bravivio.im.activity.onlineshop.AddFundAccountTypeActivity;
import com.bravivio.im.activity.onlineshop.InOutChartActivity;
import com.bravivio.im.activity.onlineshop.InOutRecordActivity;
import com.bravivio.tt.retrofit.model.shop.FundAccountAllBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

/** Keeping an account (an income entry), the book-keeping overview and income trend computed from the entries, and each company's own book in its shop console. */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BookKeepingTest {
    private ShopSteps steps;

    @Before
    public void logIn() {
        steps = new ShopSteps();
    }

    /** The income in fen of the days starting with this prefix, from the stand-in's entries. */
    private static long income(String prefix) {
        long sum = 0;
        for (JsonObject e : ShopSteps.records("bookEntries")) {
            if (e.get("fee_type").getAsInt() == 2 && e.get("date").getAsString().startsWith(prefix)) {
                sum += e.get("amount").getAsLong();
            }
        }
        return sum;
    }

    /** The month's income that the book-keeping overview shows. */
    private String monthIncomeShown() {
        steps.open(AccountInfoMainActivity.class);
        return ((TextView) steps.driver.find("account_income_val_tv")).getText().toString();
    }

    /** Today's point of the income line that the shown trend chart draws. */
    @SuppressWarnings("unchecked")
    private long trendToday() throws Exception {
        steps.open(InOutChartActivity.class, "fee_type", 2);
        MLineView chart = shownChart(steps.driver.current().getWindow().getDecorView());
        assertNotNull(chart);
        java.lang.reflect.Field f = MLineView.class.getDeclaredField("mTrendsData");
        f.setAccessible(true);
        List<MLineView.LineModel> points = (List<MLineView.LineModel>) f.get(chart);
        MLineView.LineModel today = points.get(points.size() - 1);
        assertEquals(LocalDate.now().toString(), today.getDate());
        return today.getValues().get("收入").value;
    }

    private static MLineView shownChart(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof MLineView) {
            return (MLineView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MLineView found = shownChart(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fee of a type (2 income, 1 expense) in the days starting with this prefix, in yuan as the stand-in sends it. */
    private static String yuan(int feeType, String prefix) {
        long sum = 0;
        for (JsonObject e : ShopSteps.records("bookEntries")) {
            if (e.get("fee_type").getAsInt() == feeType && e.get("date").getAsString().startsWith(prefix)) {
                sum += e.get("amount").getAsLong();
            }
        }
        return String.format("%.2f", sum / 100.0);
    }

    /**
     * The type-1 (e-commerce) console, entered as the company module enters a company's console:
     * its workbench shows this month's income and expense of the book.
     */
    @Test
    public void shopConsoleWorkbenchShowsTheMonthsIncomeAndExpense() {
        String month = LocalDate.now().toString().substring(0, 7);
        assertEquals(yuan(2, month) + " / " + yuan(1, month), shopConsoleIncomeAndExpense("10004"));
    }

    /** A company created now (the e-commerce template) shows its own book in its shop console: none yet. */
    @Test
    public void newCompanysShopConsoleShowsItsOwnEmptyBook() {
        CreateCompanyActivity.open(steps.driver.current(), 0);
        steps.driver.idle();
        steps.driver.type("txt_company_name", "新风生活小店");
        steps.driver.click("txt_create");
        steps.driver.waitMs(1500);
        String companyId = ShopSteps.record("companies", "companyName", "新风生活小店").get("companyId").getAsString();
        steps.selectCompany(companyId);
        assertEquals("0.00 / 0.00", shopConsoleIncomeAndExpense(companyId));
    }

    /** Enters the company's type-1 console as the company module does and reads its workbench's income and expense. */
    private String shopConsoleIncomeAndExpense(String companyId) {
        android.app.Activity hotelConsole = steps.driver.current();
        LoadingSwitchActivity.open(hotelConsole, 1, AppVersionType.company, companyId);
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && (steps.driver.current() == hotelConsole || !(steps.driver.current() instanceof CompanyMainActivity))) {
            steps.driver.waitMs(200);
        }
        steps.driver.waitMs(1500);
        assertEquals(steps.driver.screenText(), 1, CompanyMainActivity.funcType);
        return ((TextView) steps.driver.find("txt_shouru")).getText() + " / " + ((TextView) steps.driver.find("txt_zhichu")).getText();
    }

    @Test
    public void keptAccountChangesTheOverviewAndTheTrend() throws Exception {
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        long before = income(today);
        long monthBefore = income(month);
        assertEquals(DecimalFormatUtils.changeF2Y(String.valueOf(monthBefore), true), monthIncomeShown());
        assertEquals(before, trendToday());
        long balance = ShopSteps.record("fundAccounts", "id", "1").get("balance").getAsLong();

        fillSale("88.50");
        steps.driver.click("btn_save");
        steps.driver.waitMs(1000);
        assertEquals("记账成功", steps.driver.lastToast());

        assertEquals(before + 8850, income(today));
        assertEquals(balance + 8850, ShopSteps.record("fundAccounts", "id", "1").get("balance").getAsLong());
        assertEquals(DecimalFormatUtils.changeF2Y(String.valueOf(monthBefore + 8850), true), monthIncomeShown());
        assertEquals(before + 8850, trendToday());
    }

    /** A record date picked in 记账时间 (a year back) is the date the kept entry gets. */
    @Test
    public void keptAccountTakesThePickedDate() {
        fillSale("12.30");
        steps.driver.click("item_time");
        // a tap on the year wheel's row above the selected one
        steps.driver.touch("timepicker", steps.driver.find("timepicker").getWidth() / 6f, steps.driver.find("timepicker").getHeight() / 3f);
        steps.driver.click("btnSubmit");
        String picked = ((TextView) steps.driver.find("et_time")).getText().toString();
        assertTrue(picked, picked.startsWith(String.valueOf(LocalDate.now().getYear() - 1)));
        steps.driver.click("btn_save");
        steps.driver.waitMs(1000);
        assertEquals("记账成功", steps.driver.lastToast());
        List<JsonObject> entries = ShopSteps.records("bookEntries");
        assertEquals(picked, entries.get(entries.size() - 1).get("date").getAsString().substring(0, 10));
    }

    /** Opens the income form and fills a 销售收入 of that amount, to the first account and shop. */
    void fillSale(String amount) {
        steps.open(InOutRecordActivity.class, "fee_type", 2);
        steps.driver.clickText("销售收入");
        steps.driver.waitMs(500);
        steps.driver.click("item_account");
        steps.driver.waitMs(500);
        steps.driver.click("btnSubmit");
        steps.driver.type("et_money", amount);
        steps.driver.click("item_shop");
        steps.driver.waitMs(500);
        steps.driver.click("btnSubmit");
    }

    /** A balance that is no number (a lone point) is refused with a message; the form stays open. */
    @Test
    public void fundAccountWithALonePointAsBalanceIsRefused() {
        FundAccountAllBean.ResultBean.CashBean cash = new FundAccountAllBean.ResultBean.CashBean();
        cash.setAccount_type(AddFundAccountTypeActivity.AccountType.CASH_TYPE);
        cash.setName("现金");
        steps.open(AddFundAccountActivity.class, "account", cash);
        steps.driver.type("account_money_tv", ".");
        steps.driver.click("save_tv");
        assertEquals("余额格式不正确", steps.driver.lastToast());
        assertTrue(steps.driver.current() instanceof AddFundAccountActivity);
    }
}
