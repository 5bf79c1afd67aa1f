/*
 * Holds a list of entries, each pairing an int lv with a url string, and only reads them back
 * through getters.
 */
package com.bravivio.tt.retrofit.model.integral;

import java.util.List;

public class IntegralAvatarsBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private int lv;
        private String url;

        public int getLv() {
            return lv;
        }

        public String getUrl() {
            return url;
        }
    }

}
