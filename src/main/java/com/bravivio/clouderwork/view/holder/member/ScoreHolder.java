/*
 * Shows one score record as a row: its name, its creation date formatted as yyyy/MM/dd, and its
 * score with a sign chosen by status. setData first hands the record to BaseHolder, then fills the
 * three bound text views.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreBean;

public class ScoreHolder extends BaseHolder<ScoreBean.RecordsBean> {

    @BindView(R.id.text_member_score_name)
    TextView textName;
    @BindView(R.id.text_member_score_time)
    TextView textTime;
    @BindView(R.id.text_member_score_money)
    TextView textMoney;

    public ScoreHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(ScoreBean.RecordsBean mData) {
        super.setData(mData);
        textName.setText(mData.getName());
        // Long.valueOf turns the creation value into the long that DateUtil formats with the
        // pattern.
        textTime.setText(DateUtil.getDateToString("yyyy/MM/dd",Long.valueOf(mData.getCreate_at())));
        // Status 2 is shown as a deduction, so a score of 50 reads "- 50". Every other status,
        // such as 0 or 1, reads "+ 50".
        if(mData.getStatus() == 2){
            textMoney.setText("- "+mData.getScore());
        }else{
            textMoney.setText("+ "+mData.getScore());
        }
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
