/*
 * Carries a list of SKU rows, each with code, name, attribute names, retail price, inventory
 * bounds and status. Each row is a MultiItemEntity, so a multi-type adapter can render the list
 * directly.
 */
package com.bravivio.tt.retrofit.model.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SkuListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements MultiItemEntity {
        private String attr_names;
        private String code;
        /**
         * Both inventory bounds and retail_price are strings, so parse them before comparing them
         * with a quantity.
         */
        private String inventory_max;
        private String inventory_min;
        private String name;
        private String retail_price;
        private int status;

        public String getAttr_names() {
            return attr_names;
        }

        public String getCode() {
            return code;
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

        public String getRetail_price() {
            return retail_price;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A SKU row of the goods detail list (GoodsDetailInfoAdapter.TYPE_CONTENT).
         */
        @Override
        public int getItemType() {
            // Constant for every instance, whatever its status or other fields, so all rows of
            // this list share one view type.
            return 1;
        }
    }

}
