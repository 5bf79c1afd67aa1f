/*
 * Carries a list of GoodsBrandCategoryInfoBean nodes as result, and the getter hands out that
 * stored list itself.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class CreateCategoryBean {
    private List<GoodsBrandCategoryInfoBean> result;

    public List<GoodsBrandCategoryInfoBean> getResult() {
        return result;
    }
}
