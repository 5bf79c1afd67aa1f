/*
 * Groups sale items under a name, for building lists in code rather than only receiving them. Both
 * classes take their values through constructors. Their toString methods nest, so printing a list
 * also prints every item in it.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;
import java.util.List;

public class SaleProductList {

    private String name;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list that callers can add items
     * to directly unless setList(null) is called.
     */
    private List<SaleProductItem> list=new ArrayList<>();

    public SaleProductList(String name) {
        this.name = name;
    }

    /**
     * The list prints through ArrayList's own format, which calls each item's toString. For
     * example, name "A" with one item ("c","p","1") gives SaleProductList{name='A',
     * list=[SaleProductItem{salesCategory='c', salesProduct='p', salesAmount='1'}]}, and a null
     * name prints as name='null'.
     */
    @Override
    public String toString() {
        return "SaleProductList{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SaleProductItem> getList() {
        return list;
    }

    /**
     * Replaces the held reference with the argument, so later changes to the caller's list show up
     * here.
     */
    public void setList(List<SaleProductItem> list) {
        this.list = list;
    }


    public static class SaleProductItem {

        private String salesCategory;
        private String salesProduct;
        private String salesAmount;

        /**
         * salesAmount is a string, so amounts keep whatever format they were given.
         */
        public SaleProductItem(String salesCategory, String salesProduct, String salesAmount) {
            this.salesCategory = salesCategory;
            this.salesProduct = salesProduct;
            this.salesAmount = salesAmount;
        }

        public String getSalesCategory() {
            return salesCategory;
        }

        public void setSalesCategory(String salesCategory) {
            this.salesCategory = salesCategory;
        }

        public String getSalesProduct() {
            return salesProduct;
        }

        public void setSalesProduct(String salesProduct) {
            this.salesProduct = salesProduct;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        @Override
        public String toString() {
            return "SaleProductItem{" +
                    "salesCategory='" + salesCategory + '\'' +
                    ", salesProduct='" + salesProduct + '\'' +
                    ", salesAmount='" + salesAmount + '\'' +
                    '}';
        }
    }

}
