/*
 * Binds sales overview results into rows of the adapter_sale_data layout: today's sales amount,
 * order count and counts, each with a percentage change, plus yesterday, week, month and year
 * figures. Each rate string picks a down or an up caret from its leading minus sign. Tapping a row
 * runs a WorkLineProx status check on the app entry given through setAppContentBean, and the
 * statistics screen opens from that check's callback.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.SaleDatasNormalView;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.SalesOverviewBean;

import java.util.List;

public class SalesDatasAdapter extends BaseQuickAdapter<SalesOverviewBean.ResultBean,BaseViewHolder> {
    /**
     * Created on the first bind from the adapter's context and reused for every later row.
     */
    private WorkLineProx workLineProx;
    /**
     * Set by setAppContentBean and read only when a row is tapped, so a value set after binding
     * still applies; if it is never set, null goes to the status check.
     */
    AppListAllBean.ContentBean contentBean;

    public void setAppContentBean(AppListAllBean.ContentBean contentBean){
        this.contentBean=contentBean;
    }


    public SalesDatasAdapter(List<SalesOverviewBean.ResultBean> data) {
        super(R.layout.adapter_sale_data, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOverviewBean.ResultBean item) {
        if(workLineProx==null){
            workLineProx=new WorkLineProx(mContext);
        }
        TextView txt_count_money = helper.getView(R.id.txt_count_money);
        TextView txt_fudong = helper.getView(R.id.txt_fudong);
        TextView txt_today_orders = helper.getView(R.id.txt_today_orders);
        TextView txt_orders_fudong = helper.getView(R.id.txt_orders_fudong);
        TextView txt_sales_count = helper.getView(R.id.txt_sales_count);
        TextView txt_sales_fudong = helper.getView(R.id.txt_sales_fudong);
        SaleDatasNormalView txt_sales_yesterday = helper.getView(R.id.txt_sales_yesterday);
        SaleDatasNormalView txt_sales_week = helper.getView(R.id.txt_sales_week);
        SaleDatasNormalView txt_sales_month = helper.getView(R.id.txt_sales_month);
        SaleDatasNormalView txt_sales_year = helper.getView(R.id.txt_sales_year);

        // Amounts pass through DecimalFormatUtils.changeF2Y with its flag true, while the rate
        // only gets a percent sign appended, so "-3.5" shows as "-3.5%".
        txt_count_money.setText(DecimalFormatUtils.changeF2Y(item.getSales().getToday(),true));
        txt_fudong.setText(item.getSales().getToday_rate()+"%");
        // A leading minus picks caret_up_for_dowm; anything else, including "0", gets caret_up.
        if(item.getSales().getToday_rate().startsWith("-")){
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up_for_dowm,txt_fudong,0);
        }else{
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up,txt_fudong,0);
        }

        txt_today_orders.setText(item.getOrders().getToday());
        txt_orders_fudong.setText(item.getOrders().getToday_rate()+"%");

        // Same sign rule as the sales rate, here for orders and below for counts.
        if(item.getOrders().getToday_rate().startsWith("-")){
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up_for_dowm,txt_orders_fudong,0);
        }else{
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up,txt_orders_fudong,0);
        }
        txt_sales_count.setText(item.getCounts().getToday());
        txt_sales_fudong.setText(item.getCounts().getToday_rate()+"%");
        if(item.getCounts().getToday_rate().startsWith("-")){
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up_for_dowm,txt_sales_fudong,0);
        }else{
            TextViewUtils.setTextDrawable(mContext,R.drawable.caret_up,txt_sales_fudong,0);
        }

        // Each period view takes the formatted sales amount and the order count of the same
        // period.
        txt_sales_yesterday.setData(DecimalFormatUtils.changeF2Y(item.getSales().getYesterday(),true),item.getOrders().getYesterday());
        txt_sales_week.setData(DecimalFormatUtils.changeF2Y(item.getSales().getWeek(),true),item.getOrders().getWeek());
        txt_sales_month.setData(DecimalFormatUtils.changeF2Y(item.getSales().getMonth(),true),item.getOrders().getMonth());
        txt_sales_year.setData(DecimalFormatUtils.changeF2Y(item.getSales().getYear(),true),item.getOrders().getYear());

        LinearLayout linearLayout = helper.getView(R.id.rl_parent);
        // setOnClickListener replaces any earlier listener, so a recycled row never keeps one from
        // an old item; the handler reads no item data.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the statistics screen is left to the callback, so whether it opens
                // depends on WorkLineProx's check of contentBean.
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        IMRouter.startShopDataStatisticsActivity(mContext);
                    }
                }, contentBean);

            }
        });
    }
}
