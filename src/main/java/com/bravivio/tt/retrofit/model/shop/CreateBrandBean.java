/*
 * Carries one GoodsBrandCategoryInfoBean as result; no code here assigns it.
 */
package com.bravivio.tt.retrofit.model.shop;

public class CreateBrandBean {
    private GoodsBrandCategoryInfoBean result;

    public GoodsBrandCategoryInfoBean getResult() {
        return result;
    }
}
