/*
 * Callback pair for an account overview: one method delivers the bean, the other an error string.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.tt.retrofit.model.shop.AccountOverviewBean;

public interface AccountOverviewView {
    void accountOverviewSuccess(AccountOverviewBean accountOverviewBean);
    void accountOverviewlFail(String errorInfo);
}
