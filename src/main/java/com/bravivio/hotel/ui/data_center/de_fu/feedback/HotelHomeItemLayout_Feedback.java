/*
 * Renders a home-page card with two feedback sections, one filled from a monitor request and one
 * from yesterday's statistics request. refreshDatas makes both cards visible and starts the two
 * requests, which run independently and may finish in either order. On success each callback turns
 * the customer issue list and the R&D issue list into ValueTitleBean rows, passes them to the
 * matching DeFuValueTitleLayout, and sets item clicks to open DeFuCustomerListActivity for the
 * tapped issue's id. A null response or null content, or a failed request, switches that section's
 * status layout to its empty state. Every callback path also calls the base class's overRefresh.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.FeedbackMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.FeedbackStatisticsBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A view that inflates its own layout into itself in init, so every child lookup works right after
 * construction without an external setContentView.
 */
public class HotelHomeItemLayout_Feedback extends HotelHomeItemLayout_Base {
    private int deptId;
    /**
     * Each section has its own status layout, so one request can show content while the other
     * shows its empty state.
     */
    private StatusLinearLayout statusMonitor;
    private StatusLinearLayout statusYesterday;
    /**
     * Card wrapper for the monitor section; refreshDatas makes it visible before its request
     * starts.
     */
    private HotelHomeItemBgLayout item_today;
    private DeFuValueTitleLayout todayCustomerStatistics;
    private DeFuValueTitleLayout todayDevelopStatistics;
    /**
     * Card wrapper for the yesterday section; only this card gets a title bar listener.
     */
    private HotelHomeItemBgLayout item_yesterday;
    private DeFuValueTitleLayout yesterdayCustomerStatistics;
    private DeFuValueTitleLayout yesterdayDevelopStatistics;

