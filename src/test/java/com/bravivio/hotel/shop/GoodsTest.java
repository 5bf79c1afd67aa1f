/*
 * Drives the goods add screen and checks what it stores and what the goods list shows against the
 * records tables, so expected values follow the data rather than fixed lists. Each test gets a
 * fresh ShopSteps, which logs in and selects the shop company. fillAddForm types the name and
 * picks brand, category and unit on chooser screens; each final pick goes through steps.pick,
 * whose wait lets the chooser close and return its choice. The first test then sets price and
 * status, the second adds a spec with two values, and the third leaves the name empty.
 */
package com.bravivio.hotel.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.onlineshop.GoodsAddActivity;
import com.bravivio.im.activity.onlineshop.GoodsAddDoneActivity;
import com.bravivio.im.activity.onlineshop.GoodsManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Adding goods with a brand, category and unit picked on their own screens, and the goods list. */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsTest {
    private ShopSteps steps;

    @Before
    public void logIn() {
        steps = new ShopSteps();
    }

    /**
     * find's view is cast to TextView, so an id naming another view kind fails with
     * ClassCastException.
     */
    private String shown(String idName) {
        return ((TextView) steps.driver.find(idName)).getText().toString();
    }

    /** Opens the add screen and fills it: the name, brand 云栖, category 茶饮 / 绿茶 and unit 盒 picked on their own screens. */
    private void fillAddForm(String name) {
        steps.open(GoodsAddActivity.class, "type", GoodsAddDoneActivity.GoodsType.ADD);
        steps.driver.type("et_goods_name", name);
        steps.driver.click("tv_goods_brand");
        steps.driver.waitMs(800);
        // The wait after each click lets the chooser open before its text is clicked.
        steps.pick(() -> steps.driver.clickText("云栖"));
        steps.driver.click("tv_goods_type");
        steps.driver.waitMs(800);
        // The category is two levels deep: 茶饮 only opens its sub-list, so only the leaf click goes
        // through pick.
        steps.driver.clickText("茶饮");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("绿茶"));
        steps.driver.click("tv_goods_unit");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("盒"));
    }

    /** The item is added as the settings dialog's status box asks: 启用 ticked, by the words the dialog shows. */
    @Test
    public void addedGoodsWithBrandCategoryAndUnitAreInTheGoodsList() {
        fillAddForm("桂花乌龙茶");
        assertEquals("云栖", shown("tv_goods_brand"));
        // The field shows the picked leaf, not its parent 茶饮.
        assertEquals("绿茶", shown("tv_goods_type"));
        assertEquals("盒", shown("tv_goods_unit"));

        steps.driver.click("tv_next");
        steps.driver.waitMs(1000);
        steps.driver.type("et_price", "99");
        // Clicked by its shown text because the status box is found by its words in the dialog.
        steps.driver.clickText("启用");
        steps.driver.clickText("确定");
        steps.driver.waitMs(1000);
        assertEquals("添加商品成功", steps.driver.lastToast());

        // record returns the first match or null, hence assertNotNull before its fields are read.
        JsonObject spu = ShopSteps.record("goodsSpus", "name", "桂花乌龙茶");
        assertNotNull(spu);
        assertEquals("云栖", spu.get("brand_name").getAsString());
        // The spu keeps the category's id, not its name; both sides are compared as strings.
        assertEquals(ShopSteps.record("goodsCategories", "name", "绿茶").get("id").getAsString(), spu.get("category_id").getAsString());
        assertEquals("盒", spu.get("unit_name").getAsString());
        // 99 typed in yuan is kept as 9900 fen on the sku that points back to this spu.
        assertEquals(9900, ShopSteps.record("goodsSkus", "spu_id", spu.get("id").getAsString()).get("retail_price").getAsLong());

        steps.open(GoodsManagerActivity.class);
        // A copy is sorted so the records list itself stays untouched; comparingLong orders ids as
        // numbers, so id 10 comes before 9 in this descending order.
        List<JsonObject> spus = new ArrayList<>(ShopSteps.records("goodsSpus"));
        spus.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        List<String> names = new ArrayList<>();
        List<String> brands = new ArrayList<>();
        for (JsonObject s : spus) {
            names.add(s.get("name").getAsString());
            brands.add(s.get("brand_name").getAsString());
        }
        // screenText is the failure message, so a mismatch prints the whole screen.
        assertEquals(steps.driver.screenText(), names, steps.texts("tv_goods_name"));
        assertEquals(brands, steps.texts("tv_brand_name"));
        // Only the first row's counters are checked, the newest item by id order.
        assertEquals("启用：1", steps.texts("tv_enable_status").get(0));
        assertEquals("禁用：0", steps.texts("tv_disable_status").get(0));
    }

    /** A spec of two values (香型: 薄荷, 檀香) gives one sku per value, filtered by the spec's name and shown with its value. */
    @Test
    public void specOfTwoValuesGivesOneSkuPerValue() {
        fillAddForm("香薰蜡烛");
        // With cb_spec ticked, tv_next leads to the spec steps below instead of the price dialog.
        steps.driver.click("cb_spec");
        steps.driver.click("tv_next");
        steps.driver.waitMs(1000);
        steps.driver.click("rl_add_spu");
        steps.driver.type("edt_spu_name", "香型");
        steps.driver.click("txt_ensure");
        // img_more then txt_watch opens the spec's values screen, where the same add row, name
        // field and ensure button add values.
        steps.driver.click("img_more");
        steps.driver.click("txt_watch");
        steps.driver.waitMs(800);
        for (String value : new String[]{"薄荷", "檀香"}) {
            steps.driver.click("rl_add_spu");
            steps.driver.type("edt_spu_name", value);
            steps.driver.click("txt_ensure");
        }
        steps.driver.click("img_return");
        steps.driver.waitMs(800);
        steps.driver.click("txt_next");
        steps.driver.waitMs(1500);
        assertEquals("创建成功", steps.driver.lastToast());
        // One filter entry, 全部 followed by the spec name.
        assertEquals(steps.driver.screenText(), List.of("全部香型"), steps.texts("tv_menu_spec"));
        // One sku per value, in the order the values were added.
        assertEquals(List.of("薄荷", "檀香"), steps.texts("tv_spec"));
    }

    @Test
    public void goodsWithoutANameAreRefused() {
        // The count before is the baseline: a refusal must leave it unchanged.
        int before = ShopSteps.records("goodsSpus").size();
        steps.open(GoodsAddActivity.class, "type", GoodsAddDoneActivity.GoodsType.ADD);
        // Only the unit is picked and the name stays empty; the test expects the name prompt.
        steps.driver.click("tv_goods_unit");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("盒"));
        steps.driver.click("tv_next");
        steps.driver.waitMs(500);
        assertEquals("请输入商品标题", steps.driver.lastToast());
        assertEquals(before, ShopSteps.records("goodsSpus").size());
    }
}
