/*
 * Wraps a single CategoryItemBean as its only result field.
 */
package com.bravivio.tt.retrofit.model.shop;

public class CategoryCreateBean {
    private CategoryItemBean result;

    public CategoryItemBean getResult() {
        return result;
    }
}
