package com.bravivio.clouderwork.view.activity.wallet;

/**
 * Binds the verified company's Alipay account: the personal form, stored as the company's.
 */
public class AddEnterpriseAliActivity extends AddAliActivity {

    @Override
    protected boolean isEnterprise() {
        return true;
    }
}
