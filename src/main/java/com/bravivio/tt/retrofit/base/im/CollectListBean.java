/*
 * Wraps one page of collected items as two separate lists, files of CollectFileBean and messages
 * of CollectMessageBean, plus a next flag. Either list can be null independently.
 */
package com.bravivio.tt.retrofit.base.im;

import java.util.List;

public class CollectListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollectFileBean> files;
        private List<CollectMessageBean> messages;
        /**
         * A primitive boolean, so it reads false when unset.
         */
        private boolean next;

        public List<CollectFileBean> getFiles() {
            return files;
        }

        public List<CollectMessageBean> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }
    }

}
