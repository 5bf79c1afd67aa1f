/*
 * Shows account overview rows with today's earning and expense as text, and yesterday, week, month
 * and year pairs in SaleDatasNormalView cells. Tapping a row asks WorkLineProx to check the charge
 * status for the app bean set through setAppContentBean. Only its callback opens
 * FundAccountMainActivity, so the screen does not open if the check never calls back.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.FundAccountMainActivity;
import com.bravivio.im.activity.onlineshop.view.SaleDatasNormalView;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AcountOverviewDeatilBean;

import java.util.List;

public class MoneyOverviewAdapter extends BaseQuickAdapter<AcountOverviewDeatilBean.ResultBean, BaseViewHolder> {
    /**
     * Read when a row is tapped, so a bean set after binding is still used; it stays null unless
     * setAppContentBean is called.
     */
    AppListAllBean.ContentBean contentBean;
    private WorkLineProx workLineProx;

    public void setAppContentBean(AppListAllBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public MoneyOverviewAdapter(List<AcountOverviewDeatilBean.ResultBean> data) {
        super(R.layout.adapter_money_overview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcountOverviewDeatilBean.ResultBean item) {
        // Created on the first bind because the base adapter's context is set only once view
        // holders are created; all rows then share this one instance.
        if (workLineProx == null) {
            workLineProx = new WorkLineProx(mContext);
        }
        TextView txt_today_shouru = helper.getView(R.id.txt_today_shouru);
        TextView txt_today_zhifu = helper.getView(R.id.txt_today_zhifu);
        SaleDatasNormalView txt_money_yesterday = helper.getView(R.id.txt_money_yesterday);
        SaleDatasNormalView txt_money_week = helper.getView(R.id.txt_money_week);
        SaleDatasNormalView txt_money_month = helper.getView(R.id.txt_money_month);
        SaleDatasNormalView txt_money_year = helper.getView(R.id.txt_money_year);
        txt_today_shouru.setText(item.getTodayEarning());
        txt_today_zhifu.setText(item.getTodayExpense());
        // Each period cell takes the earning first and the expense second.
        txt_money_yesterday.setData(item.getYesterdayEarning(), item.getYesterdayExpense());
        txt_money_week.setData(item.getWeekEarning(), item.getWeekExpense());
        txt_money_month.setData(item.getMonthEarning(), item.getMonthExpense());
        txt_money_year.setData(item.getYearEarning(), item.getYearExpense());
        LinearLayout linearLayout = helper.getView(R.id.rl_parent);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        FundAccountMainActivity.open(mContext);

                    }
                }, contentBean);
            }
        });
    }

}
