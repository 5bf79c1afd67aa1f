package com.bravivio.hotel.ui.data_center.overview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.sunfusheng.marqueeview.MarqueeView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.HotelOverviewYesterdayStatisticsAdapter;
import com.bravivio.hotel.bean.MarqueeViewModel;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterday;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.ReportUnreadBean;
import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.model.hotel.newwork.HotelMonitorBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelHomeItemLayout_Overview extends HotelHomeItemLayout_Base {
    private int deptId = 0;
    private String dateType;
    private String beginTime;
    private String endTime;
    private StatusLinearLayout statusMonitor;
    private StatusLinearLayout statusYesterday;
    private HotelHomeItemBgLayout item_today;
    private HotelHomeItemBgLayout item_yesterday;
    private MarqueeView marqueeView;
    private RecyclerView recyclerView_today;
    private RecyclerView recyclerView_yesterday;

    private View empty_today;
    private View empty_yesterday;
    private TextView tv_progress_yesterday;

    private TextView tv_today_total_income;

    private TextView tv_today_total_income_left;

    private TextView tv_today_attendance_num;

    private TextView tv_today_carport_num_residue;
    private TextView tv_yesterday_total_income;

    private TextView tv_yesterday_total_income_left;
    private TextView tv_on_duty_num;
    private PieChart chart_today;
    private ProgressBar progress_yesterday;
    private TextView tvYesterdayAttendanceNum;
    private LinearLayout llTodayOnDutyNum; //今日员工数
    private LinearLayout llTodayAttendance; //今日出勤
    private TextView tvTodayPerCapitaOutput;  //今日 人均产值
    private TextView tvYesterdayPerCapitaOutput; //昨日 人均产值
    private LinearLayout llYesterdayAttendance; //昨日出勤
    private TextView tvYesterdayEnergyConsumptionRatio;

    private LinearLayout llNotice;

    public HotelHomeItemLayout_Overview(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Overview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Overview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_work_hotel_new_layout_page_item_overview, this);
        initTime();
        statusMonitor = findViewById(R.id.status_monitor);
        statusYesterday = findViewById(R.id.status_yesterday);


        item_today = findViewById(R.id.item_today);
        tv_today_total_income_left = findViewById(R.id.tv_today_total_income_left);
        tv_today_total_income = findViewById(R.id.tv_today_total_income);
        chart_today = findViewById(R.id.chart_today);
        recyclerView_today = findViewById(R.id.recyclerView_today);
        empty_today = findViewById(R.id.empty_today);
        tv_today_attendance_num = findViewById(R.id.tv_today_attendance_num);
        tv_today_carport_num_residue = findViewById(R.id.tv_today_carport_num_residue);
        tv_on_duty_num = findViewById(R.id.tv_on_duty_num);
        llTodayOnDutyNum = findViewById(R.id.llTodayOnDutyNum);
        tvTodayPerCapitaOutput = findViewById(R.id.tv_today_per_capita_output);
        llNotice = findViewById(R.id.llNotice);
        marqueeView = findViewById(R.id.marqueeView);


        item_yesterday = findViewById(R.id.item_yesterday);
        tv_yesterday_total_income_left = findViewById(R.id.tv_yesterday_total_income_left);
        tv_yesterday_total_income = findViewById(R.id.tv_yesterday_total_income);
        recyclerView_yesterday = findViewById(R.id.recyclerView_yesterday);
        empty_yesterday = findViewById(R.id.empty_yesterday);
        progress_yesterday = findViewById(R.id.progress_yesterday);
        tv_progress_yesterday = findViewById(R.id.tv_progress_yesterday);
        tvYesterdayAttendanceNum = findViewById(R.id.tv_yesterday_attendance_num);
        tvYesterdayPerCapitaOutput = findViewById(R.id.tv_yesterday_per_capita_output);
        tvYesterdayEnergyConsumptionRatio = findViewById(R.id.tv_yesterday_Energy_consumption_ratio);
        llYesterdayAttendance = findViewById(R.id.llYesterdayAttendance);
        llTodayAttendance = findViewById(R.id.llTodayAttendance);


        item_today.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }
        });

        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(HotelNewAnalysisActivity.class);
            }

            @Override
            public void onTimeClick(View view) {
            }
        });

        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
    }

    public void refreshDatas() {
        checkSkinStyle(item_today, item_yesterday, progress_yesterday);
        // 今日
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0101")) {
            item_today.setVisibility(VISIBLE);
            getToday();
        } else {
            item_today.setVisibility(GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES0102")) {
            item_yesterday.setVisibility(VISIBLE);
            getYesterday();
        } else {
            item_yesterday.setVisibility(GONE);
        }

        getUnreadReport();
    }


    public void getUnreadReport() {
        HotelApi.getUnreadReport(new DefaultObserver<ReportUnreadBean>() {
            @Override
            public void onSuccess(ReportUnreadBean reportUnreadBean) {
                if (reportUnreadBean.getContent() != null && reportUnreadBean.getContent().size() != 0) {
                    llNotice.setVisibility(VISIBLE);
                    List<MarqueeViewModel> messages = new ArrayList<>();
                    for (ReportUnreadBean.ContentDTO contentDTO : reportUnreadBean.getContent()) {
                        messages.add(new MarqueeViewModel(contentDTO.getReportId(), contentDTO.getReportTitle()));
                    }
                    marqueeView.startWithList(messages);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            String reportUrl = "https://report.hotel.example/report?"
                                    + "reportId=" + messages.get(position).id
                                    + "&token=" + SPUtils.getInstance().getString(Constants.SP_TOKEN);
                            IMRouter.startWorkLineWebActivity(getContext(), reportUrl);
                            LogUtils.e("myLog", "reportId: " + messages.get(position).id);

                        }
                    });
                } else {
                    llNotice.setVisibility(GONE);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                llNotice.setVisibility(GONE);
            }
        });
    }

    /**
     * 今日
     */
    private void getToday() {
        HotelApi.getWorkBenchHotelMonitor(new DefaultObserver<HotelMonitorBean>() {
            @Override
            public void onSuccess(HotelMonitorBean bean) {
                overRefresh();
                if (bean != null && bean.getContent() != null) {
                    HotelMonitorBean.ContentBean content = bean.getContent();
                    final String onDuty = content.getDutyNumber();
                    final String attendanceNum = content.getAttendanceNumber();

                    // 今日员工在岗
                    tv_on_duty_num.setText(onDuty);
                    // 今日出勤人数
                    tv_today_attendance_num.setText(attendanceNum);

                    updateTime = content.getStatisticsDate();
                    // 今日产值
                    tv_today_total_income.setText(DecimalFormatUtils.addCommaDots2(content.getRevenue() + ""));
                    // 人均产值
                    tvTodayPerCapitaOutput.setText(DecimalFormatUtils.addCommaDots2(content.getPreCapitalGdp()));
                    //剩余车位
                    tv_today_carport_num_residue.setText(content.getRemainderParking() + "");

                    if (content.getPieDataVo() == null || content.getPieDataVo().getData() == null || content.getPieDataVo().getData().size() == 0) {
                        chart_today.setVisibility(GONE);
                        recyclerView_today.setVisibility(GONE);
                        empty_today.setVisibility(VISIBLE);
                        return;
                    } else {
                        chart_today.setVisibility(VISIBLE);
                        recyclerView_today.setVisibility(VISIBLE);
                        empty_today.setVisibility(GONE);
                    }
                    List<PieContent> datas = content.getPieDataVo().getData();
                    List<CommonFeeListBean> revenueList = content.getRevenueList();
                    // 横向图表数据
                    ChartUtil.setPieConfig(chart_today, datas);
                    List<PieContent> datas4 = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        PieContent pieContent = datas.get(i);
                        CommonFeeListBean listBean = revenueList.get(i);
                        PieContent pieContent4 = new PieContent(pieContent.getName(),
                                Float.valueOf(listBean.getFee()).floatValue());
                        datas4.add(pieContent4);
                    }
                    ChartUtil.setColorDesc4(recyclerView_today, datas4, content.getRevenue() + "", 1, true);
                } else {
                    chart_today.setVisibility(GONE);
                    recyclerView_today.setVisibility(GONE);
                    empty_today.setVisibility(VISIBLE);
                    tv_today_total_income.setText("---");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                overRefresh();
            }
        });
    }

    /**
     * 昨日
     */
    private void getYesterday() {
        HotelApi.getHotelYesterday(getContext(), new DefaultObserver<HotelYesterday>() {
            @Override
            public void onSuccess(HotelYesterday hotelYesterday) {
                overRefresh();
                if (hotelYesterday != null && hotelYesterday.getContent() != null) {
                    HotelYesterday.Content content = hotelYesterday.getContent();
                    deptId = content.getDeptId();
                    //设置计划完成额
                    tv_yesterday_total_income.setText(DecimalFormatUtils.addCommaDots2(content.getRevenue()));
                    final boolean visible = !(tv_yesterday_total_income.getText().equals("--") || tv_yesterday_total_income.getText().equals("****"));
                    tv_yesterday_total_income_left.setVisibility(visible ? VISIBLE : GONE);
                    //设置Progress
                    tv_progress_yesterday.setText(content.getFinishRate() + "%");
                    progress_yesterday.setProgress((int) (content.getFinishRate()));
                    // 昨日出勤
                    tvYesterdayAttendanceNum.setText(content.getAttendanceNumber());
                    // 人均产值
                    tvYesterdayPerCapitaOutput.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(content.getPreCapitalGdp())));

                    //能耗费比
                    if (content.getTotalRate() == null) {
                        tvYesterdayEnergyConsumptionRatio.setText("0%");
                    } else {
                        tvYesterdayEnergyConsumptionRatio.setText(content.getTotalRate() + "%");
                    }

                    if (content.getPieDataVo() == null || content.getPieDataVo().getData().size() <= 0) {
                        recyclerView_yesterday.setVisibility(GONE);
                        empty_yesterday.setVisibility(VISIBLE);
                    } else {
                        recyclerView_yesterday.setVisibility(VISIBLE);
                        empty_yesterday.setVisibility(GONE);

                        List<PieContent> datas = content.getPieDataVo().getData();
                        List<CommonFeeListBean> revenueList = content.getRevenueList();
                        // 横向图表数据
                        List<PieContent> datas4 = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            PieContent pieContent = datas.get(i);
                            CommonFeeListBean listBean = revenueList.get(i);
                            PieContent pieContent4 = new PieContent(pieContent.getName(),
                                    Float.valueOf(listBean.getFee()).floatValue(),
                                    content.getRevenue());
                            datas4.add(pieContent4);
                        }

                        HotelOverviewYesterdayStatisticsAdapter adapter = new HotelOverviewYesterdayStatisticsAdapter();
                        adapter.setNewData(datas4);
                        recyclerView_yesterday.setAdapter(adapter);

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapterChild, View view, int position) {
                                Date yesterdayDay = HotelTimeUtil.getYesterdayDay();
                                Bundle bundle = new Bundle();
                                bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                                bundle.putString(Constants.BUNDLE_END, endTime);
                                bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                                bundle.putString(Constants.BUNDLE_SHOW_TIME, HotelTimeUtil.dayFormat.format(yesterdayDay));
                                String title = ((PieContent) adapterChild.getData().get(position)).getName();
                                bundle.putString(Constants.BUNDLE_TITLE, title);
                                if (title.equals("客房")) {
                                    // 昨日分析-客房
                                    ActivityUtils.startActivity(bundle, RoomAnalysisActivity.class);
                                } else if (title.equals("餐饮")) {
                                    // 昨日分析-餐饮
                                    ActivityUtils.startActivity(bundle, RestaurantComprehensiveActivity.class);
                                } else if (title.equals("其他")) {
                                    ActivityUtils.startActivity(bundle, OtherAnalysisActivity.class);
                                } else {
                                    bundle.putString(Constants.BUNDLE_CATEGORY, title);
                                    ActivityUtils.startActivity(bundle, OtherAnalysisActivity.class);
                                }
                            }
                        });
                    }
                } else {
                    recyclerView_yesterday.setVisibility(GONE);
                    empty_yesterday.setVisibility(VISIBLE);
                    tv_yesterday_total_income.setText("---");
                    tv_yesterday_total_income_left.setVisibility(GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                overRefresh();
            }
        });
    }


    private void initTime() {
        beginTime = HotelTimeUtil.getDate(HotelTimeUtil.getYesterdayDay());
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
    }
}
