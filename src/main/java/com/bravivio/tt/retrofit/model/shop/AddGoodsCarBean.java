/*
 * Describes a cart line: a count, a unit price, a total price, an sku id and the GoodsSkuBean it
 * refers to. It implements Serializable.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;

public class AddGoodsCarBean implements Serializable {
    private int count;
    private GoodsSkuBean goodsSkuBean;
    private double onePrice;
    private String skuId;
    /**
     * totalPrice is stored, not computed. Neither the setters nor the four-argument constructor
     * derive it from count times onePrice, so a caller who changes count must also update it. For
     * example, 3 items at 2.5 need setTotalPrice(7.5).
     */
    private double totalPrice;

    public int getCount() {
        return count;
    }

    public GoodsSkuBean getGoodsSkuBean() {
        return goodsSkuBean;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * This constructor leaves count at 0, both prices at 0.0 and skuId null until the setters are
     * called.
     */
    public AddGoodsCarBean(GoodsSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }

    /**
     * This constructor stores the values exactly as given, with no check that totalPrice equals
     * count times onePrice.
     */
    public AddGoodsCarBean(int count, double onePrice, double totalPrice, GoodsSkuBean goodsSkuBean) {
        this.count = count;
        this.onePrice = onePrice;
        this.totalPrice = totalPrice;
        this.goodsSkuBean = goodsSkuBean;
    }
}
