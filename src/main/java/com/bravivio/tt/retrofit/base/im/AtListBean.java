/*
 * Wraps a DataBean holding a list of recent AtListCommonBean entries, a history_id string and a
 * history_next flag, all read-only.
 */
package com.bravivio.tt.retrofit.base.im;

import java.util.List;

public class AtListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String history_id;
        /**
         * A primitive boolean that reads false if unset; history_id is a separate String and can
         * be null independently.
         */
        private boolean history_next;
        private List<AtListCommonBean> recent;

        public String getHistory_id() {
            return history_id;
        }

        public boolean isHistory_next() {
            return history_next;
        }

        public List<AtListCommonBean> getRecent() {
            return recent;
        }
    }

}
