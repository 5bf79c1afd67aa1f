/*
 * Describes one shop: its name and serial, an id, an int select flag, an int type and a nested
 * e-commerce logo. select and type have setters, so a list screen can mark a shop in place.
 */
package com.bravivio.tt.retrofit.model.shop;

public class ShopBean {
    private EcommerceBean ecommerce;
    /**
     * An int that reads 0 until set; the class gives no meaning to its values.
     */
    private int select;
    private String shop_id;
    private String shop_name;
    private String shop_sn;
    private int type;

    public EcommerceBean getEcommerce() {
        return ecommerce;
    }

    public int getSelect() {
        return select;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_sn() {
        return shop_sn;
    }

    public int getType() {
        return type;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * shop_id can be set, but no getter reads it here.
     */
    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds only a logo string; getEcommerce returns null when the shop has no ecommerce object.
     */
    public static class EcommerceBean {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }

}
