/*
 * Edits one permission role. Each tap on a switch icon flips it between selected and unselected,
 * and a tap on an arrow opens ShopPermissionTypeActivity. The view field and the click method are
 * wired by ShopPermissionEditActivity_ViewBinding.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * 权限编辑界面
 */
public class ShopPermissionEditActivity extends BaseActivity {


    @BindView(R.id.tv_switch)
    ImageView mTvSwitch;

    /**
     * Starts false, so the switch shows as unselected when the screen opens. The value lives only
     * in this activity instance.
     */
    private Boolean isSwitch=false;

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_permission_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("管理角色");
        // mTvSwitch is used right after super.onCreate, so its binding must exist by then.
        mTvSwitch.setSelected(isSwitch);
    }

    /**
     * Both ids lead to this one method. The switch case flips isSwitch and copies it into the
     * view's selected state, so false becomes true and the icon shows as selected.
     */
    @OnClick({R.id.tv_switch,R.id.tv_permission_arrow})
    public void click(View v) {
        switch (v.getId()) {
          case R.id.tv_permission_arrow:
              Intent intent=new Intent(ShopPermissionEditActivity.this,ShopPermissionTypeActivity.class);
              startActivity(intent);
              break;
          case R.id.tv_switch:
              //是否可用
              isSwitch=!isSwitch;
              mTvSwitch.setSelected(isSwitch);
              break;
          default:
              break;
        }
    }
}
