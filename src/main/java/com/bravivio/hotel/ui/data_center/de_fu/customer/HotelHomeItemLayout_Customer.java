/*
 * Builds the customer-analysis card on the hotel home screen. It inflates its layout once, and
 * each refreshDatas call then sends two independent requests: one for today's monitor figures and
 * one for yesterday's statistics. Each response becomes a list of ValueTitleBean tiles, where
 * fields whose return type is "currency" are shown as money and all others as plain values.
 * Yesterday's response also fills a total count and a pie chart. Each section has its own
 * StatusLinearLayout that switches between content and an empty view, and tapping a tile opens
 * DeFuCustomerListActivity for that field's id.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday.CustomerAnalysisActivity;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.CustomerMonitorBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HotelHomeItemLayout_Customer extends HotelHomeItemLayout_Base {
    /**
     * 客户分析 home item页面
     */

    private HotelHomeItemBgLayout item_today, item_yesterday;
    private PieChartLayout pieChartLayout;
    private TextView tvTotalCustomerCount;
    /**
     * Three separate status wrappers: statusMonitor covers today's tiles, statusYesterday covers
     * yesterday's tiles and total, and pieChartLayoutStatus covers only the chart. This lets the
     * chart show empty while yesterday's tiles still show content.
     */
    private StatusLinearLayout pieChartLayoutStatus, statusYesterday, statusMonitor;

    private DeFuValueTitleLayout todayStatistics, yesterdayStatistics;
    private int deptId;


    public HotelHomeItemLayout_Customer(@NonNull Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Customer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whether the card is created
     * in code or inflated from XML.
     */
    public HotelHomeItemLayout_Customer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children to the card. The
        // findViewById calls below depend on that, so they must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hotel_new_page_item_customer, this);
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);

        item_today = findViewById(R.id.item_today);
        todayStatistics = findViewById(R.id.todayStatistics);
        item_yesterday = findViewById(R.id.item_yesterday);
        yesterdayStatistics = findViewById(R.id.yesterdayStatistics);
        pieChartLayout = findViewById(R.id.pieChartLayout);
        tvTotalCustomerCount = findViewById(R.id.tvTotalCustomerCount);
        pieChartLayoutStatus = findViewById(R.id.pieChartLayoutStatus);


        // Only yesterday's title bar gets a listener here. Tapping it opens
        // CustomerAnalysisActivity from this view's context, and today's card reacts to nothing.
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeClick(View v) {

            }

            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), CustomerAnalysisActivity.class));
            }
        });
        checkSkinStyle(item_today, item_yesterday);

    }


    /**
     * Both requests start at once and finish independently, so either section may fill first. Each
     * callback path calls overRefresh, so it runs once per request.
     */
    public void refreshDatas() {
        item_today.setVisibility(View.VISIBLE);
        getToday();
        item_yesterday.setVisibility(View.VISIBLE);
        getYesterday();
    }


    private void getToday() {
        HotelApi.getDeFuCustomerToday(new DefaultObserver<CustomerMonitorBean>() {
            @Override
            public void onFail(int status, String message) {
                statusMonitor.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(CustomerMonitorBean result) {
                // overRefresh comes before the null check so that it is also reached when the
                // response carries no content.
                overRefresh();
                if (result == null || result.getContent() == null) {
                    statusMonitor.showEmptyContent();
                    return;
                }

                statusMonitor.showContent();
                ArrayList<ValueTitleBean> list = new ArrayList<>();

                // One tile is added per field, in the same order, so a tile's position later
                // indexes straight back into getFieldDataList. For example, fields [currency,
                // count] give tiles [MONEY, NORMAL].
                for (int i = 0; i < result.getContent().getFieldDataList().size(); i++) {
                    if (result.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                        list.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(),
                                DataValueType.MONEY));
                    } else {
                        list.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(),
                                DataValueType.NORMAL));
                    }
                }

                todayStatistics.setData(list, 3);

                // The lambda captures this result, so a tap maps the position back to the field of
                // the response currently shown and opens the monitor list for that field's id.
                todayStatistics.setOnItemClickListener(position -> DeFuCustomerListActivity.openMonitor(result.getContent().getFieldDataList().get(position).getId()));
            }
        });
    }


    private void getYesterday() {
        HotelApi.getDeFuCustomerYesterday(new DefaultObserver<CustomerStatisticsBean>() {
            @Override
            public void onFail(int status, String message) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(CustomerStatisticsBean result) {
                overRefresh();
                if (result == null || result.getContent() == null) {
                    statusYesterday.showEmptyContent();
                    return;
                }

                statusYesterday.showContent();
                // The count is concatenated into a String so setText shows it as text. If the
                // getter returns an int, passing it directly to TextView.setText(int) would be
                // treated as a string resource id.
                tvTotalCustomerCount.setText(result.getContent().getTotalCustomerCount() + "");


                ArrayList<ValueTitleBean> list = new ArrayList<>();

                // Same field-to-tile mapping as today's list: "currency" gives MONEY, anything
                // else gives NORMAL, and position stays aligned with getFieldDataList.
                for (int i = 0; i < result.getContent().getFieldDataList().size(); i++) {
                    if (result.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                        list.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(),
                                DataValueType.MONEY));
                    } else {
                        list.add(new ValueTitleBean(result.getContent().getFieldDataList().get(i).getName(),
                                result.getContent().getFieldDataList().get(i).getValue(),
                                result.getContent().getFieldDataList().get(i).getDrillDown(),
                                DataValueType.NORMAL));
                    }
                }

                yesterdayStatistics.setData(list, 3);

                // The date range is computed when the tile is tapped, not when the data loaded. It
                // ends yesterday and starts on the Monday of yesterday's week, with weeks set to
                // begin on Monday.
                yesterdayStatistics.setOnItemClickListener(position -> {
                    int id = result.getContent().getFieldDataList().get(position).getId();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Calendar cal = Calendar.getInstance(Locale.CHINA);
                    // 设置每周的第一天为星期一
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.setTime(new Date());
                    cal.add(Calendar.DATE, -1);
                    Date yesterday = cal.getTime();
                    // The clone is moved to the range start while cal keeps yesterday, which is
                    // already captured as the range end.
                    Calendar cloneCal = (Calendar) cal.clone();
                    int weekDay = cloneCal.get(Calendar.DAY_OF_WEEK);
                    // If yesterday was a Monday, the start moves back one day to Sunday, giving a
                    // two-day range. Otherwise DAY_OF_WEEK is set to Monday within the
                    // Monday-first week. Example: today Thursday gives yesterday Wednesday and a
                    // start on that week's Monday. Today Monday gives yesterday Sunday and a start
                    // six days earlier.
                    if (weekDay == Calendar.MONDAY) {
                        cloneCal.add(Calendar.DATE, -1);
                    } else {
                        cloneCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    }
                    Date monday = cloneCal.getTime();
                    // Both ends are formatted as yyyy-MM-dd and passed to openYesterday together
                    // with the field id and HotelTimePicker.TYPE_OTHER.
                    String thisWeekStart = sdf.format(monday);
                    String thisWeekEnd = sdf.format(yesterday);

                    LogUtils.e("myLog thisWeekStart-->" + thisWeekStart + "  thisWeekEnd-->" + thisWeekEnd);

                    DeFuCustomerListActivity.openYesterday(id, thisWeekStart, thisWeekEnd, HotelTimePicker.TYPE_OTHER);
                });

                // A missing or empty pie list only empties the chart area; the tiles and total
                // above still show.
                if (result.getContent().getPieDataList() == null || result.getContent().getPieDataList().isEmpty()) {
                    pieChartLayoutStatus.showEmptyContent();
                } else {
                    pieChartLayoutStatus.showContent();

                    ArrayList<PieContent> pieList = new ArrayList<>();

                    for (int i = 0; i < result.getContent().getPieDataList().size(); i++) {
                        // Each slice takes the entry's value, its rate converted to float, and its
                        // name. Every slice uses NORMAL, whatever the field return types were.
                        pieList.add(new PieContent(
                                result.getContent().getPieDataList().get(i).getValue(),
                                result.getContent().getPieDataList().get(i).getRate().floatValue(),
                                result.getContent().getPieDataList().get(i).getName(),
                                DataValueType.NORMAL));
                    }


                    pieChartLayout.setData(pieList);
                }


            }
        });
    }


}
