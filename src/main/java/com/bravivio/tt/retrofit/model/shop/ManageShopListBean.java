/*
 * Holds a list of ShopBean under result.shops; either level is null when not filled.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class ManageShopListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ShopBean> shops;

        public List<ShopBean> getShops() {
            return shops;
        }
    }

}
