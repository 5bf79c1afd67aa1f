/*
 * Wraps a page of AtListCommonBean entries and a boolean next flag, which reads false when unset.
 */
package com.bravivio.tt.retrofit.base.im;

import java.util.List;

public class AtListPagingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AtListCommonBean> messages;
        private boolean next;

        public List<AtListCommonBean> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }
    }

}
