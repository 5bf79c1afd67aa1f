/*
 * Shows the pay channel label and amount passed in the intent extras by RechargeActivity, and
 * closes when the finish button is clicked.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.recharge_success_way)
    TextView successWayText;
    @BindView(R.id.recharge_success_amount)
    TextView amountText;

    String pay_way,amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pay_way=getIntent().getStringExtra("pay_way");
        amount=getIntent().getStringExtra("amount");
        successWayText.setText(pay_way);
        // The amount text gets a prefix and ".00" suffix, so "50" is shown as "¥ 50.00".
        amountText.setText("¥ "+ amount +".00");
        setTitle("示例平台");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.recharge_success_finish)
    public void  onClick(){
        finish();
    }
}
