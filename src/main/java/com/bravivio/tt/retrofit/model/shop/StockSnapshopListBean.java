/*
 * One stock row used by both the snapshot and the warning lists. It holds goods name, brand, SKU,
 * SPU, spec, unit, cover image, cost price text, current quantity, inventory bounds and an int
 * warning_type. All quantities and bounds are strings, so comparing quantity against inventory_min
 * or inventory_max needs parsing first, and any of them may be null.
 */
package com.bravivio.tt.retrofit.model.shop;

public class StockSnapshopListBean {
    private String brand_name;
    private String cost_price_str;
    private String cover_image;
    private String inventory_max;
    private String inventory_min;
    private String name;
    private String quantity;
    private String sku;
    private String spec;
    private String spu;
    private String unit;
    private int warning_type;

    public String getBrand_name() {
        return brand_name;
    }

    public String getCost_price_str() {
        return cost_price_str;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getInventory_max() {
        return inventory_max;
    }

    public String getInventory_min() {
        return inventory_min;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpu() {
        return spu;
    }

    public String getUnit() {
        return unit;
    }

    public int getWarning_type() {
        return warning_type;
    }
}
