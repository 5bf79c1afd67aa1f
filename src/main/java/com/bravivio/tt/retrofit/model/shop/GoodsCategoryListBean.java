/*
 * Holds a category list under result.data as GoodsBrandCategoryInfoBean nodes. Both levels are
 * null when not filled.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsCategoryListBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<GoodsBrandCategoryInfoBean> data;

        public List<GoodsBrandCategoryInfoBean> getData() {
            return data;
        }
    }

}
