/*
 * Wraps a data list whose DataBean element type declares no fields.
 */
package com.bravivio.tt.retrofit.model.find;

import java.util.List;

public class ZoneUseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }

}
