/*
 * Response wrapper that extends BaseBean with a single SearchOtherDataBean payload, exposed
 * through a plain getter and setter.
 */
package com.bravivio.tt.retrofit.base.im.search;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;

public class SearchOtherResultBean extends BaseBean {
    private SearchOtherDataBean data;

    public SearchOtherDataBean getData() {
        return data;
    }

    public void setData(SearchOtherDataBean data) {
        this.data = data;
    }
}
