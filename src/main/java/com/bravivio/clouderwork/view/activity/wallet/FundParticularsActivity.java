/*
 * Shows one money record passed in the "RecordsBean" extra, drawn with the same row layout and
 * FundHolder the list uses, plus a label saying whether the money went out or came in. Without the
 * extra, only the title is shown.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.holder.main.FundHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.MyFundBean;

/**
 * One money record ("RecordsBean"): the record as in the list, and whether it came in or went
 * out.
 */
public class FundParticularsActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_particulars;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("明细详情");
        MyFundBean.RecordsBean record = (MyFundBean.RecordsBean) getIntent().getSerializableExtra("RecordsBean");
        if (record == null) return;
        ViewGroup recordLayout = (ViewGroup) findViewById(R.id.fund_particulars_record);
        View row = ContextUtils.inflate(this, R.layout.adapter_fund);
        // A holder is built by hand for this single row, since no adapter is used here.
        FundHolder holder = new FundHolder(row);
        holder.setData(record);
        // The row is shown here, not opened again.
        row.setOnClickListener(null);
        recordLayout.addView(row);
        TextView tvDirection = (TextView) findViewById(R.id.fund_particulars_direction);
        // Type "W" shows 支出 (money out); any other type, null included, shows 收入 (money in).
        tvDirection.setText("W".equals(record.getType()) ? "支出" : "收入");
    }
}
