/*
 * Shows the combined energy cost analysis for the canteens over one time range. The overview and
 * category statistics widgets load their own data, while this activity fetches a department
 * ranking and fills a sheet with one row per department plus a totals row. The range lives in
 * beginTime, endTime and dateType. It comes from intent extras when BUNDLE_BEGIN is present;
 * otherwise it defaults to yesterday as a single day. Confirming a new range in the time picker
 * overwrites these fields and reruns initDatas, so all three sections reload together, and tapping
 * a ranking row opens EnergyEachCanteenAnalysisActivity with that row and the current range.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SheetListContentAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.activity.CanteenEnergyRealtimeActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.SheetLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能耗管理--餐厅综合能耗分析
 */
public class EnergyCanteenComprehensiveAnalysisActivity extends BaseActivity {
    @BindView(R.id.energy_cost_overview_layout)
    EnergyCostOverviewLayout mEnergyCostOverviewLayout;
    @BindView(R.id.ranking)
    SheetLayout mRanking;
    @BindView(R.id.energy_statistics_layout)
    EnergyCategoryStatisticsLayout mEnergyStatisticsLayout;
    private HotelTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.root_sv)
    View  root_sv;
    @BindView(R.id.root_rank)
    View root_rank;
    @BindView(R.id.empty_ranking)
    LinearLayout empty_ranking;
    /**
     * The shared query range. All three loads in initDatas read these fields, so they must be set
     * before initDatas runs.
     */
    private String beginTime, endTime, dateType;

    /**
     * Starts the page without any range extras, so onCreate falls back to yesterday.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EnergyCanteenComprehensiveAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_energy_canteen_comprehensive_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presence of the begin extra is checked. When it is present, the end, date type
        // and label are read from the same intent without null checks, so a caller that passes a
        // begin must pass the other three too. mTvTime is written right after super.onCreate, so
        // the bound views must already exist by then.
        String showTimeBegin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (showTimeBegin == null) {
            initTime();
        } else {
            beginTime = showTimeBegin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }
        // initViews must come before initDatas because the widgets get their canteen type in init
        // before refreshDatas asks them to load.
        initTitle();
        initViews();
        initDatas();
        initListener();
    }

    private void initListener() {
        mRanking.setOnItemDataClickListener(new SheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int position, SheetListContentBean data) {
                // Forwards the current label text so the detail page shows the same range wording.
                // The totals row is built with id -1, so any click on it that reaches here
                // forwards "-1" as the department id.
                EnergyEachCanteenAnalysisActivity.open(mContext,String.valueOf(data.getId()),data.getName(),beginTime,endTime,dateType,mTvTime.getText().toString());
            }
        });
    }

    /**
     * Uses yesterday as both begin and end with the day type, so the default query covers exactly
     * one day.
     */
    private void initTime() {
        Date yesterday = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(yesterday);
        endTime = HotelTimeUtil.getDate(yesterday);
        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(HotelTimeUtil.dayFormat.format(yesterday));
    }

    private void initViews() {
        // Both widgets are told they serve the canteen summary. Their refreshDatas calls in
        // initDatas rely on this having run first.
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_CANTEEN);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_CANTEEN);


    }

    /**
     * Starts three independent requests. Their responses can arrive in any order, and each one
     * updates only its own section.
     */
    private void initDatas() {
        getEnergyRestRank();
        mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
    }

    private void initTitle() {
        mTitle = findViewById(R.id.titlebar);
        mTitle.setTitleName("餐厅综合能耗分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                //关闭页面
                finish();
            }

            @Override
            public void rightClick() {
                // The title bar's right action opens the real-time canteen energy page.
                CanteenEnergyRealtimeActivity.open(mContext);
            }

        });
    }

    @OnClick({R.id.time_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                // A new picker popup is built on every tap. Nothing changes until the user
                // confirms, and then the callback updates the range and reloads everything.
                HotelTimePicker hotelTimePicker = new HotelTimePicker(mContext).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String begin, String end, String showTime, String dateType) {
                        // Must be qualified because the callback parameter dateType shadows the
                        // field. A bare assignment would only assign the parameter to itself.
                        EnergyCanteenComprehensiveAnalysisActivity.this.dateType = dateType;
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

    private void getEnergyRestRank() {
        // The request keys begin, end and dateType carry the current range as plain strings.
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getEnergyRestRank(map, new DefaultObserver<EnergyHotelRankBean>() {

            @Override
            public void onFail(int code, String msg) {
                // On failure the sheet is hidden but keeps whatever rows it last held. Only the
                // empty placeholder is shown.
                empty_ranking.setVisibility(View.VISIBLE);
                mRanking.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(EnergyHotelRankBean data) {
                // Only a null body or null content counts as empty. An empty list still shows the
                // header and a totals row of zeros.
                if (data == null || data.getContent() == null) {
                    empty_ranking.setVisibility(View.VISIBLE);
                    mRanking.setVisibility(View.GONE);
                    return;
                }
                empty_ranking.setVisibility(View.GONE);
                mRanking.setVisibility(View.VISIBLE);
                List<EnergyHotelRankBean.ContentBean> datas = data.getContent();
                //设置标题行
                ArrayList<String> titles = new ArrayList<>();
                // Seven columns. Each data row and the totals row add their cells in this same
                // order, so reordering here means reordering both loops below.
                titles.add("电");
                titles.add("天然气");
                titles.add("水");
                titles.add("冷量");
                titles.add("蒸汽");
                titles.add("合计");
                titles.add("能耗比");
                mRanking.setTabTitles(titles);
                //设置内容行
                ArrayList<SheetListContentBean> beans = new ArrayList<>();
                // Running totals for the final row, accumulated in float, so large sums can lose
                // precision.
                float sumElectricityFee = 0f;
                float sumNaturalGasFee = 0f;
                float sumWaterFee = 0f;
                float sumColdCapacityFee = 0f;
                float sumSteamFee = 0f;
                float sumFee = 0f;
                float sumTotalRate = 0f;
                for (int i = 0; i < datas.size(); i++) {
                    ArrayList<SheetListContentItemBean> arr = new ArrayList<>();
                    SheetListContentItemBean electricity = new SheetListContentItemBean(String.valueOf(datas.get(i).getElectricityFee()), 1);
                    SheetListContentItemBean naturalGas = new SheetListContentItemBean(String.valueOf(datas.get(i).getNaturalGasFee()), 1);
                    SheetListContentItemBean water = new SheetListContentItemBean(String.valueOf(datas.get(i).getWaterFee()), 1);
                    SheetListContentItemBean coldCapacity = new SheetListContentItemBean(String.valueOf(datas.get(i).getColdCapacityFee()), 1);
                    SheetListContentItemBean steam = new SheetListContentItemBean(String.valueOf(datas.get(i).getSteamFee()), 1);
                    // The fee is a String. If it is null, String.valueOf turns it into the text
                    // "null" in this cell, while the sum below skips it.
                    SheetListContentItemBean fee = new SheetListContentItemBean(String.valueOf(datas.get(i).getFee()), 1);
                    // The ratio cell is created with 2 rather than 1, both here and in the totals
                    // row.
                    SheetListContentItemBean totalRate = new SheetListContentItemBean(String.valueOf(datas.get(i).getTotalRate()), 2);
                    arr.add(electricity);
                    arr.add(naturalGas);
                    arr.add(water);
                    arr.add(coldCapacity);
                    arr.add(steam);
                    arr.add(fee);
                    arr.add(totalRate);
                    // Each row carries the department id and name, which the click listener later
                    // forwards to the detail page.
                    SheetListContentBean content = new SheetListContentBean(datas.get(i).getDeptId(), datas.get(i).getDeptName(), arr);
                    beans.add(content);
                    //计算合计
                    sumElectricityFee += datas.get(i).getElectricityFee();
                    sumNaturalGasFee += datas.get(i).getNaturalGasFee();
                    sumWaterFee += datas.get(i).getWaterFee();
                    sumColdCapacityFee += datas.get(i).getColdCapacityFee();
                    sumSteamFee += datas.get(i).getSteamFee();
                    // Ratios are simply added, not averaged. For example, rows with 0.333 and 0.25
                    // give 0.583, which is shown as 0.58 after formatting below.
                    sumTotalRate += datas.get(i).getTotalRate();
                    if (datas.get(i).getFee() != null) {
                        // The fee is parsed from text, so a non-numeric value makes
                        // Float.parseFloat throw a NumberFormatException inside this callback.
                        sumFee += Float.parseFloat(datas.get(i).getFee());
                    }
                    LogUtils.w("myLog sumTotalRate i: " + i + "  " + datas.get(i).getTotalRate());
                }
                ArrayList<SheetListContentItemBean> arrSum = new ArrayList<>();
                // The fee sums are printed with String.valueOf(float) without rounding, so
                // accumulated float error can show up as long decimals.
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumElectricityFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumNaturalGasFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumWaterFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumColdCapacityFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumSteamFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(sumFee), 1));
                arrSum.add(new SheetListContentItemBean(String.valueOf(NumberUtils.format(sumTotalRate, 2)), 2));
                // The totals row always goes last, with id -1 and the name 合计.
                beans.add(new SheetListContentBean(-1, "合计", arrSum));


                // Hands the sheet the full row list, including the totals row.
                mRanking.setData(beans);
            }
        });
    }


}
