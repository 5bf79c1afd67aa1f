/*
 * Callback contract, on top of IMBaseView, that delivers a user's company list bean on success or
 * a failure call with no details.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.presenter.view.IMBaseView;

/**
 * 获取公司账号下边的所有公司
 */
public interface CompanyAllListInfoView extends IMBaseView {
    void companyInfoSuccess(UserCompanyListBean companyInfoBean);

    void companyInfoFail();
}