    /**
     * Every constructor chains to the three-argument one, so init runs exactly once whether the
     * view is built in code or from XML.
     */
    public HotelHomeItemLayout_Feedback(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Feedback(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Feedback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children to this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hotel_new_page_item_feedback, this);
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);
        item_today = findViewById(R.id.item_today);
        todayCustomerStatistics = findViewById(R.id.todayCustomerStatistics);
        todayDevelopStatistics = findViewById(R.id.todayDevelopStatistics);
        item_yesterday = findViewById(R.id.item_yesterday);
        yesterdayCustomerStatistics = findViewById(R.id.yesterdayCustomerStatistics);
        yesterdayDevelopStatistics = findViewById(R.id.yesterdayDevelopStatistics);
        // Tapping the yesterday card's title bar opens DeFuFeedbackActivity through onClick.
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeClick(View view) {

            }

            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), DeFuFeedbackActivity.class));
            }
        });
        // Runs last in init because it receives both card views, which exist only after inflation
        // and lookup.
        checkSkinStyle(item_today, item_yesterday);
    }


    /**
     * Shows both cards, then starts both requests.
     */
    @Override
    public void refreshDatas() {
        item_today.setVisibility(View.VISIBLE);
        // The two requests are not chained, so neither section waits for the other.
        getToday();
        item_yesterday.setVisibility(View.VISIBLE);
        getYesterday();
    }

    private void getToday() {
        HotelApi.getDeFuFeedbackMonitor(new DefaultObserver<FeedbackMonitorBean>() {
            @Override
            public void onSuccess(FeedbackMonitorBean atReportBean) {
                // Called before the null check, so it runs on empty responses too; together with
                // onFail, each request triggers it once per refresh, twice in all.
                overRefresh();
                // Only the response and its content are checked for null here.
                if (atReportBean == null || atReportBean.getContent() == null) {
                    statusMonitor.showEmptyContent();
                } else {
                    statusMonitor.showContent();
                    ArrayList<ValueTitleBean> optionTopListBeans = new ArrayList<>();
                    // Builds one bean per issue in list order, so a tapped position in the layout
                    // is also the index into getCustomerIssueList used by the click listener.
                    for (int i = 0; i < atReportBean.getContent().getCustomerIssueList().size(); i++) {
                        // An issue whose return type equals "currency" is tagged MONEY; any other
                        // value, such as "count", falls to NORMAL.
                        if (atReportBean.getContent().getCustomerIssueList().get(i).getReturnType().equals("currency")) {
                            optionTopListBeans.add(new ValueTitleBean(
                                    atReportBean.getContent().getCustomerIssueList().get(i).getName(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getValue(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getDrillDown(),
                                    DataValueType.MONEY));
                        } else {
                            optionTopListBeans.add(new ValueTitleBean(
                                    atReportBean.getContent().getCustomerIssueList().get(i).getName(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getValue(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getDrillDown(),
                                    DataValueType.NORMAL));
                        }

                    }
                    // The rows go to the customer layout together with the constant 3.
                    todayCustomerStatistics.setData(optionTopListBeans,3);
                    todayCustomerStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener( int position) {
                            // The listener reads from the captured response, so it keeps pointing
                            // at this result until the next success replaces the listener.
                            DeFuCustomerListActivity.openMonitor(
                                    atReportBean.getContent().getCustomerIssueList().get(position).getId());
                        }
                    });
                    // Same conversion for the R&D issue list, which feeds the develop layout.
                    ArrayList<ValueTitleBean> optionTopListBeans1 = new ArrayList<>();
                    for (int i = 0; i < atReportBean.getContent().getRndIssueList().size(); i++) {
                        // The same "currency" test picks MONEY over NORMAL for R&D issues.
                        if (atReportBean.getContent().getRndIssueList().get(i).getReturnType().equals("currency")) {
                            optionTopListBeans1.add(new ValueTitleBean(
                                    atReportBean.getContent().getRndIssueList().get(i).getName(),
                                    atReportBean.getContent().getRndIssueList().get(i).getValue(),
                                    atReportBean.getContent().getRndIssueList().get(i).getDrillDown(),
                                    DataValueType.MONEY));
                        } else {
                            optionTopListBeans1.add(new ValueTitleBean(
                                    atReportBean.getContent().getRndIssueList().get(i).getName(),
                                    atReportBean.getContent().getRndIssueList().get(i).getValue(),
                                    atReportBean.getContent().getRndIssueList().get(i).getDrillDown(),
                                    DataValueType.NORMAL));
                        }

                    }
                    todayDevelopStatistics.setData(optionTopListBeans1,3);
                    todayDevelopStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener( int position) {
                            // Looks up the tapped R&D issue by position, which matches because
                            // beans were added in list order.
                            DeFuCustomerListActivity.openMonitor(
                                    atReportBean.getContent().getRndIssueList().get(position).getId());
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                statusMonitor.showEmptyContent();
                overRefresh();
            }
        });
    }

    /**
     * Same flow as getToday, but drilling into an issue also passes a date range covering the
     * current month.
     */
    private void getYesterday() {
        HotelApi.getDeFuFeedbackYesterday(new DefaultObserver<FeedbackStatisticsBean>() {
            @Override
            public void onSuccess(FeedbackStatisticsBean atReportBean) {
                // As in getToday, runs before the null check, so an empty response still calls it
                // once.
                overRefresh();
                if (atReportBean == null || atReportBean.getContent() == null
                        ) {
                    statusYesterday.showEmptyContent();
                } else {
                    statusYesterday.showContent();
                    ArrayList<ValueTitleBean> optionTopListBeans = new ArrayList<>();
                    // One bean per customer issue, in list order, so positions line up with the
                    // click listener below.
                    for (int i = 0; i < atReportBean.getContent().getCustomerIssueList().size(); i++) {
                        if (atReportBean.getContent().getCustomerIssueList().get(i).getReturnType().equals("currency")) {
                            optionTopListBeans.add(new ValueTitleBean(
                                    atReportBean.getContent().getCustomerIssueList().get(i).getName(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getValue(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getDrillDown(),
                                    DataValueType.MONEY));
                        } else {
                            optionTopListBeans.add(new ValueTitleBean(
                                    atReportBean.getContent().getCustomerIssueList().get(i).getName(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getValue(),
                                    atReportBean.getContent().getCustomerIssueList().get(i).getDrillDown(),
                                    DataValueType.NORMAL));
                        }

                    }
                    // The customer layout receives the rows with the same constant 3 as the
                    // monitor section.
                    yesterdayCustomerStatistics.setData(optionTopListBeans,3);
                    yesterdayCustomerStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // The tapped position is used directly as the index into the customer
                            // issue list.
                            int id = atReportBean.getContent().getCustomerIssueList().get(position).getId();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            // Moves the calendar to day 1 of the current month, so startDate is
                            // the month's first day in yyyy-MM-dd form.
                            c.set(Calendar.DAY_OF_MONTH, 1);
                            String startDate = dateFormat.format(c.getTime());
                            // A fresh instance is taken so the end date starts from the current
                            // time rather than from the calendar already moved to day 1.
                            c = Calendar.getInstance();
                            // getActualMaximum returns the length of the current month: 30 in a
                            // 30-day month, or 29 for February in a leap year, so endData is the
                            // month's last day.
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            String endData = dateFormat.format(c.getTime());
                            // The range covers the whole current month and is opened with the
                            // month picker type, not a one-day range.
                            DeFuCustomerListActivity.openYesterday(id, startDate, endData, HotelTimePicker.TYPE_MONTH);
                        }
                    });
                    ArrayList<ValueTitleBean> optionTopListBeans1 = new ArrayList<>();
                    // Same per-item conversion for R&D issues; positions again map to list
                    // indices.
                    for (int i = 0; i < atReportBean.getContent().getRndIssueList().size(); i++) {
                        if (atReportBean.getContent().getRndIssueList().get(i).getReturnType().equals("currency")) {
                            optionTopListBeans1.add(new ValueTitleBean(
                                    atReportBean.getContent().getRndIssueList().get(i).getName(),
                                    atReportBean.getContent().getRndIssueList().get(i).getValue(),
                                    atReportBean.getContent().getRndIssueList().get(i).getDrillDown(),
                                    DataValueType.MONEY));
                        } else {
                            optionTopListBeans1.add(new ValueTitleBean(
                                    atReportBean.getContent().getRndIssueList().get(i).getName(),
                                    atReportBean.getContent().getRndIssueList().get(i).getValue(),
                                    atReportBean.getContent().getRndIssueList().get(i).getDrillDown(),
                                    DataValueType.NORMAL));
                        }
                    }
                    yesterdayDevelopStatistics.setData(optionTopListBeans1,3);
                    yesterdayDevelopStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener( int position) {
                            // Uses the tapped position as the index into the R&D issue list.
                            int id = atReportBean.getContent().getRndIssueList().get(position).getId();
                            // Computes the same first-to-last-day range for the current month as
                            // the customer listener.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.DAY_OF_MONTH, 1);
                            String startDate = dateFormat.format(c.getTime());
                            c = Calendar.getInstance();
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            String endData = dateFormat.format(c.getTime());
                            // Opens the list with the month range and the month picker type, as
                            // the customer listener does.
                            DeFuCustomerListActivity.openYesterday(id, startDate, endData, HotelTimePicker.TYPE_MONTH);
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }
        });

    }

}
