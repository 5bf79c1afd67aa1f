/*
 * Wraps one int, max_occupants, inside a data object; it reads 0 if never set, and data may be
 * null.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

public class VideoMemberCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int max_occupants;

        public int getMax_occupants() {
            return max_occupants;
        }
    }

}
