/*
 * Discover contract that pairs a presenter's getActiveList call with a view taking NavsBean items
 * for its adapter and an untyped list for loadMore; both sides extend NewBaseView.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;

import java.util.List;

public interface DiscoverContrack {
    interface Presenter<T> extends NewBaseView {
        void getActiveList();
    }

    interface View extends NewBaseView {
        void setAdapter(List<DiscoverBean.NavsBean> items);
        void loadMore(List<?> items);
    }
}
