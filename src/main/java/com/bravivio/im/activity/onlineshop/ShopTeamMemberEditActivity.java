/*
 * Shows the add-account screen: it only supplies the layout, turns on the toolbar and sets the
 * title, with no data loading, input handling or submit logic here.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class ShopTeamMemberEditActivity extends BaseActivity {
    @Override
    protected int getViewId() {
        return R.layout.activity_shop_team_member_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加账号");
    }
}
