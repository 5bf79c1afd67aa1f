/*
 * Displays one team member's details from the Intent that ShopTeamManageActiviity builds when an
 * item is tapped. The views are looked up in initWidgetView, then initData reads the Parcelable
 * "shopMemberBean" extra and copies its fields into them. The screen only displays data; it sends
 * nothing back and makes no request.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;

public class ShopTeamMemberActivity extends BaseActivity {
    private CircleImageView mCircleImageView;
    private TextView mName;
    private TextView mIdentity;
    private TextView mPhone;
    private TextView mNickName;
    private TextView mRole;
    private ShopMemberBean mShopMemberBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_team_member_info;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("成员信息");
    }

    /** BaseActivity runs this before initData, which writes into the views it looks up. */
    @Override
    protected void initWidgetView() {
        mCircleImageView = (CircleImageView) findViewById(R.id.circleimageview);
        mName = (TextView) findViewById(bravivio.imsdk.R.id.tv_name);
        mIdentity = (TextView) findViewById(R.id.tv_identity);
        mPhone = (TextView) findViewById(R.id.tv_phone);
        mNickName = (TextView) findViewById(R.id.tv_nick_name);
        mRole = (TextView) findViewById(R.id.tv_role);
    }


    @Override
    protected void initData() {
        // Precondition: the launching Intent carries a ShopMemberBean under this key, and no
        // default value is supplied.
        mShopMemberBean = getIntent().getParcelableExtra("shopMemberBean");
        mName.setText(mShopMemberBean.getName());
        // The role is shown twice: here after a user-group label, and below as the bare value.
        mIdentity.setText("用户组："+mShopMemberBean.getRole());
        mPhone.setText(mShopMemberBean.getCellphone());
        // The nick-name row shows getName, the same value as the name row above.
        mNickName.setText(mShopMemberBean.getName());
        mRole.setText(mShopMemberBean.getRole());
        GlideUtils.loadAllImage(mShopMemberBean.getAvatar(),mCircleImageView);
    }
}
