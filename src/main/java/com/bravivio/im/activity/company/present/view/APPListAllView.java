/*
 * Callback a view implements to receive an AppListAllBean through its single success method.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.presenter.view.IMBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

public interface APPListAllView extends IMBaseView {
    void getAppListAllSuccess(AppListAllBean appAllListBean);
}
