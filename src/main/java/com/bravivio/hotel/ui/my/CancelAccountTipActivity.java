/*
 * Shows the notice page that comes before account cancellation. The user can open the terms page
 * and must tick a checkbox to enable the next button. That button opens the cancellation form.
 */
package com.bravivio.hotel.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.WebUrl;

public class CancelAccountTipActivity extends BaseActivity {

    @BindView(R.id.tv_cancel_account)
    TextView tvCancelAccount;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.txt_next)
    TextView txtNext;

    @Override
    protected int getViewId() {
        return R.layout.activity_cancel_account_tip;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注销申请");
        tvCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(CancelAccountTipActivity.this, WebUrl.new_legal);
            }
        });

        // This is a click listener, not a checked-change listener, so only taps update txtNext; a
        // setChecked call made in code would leave the button's state unchanged.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtNext.setEnabled(checkbox.isChecked());
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page is not finished, so backing out of the form returns here.
                ActivityUtils.startActivity(CancelAccountActivity.class);
            }
        });
    }
}
