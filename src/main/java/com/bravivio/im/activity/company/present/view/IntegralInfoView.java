/*
 * View callback with a single success method that receives an IntegralInfoBean.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.presenter.view.IMBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralInfoBean;

public interface IntegralInfoView extends IMBaseView{
    void onIntegralInfoSuccess(IntegralInfoBean data);
}
