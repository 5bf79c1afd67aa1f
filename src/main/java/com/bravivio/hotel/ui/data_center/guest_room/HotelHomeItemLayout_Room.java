/*
 * Builds a home-screen card with two room sections: one for the current day's live figures, and
 * one for yesterday's figures with three line charts. refreshDatas is the entry point. For each
 * section it checks a permission code, and either hides the section or shows it and starts an
 * asynchronous HotelApi request. That request's observer fills the text views, progress bar and
 * charts. The latest RoomActual content and its update time are kept in fields so the room-count
 * click handlers can pass that time to RoomCanSoldActivity. Each callback calls the inherited
 * overRefresh, on success or failure.
 */
package com.bravivio.hotel.ui.data_center.guest_room;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.guest_room.can_sold.RoomCanSoldActivity;
import com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor.RoomMonitorActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.tt.retrofit.model.hotel.RoomActual;
import com.bravivio.tt.retrofit.model.hotel.RoomManage;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * updateTime, overRefresh, showTimeUpdatePop, checkSkinStyle and setLineData are used here but
 * declared nowhere in this class, so they come from HotelHomeItemLayout_Base.
 */
public class HotelHomeItemLayout_Room extends HotelHomeItemLayout_Base {

    /**
     * Today's text views: content_01 and content_01_1 show the two occupancy percentages, 02 the
     * average room rate, 03 RevPAR, and 04 and 05 the sell-available and available room counts.
     */
    private TextView tv_today_total_income, tv_today_content_01, tv_today_content_02, tv_today_content_03, tv_today_content_04, tv_today_content_05, tv_today_per_capita_output, tv_today_content_01_1;

    private LinearLayout ll_today_content_04, ll_today_content_05;
    private LinearLayout llTodayAttendance;
    private LinearLayout llTodayOnDutyNum;
    private LinearLayout llYesterdayAttendance;
    /**
     * Section cards whose visibility is switched by refreshDatas and whose title bars get the
     * click listeners set in init.
     */
    private HotelHomeItemBgLayout item_today, item_yesterday;

    private TextView tv_yesterday_total_income, tv_progress_yesterday, tv_yesterday_content_01, tv_yesterday_content_02, tv_yesterday_content_03, tv_yesterday_on_duty, tv_yesterday_per_capita_output, tv_yesterday_content_01_1;
    private ProgressBar progress_yesterday;

    private LineChart chart_01_yesterday, chart_02_yesterday, chart_03_yesterday;
    private TextView tv_title_chart_01_yesterday, tv_title_chart_02_yesterday, tv_title_chart_03_yesterday;

    /**
     * Each status wrapper switches between its content and its empty view: statusMonitor for
     * today, statusYesterday for yesterday, and one for each yesterday chart.
     */
    private StatusLinearLayout statusMonitor, statusYesterday, statusRoomIncome, statusOpenRoomRate, statusAvgRoomPrice;

    /**
     * Department id taken from the latest successful RoomManage response.
     */
    private int deptId;

