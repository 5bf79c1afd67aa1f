/*
 * Maps string keys to unread counts under a data object; a get on a missing key returns null, not
 * a zero count.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.HashMap;

public class ReadstatInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HashMap<String, DataBean.ReadstatInfoBean> readstat_info;

        public HashMap<String, DataBean.ReadstatInfoBean> getReadstat_info() {
            return readstat_info;
        }

        public static class ReadstatInfoBean {
            /**
             * Absent from the JSON, unread_num reads 0.
             */
            private int unread_num;

            public int getUnread_num() {
                return unread_num;
            }
        }

    }

}
