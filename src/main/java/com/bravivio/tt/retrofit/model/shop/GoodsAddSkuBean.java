/*
 * Carries the list of GoodsSkuBean records returned as result.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsAddSkuBean {
    private List<GoodsSkuBean> result;

    public List<GoodsSkuBean> getResult() {
        return result;
    }
}
