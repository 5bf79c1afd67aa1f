/*
 * Lists shops as name and serial pairs under result.shops.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class ShopListBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<ResultEntity.ShopsEntity> shops;

        public List<ResultEntity.ShopsEntity> getShops() {
            return shops;
        }

        /**
         * Serializable and settable, so code can build or hand on a shop entry; both fields stay
         * null until filled.
         */
        public static class ShopsEntity implements Serializable {
            private String shop_name;
            private String shop_sn;

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_sn() {
                return shop_sn;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setShop_sn(String shop_sn) {
                this.shop_sn = shop_sn;
            }
        }

    }

}
