/*
 * Wraps a data list of base ZoneBean entries; read-only, and it may be null.
 */
package com.bravivio.tt.retrofit.model.find;

import com.bravivio.tt.retrofit.base.find.ZoneBean;
import java.util.List;

public class ZoneHotsBean {
    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }
}
