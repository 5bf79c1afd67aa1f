/*
 * Response wrapper that extends BaseBean with a single SearchAllDataBean payload, exposed through
 * a plain getter and setter.
 */
package com.bravivio.tt.retrofit.base.im.search;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;

public class SearchAllResultBean extends BaseBean {
    private SearchAllDataBean data;



    public SearchAllDataBean getData() {
        return data;
    }

    public void setData(SearchAllDataBean data) {
        this.data = data;
    }


}
