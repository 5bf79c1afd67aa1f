/*
 * Carries a plain list of GoodsSkuBean as result.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsSkuListBean {
    private List<GoodsSkuBean> result;

    public List<GoodsSkuBean> getResult() {
        return result;
    }
}
