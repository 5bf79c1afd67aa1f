/*
 * Renders a sales statistics card from the combined statistics bean. It shows today's sales
 * amount, order count and item count, each with a percentage change and an up or down arrow. It
 * also shows yesterday, week, month and year totals for sales and orders. The constructor caches
 * every view once; convert then takes three groups from the result, sales, orders and counts, and
 * writes them in turn. Sales amounts pass through DecimalFormatUtils.changeF2Y, while order and
 * count values are shown as returned.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.SellDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.ShopDataStatisticBean;

public class SellHolder extends BaseViewHolder implements IDataViewHolder {

    /**
     * mToday, mIvrate and mTvrate show today's sales amount, its arrow and its rate; the order and
     * sell groups below follow the same pattern.
     */
    private TextView mToday;
    private ImageView mIvrate;
    private TextView mTvrate;
    private TextView mOrderToday;

    private ImageView mIvOrderRate;
    private TextView mTvOrderRate;
    private TextView mTvSellCount;
    private ImageView mIvSellRate;
    private TextView mTvSellRate;
    private TextView mTvYesterdaySell;
    private TextView mTvYesterdayOrder;
    private TextView mTvWeekSell;
    private TextView mTvWeekOrder;
    private TextView mTvMonthSell;
    private TextView mTvMonthOrder;
    private TextView mTvYearSell;
    private TextView mTvYearOrder;

    public SellHolder(View itemView) {
        super(itemView);
        mToday = itemView.findViewById(R.id.tv_today);
        mIvrate = itemView.findViewById(R.id.iv_rate);
        mTvrate = itemView.findViewById(R.id.tv_rate);
        mOrderToday = itemView.findViewById(R.id.tv_order_today);
        mIvOrderRate = itemView.findViewById(R.id.iv_order_rate);
        mTvOrderRate = itemView.findViewById(R.id.tv_order_rate);
        mTvSellCount = itemView.findViewById(R.id.tv_sell_count);
        mIvSellRate = itemView.findViewById(R.id.iv_sell_rate);
        mTvSellRate = itemView.findViewById(R.id.tv_sell_rate);
        mTvYesterdaySell = itemView.findViewById(R.id.tv_yesterday_sell);
        mTvYesterdayOrder = itemView.findViewById(R.id.tv_yesterday_order);
        mTvWeekSell = itemView.findViewById(R.id.tv_week_sell);
        mTvWeekOrder = itemView.findViewById(R.id.tv_week_order);
        mTvMonthSell = itemView.findViewById(R.id.tv_month_sell);
        mTvMonthOrder = itemView.findViewById(R.id.tv_month_order);
        mTvYearSell = itemView.findViewById(R.id.tv_year_sell);
        mTvYearOrder = itemView.findViewById(R.id.tv_year_order);
    }

    @Override
    public void convert(ShopDataStatisticBean shopBean, int pos) {
        SellDataStatisticBean bean = shopBean.getSellDataStatisticBean();
        SellDataStatisticBean.SellDataStatisticResult.Sales sales = bean.getResult().getSales();
        // Orders reuse the Sales type, so they share the same today, rate and period getters as
        // the sales group.
        SellDataStatisticBean.SellDataStatisticResult.Sales ordersales = bean.getResult().getOrders();
        SellDataStatisticBean.SellDataStatisticResult.Counts counts = bean.getResult().getCounts();
        // Every sales amount in this method goes through changeF2Y with the true flag before
        // display.
        mToday.setText(DecimalFormatUtils.changeF2Y(sales.getToday(), true));
        String todayRate = sales.getToday_rate();
        mTvrate.setText(todayRate + "%");
        // The arrow follows the rate string's sign: "-3.5" shows the down arrow, while "0" or
        // "2.1" shows the up arrow, so zero counts as up. A null rate throws here.
        if (todayRate.startsWith("-")) {
            mIvrate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvrate.setBackgroundResource(R.drawable.data_statistics_up);
        }
        mOrderToday.setText(ordersales.getToday());
        String orderTodayRate = ordersales.getToday_rate();
        mTvOrderRate.setText(orderTodayRate + "%");
        if (orderTodayRate.startsWith("-")) {
            mIvOrderRate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvOrderRate.setBackgroundResource(R.drawable.data_statistics_up);
        }
        // Counts feed the sell row with today's count and its rate, using the same sign test to
        // pick the arrow.
        String sellTodayRate = counts.getToday_rate();
        mTvSellCount.setText(counts.getToday());
        mTvSellRate.setText(sellTodayRate + "%");
        if (sellTodayRate.startsWith("-")) {
            mIvSellRate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvSellRate.setBackgroundResource(R.drawable.data_statistics_up);
        }
        // Each period row pairs a converted sales amount with the raw order value; counts appear
        // only for today.
        mTvYesterdaySell.setText(DecimalFormatUtils.changeF2Y(sales.getYesterday(), true));
        mTvYesterdayOrder.setText(ordersales.getYesterday());

        mTvWeekSell.setText(DecimalFormatUtils.changeF2Y(sales.getWeek(), true));
        mTvWeekOrder.setText(ordersales.getWeek());

        mTvMonthSell.setText(DecimalFormatUtils.changeF2Y(sales.getMonth(), true));
        mTvMonthOrder.setText(ordersales.getMonth());

        mTvYearSell.setText(DecimalFormatUtils.changeF2Y(sales.getYear(), true));
        mTvYearOrder.setText(ordersales.getYear());
    }
}
