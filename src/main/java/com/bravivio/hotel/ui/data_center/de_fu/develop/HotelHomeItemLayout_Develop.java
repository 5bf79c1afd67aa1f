/*
 * A home-page card that shows a today panel and a yesterday panel of development figures fetched
 * from HotelApi. The constructors inflate the layout and, in init, look up the views and attach
 * the engineer and sales adapters. refreshDatas then shows both panels and starts two independent
 * requests, and their callbacks fill statistics tiles, an engineer list, a sales list and a pie
 * chart. Each callback switches its StatusLinearLayout between content and empty states and calls
 * the base class's overRefresh on both success and failure. Tile clicks open
 * DeFuCustomerListActivity, and the yesterday title bar opens DeFuDevelopAnalysisActivity.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DevelopEngineerAdapter;
import com.bravivio.hotel.adapter.DevelopSalesAdapter;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday.DeFuDevelopAnalysisActivity;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.chart.PieChartDescTitleLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.DevelopEngineerBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopTodayBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopYesterdayBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HotelHomeItemLayout_Develop extends HotelHomeItemLayout_Base {

    /**
     * statusMonitor wraps the today panel and statusYesterday the yesterday panel; the callbacks
     * switch each one between content and empty.
     */
    private StatusLinearLayout statusMonitor, statusYesterday;
    private HotelHomeItemBgLayout item_today, item_yesterday;
    private DeFuValueTitleLayout todayStatistics, yesterdayStatistics;
    private PieChartDescTitleLayout pieChartLayout;

    private TextView tvTotalCustomerCount;
    private StatusLinearLayout pieChartLayoutStatus;

    private int deptId;

    public HotelHomeItemLayout_Develop(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Develop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Develop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two shorter constructors delegate here, so init runs once on every construction
        // path, after the superclass has set the context.
        init();
    }

    private void init() {
        // Inflating with this as root adds the layout as children of this view, so every
        // findViewById below must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hotel_new_page_item_develop, this);
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);
        item_today = findViewById(R.id.item_today);
        todayStatistics = findViewById(R.id.todayStatistics);
        item_yesterday = findViewById(R.id.item_yesterday);
        yesterdayStatistics = findViewById(R.id.yesterdayStatistics);
        pieChartLayout = findViewById(R.id.pieChartLayout);
        tvTotalCustomerCount = findViewById(R.id.tvTotalCustomerCount);
        pieChartLayoutStatus = findViewById(R.id.pieChartLayoutStatus);

        // A click on the yesterday title bar opens the development analysis screen.
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), DeFuDevelopAnalysisActivity.class));
            }

            @Override
            public void onTimeClick(View v) {

            }
        });

        // Applied only after both cards have been looked up, because they are passed in as
        // arguments.
        checkSkinStyle(item_today, item_yesterday);

        salesStatus = findViewById(R.id.salesStatus);
        EngineerStatus = findViewById(R.id.EngineerStatus);
        ryEngineer = findViewById(R.id.ryEngineer);
        // The adapters are created once here and reused; each refresh replaces their contents
        // through setNewData.
        mDevelopEngineerAdapter = new DevelopEngineerAdapter();
        ryEngineer = findViewById(R.id.ryEngineer);
        ryEngineer.setLayoutManager(new LinearLayoutManager(getContext()));
        ryEngineer.setAdapter(mDevelopEngineerAdapter);

        mDevelopSalesAdapter = new DevelopSalesAdapter();
        rySales = findViewById(R.id.rySales);
        rySales.setLayoutManager(new LinearLayoutManager(getContext()));
        rySales.setAdapter(mDevelopSalesAdapter);
    }

    /**
     * Both cards are made visible before their data arrives. The two requests run independently,
     * so either callback may finish first, and each one calls overRefresh on its own.
     */
    public void refreshDatas() {
        item_today.setVisibility(VISIBLE);
        getToday();

        item_yesterday.setVisibility(VISIBLE);
        getYesterday();
    }

    private void getToday() {
        HotelApi.getDeFuDevelopToday(new DefaultObserver<DevelopTodayBean>() {
            @Override
            public void onFail(int code, String msg) {
                statusMonitor.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(DevelopTodayBean data) {
                overRefresh();
                // overRefresh is called before the null check, so the refresh indicator ends even
                // when the response has no content.
                if (data != null && data.getContent() != null) {
                    statusMonitor.showContent();

                    ArrayList<ValueTitleBean> dataList = new ArrayList<>();
                    // Each field becomes one tile, in order. A returnType of "currency" gives
                    // MONEY and any other value gives NORMAL, so fields typed [currency, count]
                    // become tiles [MONEY, NORMAL].
                    for (int i = 0; i < data.getContent().getFieldDataList().size(); i++) {
                        if (data.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            dataList.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                        } else {
                            dataList.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                        }
                    }

                    todayStatistics.setData(dataList, 3);
                    // The listener captures data, and dataList was built in field order, so a
                    // tile's position indexes the same entry in the field list.
                    todayStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            DeFuCustomerListActivity.openMonitor(data.getContent().getFieldDataList().get(position).getId());
                        }
                    });

                    // The cast requires getEngineerList to return an actual ArrayList; any other
                    // List implementation throws ClassCastException here.
                    ArrayList<DevelopTodayBean.ContentDTO.EngineerListDTO> engineerList = (ArrayList<DevelopTodayBean.ContentDTO.EngineerListDTO>) data.getContent().getEngineerList();
                    if (engineerList != null && !engineerList.isEmpty()) {
                        EngineerStatus.showContent();
                        // mEngineerList is reused across refreshes, so it is cleared first;
                        // otherwise each refresh would append to the previous engineers.
                        mEngineerList.clear();
                        for (int i = 0; i < engineerList.size(); i++) {
                            // Each engineer keeps only its name, task count and finished count.
                            DevelopEngineerBean bean = new DevelopEngineerBean(engineerList.get(i).getName(), engineerList.get(i).getTaskCount(), engineerList.get(i).getFinishedCount());
                            mEngineerList.add(bean);
                        }
                        mDevelopEngineerAdapter.setNewData(mEngineerList);
                    } else {
                        // A null or empty engineer list shows the empty state for that section
                        // only; the rest of the today panel still shows content.
                        EngineerStatus.showEmptyContent();
                    }


                    ArrayList<DevelopTodayBean.ContentDTO.SalesListDTO> salesList = (ArrayList<DevelopTodayBean.ContentDTO.SalesListDTO>) data.getContent().getSalesList();
                    if (salesList != null && !salesList.isEmpty()) {
                        salesStatus.showContent();
                        // The DTO list is handed to the adapter as is, with no conversion and no
                        // copy.
                        mDevelopSalesAdapter.setNewData(salesList);
                    } else {
                        salesStatus.showEmptyContent();
                    }

                } else {
                    // A null response or null content empties the whole today panel; the engineer
                    // and sales sections keep their previous state.
                    statusMonitor.showEmptyContent();
                }
            }
        });
    }

    /**
     * Owned by this view and filled only in the today callback.
     */
    private final ArrayList<DevelopEngineerBean> mEngineerList = new ArrayList<>();

    /**
     * Mirrors getToday for the yesterday panel, adding a pie chart in place of the engineer and
     * sales lists.
     */
    private void getYesterday() {
        HotelApi.getDeFuDevelopYesterday(new DefaultObserver<DevelopYesterdayBean>() {
            @Override
            public void onFail(int code, String msg) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(DevelopYesterdayBean data) {
                overRefresh();
                if (data != null && data.getContent() != null) {
                    statusYesterday.showContent();

                    ArrayList<ValueTitleBean> dataList = new ArrayList<>();
                    for (int i = 0; i < data.getContent().getFieldDataList().size(); i++) {
                        if (data.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            dataList.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                        } else {
                            dataList.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                        }
                    }
                    yesterdayStatistics.setData(dataList, 3);
                    // A tile click opens the customer list for the current calendar month,
                    // whichever day the click happens on.
                    yesterdayStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            int id = data.getContent().getFieldDataList().get(position).getId();
                            // A new formatter is built on each click with the default locale,
                            // producing values like 2-digit month and day padded with zeros.
                            String format = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(format);

                            Calendar cal = Calendar.getInstance();//获取当前日期
                            cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
                            String startTime = sdf.format(cal.getTime());

                            Calendar calAgain = Calendar.getInstance();//获取当前日期
                            // getActualMaximum gives the real length of the current month, so a
                            // 30-day month ends on day 30 and a leap-year February on day 29.
                            calAgain.set(Calendar.DAY_OF_MONTH, calAgain.getActualMaximum(Calendar.DATE));//设置为本月最后一天
                            String endTime = sdf.format(calAgain.getTime());

                            // TYPE_MONTH is passed with the range so that the list screen treats
                            // it as a whole month.
                            DeFuCustomerListActivity.openYesterday(id, startTime, endTime, HotelTimePicker.TYPE_MONTH);
                        }
                    });
                    // The pie section has its own status view, so missing pie data empties only
                    // the chart and not the yesterday panel.
                    if (data.getContent().getPieDataList() != null && !data.getContent().getPieDataList().isEmpty()) {
                        pieChartLayoutStatus.showContent();
                        ArrayList<PieContent> list = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getPieDataList().size(); i++) {
                            // Each slice takes its value, its rate converted to float, its name
                            // and NORMAL formatting, in the order the server sent them.
                            list.add(new PieContent(data.getContent().getPieDataList().get(i).getValue(), data.getContent().getPieDataList().get(i).getRate().floatValue(), data.getContent().getPieDataList().get(i).getName(), DataValueType.NORMAL));
                        }
                        // The three strings are fixed header labels for the category, count and
                        // share columns shown beside the chart.
                        pieChartLayout.setData(list, "产品类别", "打样款数", "占比");
                    } else {
                        pieChartLayoutStatus.showEmptyContent();
                    }
                } else {
                    statusYesterday.showEmptyContent();
                }
            }
        });
    }


    /**
     * These fields are assigned in init and later used by the today callback.
     */
    private StatusLinearLayout salesStatus;
    private StatusLinearLayout EngineerStatus;
    private DevelopEngineerAdapter mDevelopEngineerAdapter;
    private RecyclerView ryEngineer;
    private DevelopSalesAdapter mDevelopSalesAdapter;
    private RecyclerView rySales;

}
