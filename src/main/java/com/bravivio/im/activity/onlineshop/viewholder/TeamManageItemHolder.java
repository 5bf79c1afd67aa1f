/*
 * Binds a ShopMemberBean to a team row: avatar image, name and role, with views cached once in the
 * constructor.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;

/**
 * 团队列表
 */
public class TeamManageItemHolder extends BaseViewHolder implements ITeamManageViewHolder {

    private CircleImageView mCircleImageView;
    private TextView mName;
    private TextView mIdentity;

    public TeamManageItemHolder(View itemView) {
        super(itemView);
        mCircleImageView = itemView.findViewById(R.id.circleimageview);
        // The name id comes from the imsdk R class, while the other two come from the hotel R
        // class.
        mName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
        mIdentity = itemView.findViewById(R.id.tv_identity);
    }

    @Override
    public void convert(ShopMemberBean shopMemberBean, int pos) {
        GlideUtils.loadAllImage(shopMemberBean.getAvatar(),mCircleImageView);
        mName.setText(shopMemberBean.getName());
        // The role is shown after a fixed label prefix; a null role appears as the text null.
        mIdentity.setText("用户组：" + shopMemberBean.getRole());
    }
}
