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

    private String shown(String idName) {
        return ((TextView) steps.driver.find(idName)).getText().toString();
    }

    @Test
    public void addedGoodsWithBrandCategoryAndUnitAreInTheGoodsList() {
        steps.open(GoodsAddActivity.class, "type", GoodsAddDoneActivity.GoodsType.ADD);
        steps.driver.type("et_goods_name", "桂花乌龙茶");
        steps.driver.click("tv_goods_brand");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("云栖"));
        steps.driver.click("tv_goods_type");
        steps.driver.waitMs(800);
        steps.driver.clickText("茶饮");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("绿茶"));
        steps.driver.click("tv_goods_unit");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("盒"));
        assertEquals("云栖", shown("tv_goods_brand"));
        assertEquals("绿茶", shown("tv_goods_type"));
        assertEquals("盒", shown("tv_goods_unit"));

        steps.driver.click("tv_next");
        steps.driver.waitMs(1000);
        steps.driver.type("et_price", "99");
        steps.driver.click("tv_ok");
        steps.driver.waitMs(1000);
        assertEquals("添加商品成功", steps.driver.lastToast());

        JsonObject spu = ShopSteps.record("goodsSpus", "name", "桂花乌龙茶");
        assertNotNull(spu);
        assertEquals("云栖", spu.get("brand_name").getAsString());
        assertEquals(ShopSteps.record("goodsCategories", "name", "绿茶").get("id").getAsString(), spu.get("category_id").getAsString());
        assertEquals("盒", spu.get("unit_name").getAsString());
        assertEquals(9900, ShopSteps.record("goodsSkus", "spu_id", spu.get("id").getAsString()).get("retail_price").getAsLong());

        steps.open(GoodsManagerActivity.class);
        List<JsonObject> spus = new ArrayList<>(ShopSteps.records("goodsSpus"));
        spus.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        List<String> names = new ArrayList<>();
        List<String> brands = new ArrayList<>();
        for (JsonObject s : spus) {
            names.add(s.get("name").getAsString());
            brands.add(s.get("brand_name").getAsString());
        }
        assertEquals(steps.driver.screenText(), names, steps.texts("tv_goods_name"));
        assertEquals(brands, steps.texts("tv_brand_name"));
    }

    @Test
    public void goodsWithoutANameAreRefused() {
        int before = ShopSteps.records("goodsSpus").size();
        steps.open(GoodsAddActivity.class, "type", GoodsAddDoneActivity.GoodsType.ADD);
        steps.driver.click("tv_goods_unit");
        steps.driver.waitMs(800);
        steps.pick(() -> steps.driver.clickText("盒"));
        steps.driver.click("tv_next");
        steps.driver.waitMs(500);
        assertEquals("请输入商品标题", steps.driver.lastToast());
        assertEquals(before, ShopSteps.records("goodsSpus").size());
    }
}
