/*
 * Carries a list of ShopMemberBean as result.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class ShopMemberListBean {
    private List<ShopMemberBean> result;

    public List<ShopMemberBean> getResult() {
        return result;
    }
}
