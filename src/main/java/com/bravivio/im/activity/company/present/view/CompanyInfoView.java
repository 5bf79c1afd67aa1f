/*
 * Callback pair that delivers one CompanyInfoBean on success or signals failure without details.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.im.presenter.view.IMBaseView;

public interface CompanyInfoView extends IMBaseView {
    void companyInfoSuccess(CompanyInfoBean companyInfoBean);

    void companyInfoFail();
}
