/*
 * Wraps an ArrayList of top-level CategoryItemBean nodes as its result.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.ArrayList;

public class CategoryListBean {
    private ArrayList<CategoryItemBean> result;

    public ArrayList<CategoryItemBean> getResult() {
        return result;
    }
}
