/*
 * Describes one SKU. It carries attribute ids and names, a code, an image, ids, inventory limits
 * and total, a name, prices, a status and a unit. It is Serializable, so it can travel between
 * screens, and several setters let code adjust a SKU before sending it on.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;

public class GoodsSkuBean implements Serializable {
    /**
     * attr_ids is written only through setAttr_ids, while attr_names is only read; the two are
     * separate fields and are not kept in step here.
     */
    private String attr_ids;
    private String attr_names;
    private String code;
    private String headimage;
    private String id;
    /**
     * The inventory limits are longs and have setters; no check here keeps inventory_min at or
     * below inventory_max.
     */
    private long inventory_max;
    private long inventory_min;
    /**
     * inventory_total is an int, unlike the long limits, and it has no setter.
     */
    private int inventory_total;
    private String name;
    /**
     * The prices are longs; retail_price can be set, while unit_cost_price is read-only.
     */
    private long retail_price;
    /**
     * sku_id and id are separate fields: setSku_id writes sku_id, while getId reads id.
     */
    private String sku_id;
    private String spu_id;
    /**
     * status is an int and reads 0 when never set.
     */
    private int status;
    private long unit_cost_price;
    private String unit_name;

    public String getAttr_names() {
        return attr_names;
    }

    public String getCode() {
        return code;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getId() {
        return id;
    }

    public long getInventory_max() {
        return inventory_max;
    }

    public long getInventory_min() {
        return inventory_min;
    }

    public int getInventory_total() {
        return inventory_total;
    }

    public String getName() {
        return name;
    }

    public long getRetail_price() {
        return retail_price;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public int getStatus() {
        return status;
    }

    public long getUnit_cost_price() {
        return unit_cost_price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setAttr_ids(String attr_ids) {
        this.attr_ids = attr_ids;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInventory_max(long inventory_max) {
        this.inventory_max = inventory_max;
    }

    public void setInventory_min(long inventory_min) {
        this.inventory_min = inventory_min;
    }

    public void setRetail_price(long retail_price) {
        this.retail_price = retail_price;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
