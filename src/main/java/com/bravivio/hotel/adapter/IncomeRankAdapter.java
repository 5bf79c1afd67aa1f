/*
 * Binds each income ranking entry to one list row: rank order, name, period-over-period rate and
 * finish rate. The rate's text and colour come from whether the rate is zero, positive or
 * negative, and the row background alternates with the row's position.
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.IncomeRank;

import java.util.List;

public class IncomeRankAdapter extends BaseQuickAdapter<IncomeRank.Content, BaseViewHolder> {
    public IncomeRankAdapter(@Nullable List<IncomeRank.Content> data) {
        super(R.layout.adapter_income_rank, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeRank.Content item) {

        // The colour and the text for the rate are set together in one branch, so the sign and the
        // colour always agree. A positive rate gets a leading plus, while a negative rate shows
        // only the minus sign it already carries.
        int color;
        String value;
        //日环比为0 不显示绿色颜色
        if (item.getLastPeriodRate() == 0) {
            color = mContext.getResources().getColor(R.color.hui122);
            value = item.getLastPeriodRate() + "%";
        } else {
            //增长为正向值，需要加+
            if (item.getLastPeriodRate() > 0) {
                color = mContext.getResources().getColor(R.color.F2326E);
                value = "+" + item.getLastPeriodRate() + "%";
            } else {
                //日环比为负数，不加+限
                color = mContext.getResources().getColor(R.color.FF06CD5F);
                value = item.getLastPeriodRate() + "%";
            }
        }
        // The order is concatenated with an empty string so that it is passed to setText as text.
        // An even adapter position gets the white background and an odd one gets f8f9fa.
        helper.setText(R.id.rank_number, item.getOrder() + "")
                .setText(R.id.rank_name, item.getName())
                .setText(R.id.rank_total, value)
                .setTextColor(R.id.rank_total, color)
                .setText(R.id.rank_rate, item.getFinishRate() + "%")
                //奇偶行背景色交替
                .setBackgroundColor(R.id.adapter_roomMonitor_root, helper.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
    }
}
