/*
 * Builds a data-center card that shows yesterday's energy cost and the meter tables for the
 * department tabs the server returns. refreshDatas drives it: it shows or hides the three cards by
 * permission code, then fetches the tab menu. The menu fills the indicator. Selecting a tab, or
 * the automatic load of tab 0, parses that tab's params into deptId and level and calls
 * getYesterdayHotel. That method sends two requests tagged with a sequence number, so only the
 * latest tab's answers reach the pie card, through the shared commonCallback, and the meter
 * tables. Title-bar clicks reuse deptId, level and the yesterday range to open an analysis screen.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.HotelEnergyListAdapter;
import com.bravivio.hotel.adapter.HotelEnergyStatisticsAdapter;
import com.bravivio.hotel.adapter.HotelEnergyTabAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.ui.data_center.energy_consumption.meter.MeterReadingActivity;
import com.bravivio.hotel.ui.data_center.energy_consumption.meter.MeterReadingRecordActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.HotelHomeItemLayout_Base;
import com.bravivio.hotel.weight.magicindicator.MagicIndicatorUtils;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.model.hotel.energy.HotelEnergyBean;
import com.bravivio.tt.retrofit.model.hotel.energy.WorkBenchEnergyYesterdayBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description 数据中心 能耗数据
 */
public class HotelHomeItemLayout_Energy extends HotelHomeItemLayout_Base {
    /**
     * Yesterday's range and labels. They are set once by initTime and sent to the analysis screens
     * on a title-bar click.
     */
    private String beginTime, endTime, dateType, showTime;
    private TextView tv_yesterday_total_energy_cost, tv_yesterday_total_energy_cost_left, tv_energy_cost_ratio;

    private PieChart chart_yesterday;
    private RecyclerView recyclerView_yesterday, ryMeterTab, ryMeter, ryHotelEnergyStatistics;
    private StatusLinearLayout statusYesterday, meterStatus;
    private HotelEnergyTabAdapter energyTabAdapter;
    private HotelEnergyListAdapter hotelEnergyListAdapter;
    private HotelEnergyStatisticsAdapter energyStatisticsAdapter;
    private HotelHomeItemBgLayout item_yesterday, item_Hotel, itemMeterReading;
    private View empty_yesterday;
    private ImageView ivWater, ivElectricity, ivNaturalGas;
    private FrameLayout flMeterReadRecord;

    /**
     * Taken from the latest yesterday response that was accepted.
     */
    private int currentDeptId;
    /**
     * Access name of the selected tab; it is used to build analysis-screen titles.
     */
    private String currentRestName;
    /**
     * Raised by one for each getYesterdayHotel call. Callbacks compare their captured value
     * against it to drop answers from tabs that were left.
     */
    private int hotelRequestSeq;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private MagicIndicator mMagicIndicator;

    /**
     * Menu entries kept in indicator order, so a selected index maps straight to its entry.
     */
    private final List<CanteenChildTabMenuBean.ContentDTO> childTabList = new ArrayList<>();
    /**
     * deptId and level come from the selected tab's params JSON. level picks which analysis screen
     * the title bar opens, and at level 1 deptId picks among five screens.
     */
    private int deptId = 0;
    private int level = 0;
    /**
     * Cleared when the menu comes back empty; while false, a title-bar click only shows a toast.
     */
    private boolean hasDataPermission = true;

    public HotelHomeItemLayout_Energy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotelHomeItemLayout_Energy(Context context) {
        this(context, null);
    }

