/*
 * Builds a sales summary card. refreshDatas shows both cards and starts two requests that do not
 * depend on each other: one fills today's monitor grid and the other fills the month progress,
 * total income and pie chart. Each request has its own StatusLinearLayout, so one section can show
 * empty while the other shows content. Both the success and failure paths call overRefresh, so a
 * refresh triggers it once per request. init must run first, because the callbacks write into the
 * views it looks up.
 */
package com.bravivio.hotel.ui.data_center.de_fu.sales;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PerformanceMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.PerformanceStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HotelHomeItemLayout_Sales extends HotelHomeItemLayout_Base {
    private HotelHomeItemBgLayout item_today;
    private HotelHomeItemBgLayout item_yesterday;
    private PieChartLayout pieChartLayout;
    private ProgressBar progress_yesterday;
    private TextView tv_progress_yesterday;
    private TextView tvYesterdayTotalIncome;
    private DeFuValueTitleLayout todayStatistics;

    /**
     * Status wrappers. Each one switches only its own section between content and empty, so a
     * failed request never hides the results of the other request.
     */
    private StatusLinearLayout pieChartLayoutStatus;
    private StatusLinearLayout statusMonitor;
    private StatusLinearLayout statusYesterday;


    public HotelHomeItemLayout_Sales(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Sales(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here. Inflation happens once per instance, after super, so
     * getContext() is valid inside init.
     */
    public HotelHomeItemLayout_Sales(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The two-argument inflate attaches the layout to this view, which is why the findViewById
        // calls below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hotel_new_page_item_sales, this);
        statusMonitor=findViewById(R.id.status_monitor);
        statusYesterday=findViewById(R.id.status_yesterday);
        item_today = (HotelHomeItemBgLayout) findViewById(R.id.item_today);
        todayStatistics = (DeFuValueTitleLayout) findViewById(R.id.todayStatistics);
        item_yesterday = (HotelHomeItemBgLayout) findViewById(R.id.item_yesterday);
        progress_yesterday = (ProgressBar) findViewById(R.id.progress_yesterday);
        tv_progress_yesterday = findViewById(R.id.tv_progress_yesterday);
        tvYesterdayTotalIncome = findViewById(R.id.tv_yesterday_total_income);
        pieChartLayout = (PieChartLayout) findViewById(R.id.pieChartLayout);
        pieChartLayoutStatus = findViewById(R.id.pieChartLayoutStatus);
        // Tapping the title opens the analysis screen with a bare Intent. getExtras() is then null
        // there, so its begin, end, type and show-time fields stay null.
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), SaleYesterdayAnalysisActivity.class));
            }

            @Override
            public void onTimeClick(View view) {

            }
        });

        // The skin is applied here at construction and again on every refreshDatas, so a skin
        // change shows up on the next refresh.
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
    }

    public void refreshDatas() {
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
        //加载数据
        item_today.setVisibility(View.VISIBLE);
        getToday();
        item_yesterday.setVisibility(View.VISIBLE);
        // The two requests are not ordered, and their callbacks may arrive in either order.
        getYesterday();
    }

    private void getToday() {

        HotelApi.getSalesPerformanceMonitor(new DefaultObserver<PerformanceMonitorBean>() {
            @Override
            public void onFail(int statusCode, String msg) {
                statusMonitor.showEmptyContent();
                // Failure still ends the refresh; otherwise the refresh indicator would stay
                // active.
                overRefresh();
            }

            @Override
            public void onSuccess(PerformanceMonitorBean result) {
                overRefresh();
                // A null body or null content shows the empty state instead of the grid.
                if (result == null || result.getContent() == null) {
                    statusMonitor.showEmptyContent();
                } else {
                    statusMonitor.showContent();
                    ArrayList<ValueTitleBean> valueTitleBeans = new ArrayList<>();
                    // Fields are copied in list order, so a tapped position in todayStatistics is
                    // also the index into getFieldDataList. A return type of "currency" becomes
                    // MONEY and any other type becomes NORMAL. For example, types [currency,
                    // count] give [MONEY, NORMAL].
                    for (int i = 0; i < result.getContent().getFieldDataList().size(); i++) {
                        if (result.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            valueTitleBeans.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(), result.getContent().getFieldDataList().get(i).getValue(), result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                        } else {
                            valueTitleBeans.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(), result.getContent().getFieldDataList().get(i).getValue(), result.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                        }
                    }

                    todayStatistics.setData(valueTitleBeans, 3);
                    todayStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // The listener holds this callback's result, so a tap resolves against
                            // the data from the latest successful load. The position maps back
                            // because the order was kept.
                            DeFuCustomerListActivity.openMonitor(result.getContent().getFieldDataList().get(position).getId());
                        }
                    });
                }
            }
        });


    }

    private void getYesterday() {
        HotelApi.getSalesPerformanceStatistics(new DefaultObserver<PerformanceStatisticsBean>() {
            @Override
            public void onFail(int statusCode, String msg) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(PerformanceStatisticsBean result) {
                overRefresh();
                if (result == null || result.getContent() == null) {
                    statusYesterday.showEmptyContent();
                } else {
                    statusYesterday.showContent();
                    // The rate is shown as-is with "%" added, while the cast truncates it for the
                    // bar. A rate of 87.6 reads "87.6%" but sets the progress to 87.
                    tv_progress_yesterday.setText(result.getContent().getMonthlyFinishRate() + "%");
                    progress_yesterday.setProgress((int) result.getContent().getMonthlyFinishRate());
                    tvYesterdayTotalIncome.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getTotalPerformance()));

                    tvYesterdayTotalIncome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap computes the current calendar month on the device clock and
                            // opens the customer list for this performance id over that span.
                            int performanceId = result.getContent().getPerformanceId();

                            //开始日期
                            Format formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c1 = Calendar.getInstance();
                            // Setting day 1 keeps the current month and year, which gives the
                            // first day of the month.
                            c1.set(Calendar.DAY_OF_MONTH, 1);
                            String firstDay = formatter.format(c1.getTime());
                            //结束日期
                            Calendar c = Calendar.getInstance();
                            // getActualMaximum gives the true length of this month. A 30-day month
                            // ends on day 30, and February ends on 28 or 29.
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            String lastDay = formatter.format(c.getTime());

                            // Both dates are formatted as yyyy-MM-dd and sent with TYPE_MONTH.
                            DeFuCustomerListActivity.openYesterday(performanceId, firstDay, lastDay, HotelTimePicker.TYPE_MONTH);
                        }
                    });

                    // A null or empty pie list empties only the chart section. The rate and total
                    // above stay visible, because statusYesterday already shows content.
                    if (result.getContent().getPieDataList() == null || result.getContent().getPieDataList().isEmpty()) {
                        pieChartLayoutStatus.showEmptyContent();
                    } else {
                        pieChartLayoutStatus.showContent();
                        //添加数据
                        ArrayList<PieContent> pieContentList = new ArrayList<>();
                        for (int i = 0; i < result.getContent().getPieDataList().size(); i++) {
                            // Each slice copies value, rate and name. The type is always NORMAL,
                            // unlike the monitor grid, which picks MONEY for currency fields.
                            pieContentList.add(new PieContent(result.getContent().getPieDataList().get(i).getValue(), result.getContent().getPieDataList().get(i).getRate(), result.getContent().getPieDataList().get(i).getName(), DataValueType.NORMAL));
                        }
                        pieChartLayout.setData(pieContentList);
                    }
                }
            }
        });
    }
}
