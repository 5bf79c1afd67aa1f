package com.bravivio.hotel.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.onlineshop.BindShopActivity;
import com.bravivio.im.activity.onlineshop.ShopManageActivity;
import com.bravivio.im.activity.onlineshop.ShopOrderActivity;
import com.bravivio.im.activity.onlineshop.ShopTeamManageActiviity;
import com.bravivio.im.activity.onlineshop.ShopTeamMemberActivity;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.shop.BindShopBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The shop's shops (bind, list, remove), its order query and its team, against the stand-in's shops, orders and members. */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShopsAndOrdersTest {
    private ShopSteps steps;

    @Before
    public void logIn() {
        steps = new ShopSteps();
    }

    private List<String> shopNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject s : ShopSteps.records("shops")) {
            names.add(s.get("shop_name").getAsString());
        }
        return names;
    }

    /**
     * The bind screen lists the platforms; the platform's own sign-in (the link the screen copies)
     * binds the shop through the shop client's bind call; shop management then lists it.
     */
    @Test
    public void boundShopIsListedInShopManagement() {
        steps.open(BindShopActivity.class);
        List<String> platforms = new ArrayList<>();
        for (JsonObject e : ShopSteps.records("shopEcommerces")) {
            platforms.add(e.get("name").getAsString());
        }
        assertEquals(platforms, steps.texts("txt"));
        steps.driver.clickText("京东");
        steps.driver.click("tv_copy");
        assertEquals("复制成功", steps.driver.lastToast());

        ShopApi.bindShop("京东", new DefaultObserver<BindShopBean>() {
            @Override
            public void onSuccess(BindShopBean msg) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
        steps.driver.waitMs(1000);
        steps.open(ShopManageActivity.class);
        List<String> expected = shopNames();
        assertTrue(expected.contains("京东店铺1"));
        assertEquals(expected, steps.texts("tv_shop_name"));
    }

    /** Removing a shop in shop management takes it off the stand-in and the list. */
    @Test
    public void removedShopLeavesTheList() {
        steps.open(ShopManageActivity.class);
        steps.driver.click("tv_delete");
        steps.driver.clickText("确定");
        steps.driver.waitMs(1000);
        assertTrue(shopNames().isEmpty());
        assertEquals(shopNames(), steps.texts("tv_shop_name"));
    }

    /** A member picked in team management opens with the name, phone and role of the company's records. */
    @Test
    public void teamMemberOpensWithNamePhoneAndRole() {
        steps.open(ShopTeamManageActiviity.class);
        steps.driver.clickText("林晓");
        steps.driver.waitFor(ShopTeamMemberActivity.class, 3000);
        JsonObject account = ShopSteps.record("accounts", "userName", "林晓");
        String role = null;
        for (JsonObject m : ShopSteps.records("members")) {
            if ("10004".equals(m.get("companyId").getAsString()) && m.get("accountId").getAsString().equals(account.get("id").getAsString())) {
                role = ShopSteps.record("roles", "id", m.get("roleId").getAsString()).get("name").getAsString();
            }
        }
        assertEquals(steps.driver.screenText(), List.of("林晓"), steps.texts("tv_name"));
        assertEquals(List.of(account.get("userPhone").getAsString()), steps.texts("tv_phone"));
        assertEquals(List.of(role), steps.texts("tv_role"));
    }

    /** The order query lists the stand-in's orders, newest first, with their numbers and amounts. */
    @Test
    public void orderQueryListsTheStandInsOrders() {
        steps.open(ShopOrderActivity.class);
        List<JsonObject> sales = new ArrayList<>(ShopSteps.records("shopSales"));
        sales.sort(Comparator.comparing((JsonObject r) -> r.get("pay_time").getAsString()).reversed());
        List<String> numbers = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        for (JsonObject s : sales) {
            numbers.add("订单编号：" + s.get("tid").getAsString());
            prices.add("¥" + DecimalFormatUtils.changeF2Y(s.get("payment").getAsString(), true));
        }
        assertEquals(steps.driver.screenText(), numbers, steps.texts("tv_number"));
        assertEquals(prices, steps.texts("tv_price"));
    }
}