    public HotelHomeItemLayout_Energy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initTime runs first so the date fields are set before any click reads them. Inflating with
     * this as root attaches the layout to this view, so lookups on v and on this find the same
     * children.
     */
    private void init() {
        initTime();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_hotel_new_layout_page_item_energy, this);
        item_Hotel = v.findViewById(R.id.item_Hotel);
        ryMeterTab = v.findViewById(R.id.ryMeterTab);
        meterStatus = v.findViewById(R.id.meterStatus);
        ryMeter = v.findViewById(R.id.ryMeter);
        mMagicIndicator = v.findViewById(R.id.magicIndicator);
        statusYesterday = v.findViewById(R.id.status_yesterday);
        ryHotelEnergyStatistics = v.findViewById(R.id.ryHotelEnergyStatistics);
        ivWater = v.findViewById(R.id.iv_water);
        ivElectricity = v.findViewById(R.id.iv_electricity);
        ivNaturalGas = v.findViewById(R.id.iv_natural_gas);
        flMeterReadRecord = v.findViewById(R.id.fl_meter_read_record);
        itemMeterReading = v.findViewById(R.id.item_meter_reading);
        item_yesterday = findViewById(R.id.item_yesterday);
        item_yesterday.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasDataPermission) {
                    ToastUtils.showShort("尚未开通数据权限，可联系管理员开通");
                    return;
                }
                // The three level checks are separate ifs, but a level matches at most one of
                // them; any other level does nothing.
                if (level == 0) {
                    EnergyAnalysisActivity.open(getContext());
                }
                if (level == 1) {//此时可查看宾客房、公共区域、办公区、自定义区域分析
                    Bundle bundle = new Bundle();
                    // At level 1 the bundle always carries dept id 0, and deptId only picks the
                    // activity; a deptId outside 1 to 5 opens nothing. Only cases 3 to 5 add a
                    // title, e.g. tab name "X" gives "X能耗分析".
                    bundle.putInt(Constants.BUNDLE_DEPT_ID, 0);
                    bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                    bundle.putString(Constants.BUNDLE_END, endTime);
                    bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                    bundle.putString(Constants.BUNDLE_SHOW_TIME, showTime);
                    switch (deptId) {
                        case 1:
                            ActivityUtils.startActivity(bundle, EnergyGustRoomAnalysisActivity.class);
                            break;
                        case 2://进入餐厅能耗界面
                            ActivityUtils.startActivity(bundle, EnergyCanteenComprehensiveAnalysisActivity.class);
                            break;
                        case 3://公共区域
                            bundle.putString(Constants.BUNDLE_TITLE, currentRestName + "能耗分析");
                            ActivityUtils.startActivity(bundle, EnergyPublicAreaAnalysisActivity.class);
                            break;
                        case 4://自定义区域
                            bundle.putString(Constants.BUNDLE_TITLE, currentRestName + "能耗分析");
                            ActivityUtils.startActivity(bundle, EnergyPropertyAnalysisActivity.class);
                            break;
                        case 5://办公区域
                            bundle.putString(Constants.BUNDLE_TITLE, currentRestName + "能耗分析");
                            ActivityUtils.startActivity(bundle, EnergyOfficeAreaAnalysisActivity.class);
                            break;
                    }
                }
                if (level == 2) {//否则就是某个具体的分区的集合
                    // Level 2 passes deptId as a string, together with the tab name and the
                    // yesterday range.
                    EnergyEachCanteenAnalysisActivity.open(getContext(), String.valueOf(deptId), currentRestName, beginTime, endTime, dateType, showTime);
                }
            }

            @Override
            public void onTimeClick(View view) {

            }
        });
        tv_yesterday_total_energy_cost_left = findViewById(R.id.tv_yesterday_total_energy_cost_left);
        tv_yesterday_total_energy_cost = findViewById(R.id.tv_yesterday_total_energy_cost);
        chart_yesterday = findViewById(R.id.chart_yesterday);
        recyclerView_yesterday = findViewById(R.id.recyclerView_yesterday);
        tv_energy_cost_ratio = findViewById(R.id.tv_energy_cost_ratio);
        empty_yesterday = findViewById(R.id.empty_yesterday);
        checkSkinStyle(null, item_yesterday);
        checkSkinStyle(null, item_Hotel);
        ivWater.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // All three meter icons open the same reading screen and differ only by type: 0
                // here, then 1 and 2 for the next two icons.
                bundle.putInt(Constants.BUNDLE_TYPE, 0);
                ActivityUtils.startActivity(bundle, MeterReadingActivity.class);

            }
        });
        ivElectricity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_TYPE, 1);
                ActivityUtils.startActivity(bundle, MeterReadingActivity.class);

            }
        });
        ivNaturalGas.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_TYPE, 2);
                ActivityUtils.startActivity(bundle, MeterReadingActivity.class);
            }
        });
        flMeterReadRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MeterReadingRecordActivity.class);
            }
        });
    }

    /**
     * Sets card visibility at once from the permission codes, while the tab menu answers later. An
     * empty menu then hides item_Hotel again, even when its code is granted.
     */
    public void refreshDatas() {
        checkSkinStyle(null, item_yesterday);
        requestDataCenterChildTabMenu();
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0601")) {
            item_yesterday.setVisibility(View.VISIBLE);
        } else {
            item_yesterday.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0602")) {
            itemMeterReading.setVisibility(View.VISIBLE);
        } else {
            itemMeterReading.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES0603")) {
            item_Hotel.setVisibility(View.VISIBLE);
        } else {
            item_Hotel.setVisibility(View.GONE);
        }
    }

    private void requestDataCenterChildTabMenu() {
        // On failure only the refresh indicator ends. On a non-empty menu, the refresh ends later
        // through commonCallback, once the latest yesterday request answers.
        HttpCompanyApi.requestDataCenterChildTabMenu(3, new DefaultObserver<CanteenChildTabMenuBean>() {
            @Override
            public void onFail(int code, String msg) {
                overRefresh();
            }

            @Override
            public void onSuccess(CanteenChildTabMenuBean baseBean) {
                if (baseBean.getContent() == null || baseBean.getContent().size() == 0) {
                    /*权限关闭了*/
                    overRefresh();
                    // With no tabs, the yesterday card switches to its extended status view
                    // instead of its content.
                    statusYesterday.showExtendContent();
                    // The meter tables are the last company's until a menu loads them again.
                    item_Hotel.setVisibility(View.GONE);
                    hasDataPermission = false;
                } else {
                    // After an empty menu (a company without data access) the content comes back.
                    statusYesterday.showContent();
                    // Clearing before adding makes a repeated refresh replace the tabs rather than
                    // append duplicates.
                    childTabList.clear();
                    childTabList.addAll(baseBean.getContent());
                    initRestIndicator();
                    hasDataPermission = true;
                }
            }
        });
    }


    private void initRestIndicator() {
        // Tab titles are the access names, in menu order.
        mMagicIndicator.setVisibility(VISIBLE);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < childTabList.size(); i++) {
            list.add(childTabList.get(i).getAccessName());
        }
        MagicIndicatorUtils.initMagicIndicatorWhite(getContext(), mFragmentContainerHelper, mMagicIndicator, list, new MagicIndicatorUtils.OnTabSelectedListener() {
            @Override
            public void onSelected(int selectedIndex) {
                try {
                    // Each tab's params is a JSON string parsed into HuManBean. A parse error or
                    // null result throws, is caught and shows as a toast, and no request is sent.
                    CanteenChildTabMenuBean.ContentDTO.HuManBean huManBean = GsonUtils.fromJson(childTabList.get(selectedIndex).getParams(), CanteenChildTabMenuBean.ContentDTO.HuManBean.class);
                    deptId = huManBean.getDeptId();
                    level = huManBean.getLevel();
                    currentRestName = childTabList.get(selectedIndex).getAccessName();
                    /*请求网络  当前viewpager指示器的位置*/
                    getYesterdayHotel(deptId);
                } catch (Exception e) {
                    ToastUtils.showShort("出现异常：" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        /*初始化执行一次网络请求*/
        if (childTabList.size() != 0) {
            // Tab 0 is parsed and requested here directly, so the cards fill without a tab tap;
            // the size check keeps an empty list from being indexed.
            try {
                CanteenChildTabMenuBean.ContentDTO.HuManBean huManBean = GsonUtils.fromJson(childTabList.get(0).getParams(), CanteenChildTabMenuBean.ContentDTO.HuManBean.class);
                deptId = huManBean.getDeptId();
                level = huManBean.getLevel();
                currentRestName = childTabList.get(0).getAccessName();
                getYesterdayHotel(deptId);
            } catch (Exception e) {
                ToastUtils.showShort("出现异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * One shared callback serves every yesterday request. It fills the card with the response of
     * the latest request, and it ends the refresh on both success and failure.
     */
    private DefaultObserver commonCallback = new DefaultObserver<WorkBenchEnergyYesterdayBean>() {
        @Override
        public void onFail(int type, String message) {
            overRefresh();
        }

        @Override
        public void onSuccess(WorkBenchEnergyYesterdayBean baseBean) {
            // The refresh ends first, so every early return below still stops it.
            overRefresh();
            // A missing body or content resets the card to its empty view with a "--" total.
            if (baseBean == null || baseBean.getContent() == null) {
                empty_yesterday.setVisibility(View.VISIBLE);
                chart_yesterday.setVisibility(View.GONE);
                recyclerView_yesterday.setVisibility(View.GONE);
                tv_yesterday_total_energy_cost.setText("--");
                tv_yesterday_total_energy_cost_left.setVisibility(View.GONE);
                return;
            }
            currentDeptId = baseBean.getContent().getDeptId();
            // The rate string is shown as the server sends it, or "--" when absent.
            if (baseBean.getContent().getTotalRate() != null) {
                tv_energy_cost_ratio.setText(baseBean.getContent().getTotalRate());
            } else {
                tv_energy_cost_ratio.setText("--");
            }
            WorkBenchEnergyYesterdayBean.ContentBean contentBean = baseBean.getContent();
            if (!TextUtils.isEmpty(contentBean.getTotalFee())) {
                tv_yesterday_total_energy_cost.setText(DecimalFormatUtils.addCommaDots2(contentBean.getTotalFee()));
                // The left label shows only when the formatted total is neither the "--" nor the
                // "****" placeholder.
                tv_yesterday_total_energy_cost_left.setVisibility(tv_yesterday_total_energy_cost.getText().equals("--") || tv_yesterday_total_energy_cost.getText().equals("****") ? View.GONE : View.VISIBLE);
            } else {
                tv_yesterday_total_energy_cost.setText("--");
                tv_yesterday_total_energy_cost_left.setVisibility(View.GONE);
            }

            // Without pie data the card shows the empty view and returns before the chart or
            // legend is touched; the total set above stays.
            if (contentBean.getPieDataVo() == null) {
                empty_yesterday.setVisibility(View.VISIBLE);
                chart_yesterday.setVisibility(View.GONE);
                recyclerView_yesterday.setVisibility(View.GONE);
                return;
            } else {
                empty_yesterday.setVisibility(View.GONE);
                chart_yesterday.setVisibility(View.VISIBLE);
                recyclerView_yesterday.setVisibility(View.VISIBLE);
            }
            List<PieContent> pieDatas = contentBean.getPieDataVo().getData();
            List<CommonFeeListBean> feeLists = contentBean.getFeeList();
            ChartUtil.setPieConfig(chart_yesterday, contentBean.getPieDataVo().getData());
            // Legend entries take their names from the pie data and their values from feeList at
            // the same index. Both lists must come in the same order; slices past the end of
            // feeList are left out. Each fee string must parse as a float. Example: slice "A"
            // with fee "12.50" becomes PieContent("A", 12.5f).
            List<PieContent> datas = new ArrayList<>();
            // A null feeList makes the loop run zero times, so the chart still draws but the
            // legend list is empty. With 4 slices and 3 fees, the legend gets 3 rows.
            for (int i = 0; feeLists != null && i < pieDatas.size() && i < feeLists.size(); i++) {
                PieContent pieContent = pieDatas.get(i);
                CommonFeeListBean commonFeeListBean = feeLists.get(i);
                datas.add(new PieContent(pieContent.getName(), Float.parseFloat(commonFeeListBean.getFee())));
            }
            // The legend gets the raw total fee string, not the comma-formatted one.
            ChartUtil.setColorDesc4(recyclerView_yesterday, datas, contentBean.getTotalFee(), 1, true);
        }
    };

    private void getYesterdayHotel(int deptId) {
        // Example: tapping tab A gives seq 1, then tab B gives seq 2. If A's answers arrive after
        // that, 1 ≠ 2 and both are dropped, so B's data is never overwritten.
        final int seq = ++hotelRequestSeq;
        HotelApi.getWorkBenchEnergyHotelYesterday(deptId, new DefaultObserver<WorkBenchEnergyYesterdayBean>() {
            @Override
            public void onFail(int type, String message) {
                if (seq == hotelRequestSeq) commonCallback.onFail(type, message);
            }

            @Override
            public void onSuccess(WorkBenchEnergyYesterdayBean baseBean) {
                if (seq == hotelRequestSeq) commonCallback.onSuccess(baseBean);
            }
        });
        // The meter-table request shares the same seq. Its failure is ignored and leaves the
        // tables as they were.
        HotelApi.getHotelEnergy(deptId, new DefaultObserver<HotelEnergyBean>() {

            @Override
            public void onFail(int type, String message) {

            }

            @Override
            public void onSuccess(HotelEnergyBean baseBean) {
                if (seq != hotelRequestSeq) return;
                if (baseBean != null && baseBean.getContent() != null) {
                    if (!baseBean.getContent().getColumns().isEmpty()) {
                        energyTabAdapter = new HotelEnergyTabAdapter();
                        // The span count equals the column count, so all headers sit in one row; 3
                        // columns give a 3-span grid.
                        ryMeterTab.setLayoutManager(new GridLayoutManager(getContext(), baseBean.getContent().getColumns().size()));
                        ryMeterTab.setAdapter(energyTabAdapter);
                        energyTabAdapter.setNewData(baseBean.getContent().getColumns());
                    }
                    if (!baseBean.getContent().getData().isEmpty()) {
                        meterStatus.showContent();
                        // A new adapter is made for each response. The columns are set before the
                        // rows so each row can lay out per column.
                        hotelEnergyListAdapter = new HotelEnergyListAdapter();
                        hotelEnergyListAdapter.setColumns(baseBean.getContent().getColumns());
                        ryMeter.setLayoutManager(new LinearLayoutManager(getContext()));
                        ryMeter.setAdapter(hotelEnergyListAdapter);
                        hotelEnergyListAdapter.setNewData(baseBean.getContent().getData());
                    } else {
                        meterStatus.showEmptyContent();
                    }
                    if (!baseBean.getContent().getFieldDataVoList().isEmpty()) {
                        energyStatisticsAdapter = new HotelEnergyStatisticsAdapter();
                        // The statistics fields use the same one-row layout, one span per field.
                        ryHotelEnergyStatistics.setLayoutManager(new GridLayoutManager(getContext(), baseBean.getContent().getFieldDataVoList().size()));
                        ryHotelEnergyStatistics.setAdapter(energyStatisticsAdapter);
                        energyStatisticsAdapter.setNewData(baseBean.getContent().getFieldDataVoList());
                    }
                }
            }
        });
    }

    private void initTime() {
        // Begin and end are the same day, yesterday, with the day type. They are computed once
        // when the view is built, and refreshDatas does not recompute them.
        Date yesterday = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(yesterday);
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
        showTime = HotelTimeUtil.dayFormat.format(yesterday);
    }
}
