/*
 * Lists categories at data, each a DataBean with a uuid and an app_cover string. Here data is the
 * list itself, not an object wrapping a list.
 */
package com.bravivio.tt.retrofit.model.zaime;

import java.util.List;

public class CategoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String app_cover;
        private String uuid;

        public String getApp_cover() {
            return app_cover;
        }

        public String getUuid() {
            return uuid;
        }
    }

}
