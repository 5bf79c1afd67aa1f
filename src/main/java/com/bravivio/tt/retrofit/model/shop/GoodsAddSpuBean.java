/*
 * Holds the id and item_no returned under result. Both are read-only strings and are null when not
 * filled.
 */
package com.bravivio.tt.retrofit.model.shop;

public class GoodsAddSpuBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String item_no;

        public String getId() {
            return id;
        }

        public String getItem_no() {
            return item_no;
        }
    }

}
