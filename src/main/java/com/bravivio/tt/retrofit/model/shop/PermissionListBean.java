/*
 * Carries a list of PermissionBean as result.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class PermissionListBean {
    private List<PermissionBean> result;

    public List<PermissionBean> getResult() {
        return result;
    }
}
