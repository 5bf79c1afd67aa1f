/*
 * Wraps one int, starat, inside a nested data object; getData() is null until something fills it.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class AddAttentionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int starat;

        public int getStarat() {
            return starat;
        }
    }

}
