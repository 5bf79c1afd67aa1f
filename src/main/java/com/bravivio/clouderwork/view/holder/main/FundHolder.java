/*
 * Shows one wallet record as a row: a label for its record type, a signed amount coloured by
 * direction, and its creation time. setData fills the three views from the record, and
 * showRecordType turns the record type into the label. A click on the row hands the whole record
 * to FundParticularsActivity as a serializable extra.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.view.activity.wallet.FundParticularsActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.MyFundBean;

import java.io.Serializable;

public class FundHolder extends BaseHolder<MyFundBean.RecordsBean> {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;


    public FundHolder(View itemContentView) {
        super(itemContentView);
    }

    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }


    public void setData(MyFundBean.RecordsBean mData) {
        super.setData(mData);

        tvState.setText(showRecordType());
        // Type "W" is shown as money going out, with a minus sign in hui1; every other type gets a
        // plus sign in lan_main. For example, amount 50 of type "W" shows "- 50".
        if (mData.getType().equals("W")) {
            tvMoney.setText("- " + mData.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.hui1));
        } else {
            tvMoney.setText("+ " + mData.getAmount());
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.lan_main));
        }

        long CreateAt = mData.getCreate_at();

        // The raw create_at value is formatted with this pattern, which puts two spaces between
        // date and time.
        tvTime.setText(DateUtil.getDateToString("yyyy-MM-dd  HH:mm:ss", CreateAt));

    }

    private String showRecordType() {
        // Each listed record type maps to its own label, e.g. "withdraw" to 提现. Any value not
        // listed falls through to the default service-fee label.
        switch (mData.getRecord_type()) {
            case "income":
                return "收入";

            case "withdraw":
                return "提现";
            case "pay":
                return "付款给开发者";

            case "bonus":

                return "奖金";

            case "refund":

                return "退款";

            case "activity":

                return "活动收入";

            case "deposit":

                return "充值";

            case "resident_hunting":

                return "黄豆猎聘";

            case "freeze":

                return "托管合同款";

            case "promotion_ambassador":

                return "推广大使活动";

            default:

                return "服务费";
        }

    }


    private class OnViewListener implements View.OnClickListener {

        public void onClick(View v) {
            Intent intent = new Intent(mContext, FundParticularsActivity.class);
            Bundle bundle = new Bundle();
            // Put under the key "RecordsBean"; whoever reads this extra must use the same key.
            bundle.putSerializable("RecordsBean", (Serializable) mData);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }


}
