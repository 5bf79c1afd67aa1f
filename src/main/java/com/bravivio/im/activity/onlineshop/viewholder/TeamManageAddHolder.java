/*
 * Add-member row for the team list; no data is bound.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;

/**
 * 添加团队成员
 */
public class TeamManageAddHolder extends BaseViewHolder implements ITeamManageViewHolder {
    public TeamManageAddHolder(View itemView) {
        super(itemView);
    }

    /**
     * Neither the member bean nor the position changes this row's views.
     */
    @Override
    public void convert(ShopMemberBean shopMemberBean, int pos) {

    }
}
