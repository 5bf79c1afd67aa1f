package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * First step of the company verification, for a company not verified yet or whose review
 * failed: the kind of business licence picks the form. A licence with a separate organisation
 * code opens the form with that section ("state" 1); a combined licence opens it without (2).
 */
public class EnterpriseActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getViewId() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业认证");
        TextView tvHint = (TextView) findViewById(R.id.enterprise_hint);
        if ("fail".equals(getIntent().getStringExtra("client_verify"))) {
            tvHint.setText("企业认证未通过，请重新提交认证资料");
        } else {
            tvHint.setText("请选择贵公司的营业执照类型");
        }
        findViewById(R.id.enterprise_normal).setOnClickListener(this);
        findViewById(R.id.enterprise_unite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, EntenrpriseConmmonActivity.class);
        intent.putExtra("state", v.getId() == R.id.enterprise_normal ? 1 : 2);
        startActivity(intent);
        finish();
    }
}
