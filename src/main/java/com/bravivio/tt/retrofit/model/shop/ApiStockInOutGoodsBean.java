/*
 * Collects one goods line with sku codes and ids, a quantity, and a cost price and total price as
 * longs. It has only setters, so callers build it up field by field and nothing in the class reads
 * the values back.
 */
package com.bravivio.tt.retrofit.model.shop;

public class ApiStockInOutGoodsBean {
    private long cost_price;
    private String goods_sku_code;
    private String goods_sku_id;
    private String goods_spu_id;
    private int quantity;
    private String sku;
    /**
     * total_price is set on its own and is not computed here from cost_price and quantity.
     */
    private long total_price;

    public void setCost_price(long cost_price) {
        this.cost_price = cost_price;
    }

    public void setGoods_sku_code(String goods_sku_code) {
        this.goods_sku_code = goods_sku_code;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setGoods_spu_id(String goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTotal_price(long total_price) {
        this.total_price = total_price;
    }
}
