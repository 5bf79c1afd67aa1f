/*
 * Drives stock in and stock out and checks the sku inventory_total and stockMoves records, the
 * stock query and the overview count. stockInFromTheSupplier picks the supplier, then pickGoods
 * adds GOODS to the cart, then commits. pickGoods clicks the add button in the row showing GOODS,
 * types the quantity and unit price in yuan, and returns the cart through steps.pick. Each test
 * reads the stock before it acts, so its checks are relative to that baseline.
 */
package com.bravivio.hotel.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.onlineshop.AddInStockActivity;
import com.bravivio.im.activity.onlineshop.AddOutStockActivity;
import com.bravivio.im.activity.onlineshop.InventoryManagerActivity;
import com.bravivio.im.activity.onlineshop.StockInfoActivity;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.shop.ApiStockInOutGoodsBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stock in from a supplier and stock out, with the stock query and the stock overview. */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StockTest {
    /**
     * Used both as the sku's name in goodsSkus and as the row text the goods picker shows; both
     * lookups rely on them matching.
     */
    private static final String GOODS = "竹编收纳篮";
    private ShopSteps steps;

    @Before
    public void logIn() {
        steps = new ShopSteps();
    }

    /**
     * First sku with this name; a missing name fails with NullPointerException on get.
     */
    private static long stockOf(String name) {
        return ShopSteps.record("goodsSkus", "name", name).get("inventory_total").getAsLong();
    }

    /**
     * Sum of inventory_total over every sku, the figure the overview's txt_zaiku_num is expected
     * to show.
     */
    private static long allStock() {
        long total = 0;
        for (JsonObject k : ShopSteps.records("goodsSkus")) {
            total += k.get("inventory_total").getAsLong();
        }
        return total;
    }

    /** Picks the goods on the goods picker (opened by img_plus) with this quantity and hands the cart back. */
    private void pickGoods(String quantity, String price) {
        steps.driver.click("img_plus");
        steps.driver.waitMs(1000);
        // clickInRow climbs from the text to the first ancestor holding iv_goods_add, so the add
        // button in this row is clicked, not one in another row.
        steps.clickInRow(GOODS, "iv_goods_add");
        steps.driver.type("txt_num", quantity);
        steps.driver.type("et_one_price", price);
        steps.driver.click("tv_ok");
        steps.pick(() -> steps.driver.click("btn_final_ok"));
    }

    private void stockInFromTheSupplier(String quantity, String price) {
        steps.open(AddInStockActivity.class);
        steps.driver.clickText("供应商");
        steps.driver.waitMs(1000);
        steps.pick(() -> steps.driver.clickText("安吉竹艺工坊"));
        pickGoods(quantity, price);
        // The wait gives the commit request time to reach the records before callers read them.
        steps.driver.click("txt_commit");
        steps.driver.waitMs(1000);
    }

    @Test
    public void stockInFromASupplierRaisesTheStockQueryAndTheOverview() {
        long before = stockOf(GOODS);
        long all = allStock();
        steps.open(InventoryManagerActivity.class);
        assertEquals(String.valueOf(all), ((TextView) steps.driver.find("txt_zaiku_num")).getText().toString());

        stockInFromTheSupplier("5", "25");

        assertEquals(before + 5, stockOf(GOODS));
        // 5 units at 25 yuan give 125 yuan, kept as 12500 fen in total_pay.
        JsonObject move = ShopSteps.record("stockMoves", "type", "in");
        assertEquals("安吉竹艺工坊", move.get("supplier_name").getAsString());
        assertEquals(12500, move.get("total_pay").getAsLong());

        steps.open(StockInfoActivity.class);
        List<String> names = steps.texts("tv_goods_name");
        assertTrue(steps.driver.screenText(), names.contains(GOODS));
        // The names and stock numbers are read in screen order, so the index of GOODS in one list
        // picks its stock in the other.
        assertEquals(String.valueOf(before + 5), steps.texts("tv_stock_num").get(names.indexOf(GOODS)));

        steps.open(InventoryManagerActivity.class);
        // Only this sku changed, so the overview rises by exactly the 5 added.
        assertEquals(String.valueOf(all + 5), ((TextView) steps.driver.find("txt_zaiku_num")).getText().toString());
    }

    /** A price of two decimals is sent to the cent, though 19.99 * 100 is 1998.9999... as a double. */
    @Test
    public void stockInSendsATwoDecimalPriceToTheCent() {
        stockInFromTheSupplier("1", "19.99");

        List<JsonObject> moves = ShopSteps.records("stockMoves");
        // The last record is taken as the move just committed.
        JsonObject move = moves.get(moves.size() - 1);
        assertEquals(1999, move.get("total_pay").getAsLong());
        // With quantity 1, the per-unit cost_price equals the total, 1999 fen.
        assertEquals(1999, move.get("goods").getAsJsonArray().get(0).getAsJsonObject().get("cost_price").getAsLong());
    }

    /** A supplier search that finds none empties the supplier picker's list. */
    @Test
    public void supplierSearchWithoutAMatchEmptiesThePicker() {
        steps.open(AddInStockActivity.class);
        steps.driver.clickText("供应商");
        steps.driver.waitMs(1000);
        assertTrue(steps.driver.screenText(), steps.driver.screenText().contains("安吉竹艺工坊"));
        steps.driver.type("edt_name", "无此供应商");
        // The key on edt_name is what runs the search; typing alone is not relied on.
        steps.driver.key("edt_name");
        steps.driver.waitMs(1000);
        assertFalse(steps.driver.screenText(), steps.driver.screenText().contains("安吉竹艺工坊"));
    }

    /**
     * The picker caps the quantity at the stock it read; when the stock falls below the cart before
     * the stock-out is sent (another member's stock-out), the stand-in refuses it and the screen
     * shows its message, the stock unchanged.
     */
    @Test
    public void stockOutAboveTheStockIsRefused() {
        long stock = stockOf(GOODS);
        steps.open(AddOutStockActivity.class);
        steps.driver.click("img_plus");
        steps.driver.waitMs(1000);
        steps.clickInRow(GOODS, "iv_goods_add");
        // Typing 10 over the stock shows the stock itself: with 30 in stock, typing 40 leaves 30.
        steps.driver.type("txt_num", String.valueOf(stock + 10));
        assertEquals(String.valueOf(stock), ((TextView) steps.driver.find("txt_num")).getText().toString());
        steps.driver.click("tv_ok");
        steps.pick(() -> steps.driver.click("btn_final_ok"));

        // This call goes around the screen to take 2 units first; its callbacks are empty because
        // the effect is checked on the records.
        ApiStockInOutGoodsBean other = new ApiStockInOutGoodsBean();
        other.setGoods_sku_id(ShopSteps.record("goodsSkus", "name", GOODS).get("id").getAsString());
        other.setQuantity(2);
        Map<String, Object> body = new HashMap<>();
        body.put("out_type", 1);
        body.put("goods", Collections.singletonList(other));
        ShopApi.stockOutAdd(body, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean msg) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
        steps.driver.waitMs(800);
        // With 30 in stock, the records now hold 28 while the cart still asks for 30.
        assertEquals(stock - 2, stockOf(GOODS));

        steps.driver.click("txt_commit");
        steps.driver.waitMs(1000);
        // The message names the goods and the current stock, 28 in the example.
        assertEquals("商品" + GOODS + "库存不足，当前库存" + (stock - 2), steps.driver.lastToast());
        // The refused stock-out changes nothing and the form stays open for another try.
        assertEquals(stock - 2, stockOf(GOODS));
        assertTrue(steps.driver.current() instanceof AddOutStockActivity);
    }
}
