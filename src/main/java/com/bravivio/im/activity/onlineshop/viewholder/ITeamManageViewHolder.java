/*
 * Binding contract shared by team member rows and the add-member row.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;

/**
 * 团队管理
 */
public interface ITeamManageViewHolder {
    void convert(ShopMemberBean shopMemberBean, int pos);
}
