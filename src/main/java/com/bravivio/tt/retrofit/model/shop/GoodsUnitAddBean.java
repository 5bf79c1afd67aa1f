/*
 * Pairs an error_code with one unit entry, typed as the DataBean nested in GoodsUnitBean.
 */
package com.bravivio.tt.retrofit.model.shop;

public class GoodsUnitAddBean {
    /**
     * Reads 0 when never filled.
     */
    private int error_code;
    private GoodsUnitBean.ResultBean.DataBean result;

    public int getError_code() {
        return error_code;
    }

    public GoodsUnitBean.ResultBean.DataBean getResult() {
        return result;
    }
}
