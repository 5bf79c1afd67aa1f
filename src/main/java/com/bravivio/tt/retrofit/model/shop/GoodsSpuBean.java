/*
 * A read-only summary of one goods item. It carries a brand, an image, ids, a name, an int retail
 * price, and valid and invalid SKU totals.
 */
package com.bravivio.tt.retrofit.model.shop;

public class GoodsSpuBean {
    private String brand_name;
    private String headimage;
    private String id;
    /**
     * The SKU totals are Strings, so a total of, say, "3" must be parsed before use in a
     * comparison or a sum.
     */
    private String invalid_sku_total;
    private String item_no;
    private String name;
    /**
     * An int, matching GoodInfoBean but not the long used in GoodsSkuBean.
     */
    private int retail_price;
    private String valid_sku_total;

    public String getBrand_name() {
        return brand_name;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getId() {
        return id;
    }

    public String getInvalid_sku_total() {
        return invalid_sku_total;
    }

    public String getItem_no() {
        return item_no;
    }

    public String getName() {
        return name;
    }

    public int getRetail_price() {
        return retail_price;
    }

    public String getValid_sku_total() {
        return valid_sku_total;
    }
}
