/*
 * Fills a finance statistics card with earning and expense figures for five periods: today,
 * yesterday, week, month and year. The constructor caches the ten TextViews once. Convert copies
 * each result value into its paired in and out view. The holder keeps no state beyond those view
 * references.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.ShopDataStatisticBean;

public class FinanceHolder extends BaseViewHolder implements IDataViewHolder {

    /**
     * Views come in pairs per period: each In field shows an earning and each Out field an
     * expense.
     */
    private TextView mTvTodayIn;
    private TextView mTvTodayOut;
    private TextView mTvYesterdayIn;
    private TextView mTvYesterdayOut;
    private TextView mTvWeekIn;
    private TextView mTvWeekOut;
    private TextView mTvMonthIn;
    private TextView mTvMonthOut;
    private TextView mTvYearIn;
    private TextView mTvYearOut;

    public FinanceHolder(View itemView) {
        super(itemView);
        mTvTodayIn = itemView.findViewById(R.id.tv_today_in);
        mTvTodayOut = itemView.findViewById(R.id.tv_today_out);
        mTvYesterdayIn = itemView.findViewById(R.id.tv_yesterday_in);
        mTvYesterdayOut = itemView.findViewById(R.id.tv_yesterday_out);
        mTvWeekIn = itemView.findViewById(R.id.tv_week_in);
        mTvWeekOut = itemView.findViewById(R.id.tv_week_out);
        mTvMonthIn = itemView.findViewById(R.id.tv_month_in);
        mTvMonthOut = itemView.findViewById(R.id.tv_month_out);
        mTvYearIn = itemView.findViewById(R.id.tv_year_in);
        mTvYearOut = itemView.findViewById(R.id.tv_year_out);
    }

    @Override
    public void convert(ShopDataStatisticBean shopBean, int pos) {
        // Reads the nested finance result from the combined statistics bean, so the bean, its
        // finance part and the result must all be non-null or this line throws.
        FinanceDataStatisticBean.FinanceDataStatisticResult result = shopBean.getFinanceDataStatisticBean().getResult();
        // Each value is set as returned, with no formatting here, unlike the sales amounts in
        // SellHolder, which go through changeF2Y.
        mTvTodayIn.setText(result.getTodayEarning());
        mTvTodayOut.setText(result.getTodayExpense());
        mTvYesterdayIn.setText(result.getYesterdayEarning());
        mTvYesterdayOut.setText(result.getYesterdayExpense());
        mTvWeekIn.setText(result.getWeekEarning());
        mTvWeekOut.setText(result.getWeekExpense());
        mTvMonthIn.setText(result.getMonthEarning());
        mTvMonthOut.setText(result.getMonthExpense());
        mTvYearIn.setText(result.getYearEarning());
        mTvYearOut.setText(result.getYearExpense());

    }
}
