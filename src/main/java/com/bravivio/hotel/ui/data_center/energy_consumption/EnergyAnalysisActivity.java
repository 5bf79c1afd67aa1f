/*
 * Shows the hotel-wide energy analysis screen for one date range, taken from the launching intent
 * or defaulting to yesterday. Up to four sections load, and each is shown only when the user holds
 * its permission code. The cost overview and category statistics layouts refresh themselves from
 * the range. The department ranking and the water statistics are fetched here through HotelApi,
 * and a status layout switches each between content and empty. beginTime, endTime and dateType
 * hold the range; the time picker overwrites them and reruns initDatas, and tapping a ranking row
 * opens a detail screen for that range.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.EnergySheetListContentAdapter;
import com.bravivio.hotel.adapter.WaterStatisticsAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.EnergySheetLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.WaterStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnergyAnalysisActivity extends BaseActivity {


    /**
     * Start of the current range, sent as "begin" with every request and passed on to detail
     * screens; set from the intent, initTime or the time picker.
     */
    private String beginTime;
    private String endTime;
    /**
     * Granularity of the range, such as HotelTimePicker.TYPE_DAY by default, sent as "dateType"
     * alongside begin and end.
     */
    private String dateType;

    private HotelTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.root_sv)
    View root_sv;
    @BindView(R.id.ranking)
    EnergySheetLayout mRanking;
    @BindView(R.id.root_rank_department)
    View root_rank_department;
    @BindView(R.id.root_water_statistics)
    View root_water_statistics;
    @BindView(R.id.energy_cost_overview_layout)
    EnergyCostOverviewLayout mEnergyCostOverviewLayout;
    @BindView(R.id.energy_statistics_layout)
    EnergyCategoryStatisticsLayout mEnergyStatisticsLayout;
    @BindView(R.id.status_ranking)
    StatusLinearLayout statusRanking;
    @BindView(R.id.status_water_statistics)
    StatusLinearLayout statusWaterStatistics;

    @BindView(R.id.water_statistics)
    RecyclerView waterStatistics;
    /**
     * Replaced with the department rows of the latest non-empty ranking response.
     */
    public List<EnergyHotelRankBean.ContentBean> departRankDatas = new ArrayList<>();
    /**
     * Created anew on each non-empty water response, so it stays null until the first one arrives.
     */
    private WaterStatisticsAdapter waterStatisticsAdapter;

    /**
     * Starts the screen without extras, so onCreate falls back to yesterday as the range.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EnergyAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_energy_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: mTvTime is written a few lines below, so the bound views have to be in
        // place once this returns.
        super.onCreate(savedInstanceState);
        initTitle();
        // The layouts are given their hotel type here, before initDatas asks them to refresh.
        initViews();
        String begin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        // A begin extra means the caller supplies the whole range, so end, date type and display
        // text are read too; any of them is null if it was not sent.
        if (begin == null) {
            initTime();
        } else {
            beginTime = begin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }
        // Data loads only after the range is settled, because every request reads the three time
        // fields.
        initDatas();
        initListener();
    }

    private void initListener() {
        // A row click opens a detail screen for the tapped department id, carrying the current
        // range and the shown time text so the next screen starts on the same period.
        mRanking.setOnItemDataClickListener(new EnergySheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int position, SheetListContentBean bean) {
                Bundle bundle = new Bundle();
                //当从总览来源时为0
                bundle.putInt(Constants.BUNDLE_DEPT_ID, 0);
                bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                bundle.putString(Constants.BUNDLE_END, endTime);
                bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                bundle.putString(Constants.BUNDLE_SHOW_TIME, mTvTime.getText().toString());

                // Ids 3, 4 and 5 also get a title made of the row name plus "能耗分析" (energy
                // analysis); ids 1 and 2 do not. Any other id, including -1 on the total row,
                // matches no case and opens nothing.
                switch (bean.getId()) {
                    case 1:
                        //客房
                        ActivityUtils.startActivity(bundle, EnergyGustRoomAnalysisActivity.class);
                        break;
                    case 5:
                        //办公区域
                        bundle.putString(Constants.BUNDLE_TITLE,bean.getName() + "能耗分析");
                        ActivityUtils.startActivity(bundle, EnergyOfficeAreaAnalysisActivity.class);
                        break;
                    case 3:
                        //公共区域
                        bundle.putString(Constants.BUNDLE_TITLE,bean.getName() + "能耗分析");
                        ActivityUtils.startActivity(bundle, EnergyPublicAreaAnalysisActivity.class);
                        break;
                    case 4:
                        //物业
                        bundle.putString(Constants.BUNDLE_TITLE, bean.getName() + "能耗分析");
                        ActivityUtils.startActivity(bundle, EnergyPropertyAnalysisActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(bundle, EnergyCanteenComprehensiveAnalysisActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * The default range is yesterday alone: begin and end come from HotelTimeUtil.getDate on the
     * same date, while the label is formatted separately as yyyy-MM-dd.
     */
    private void initTime() {
        Format format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(date);
        endTime = HotelTimeUtil.getDate(date);
        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(format.format(date));
    }

    private void initViews() {
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_HOTEL);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_HOTEL);
    }

    /**
     * Each section is shown and refreshed only when its permission code is held, and hidden
     * otherwise. This also runs after every time-picker confirm, so each call refetches every
     * permitted section.
     */
    private void initDatas() {
        if(FunctionPermissionManager.getInstance().hasPermission("TDES060101")){
            //成本总览
            mEnergyCostOverviewLayout.setVisibility(View.VISIBLE);
            mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        }else {
            mEnergyCostOverviewLayout.setVisibility(View.GONE);
        }

        if(FunctionPermissionManager.getInstance().hasPermission("TDES060102")){
            //部门排名
            root_rank_department.setVisibility(View.VISIBLE);
            getEnergyHotelRank();
        }else {
            root_rank_department.setVisibility(View.GONE);
        }

        if(FunctionPermissionManager.getInstance().hasPermission("TDES060103")){
            //能耗统计
            mEnergyStatisticsLayout.setVisibility(View.VISIBLE);
            mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
        }else {
            mEnergyStatisticsLayout.setVisibility(View.GONE);
        }

        if(FunctionPermissionManager.getInstance().hasPermission("TDES060104")){
            //水统计
            root_water_statistics.setVisibility(View.VISIBLE);
            getWaterStatistics();
        }else {
            root_water_statistics.setVisibility(View.GONE);
        }

    }

    /**
     * Requests per-department fees and amounts for the range and turns them into ranking sheet
     * rows, followed by one total row.
     */
    private void getEnergyHotelRank() {
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);
        HotelApi.getEnergyHotelRank(params, new DefaultObserver<EnergyHotelRankBean>() {

            @Override
            public void onSuccess(EnergyHotelRankBean bean) {
                // Null or empty content shows the empty state, as a failed request does, and the
                // sheet keeps whatever it held before.
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    statusRanking.showEmptyContent();
                } else {
                    statusRanking.showContent();
                    //部门 品类能耗排名
                    departRankDatas = bean.getContent();
                    List<EnergyHotelRankBean.ContentBean> contentBeans = bean.getContent();
                    ArrayList<String> titls = new ArrayList<>();
                    titls.add("电");
                    titls.add("天然气");
                    titls.add("水");
                    titls.add("合计");
                    // Tabs are electricity, natural gas, water and total; each row's items below
                    // must be added in this same order.
                    mRanking.setTabTitles(titls);
                    ArrayList<SheetListContentBean> sheetListContentBeans = new ArrayList<>();
                    float electricityFeeSum = 0;
                    float electricityAmountSum = 0;
                    float naturalGasFeeSum = 0;
                    float naturalGasAmountSum = 0;
                    float waterFeeSum = 0;
                    float waterAmountSum = 0;
                    float feeSum = 0;

                    // For each department, one item per tab pairs the fee (first argument) with
                    // the amount (third), and the column totals are accumulated in the same pass.
                    for (int i = 0; i < contentBeans.size(); i++) {
                        ArrayList<SheetListContentItemBean> itemBeans = new ArrayList<>();
                        SheetListContentItemBean water = new SheetListContentItemBean
                                (String.valueOf(contentBeans.get(i).getWaterFee()), 1, String.valueOf(contentBeans.get(i).getWaterAmount()));
                        SheetListContentItemBean electricity = new SheetListContentItemBean
                                (String.valueOf(contentBeans.get(i).getElectricityFee()), 1, String.valueOf(contentBeans.get(i).getElectricityAmount()));
                        SheetListContentItemBean naturalGas = new SheetListContentItemBean
                                (String.valueOf(contentBeans.get(i).getNaturalGasFee()), 1, String.valueOf(contentBeans.get(i).getNaturalGasAmount()));
                        // The total column uses getFee with "-1" in the amount slot, the same as
                        // the total row built after the loop.
                        SheetListContentItemBean sum = new SheetListContentItemBean
                                (String.valueOf(contentBeans.get(i).getFee()), 1, "-1");
                        // Added in tab order rather than the order built above, so each value
                        // lands under its own title.
                        itemBeans.add(electricity);
                        itemBeans.add(naturalGas);
                        itemBeans.add(water);
                        itemBeans.add(sum);
                        sheetListContentBeans.add(new SheetListContentBean(contentBeans.get(i).getDeptId(), contentBeans.get(i).getDeptName(), itemBeans));

                        // Float sums: electricity fees of 10.5 and 4.5 from two departments give
                        // 15.0, shown as "15.0" through String.valueOf.
                        waterFeeSum += contentBeans.get(i).getWaterFee();
                        electricityFeeSum += contentBeans.get(i).getElectricityFee();
                        naturalGasFeeSum += contentBeans.get(i).getNaturalGasFee();
                        waterAmountSum += contentBeans.get(i).getWaterAmount();
                        electricityAmountSum += contentBeans.get(i).getElectricityAmount();
                        naturalGasAmountSum += contentBeans.get(i).getNaturalGasAmount();
                        // getFee is a string, so it is parsed here; a null fee is skipped and adds
                        // nothing to feeSum, while a non-numeric string makes Float.parseFloat
                        // throw NumberFormatException.
                        if (contentBeans.get(i).getFee() != null) {
                            feeSum += Float.parseFloat(contentBeans.get(i).getFee());
                        }
                    }

                    ArrayList<SheetListContentItemBean> allItemBeans = new ArrayList<>();
                    SheetListContentItemBean allElectricity = new SheetListContentItemBean
                            (String.valueOf(electricityFeeSum), 1, String.valueOf(electricityAmountSum));
                    SheetListContentItemBean allNaturalGas = new SheetListContentItemBean
                            (String.valueOf(naturalGasFeeSum), 1, String.valueOf(naturalGasAmountSum));
                    SheetListContentItemBean allWater = new SheetListContentItemBean
                            (String.valueOf(waterFeeSum), 1, String.valueOf(waterAmountSum));
                    SheetListContentItemBean allSum = new SheetListContentItemBean
                            (String.valueOf(feeSum), 1, "-1");
                    allItemBeans.add(allElectricity);
                    allItemBeans.add(allNaturalGas);
                    allItemBeans.add(allWater);
                    allItemBeans.add(allSum);
                    // The total row goes last, with id -1 and the name "合计" (total).
                    sheetListContentBeans.add(new SheetListContentBean(-1, "合计", allItemBeans));
                    mRanking.setData(sheetListContentBeans);
                }
            }

            @Override
            public void onFail(int code, String message) {
                statusRanking.showEmptyContent();
            }
        });
    }

    /**
     * Loads water figures for the same range and parameters as the ranking into the water list.
     */
    private void getWaterStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);
        HotelApi.getWaterStatistics(params, new DefaultObserver<WaterStatisticsBean>() {

            @Override
            public void onFail(int code, String message) {
                statusWaterStatistics.showEmptyContent();
            }

            @Override
            public void onSuccess(WaterStatisticsBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    statusWaterStatistics.showEmptyContent();
                } else {
                    statusWaterStatistics.showContent();
                    // The adapter and layout manager are set up again on every non-empty response,
                    // replacing whatever the list showed before.
                    waterStatisticsAdapter = new WaterStatisticsAdapter();
                    waterStatistics.setLayoutManager(new LinearLayoutManager(EnergyAnalysisActivity.this));
                    waterStatistics.setAdapter(waterStatisticsAdapter);

                    waterStatisticsAdapter.setNewData(bean.getContent());
                    waterStatisticsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Both title bar buttons close the screen, and the right-hand text is hidden.
     */
    private void initTitle() {
        mTitle = findViewById(R.id.titlebar);
        mTitle.setTitleName("酒店能耗分析", true)
                .setRightTextVisible(false).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                finish();
            }
        });
    }

    /**
     * Only the time_select view is routed here, through the binding's click listener.
     */
    @OnClick(R.id.time_select)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                HotelTimePicker timePicker = new HotelTimePicker(mContext).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String beginDate, String endDate, String showTime, String type) {
                        // The picker's values replace the shared range before initDatas runs, so
                        // every permitted section reloads with the new period.
                        dateType = type;
                        beginTime = beginDate;
                        endTime = endDate;
                        mTvTime.setText(showTime);
                        initDatas();
                    }
                });
                //开启弹窗
                new XPopup.Builder(mContext)
                        .asCustom(timePicker)
                        .show();
                break;

        }
    }

}
