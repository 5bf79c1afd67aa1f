/*
 * Shows a staff attendance dashboard card. It has a row of tabs loaded from a menu request, a
 * real-time panel (total, on-duty count, pie chart and list) and a yesterday panel (total, pie
 * chart and list). refreshDatas starts the chain: it asks for the tab menu, and on a non-empty
 * result initRestIndicator builds the tabs and fires both attendance requests for the first tab,
 * then again for each tab the user picks. The chosen tab's deptId and level stay in fields that
 * the header click handlers read when they open AttendanceStatisticsActivity, while list rows pass
 * their own department. Every request callback calls the inherited overRefresh, and on failure or
 * missing content each panel falls back to "--" and an empty state.
 */
package com.bravivio.hotel.ui.data_center.human_resources;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ChartDescCommonAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.magicindicator.MagicIndicatorUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.ChartDescCommonBean;
import com.bravivio.tt.retrofit.model.hotel.HotelHumanRealTimeAttendanceBean;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotelHomeItemLayout_Human extends HotelHomeItemLayout_Base  {
    private final String TYPE_HOTEL = "hotel";
    private MagicIndicator magicIndicator;
    private StatusLinearLayout statusMonitor;
    private LinearLayout llRealTimeAttendance;
    private HotelHomeItemBgLayout mItemToday;
    private TextView tvTodayTotalAttendanceNumber;
    private PieChart mChartToday;
    private RecyclerView mRecyclerViewToday;
    private StatusLinearLayout statusChartMonitor;
    private TextView mTvOnDuty;
    private LinearLayout llOnDuty;

    private StatusLinearLayout statusYesterday;
    private StatusLinearLayout statusChartYesterday;
    private HotelHomeItemBgLayout mItemYesterday;
    private TextView tvYesterdayTotalAttendanceNumber;
    private PieChart mChartYesterday;
    private RecyclerView mRecyclerViewYesterday;
    private LinearLayout llYesterdayAttendance;

    /**
     * Department and level of the current selection, shared by the three header click handlers;
     * they stay 0 until a tab's params are parsed.
     */
    private int deptId = 0;
    private int level = 0;

    public HotelHomeItemLayout_Human(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Human(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelHomeItemLayout_Human(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int currentTabIndex = 0;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_human, this);
        magicIndicator = findViewById(R.id.magicIndicator);
        // The tab row stays hidden until a non-empty menu arrives and initRestIndicator shows it.
        magicIndicator.setVisibility(View.GONE);
        statusMonitor = (StatusLinearLayout) findViewById(R.id.status_monitor);
        statusYesterday = (StatusLinearLayout) findViewById(R.id.status_yesterday);

        llRealTimeAttendance = findViewById(R.id.ll_real_time_attendance);
        mItemToday = findViewById(R.id.item_today);
        tvTodayTotalAttendanceNumber = findViewById(R.id.tv_today_total_attendance_number);
        mChartToday = findViewById(R.id.chart_today);
        mRecyclerViewToday = findViewById(R.id.recyclerView_today);
        statusChartMonitor = (StatusLinearLayout) findViewById(R.id.status_chart_monitor);
        mTvOnDuty = findViewById(R.id.tv_on_duty);
        llOnDuty = findViewById(R.id.ll_on_duty);
        statusChartYesterday = (StatusLinearLayout) findViewById(R.id.status_chart_yesterday);
        // Only the time tap on the real-time card does something; a plain title tap is ignored.
        mItemToday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeClick(View view) {
                showTimeUpdatePop(view);
            }

            @Override
            public void onClick(View view) {

            }
        });

        mItemYesterday = findViewById(R.id.item_yesterday);
        tvYesterdayTotalAttendanceNumber = findViewById(R.id.tv_yesterday_total_attendance_number);
        mChartYesterday = findViewById(R.id.chart_yesterday);
        mRecyclerViewYesterday = findViewById(R.id.recyclerView_yesterday);
        llYesterdayAttendance = findViewById(R.id.ll_yesterday_attendance);

        // Skin styling is applied here once and again on every refreshDatas call.
        checkSkinStyle(mItemToday, mItemYesterday);

        //实时出勤数
        llRealTimeAttendance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before launching and always matches BUNDLE_REAL_TIME:
                // true on the two real-time rows, false on the yesterday row.
                AttendanceStatisticsActivity.TYPE_TAG = true;
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_DEPT_ID, deptId);
                bundle.putInt(Constants.BUNDLE_LEVEL, level);
                bundle.putBoolean(Constants.BUNDLE_REAL_TIME, true);
                ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
            }
        });
        //当前在岗人数
        llOnDuty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-duty row sends exactly the same bundle as the real-time row, so both open
                // the same real-time statistics view for the current selection.
                AttendanceStatisticsActivity.TYPE_TAG = true;
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_DEPT_ID, deptId);
                bundle.putInt(Constants.BUNDLE_LEVEL, level);
                bundle.putBoolean(Constants.BUNDLE_REAL_TIME, true);
                ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
            }
        });
        //昨日出勤数
        llYesterdayAttendance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yesterday row passes the shared deptId, which the yesterday response may
                // have overwritten, together with the shared level.
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constants.BUNDLE_REAL_TIME, false);
                bundle.putInt(Constants.BUNDLE_DEPT_ID, deptId);
                bundle.putInt(Constants.BUNDLE_LEVEL, level);
                AttendanceStatisticsActivity.TYPE_TAG = false;
                ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
            }
        });
    }

    /**
     * Must run before any data shows; it is the only entry point that starts the menu request, and
     * every attendance request flows from that.
     */
    public void refreshDatas() {
        checkSkinStyle(mItemToday, mItemYesterday);
        requestDataCenterChildTabMenu();

        // The permission checks only toggle each card's visibility; the menu and attendance
        // requests still run for a hidden card.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0501")) {
            mItemToday.setVisibility(View.VISIBLE);
        } else {
            mItemToday.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0502")) {
            mItemYesterday.setVisibility(View.VISIBLE);
        } else {
            mItemYesterday.setVisibility(View.GONE);
        }
    }

    private void requestDataCenterChildTabMenu() {
        // The callbacks run in two stages: menu first, then the two attendance requests from
        // initRestIndicator, so both panels always refresh for the same tab.
        HttpCompanyApi.requestDataCenterChildTabMenu(2, new DefaultObserver<CanteenChildTabMenuBean>() {
            @Override
            public void onFail(int code, String msg) {
                overRefresh();
            }

            @Override
            public void onSuccess(CanteenChildTabMenuBean response) {
                // An empty or null menu switches both panels to their extended status view and
                // returns before any tab is built, so the tab row keeps its previous visibility.
                if (response.getContent() == null || response.getContent().size() == 0) {
                    overRefresh();
                    statusMonitor.showExtendContent();
                    statusYesterday.showExtendContent();
                    return;
                }
                // After an empty menu (a company without data access) the content comes back.
                statusMonitor.showContent();
                statusYesterday.showContent();
                // Clearing before addAll keeps repeated refreshes from piling duplicate tabs; the
                // list is replaced in place because it is final.
                childTabList.clear();
                childTabList.addAll(response.getContent());
                initRestIndicator();
            }
        });
    }

    /*********************************Tab Data Info*********************************/
    private final List<CanteenChildTabMenuBean.ContentDTO> childTabList = new ArrayList<>();
    /**
     * Helper handed to MagicIndicatorUtils to sync the indicator with tab selection; it is reused
     * across refreshes.
     */
    private final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Called only after a non-empty menu, which keeps the get(0) below in range.
     */
    private void initRestIndicator() {
        magicIndicator.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();

        for (CanteenChildTabMenuBean.ContentDTO dto : childTabList) {
            list.add(dto.getAccessName());
        }

        // Each tab's label is the menu item's access name, in server order, so tab positions map
        // one to one onto childTabList indices.
        MagicIndicatorUtils.initMagicIndicatorWhite(getContext(), mFragmentContainerHelper, magicIndicator, list, new MagicIndicatorUtils.OnTabSelectedListener() {
            @Override
            public void onSelected(int pos) {
                // The item's params string is parsed as JSON into a HuManBean, and the shared
                // fields are updated before both requests fire so header clicks target the chosen
                // tab.
                CanteenChildTabMenuBean.ContentDTO.HuManBean bean = GsonUtils.fromJson(childTabList.get(pos).getParams(), CanteenChildTabMenuBean.ContentDTO.HuManBean.class);
                deptId = bean.getDeptId();
                level = bean.getLevel();
                requestCanteenMonitor(bean);
                requestCanteenYesterday(bean);
            }
        });
        // The first tab is loaded right away without waiting for a selection event.
        CanteenChildTabMenuBean.ContentDTO.HuManBean bean = GsonUtils.fromJson(childTabList.get(0).getParams(), CanteenChildTabMenuBean.ContentDTO.HuManBean.class);
        deptId = bean.getDeptId();
        level = bean.getLevel();
        requestCanteenMonitor(bean);
        requestCanteenYesterday(bean);
    }

    private void requestCanteenMonitor(CanteenChildTabMenuBean.ContentDTO.HuManBean huManBean) {
        HotelApi.getHotelHumanRealTimeAttendanceNum(huManBean.getDeptId(), huManBean.getLevel(), new DefaultObserver<HotelHumanRealTimeAttendanceBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Failure resets the total, on-duty count, chart and list.
                overRefresh();
                // The same reset is applied for a null response or content below, so both paths
                // leave the panel looking the same.
                tvTodayTotalAttendanceNumber.setText("--");
                mTvOnDuty.setText("--");
                statusChartMonitor.showEmptyContent();
                mChartToday.setVisibility(View.GONE);
                mRecyclerViewToday.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HotelHumanRealTimeAttendanceBean response) {
                overRefresh();
                if (response == null || response.getContent() == null) {
                    tvTodayTotalAttendanceNumber.setText("--");
                    mTvOnDuty.setText("--");
                    mChartToday.setVisibility(View.GONE);
                    statusChartMonitor.showEmptyContent();
                    mRecyclerViewToday.setVisibility(View.GONE);
                    return;
                }
                // The chart and list are made visible before the attendance list is checked; with
                // an empty list they stay visible while the status layout shows empty.
                mChartToday.setVisibility(View.VISIBLE);
                mRecyclerViewToday.setVisibility(View.VISIBLE);
                // The server's last-update value is kept in the inherited updateTime field.
                updateTime = response.getContent().getLast();
                int sum = response.getContent().getSum();
                tvTodayTotalAttendanceNumber.setText(sum + "");
                mTvOnDuty.setText(String.valueOf(response.getContent().getDutyNumber()));
                if (response.getContent().getAttendances() == null || response.getContent().getAttendances().size() == 0) {
                    statusChartMonitor.showEmptyContent();
                    return;
                }
                statusChartMonitor.showContent();
                List<PieContent> list = new ArrayList<>();
                List<ChartDescCommonBean> descList = new ArrayList<>();
                // The sum from the response is the divisor, not the sum of the listed items, so
                // the slices need not add up to 100.
                BigDecimal total = new BigDecimal(sum);
                for (HotelHumanRealTimeAttendanceBean.ContentDTO.AttendancesDTO dto : response.getContent().getAttendances()) {
                    // A zero total would make the division throw
                    BigDecimal percent = sum == 0 ? BigDecimal.ZERO : new BigDecimal(dto.getNumber()).divide(total, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
                    list.add(new PieContent(dto.getName(), percent.floatValue()));
                    // Each row keeps the raw count as text and the percent as a float string, so
                    // 37.50 shows as "37.5"; dept id and level come from the entry itself.
                    descList.add(new ChartDescCommonBean(dto.getName(), String.valueOf(dto.getNumber()), String.valueOf(percent.floatValue()), dto.getDeptId(), dto.getLevel()));
                }
                ChartUtil.setPieConfig(mChartToday, list);

                // Orientation 1 is the vertical value of RecyclerView; a new adapter replaces the
                // old one on every response.
                ChartDescCommonAdapter adapter = setCharDescData(true, mRecyclerViewToday, 1, descList);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Constants.BUNDLE_REAL_TIME, true);
                        // Rows read their own department and level from the adapter's data rather
                        // than the shared fields, so a row click opens that row's department.
                        bundle.putInt(Constants.BUNDLE_DEPT_ID, adapter.getData().get(position).getDeptId());
                        bundle.putInt(Constants.BUNDLE_LEVEL, adapter.getData().get(position).getLevel());
                        AttendanceStatisticsActivity.TYPE_TAG = true;
                        ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
                    }
                });
            }
        });
    }

    private void requestCanteenYesterday(CanteenChildTabMenuBean.ContentDTO.HuManBean huManBean) {
        HotelApi.getHotelYesterdayAttendanceNum(huManBean.getDeptId(), huManBean.getLevel(), new DefaultObserver<HotelYesterdayAttendanceBean>() {
            @Override
            public void onFail(int code, String msg) {
                overRefresh();
                tvYesterdayTotalAttendanceNumber.setText("--");
                statusChartYesterday.showEmptyContent();
                mChartYesterday.setVisibility(View.GONE);
                mRecyclerViewYesterday.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HotelYesterdayAttendanceBean response) {
                overRefresh();
                if (response == null || response.getContent() == null) {
                    tvYesterdayTotalAttendanceNumber.setText("--");
                    statusChartYesterday.showEmptyContent();
                    mChartYesterday.setVisibility(View.GONE);
                    mRecyclerViewYesterday.setVisibility(View.GONE);
                    return;
                }
                // The yesterday response writes its department id into the shared deptId that the
                // header click handlers read.
                deptId = response.getContent().getDeptId();
                mChartYesterday.setVisibility(View.VISIBLE);
                mRecyclerViewYesterday.setVisibility(View.VISIBLE);
                // The yesterday panel has no on-duty count, so only the total is set here and in
                // the fallbacks.
                tvYesterdayTotalAttendanceNumber.setText(String.valueOf(response.getContent().getTotalAttendanceNumber()));
                if (response.getContent().getAttendanceList() == null || response.getContent().getAttendanceList().size() == 0) {
                    statusChartYesterday.showEmptyContent();
                    return;
                }
                statusChartYesterday.showContent();
                List<PieContent> list = new ArrayList<>();
                List<ChartDescCommonBean> descList = new ArrayList<>();
                // Unlike the real-time panel, slices use the server's rate directly with no local
                // division, so there is no zero-total case to guard.
                for (int i = 0; i < response.getContent().getAttendanceList().size(); i++) {
                    list.add(new PieContent(response.getContent().getAttendanceList().get(i).getDeptName(), response.getContent().getAttendanceList().get(i).getRate()));
                    // This constructor takes no level, only name, count, rate and dept id.
                    descList.add(new ChartDescCommonBean(
                            response.getContent().getAttendanceList().get(i).getDeptName(),
                            String.valueOf(response.getContent().getAttendanceList().get(i).getAttendanceNumber()),
                            String.valueOf(response.getContent().getAttendanceList().get(i).getRate()), response.getContent().getAttendanceList().get(i).getDeptId()));
                }
                ChartUtil.setPieConfig(mChartYesterday, list);
                ChartDescCommonAdapter adapter = setCharDescData(true, mRecyclerViewYesterday, 1, descList);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Constants.BUNDLE_REAL_TIME, false);
                        // Yesterday row clicks pass only the department id and a false real-time
                        // flag; no level is put in the bundle.
                        bundle.putInt(Constants.BUNDLE_DEPT_ID, adapter.getData().get(position).getDeptId());
                        AttendanceStatisticsActivity.TYPE_TAG = false;
                        ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
                    }
                });

            }
        });
    }

    /**
     * Builds a fresh adapter, attaches it with a linear layout in the given orientation, fills it
     * with descList and returns it so the caller can attach a row click listener; showDesc goes
     * straight to the adapter.
     */
    private ChartDescCommonAdapter setCharDescData(Boolean showDesc, RecyclerView recyclerView, int orientation, List<ChartDescCommonBean> descList) {
        ChartDescCommonAdapter adapter = new ChartDescCommonAdapter(showDesc);
        // Nested scrolling is turned off and a fixed size declared, so the list sits inside the
        // card and lays itself out without scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The application context is used for the layout manager rather than this view's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(AndroidApplication.getContext(), orientation, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(descList);
        return adapter;
    }
}
