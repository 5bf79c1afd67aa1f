/*
 * Wraps a list of UpFileBean.DataBean entries inside its own DataBean. getFiles returns that list
 * itself, or null when unset.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class UpFileBeans {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UpFileBean.DataBean> files;

        public List<UpFileBean.DataBean> getFiles() {
            return files;
        }
    }

}
