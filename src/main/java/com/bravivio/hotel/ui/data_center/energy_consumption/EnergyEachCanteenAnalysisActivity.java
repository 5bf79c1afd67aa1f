/*
 * Shows energy analysis for one canteen department. The overview and statistics widgets are
 * initialized with the department id and refreshed for the current range, and a ranking request
 * fills two side-by-side RecyclerViews that share one list of rows. The department id, name and
 * range come from the intent extras written by open; without BUNDLE_BEGIN the range defaults to
 * yesterday. Confirming a new range in the picker updates the fields and reruns initDatas, which
 * re-initializes both widgets and reloads all three sections.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CanteenEnergyDetailLeftAdapter;
import com.bravivio.hotel.adapter.CanteenEnergyDetailRightAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.HotelEnergyCanteenTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyEachRestRankBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyTableContentBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 能耗管理--单个餐厅能耗分析
 */
public class EnergyEachCanteenAnalysisActivity extends BaseActivity {
    @BindView(R.id.energy_cost_overview_layout)
    EnergyCostOverviewLayout mEnergyCostOverviewLayout;
    @BindView(R.id.energy_statistics_layout)
    EnergyCategoryStatisticsLayout mEnergyStatisticsLayout;
    private HotelEnergyCanteenTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.rv_canteen_energy_detail_left)
    RecyclerView rv_canteen_energy_detail_left;
    @BindView(R.id.rv_canteen_energy_detail_right)
    RecyclerView rv_canteen_energy_detail_right;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.root_sv)
    View root_sv;
    @BindView(R.id.root_area)
    View root_area;
    @BindView(R.id.empty_area)
    View empty_area;
    @BindView(R.id.ll_area_content)
    LinearLayout ll_area_content;
    /**
     * Both come from the intent and are null if the extras are missing. restName becomes the page
     * title, and mDeptId scopes every request.
     */
    private String mDeptId;
    private String restName;

    private String beginTime, endTime, dateType;
    /**
     * Starts empty and is given to both adapters, so the left and right lists begin with the same
     * rows. getRank later replaces it with the response list.
     */
    private List<EnergyTableContentBean> mTableDetails = new ArrayList<>();
    private CanteenEnergyDetailLeftAdapter mAdapterLeft;
    private CanteenEnergyDetailRightAdapter mAdapterRight;


    /**
     * The restName extra uses a literal key, which must match the one read in initIntent.
     */
    public static void open(Context context, String deptId, String restName, String beginTime, String endTime, String dateType, String showTime) {
        Intent intent = new Intent(context, EnergyEachCanteenAnalysisActivity.class);
        intent.putExtra(Constants.BUNDLE_DEPT_ID, deptId);
        intent.putExtra("restName", restName);
        intent.putExtra(Constants.BUNDLE_BEGIN, beginTime);
        intent.putExtra(Constants.BUNDLE_END, endTime);
        intent.putExtra(Constants.BUNDLE_DATE_TYPE, dateType);
        intent.putExtra(Constants.BUNDLE_SHOW_TIME, showTime);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_each_canteen_energy_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent runs first because the title needs restName and the loads need mDeptId and
        // the range. initViews must precede initDatas because getRank's callback uses the
        // adapters.
        initIntent();
        initTitle();
        initViews();
        initDatas();
    }

    private void initIntent() {
        mDeptId = getIntent().getStringExtra(Constants.BUNDLE_DEPT_ID);
        restName = getIntent().getStringExtra("restName");
        // As on the summary page, only the begin extra decides the path. The other three extras
        // are then read without null checks.
        String showTimeBegin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (showTimeBegin == null) {
            initTime();
        } else {
            beginTime = showTimeBegin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }
    }

    private void initTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Subtracting one from DAY_OF_MONTH lets Calendar roll back across month and year
        // boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = calendar.getTime();
        beginTime = format.format(yesterday);
        endTime = format.format(yesterday);
        dateType = HotelTimePicker.TYPE_DAY;
        // Unlike the summary page, the label here is the raw yyyy-MM-dd string.
        mTvTime.setText(beginTime);
    }

    private void initViews() {
        // Both adapters receive the same list object, so row i on the left and row i on the right
        // describe the same entry.
        mAdapterLeft = new CanteenEnergyDetailLeftAdapter(mTableDetails,1);
        mAdapterRight = new CanteenEnergyDetailRightAdapter(mTableDetails);

        rv_canteen_energy_detail_left.setAdapter(mAdapterLeft);
        rv_canteen_energy_detail_right.setAdapter(mAdapterRight);

    }

    private void initDatas() {
        // init is repeated on every reload, so the widgets are always reset to this department
        // before refreshDatas runs.
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_EACH_CANTEEN, mDeptId);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_EACH_CANTEEN, mDeptId);
        mEnergyCostOverviewLayout.refreshDatas(beginTime,endTime,dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime,endTime,dateType);
        getRank();
    }

    private void initTitle() {
        mTitle = findViewById(R.id.titlebar);
        mTitle.setTitleName(restName, true).setClickCallback(new HotelEnergyCanteenTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                //关闭页面
                finish();
            }

            @Override
            public void rightClick() {
            }

        });
    }

    @OnClick({R.id.time_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                HotelTimePicker hotelTimePicker = new HotelTimePicker(mContext).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String begin, String end, String showTime, String dateType) {
                        // Qualified because the callback parameter dateType shadows the field.
                        EnergyEachCanteenAnalysisActivity.this.dateType = dateType;
                        beginTime = begin;
                        endTime = end;
                        mTvTime.setText(showTime);
                        initDatas();
                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(hotelTimePicker)
                        .show();
                break;
            default:
                break;
        }
    }

    private void getRank() {
        // Sends the department id and current range as separate arguments.
        HotelApi.getEnergyEachRestRank(mDeptId, beginTime, endTime, dateType, new DefaultObserver<EnergyEachRestRankBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the tables are hidden but keep their previous rows.
                empty_area.setVisibility(View.VISIBLE);
                ll_area_content.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(EnergyEachRestRankBean data) {

                // A null body, null content or an empty list all show the empty placeholder.
                if (data == null || data.getContent() == null || data.getContent().size() == 0) {
                    empty_area.setVisibility(View.VISIBLE);
                    ll_area_content.setVisibility(View.GONE);
                    return;
                }
                if (data.getContent().size() == 0) {
                    empty_area.setVisibility(View.VISIBLE);
                    ll_area_content.setVisibility(View.GONE);
                    return;
                }
                empty_area.setVisibility(View.GONE);
                ll_area_content.setVisibility(View.VISIBLE);
                // Replaces the field with the response list and gives it to both adapters, so the
                // two tables stay row-aligned. The original empty list is no longer referenced by
                // the field.
                mTableDetails = data.getContent();
                mAdapterLeft.setNewData(mTableDetails);
                mAdapterRight.setNewData(mTableDetails);
            }
        });
    }

}