    public HotelHomeItemLayout_Room(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Room(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so init runs exactly once per instance
     * whichever constructor is used.
     */
    public HotelHomeItemLayout_Room(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binds every view and wires the click listeners; reached only from the constructor.
     */
    private void init() {
        // Inflating with this as root attaches the layout as children of the card. This must come
        // before every findViewById below, or those lookups find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_room, this);

        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);

        item_today = findViewById(R.id.item_today);
        tv_today_total_income = findViewById(R.id.tv_today_total_income);
        tv_today_content_01 = findViewById(R.id.tv_today_content_01);
        tv_today_content_01_1 = findViewById(R.id.tv_today_content_01_1);
        tv_today_content_02 = findViewById(R.id.tv_today_content_02);
        tv_today_content_03 = findViewById(R.id.tv_today_content_03);
        tv_today_content_04 = findViewById(R.id.tv_today_content_04);
        tv_today_content_05 = findViewById(R.id.tv_today_content_05);

        ll_today_content_04 = findViewById(R.id.ll_today_content_04);
        ll_today_content_05 = findViewById(R.id.ll_today_content_05);
        llTodayAttendance = findViewById(R.id.llTodayAttendance);
        tvTodayOnDuty = findViewById(R.id.tv_today_on_duty);
        tvTodayAttendanceNum = findViewById(R.id.tv_today_attendance_num);
        llYesterdayAttendance = findViewById(R.id.llYesterdayAttendance);
        llTodayOnDutyNum = findViewById(R.id.llTodayOnDutyNum);
        tv_today_per_capita_output = findViewById(R.id.tv_today_per_capita_output);
        statusRoomIncome = findViewById(R.id.status_room_income);
        statusOpenRoomRate = findViewById(R.id.status_open_room_rate);
        statusAvgRoomPrice = findViewById(R.id.status_avg_room_price);

        // Both count rows open RoomCanSoldActivity with updateTime read at click time, so they
        // pass the time from the most recent successful today response. The second row also sets
        // showCleanInfo to true.
        ll_today_content_04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), RoomCanSoldActivity.class).putExtra("updateTime", updateTime));
            }
        });

        ll_today_content_05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), RoomCanSoldActivity.class).putExtra("updateTime", updateTime).putExtra("showCleanInfo", true));
            }
        });

        item_yesterday = findViewById(R.id.item_yesterday);
        tv_yesterday_total_income = findViewById(R.id.tv_yesterday_total_income);
        progress_yesterday = findViewById(R.id.progress_yesterday);
        tv_progress_yesterday = findViewById(R.id.tv_progress_yesterday);
        tv_yesterday_content_01 = findViewById(R.id.tv_yesterday_content_01);
        tv_yesterday_content_01_1 = findViewById(R.id.tv_yesterday_content_01_1);
        tv_yesterday_content_02 = findViewById(R.id.tv_yesterday_content_02);
        tv_yesterday_content_03 = findViewById(R.id.tv_yesterday_content_03);
        chart_01_yesterday = findViewById(R.id.chart_01_yesterday);
        chart_02_yesterday = findViewById(R.id.chart_02_yesterday);
        chart_03_yesterday = findViewById(R.id.chart_03_yesterday);
        tv_title_chart_01_yesterday = findViewById(R.id.tv_title_chart_01_yesterday);
        tv_title_chart_02_yesterday = findViewById(R.id.tv_title_chart_02_yesterday);
        tv_title_chart_03_yesterday = findViewById(R.id.tv_title_chart_03_yesterday);
        tv_yesterday_on_duty = findViewById(R.id.tv_yesterday_on_duty);
        tv_yesterday_per_capita_output = findViewById(R.id.tv_yesterday_per_capita_output);

        // The today title opens RoomMonitorActivity and its time area opens the update-time popup.
        // The yesterday title below opens RoomAnalysisActivity, and its time tap does nothing.
        item_today.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), RoomMonitorActivity.class));
            }

            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }
        });
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), RoomAnalysisActivity.class));
            }

            @Override
            public void onTimeClick(View view) {

            }
        });
        // Skin styling is applied once after inflation and again at the start of every
        // refreshDatas call.
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
    }

    /**
     * Call after construction to load data. Each section is fetched only if the user holds its
     * permission, so a hidden section sends no request. With both permissions, two requests are
     * started and overRefresh is called once per callback, twice per refresh.
     */
    public void refreshDatas() {
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);

        if (FunctionPermissionManager.getInstance().hasPermission("TDES0201"))
        {
            item_today.setVisibility(View.VISIBLE);
            getToday();
        } else {
            item_today.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES0202"))
        {
            item_yesterday.setVisibility(View.VISIBLE);
            getYesterday();
        } else {
            item_yesterday.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the live room figures. onFail and a contentless success both switch statusMonitor to
     * its empty view without touching the text views, so those keep any earlier values.
     */
    private void getToday() {
        HotelApi.getRoomActual(getContext(), new DefaultObserver<RoomActual>() {
            @Override
            public void onFail(int code, String message) {
                statusMonitor.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(RoomActual roomActual) {
                // overRefresh runs before the null check, so it is called whether or not the
                // payload has content.
                overRefresh();

                if (null != roomActual && null != roomActual.getContent()) {

                    statusMonitor.showContent();
                    contentRoomActual = roomActual.getContent();
                    // Stored for the room-count click handlers set up in init.
                    updateTime = contentRoomActual.getUpdateTime();


                    // The revenue forecast and RevPAR fall back to "--" when the string is empty.
                    // The per capita output, occupancy and average rate are formatted without that
                    // guard.
                    if (!TextUtils.isEmpty(roomActual.getContent().getRoomRevForecast()))
                    {
                        tv_today_total_income.setText(DecimalFormatUtils.addCommaDots2(roomActual.getContent().getRoomRevForecast()));
                    } else {
                        tv_today_total_income.setText("--");
                    }

                    tv_today_per_capita_output.setText("¥" + DecimalFormatUtils.addCommaDots2((roomActual.getContent()).getPreCapitalGdp()));

                    tv_today_content_01.setText(contentRoomActual.getOccPercentage() + "%");
                    tv_today_content_01_1.setText(contentRoomActual.getOccPctInclOoo() + "%");

                    tv_today_content_02.setText("¥" + DecimalFormatUtils.addCommaDots2(contentRoomActual.getRoomRateAvg()));

                    if (!TextUtils.isEmpty(contentRoomActual.getRevPAR())) {
                        tv_today_content_03.setText("¥ " + DecimalFormatUtils.addCommaDots2(contentRoomActual.getRevPAR()));
                    } else {
                        tv_today_content_03.setText("--");
                    }


                    // Appending an empty string turns the counts into text for setText.
                    tv_today_content_04.setText(contentRoomActual.getSellAvailable() + "");

                    tv_today_content_05.setText(contentRoomActual.getAvailableRoom() + "");

                    tvTodayOnDuty.setText(contentRoomActual.getDutyNumber());
                    tvTodayAttendanceNum.setText(contentRoomActual.getAttendanceNumber());


                } else {
                    statusMonitor.showEmptyContent();
                }
            }
        });
    }


    /**
     * Views of the today attendance row, bound in init alongside the fields above.
     */
    private TextView tvTodayOnDuty;
    private TextView tvTodayAttendanceNum;

    /**
     * Latest response contents: contentRoomActual is replaced on each successful today fetch, and
     * contentRoomYesterday on each successful yesterday fetch.
     */
    private RoomManage.Content contentRoomYesterday;
    private RoomActual.Content contentRoomActual;


    /**
     * Fetches yesterday's figures and charts. A failure or a response without content switches
     * statusYesterday to its empty view and leaves earlier values in place.
     */
    private void getYesterday() {
        HotelApi.getRoomManage(getContext(), new DefaultObserver<RoomManage>() {
            @Override
            public void onFail(int code, String message) {
                statusYesterday.showEmptyContent();
                overRefresh();
            }

            @Override
            public void onSuccess(RoomManage roomManage) {
                // As in getToday, overRefresh runs first regardless of the payload.
                overRefresh();

                if (null != roomManage && null != roomManage.getContent()) {
                    statusYesterday.showContent();
                    contentRoomYesterday = roomManage.getContent();
                    deptId = roomManage.getContent().getDeptId();
                    tv_yesterday_total_income.setText(DecimalFormatUtils.addCommaDots2(contentRoomYesterday.getRoomRevTotal()));

                    tv_yesterday_content_01.setText(contentRoomYesterday.getOccPercentage() + "%");
                    tv_yesterday_content_01_1.setText(contentRoomYesterday.getOccPctInclOoo() + "%");

                    // These yesterday figures go through String.valueOf before being passed to
                    // addCommaDots2.
                    tv_yesterday_content_02.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(contentRoomYesterday.getRoomRateAvg())));

                    tv_yesterday_content_03.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(contentRoomYesterday.getRevPAR())));

                    tv_progress_yesterday.setText(contentRoomYesterday.getPercentage() + "%");
                    // The cast drops the fraction, so a percentage of 87.6 shows as 87.6% in the
                    // text but sets the bar to 87.
                    progress_yesterday.setProgress((int) contentRoomYesterday.getPercentage());

                    tv_yesterday_on_duty.setText(contentRoomYesterday.getAttendanceNumber());

                    tv_yesterday_per_capita_output.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(contentRoomYesterday.getPreCapitalGdp())));

                    // Each chart and its title are shown only when its series list has at least
                    // one entry. Otherwise both are hidden and the chart's status layout shows its
                    // empty view.
                    if (contentRoomYesterday.getRoomRevChart().getSeries().size() > 0) {
                        statusRoomIncome.showContent();
                        chart_01_yesterday.setVisibility(View.VISIBLE);
                        tv_title_chart_01_yesterday.setVisibility(View.VISIBLE);
                        // setLineData receives the chart data, the target chart, a drawable and a
                        // colour; each of the three charts uses its own drawable and colour.
                        setLineData(contentRoomYesterday.getRoomRevChart(), chart_01_yesterday, getResources().getDrawable(R.drawable.chart_line3), ColorTemplate.rgb("#333FFF"));


                    } else {
                        statusRoomIncome.showEmptyContent();
                        chart_01_yesterday.setVisibility(View.GONE);
                        tv_title_chart_01_yesterday.setVisibility(View.GONE);
                    }

                    // The occupancy chart follows the same rule with its own drawable and colour.
                    if (contentRoomYesterday.getOccChart().getSeries().size() > 0) {
                        statusOpenRoomRate.showContent();
                        chart_02_yesterday.setVisibility(View.VISIBLE);
                        tv_title_chart_02_yesterday.setVisibility(View.VISIBLE);
                        setLineData(contentRoomYesterday.getOccChart(), chart_02_yesterday, getResources().getDrawable(R.drawable.chart_line2), ColorTemplate.rgb("#FECA59"));
                    } else {
                        statusOpenRoomRate.showEmptyContent();
                        chart_02_yesterday.setVisibility(View.GONE);
                        tv_title_chart_02_yesterday.setVisibility(View.GONE);
                    }

                    // The average room price chart follows the same rule.
                    if (contentRoomYesterday.getAvgChart().getSeries().size() > 0) {
                        statusAvgRoomPrice.showContent();
                        chart_03_yesterday.setVisibility(View.VISIBLE);
                        tv_title_chart_03_yesterday.setVisibility(View.VISIBLE);
                        setLineData(contentRoomYesterday.getAvgChart(), chart_03_yesterday, getResources().getDrawable(R.drawable.chart_line1), ColorTemplate.rgb("#F2326E"));
                    } else {
                        statusAvgRoomPrice.showEmptyContent();
                        chart_03_yesterday.setVisibility(View.GONE);
                        tv_title_chart_03_yesterday.setVisibility(View.GONE);
                    }
                } else {
                    statusYesterday.showEmptyContent();
                }
            }
        });
    }
}
