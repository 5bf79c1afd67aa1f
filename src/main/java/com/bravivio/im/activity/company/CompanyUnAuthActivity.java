/*
 * Shows a fixed company certification screen whose single button closes it. startCompanyUnAuth
 * opens it with no extras, and both the layout and the title are constant.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * 企业认证信息
 */

public class CompanyUnAuthActivity extends BaseActivity {
    public static void startCompanyUnAuth(Context context) {
        context.startActivity(new Intent(context, CompanyUnAuthActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业认证");
    }

    //======================== abstract methods  Start ==========================

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_unauth;
    }
    //======================== abstract methods   END ===========================


    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        // Only finishes the activity; nothing is saved or sent.
        finish();
    }
}
