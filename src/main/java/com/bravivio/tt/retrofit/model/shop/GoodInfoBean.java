/*
 * Holds the detail of one goods item under result. The item is also a MultiItemEntity, so it can
 * sit directly in a multi-type list adapter as a row. The item carries its attribute groups,
 * brand, category, place, unit, three image strings, a retail price, and valid and invalid SKU
 * totals. A few descriptive fields have setters, so an editing flow can change them in place
 * before reuse.
 */
package com.bravivio.tt.retrofit.model.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GoodInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Implements MultiItemEntity, so the adapter asks getItemType for the layout of this row.
     */
    public static class ResultBean implements MultiItemEntity {
        /**
         * Reuses the attribute-group type nested in SkuResultBean, so this list and SKU results
         * share one element shape.
         */
        private List<SkuResultBean.ResultBean.AttrGroupBean> attr_group;
        private String brand_name;
        private String category_id;
        private String category_name;
        /**
         * An int that stays 0 when absent; the class gives no meaning to its values.
         */
        private int has_attr;
        private String headimage;
        private String id;
        /**
         * The two SKU totals, invalid_sku_total and valid_sku_total, are Strings, so counting code
         * must parse them first.
         */
        private String invalid_sku_total;
        private String item_no;
        private String name;
        private String place_name;
        /**
         * An int here, while GoodsSkuBean stores retail_price as a long; converting between the
         * two can narrow the value.
         */
        private int retail_price;
        private String secondimage;
        private String thirdimage;
        private String unit_name;
        private String valid_sku_total;

        public List<SkuResultBean.ResultBean.AttrGroupBean> getAttr_group() {
            return attr_group;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getHas_attr() {
            return has_attr;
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

        public String getPlace_name() {
            return place_name;
        }

        public int getRetail_price() {
            return retail_price;
        }

        public String getSecondimage() {
            return secondimage;
        }

        public String getThirdimage() {
            return thirdimage;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getValid_sku_total() {
            return valid_sku_total;
        }

        /**
         * Setters exist only for brand_name, category_id, name, place_name and unit_name; every
         * other field keeps the value it was filled with.
         */
        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        /**
         * The goods header row of the detail list (GoodsDetailInfoAdapter.TYPE_HEADER).
         */
        @Override
        public int getItemType() {
            // Returns the constant 0 for every instance, so each of these rows maps to the type-0
            // layout. Other entities in the same list need a different value to be told apart.
            return 0;
        }
    }

}
