/*
 * Holds a list of places, each with an id and a name. The entries are read-only here.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsPlaceListBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * A single place entry; id and name stay null when not filled.
     */
    public static class ResultEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
