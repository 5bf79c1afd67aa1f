/*
 * Builds a live guest-room dashboard. On create it sets up the title bar, looks up its views, then
 * starts up to four independent network requests. A permission check gates each request and also
 * shows or hides the matching section. Each success callback writes straight into the TextViews,
 * the stacked bar chart or the list adapter, and a failure leaves the section as it was. The
 * overview and room-status callbacks both write the same update-time label, so whichever answers
 * last sets it, and the can-sell row passes that label text on when tapped.
 */
package com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RoomMonitorAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.guest_room.can_sold.RoomCanSoldActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.MarkerView1;
import com.bravivio.tt.retrofit.model.hotel.RoomOverview;
import com.bravivio.tt.retrofit.model.hotel.RoomReception;
import com.bravivio.tt.retrofit.model.hotel.RoomReserve;
import com.bravivio.tt.retrofit.model.hotel.RoomStatus;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; initView registers it on the can-sell row and onClick routes
 * taps by view id.
 */
public class RoomMonitorActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * Static entry point that starts this screen with a plain intent carrying no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, RoomMonitorActivity.class));
    }
    @BindView(R.id.ll_income_profile)
    LinearLayout llIncomeProfile;

    @BindView(R.id.ll_room_status)
    LinearLayout llRoomStatus;

    @BindView(R.id.ll_reserve)
    LinearLayout llReserve;
    @BindView(R.id.ll_reception)
    LinearLayout llReception;

    private BarChart chart;
    /**
     * Two stacked-bar colours, index 0 for vacant rooms and index 1 for occupied ones, matching
     * the order of values in each BarEntry and of the key labels built in getRoomStatus. It is
     * static so the static chart helper and MarkerView1 can use the same list.
     */
    public static ArrayList<Integer> color2 = new ArrayList<>();

    private HotelTitleBar mTitle;

    private TextView mUpdateTime;    //数据更新时间

    private TextView mExpectAmount;  //预期营收

    private TextView mRentRate;      //出租率

    private TextView mAveragePrice;  //平均房价

    private TextView mRevpar;        //RevPAR

    private TextView mCanSale;       //可售/可退房

    private TextView mRoomNumInHotel;//入住房间数

    private TextView mPeopleNumInHotel;//入住人数

    private TextView mPersonalReservation;//预定-散客

    private TextView mTeamReservation; //预定-团队

    private TextView mPersonalReservationUnconfirmed;//预定-散客(未确认)

    private TextView mTeamReservationUnconfirmed; //预定-团队(未确认)

    private RecyclerView mRecyclerView;

    private RoomMonitorAdapter mAdapter;
    /**
     * Clickable container around the can-sell figure; a tap opens the can-sell detail screen with
     * the current update time.
     */
    private View mRootCanSale;
    /**
     * Status wrappers for the four sections; in this class only statusReception is switched
     * between its content and empty states.
     */
    @BindView(R.id.status_room)
    StatusLinearLayout statusRoom;
    @BindView(R.id.status_reserve)
    StatusLinearLayout statusReserve;
    @BindView(R.id.status_reception)
    StatusLinearLayout statusReception;
    @BindView(R.id.status_income_profile)
    StatusLinearLayout statusIncomeProfile;
    @BindView(R.id.tv_today_room_use)
    TextView tvTodayRoomUse;



    /**
     * Occupancy rate that also counts rooms reported by getOccPctInclOoo, shown next to the plain
     * rate.
     */
    @BindView(R.id.roomMonitor_rentRate_1)
    TextView roomMonitor_rentRate_1;

    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.title4)
    TextView mTitle4;

    @BindView(R.id.rv_chart)
    RecyclerView mRvChart;
    @BindView(R.id.canSale_img)
    View mImgCanSale;
    /**
     * Bound to the same view id that initView fetches by hand into mCanSale, so both fields refer
     * to one TextView.
     */
    @BindView(R.id.roomMonitor_canSale)
    TextView mTvCanSale;
    @BindView(R.id.tv_today_per_capita_output)
    TextView tvTodayPerCapitaOutput;

    @BindView(R.id.empty_tv)
    TextView mTvEmpty;
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.roomMonitor_amount_expected_icon)
    View roomMonitor_amount_expected_icon;
    @BindView(R.id.tv_today_on_duty)
    TextView tvTodayOnDuty;
    @BindView(R.id.tv_today_attendance_num)
    TextView tvTodayAttendanceNum;
    @BindView(R.id.llTodayAttendance)
    LinearLayout llTodayAttendance;
    /**
     * Layout resource handed to the base activity; every bound field and findViewById lookup here
     * refers to an id inside it.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_room_monitor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups in initTitle and initView need the layout from getViewId in place, so they
        // come after super.onCreate.
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initTitle() {
        mTitle = findViewById(R.id.roomMonitor_title);
        // The right-hand text opens the yesterday analysis screen and is visible only when the
        // user holds the permission code passed here; the left button closes this screen.
        mTitle.setTitleName("客房实时监测",true)
                .setTextRight("昨日经营分析")
                .setRightTextVisible(FunctionPermissionManager.getInstance().hasPermission("TDES0202"))
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        startActivity(new Intent(mContext,RoomAnalysisActivity.class));
                    }
                });
    }

    /**
     * Order matters: the colour list is filled before any chart is drawn, and views are looked up
     * before refreshData starts requests whose callbacks write into them. The adapter is also
     * attached first, so the reception callback never meets a null mAdapter.
     */
    private void initView() {

        // These refill the shared static list each time an instance runs initView.
        color2.clear();
        color2.add(ColorTemplate.rgb("#333FFF"));
        color2.add(ColorTemplate.rgb("#58CFFF"));
        chart = findViewById(R.id.roomMonitor_barchart);
        mUpdateTime = findViewById(R.id.roomMonitor_time);
        mExpectAmount = findViewById(R.id.roomMonitor_amount_expected);
        mRentRate = findViewById(R.id.roomMonitor_rentRate);

        mAveragePrice = findViewById(R.id.roomMonitor_averagePrice);
        mRevpar = findViewById(R.id.roomMonitor_revpar);
        mCanSale = findViewById(R.id.roomMonitor_canSale);
        mRoomNumInHotel = findViewById(R.id.roomMonitor_roomNum_inHotel);
        mPeopleNumInHotel = findViewById(R.id.roomMonitor_peopleNum);
        mPersonalReservation = findViewById(R.id.roomMonitor_personalReservation);
        mTeamReservation = findViewById(R.id.roomMonitor_teamReservation);
        mPersonalReservationUnconfirmed = findViewById(R.id.roomMonitor_personalReservation_unconfirmed);
        mTeamReservationUnconfirmed = findViewById(R.id.roomMonitor_teamReservation_unconfirmed);

        mRootCanSale = findViewById(R.id.roomMonitor_canSale_root);
        mRecyclerView = findViewById(R.id.roomMonitor_rv);
        // Only this row is wired to the listener here; onClick picks the action from the view id.
        mRootCanSale.setOnClickListener(this);
        initRecyclerView();
        refreshData();
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off so the list does not take nested scroll events from an
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new RoomMonitorAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    //网络请求
    private void refreshData() {
        // Each of the four sections follows the same rule: with its permission code the section is
        // shown and its request started; without it the section is GONE and no request is made.
        // The requests are independent and their callbacks may arrive in any order.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020101")){
            llIncomeProfile.setVisibility(View.VISIBLE);
            getOverview();
        }else {
            llIncomeProfile.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES020102")) {
            llRoomStatus.setVisibility(View.VISIBLE);
            getRoomStatus();
        }else {
            llRoomStatus.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020103")) {
            llReserve.setVisibility(View.VISIBLE);
            getReserve();
        }else {
            llReserve.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES020104")) {
            llReception.setVisibility(View.VISIBLE);
            getReception();
        }else {
            llReception.setVisibility(View.GONE);
        }

    }

    /**
     * 获取客房--今日总览数据
     */
    private void getOverview() {
        // Fills the income panel from RoomOverview content; a null body or null content leaves
        // every label as it was. Rates are joined as-is with a percent sign, so a value that
        // prints as 85.5 shows as "85.5%". Money values go through addCommaDots2 and most get a
        // yuan prefix.
        HotelApi.getRoomOverview(this, new DefaultObserver<RoomOverview>() {

            @Override
            public void onSuccess(RoomOverview t) {

                if(t!=null&&t.getContent()!=null){
                    //今日收益
                    mExpectAmount.setText(DecimalFormatUtils.addCommaDots2(t.getContent().getRoomRevenue()));
                    //出租率
                    mRentRate.setText(t.getContent().getOccPercentage() + "%");
                    //超拆后出租率
                    roomMonitor_rentRate_1.setText(t.getContent().getOccPctInclOoo() + "%");
                    //平均房价
                    mAveragePrice.setText("¥ " + DecimalFormatUtils.addCommaDots2(t.getContent().getAverageRate()));
                    //RevPAR
                    mRevpar.setText("¥ " + DecimalFormatUtils.addCommaDots2(t.getContent().getRevPAR()));
                    //今日在岗
                    tvTodayOnDuty.setText(t.getContent().getDutyNumber());
                    //今日考勤
                    tvTodayAttendanceNum.setText(t.getContent().getAttendanceNumber());

                    //在售房间
                    tvTodayRoomUse.setText(t.getContent().getAvailableRoom());


                    //今日收益更新时间
                    mUpdateTime.setText("数据更新至"+t.getContent().getStatisticsDate());
                    //预计人均产值
                    tvTodayPerCapitaOutput.setText("¥"+DecimalFormatUtils.addCommaDots2(t.getContent().getPreCapitalGdp()));

                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取客房--房态数据
     */
    private void getRoomStatus() {
        // With content it shows the chart and its colour key, writes the can-sell and in-house
        // counts, and redraws the bars. With a null body or null content it hides both chart views
        // but leaves the counts untouched.
        HotelApi.getRoomStatus(this, new DefaultObserver<RoomStatus>() {

            @Override
            public void onSuccess(RoomStatus t) {

                if(t!=null&&t.getContent()!=null){
                    chart.setVisibility(View.VISIBLE);
                    mRvChart.setVisibility(View.VISIBLE);
                    RoomStatus.Content content = t.getContent();
                    //更新时间
                    mUpdateTime.setText("数据更新至"+t.getContent().getStatisticsDate());

                    //可售/可退房
                    mCanSale.setText(content.getSaleableHouse());
                    mRoomNumInHotel.setText(content.getArrivalRoom());
                    mPeopleNumInHotel.setText(content.getArrivalPeople());

                    // The key labels built next must stay vacant first and occupied second, to
                    // line up with color2 and with the stack order in each bar.
                    setSingleBarDoubleDataConfig(chart,content.getChart());
                    List<String> list=new ArrayList<>();
                    list.add("空房");
                    list.add("住房");
                    ChartUtil.setColorDesc(mRvChart,list,color2);
                }else {
                    chart.setVisibility(View.GONE);
                    mRvChart.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds one stacked bar per room entry: x is the list index, the stack is [vacant, occupied]
     * and the label comes from getRoom. For example, entries A (3 vacant, 7 occupied) and B (5, 5)
     * give BarEntry(0,[3,7]) and BarEntry(1,[5,5]) with x labels A and B. If the shared colours
     * are empty it refills them first, so the data set and marker below get both colours even when
     * initView has not run.
     */
    public static void setSingleBarDoubleDataConfig(BarChart chart,List<RoomStatus.Content.Chart> content) {
        if(color2.size()==0){
            color2.add(ColorTemplate.rgb("#333FFF"));
            color2.add(ColorTemplate.rgb("#58CFFF"));
        }
        final ArrayList<BarEntry> yVals1 = new ArrayList<>();
        final ArrayList<String>   xName = new ArrayList<String>();
        for (int i = 0; i < content.size(); i++) {
            float val1 = content.get(i).getVacantRoom();
            float val = content.get(i).getOccRoom();
            yVals1.add(new BarEntry(i, new float[]{val1,val}));
            xName.add(content.get(i).getRoom());
        }
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(20);
        chart.setPinchZoom(false);
        // Scaling and drag highlighting are off, but tap highlighting stays on and drives the
        // marker; highlight alpha 0 below keeps the tapped bar itself from changing colour.
        chart.setScaleEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        // The marker uses the application context rather than this activity's, and gets the shared
        // colours and the raw content list.
        MarkerView1 mv = new MarkerView1(AndroidApplication.getContext(), color2, content);// 标记点
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //设置x轴间距
        xAxis.setGranularity(1f);
        // Labels come from xName by truncating the axis value to an int; granularity 1 keeps the
        // axis on whole indices, so 0f shows the first room name and 1f the second.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xName.get((int) value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();

        // The Y axis starts at zero so bar heights are measured from a zero baseline. The right
        // axis and the built-in legend are off because the caller shows its own colour key in
        // mRvChart.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // When the chart already holds data, data set 0 is reused: only its values change, then
        // the data and the chart recompute their bounds. The colours and bar width from the first
        // build stay.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setHighLightAlpha(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Data Set");
            set1.setColors(color2);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Bar width 0.5 in x units makes each bar fill half of its one-index slot; setFitBars
            // then widens the x range by half a bar on each side so the outer bars are not
            // clipped.
            float widths=(float)0.5;
            data.setBarWidth(widths);
            // 用来消除点击bar的高亮效果
            set1.setHighLightAlpha(0);
            chart.setData(data);
            chart.setFitBars(true);
        }

        // Redraws after either path.
        chart.invalidate();
    }

    /**
     * 获取客房--预定数据
     */
    private void getReserve() {
        // Fills the reservation counts: getDeductIndiv and getDeductGroup go to the individual and
        // team fields, getNonDedIndiv and getNonDedGroup to the unconfirmed ones. A null body or
        // null content leaves all four unchanged.
        HotelApi.getRoomReserve(this, new DefaultObserver<RoomReserve>() {

            @Override
            public void onSuccess(RoomReserve t) {

                if(t!=null&&t.getContent()!=null){
                    RoomReserve.Content content = t.getContent();

                    mPersonalReservation.setText(content.getDeductIndiv());
                    mTeamReservation.setText(content.getDeductGroup());

                    mPersonalReservationUnconfirmed.setText(content.getNonDedIndiv());
                    mTeamReservationUnconfirmed.setText(content.getNonDedGroup());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取客房--接待客人数据
     */
    private void getReception() {
        // Only this section switches its status layout. A list replaces the adapter data and shows
        // the content state, while a null body or null content shows the empty state. An empty but
        // non-null list still counts as content.
        HotelApi.getRoomReception(this, new DefaultObserver<RoomReception>() {

            @Override
            public void onSuccess(RoomReception t) {
                if(t!=null&&t.getContent()!=null){
                    List<RoomReception.Content> content=t.getContent();
                    mAdapter.setNewData(content);
                    statusReception.showContent();
                }else {
                    statusReception.showEmptyContent();
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roomMonitor_analysis://跳转昨日经营分析界面
                startActivity(new Intent(this, RoomAnalysisActivity.class));
                break;
            case R.id.roomMonitor_canSale_root: //可售/可退房
                // 跳转可退房详情
                startActivity(new Intent(this, RoomCanSoldActivity.class).putExtra("updateTime",mUpdateTime.getText()));
                break;
            default:
                break;
        }
    }
}
