/*
 * Shows dietary cost analysis for a chosen date range in two sections, each gated by a role
 * permission. The first holds a per-category overview and cost rate chart; the second is a
 * multi-line cost rate chart across categories, filtered by checkboxes. bindView sets yesterday as
 * the default single-day range, wires the radio group and checkboxes, then calls refreshData.
 * Per-category results are cached in five fields indexed like types, and a radio change reuses the
 * cache or fetches. A new time range clears the cache and fetches again, while checkbox changes
 * only redraw the second chart from the stored typeCostRate.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.marer_view.CommonMarkerView;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.DietCost;
import com.bravivio.tt.retrofit.model.hotel.TypeCostRate;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DietaryCostAnalysisFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Display labels in the same order as types; setCostData picks one by currentType, and
     * setCostRateData matches series names against the same texts, so the two arrays must stay
     * aligned.
     */
    private String[] typeStr = {"饮食", "食品", "饮品", "点心", "烧腊"};
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;
    /**
     * Filled from types in bindView and sent whole to getCostRate, so the second section requests
     * every category at once.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Request codes for the five categories; index i pairs with radio button btn(i+1), field
     * dietCost(i) and typeStr[i].
     */
    private String[] types = new String[]{"DIET", "FOOD", "DRINK", "DESSERT", "ROAST_MEAT"};
    /**
     * Cached response per category, null until fetched; refreshData resets all five so that a new
     * range triggers new requests.
     */
    private DietCost dietCost0;
    private DietCost dietCost1;
    private DietCost dietCost2;
    private DietCost dietCost3;
    private DietCost dietCost4;
    /**
     * Last getCostRate response, or null after a failed request; setCostRateData draws from it.
     */
    private TypeCostRate typeCostRate;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * Radio button of the selected category; it stays null until the first radio change, and
     * getDietCost falls back to mBtn1 in that case.
     */
    private View checkedBtn;
    @BindView(R.id.btn1)
    View mBtn1;
    @BindView(R.id.btn2)
    View mBtn2;
    @BindView(R.id.btn3)
    View mBtn3;
    @BindView(R.id.btn4)
    View mBtn4;
    @BindView(R.id.btn5)
    View mBtn5;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.empty1)
    View mEmpty1;
    @BindView(R.id.empty2)
    View mEmpty2;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.overview)
    OverviewLayout overview;
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Index into types and typeStr of the category shown in the first section.
     */
    private int currentType = 0;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.rv_chart1)
    RecyclerView rv_chart1;
    @BindView(R.id.rv_chart2)
    RecyclerView rv_chart2;
    @BindView(R.id.trend)
    LinearLayout trend;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.root2)
    View root2;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        HotelRoleManager.getInstance().setTitleByCode(title1, HotelRoleManager.permission111);
        HotelRoleManager.getInstance().setTitleByCode(title2, HotelRoleManager.permission112);
        typeList.addAll(Arrays.asList(types));
        // default range is yesterday
        Calendar c = Calendar.getInstance();
        // Subtracts 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which still fits in int
        // arithmetic.
        c.setTimeInMillis(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        // Requests use the zero-padded yyyy-MM-dd form, and begin and end are the same day.
        Format fmt0 = new SimpleDateFormat("yyyy-MM-dd");
        endTime = beginTime = fmt0.format(c.getTime());
        dateType = HotelTimePicker.TYPE_DAY;
        // The on-screen label uses the unpadded yyyy-M-d form, unlike the request dates.
        Format fmt = new SimpleDateFormat("yyyy-M-d");
        mTvTime.setText(fmt.format(c.getTime()));
        // Each branch selects its category, then draws from the cache or fetches; a fetched result
        // is drawn later through setBean once it arrives.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn1) {
                checkedBtn = mBtn1;
                currentType = 0;
                if (dietCost0 == null) {
                    getDietCost(types[0]);
                } else {
                    setCostData(dietCost0);
                }
            } else if (checkedId == R.id.btn2) {
                checkedBtn = mBtn2;
                currentType = 1;
                if (dietCost1 == null) {
                    getDietCost(types[1]);
                } else {
                    setCostData(dietCost1);
                }
            } else if (checkedId == R.id.btn3) {
                checkedBtn = mBtn3;
                currentType = 2;
                if (dietCost2 == null) {
                    getDietCost(types[2]);
                } else {
                    setCostData(dietCost2);
                }
            } else if (checkedId == R.id.btn4) {
                checkedBtn = mBtn4;
                currentType = 3;
                if (dietCost3 == null) {
                    getDietCost(types[3]);
                } else {
                    setCostData(dietCost3);
                }
            } else if (checkedId == R.id.btn5) {
                checkedBtn = mBtn5;
                currentType = 4;
                if (dietCost4 == null) {
                    getDietCost(types[4]);
                } else {
                    setCostData(dietCost4);
                }
            }
        });
        // All five boxes share one listener, which updates the matching filter flag and redraws
        // the second chart.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);
        refreshData();
    }

    /**
     * Clears every cache first so no category fetched under the old range is redrawn. Only the
     * selected category is fetched right away, and the others are fetched when selected. A section
     * whose permission is missing is hidden and never requested.
     */
    private void refreshData() {
        dietCost0 = null;
        dietCost1 = null;
        dietCost2 = null;
        dietCost3 = null;
        dietCost4 = null;
        if(HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission111)) {
            getDietCost(types[currentType]);
            root1.setVisibility(View.VISIBLE);
        }else{
            root1.setVisibility(View.GONE);
        }
        if(HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission112)) {
            getCostRate();
            root2.setVisibility(View.VISIBLE);
        }else{
            root2.setVisibility(View.GONE);
        }
    }

    /**
     * The lambda captures type, so the response is stored under the category it was requested for
     * even if the selection changed in the meantime.
     */
    private void getDietCost(String type) {
        HotelApi.getDietCost(getActivity(), type, beginTime, endTime, dateType, new DefaultObserver<DietCost>() {
            @Override
            public void onSuccess(DietCost dietCost) {
                // An empty response leaves that cache slot null, so selecting the category again
                // issues a new request.
                if (dietCost == null || dietCost.getContent() == null) {
                    return;
                }
                setBean(type, dietCost);
                // Checks the selected button, or mBtn1 before any selection; if this changes the
                // checked button, the radio listener runs and draws from the cache just filled.
                mRadioGroup.check(checkedBtn == null ? mBtn1.getId() : checkedBtn.getId());
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a failure for the still-selected category hides the first section's content
                // and shows mEmpty1; failures for other categories leave the display unchanged.
                if (type.equals(types[currentType])) {
                    overview.setVisibility(View.GONE);
                    trend.setVisibility(View.GONE);
                    rv_chart1.setVisibility(View.GONE);
                    lineChart.setVisibility(View.GONE);
                    mEmpty1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stores the response in the cache slot matching its type, then draws it only when it is the
     * selected category; a type outside types is not cached but is still drawn.
     */
    private void setBean(String type, DietCost dietCost) {
        if (type.equals(types[0])) {
            dietCost0 = dietCost;
        } else if (type.equals(types[1])) {
            dietCost1 = dietCost;
        } else if (type.equals(types[2])) {
            dietCost2 = dietCost;
        } else if (type.equals(types[3])) {
            dietCost3 = dietCost;
        } else if (type.equals(types[4])) {
            dietCost4 = dietCost;
        }
        if (type.equals(types[currentType]) || !Arrays.asList(types).contains(type)) {
            setCostData(dietCost);
        }
    }

    /**
     * Builds five overview items: revenue, cost and cost rate labelled with the current category,
     * then gross profit and gross profit rate. Money values get a ¥ prefix through addCommaDots2,
     * and rates get a % suffix.
     */
    private void setCostData(DietCost dietCost) {
        List<Overview> list = new ArrayList<>();
        list.add(new Overview(typeStr[currentType] + "收入", "¥ " + DecimalFormatUtils.addCommaDots2(dietCost.getContent().getRevenue()), dietCost.getContent().getRevenueYearOnYear(), 0, true, false));
        list.add(new Overview(typeStr[currentType] + "成本", "¥ " + DecimalFormatUtils.addCommaDots2(dietCost.getContent().getCost()), dietCost.getContent().getCostYearOnYear(), 0, true, false));
        list.add(new Overview(typeStr[currentType] + "成本率", dietCost.getContent().getCostRate() + "%", dietCost.getContent().getCostRateYearOnYear(), 0, true, false));
        list.add(new Overview("毛利额", "¥ " + DecimalFormatUtils.addCommaDots2(dietCost.getContent().getGrossProfit()), dietCost.getContent().getGrossProfitYearOnYear(), 0, true, false));
        list.add(new Overview("毛利率", dietCost.getContent().getGrossProfitRate() + "%", dietCost.getContent().getGrossProfitRateYearOnYear(), 0, true, false));
        overview.setData(list, 3);
        overview.setVisibility(View.VISIBLE);
        CommonChart chartData = dietCost.getContent().getCostRateChartData();
        // The chart shows only when at least one series exists; otherwise mEmpty1 replaces it and
        // the method returns after the overview is filled.
        if (chartData != null && chartData.getSeries() != null && chartData.getSeries().size() > 0) {
            trend.setVisibility(View.VISIBLE);
            rv_chart1.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            mEmpty1.setVisibility(View.GONE);
        } else {
            trend.setVisibility(View.GONE);
            rv_chart1.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            mEmpty1.setVisibility(View.VISIBLE);
            return;
        }
        float maxY = 0;
        List<Entry> values1 = new ArrayList<>();
        List<Entry> values2 = new ArrayList<>();
        List<ILineDataSet> dataSetList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        // Series 0 goes into values1, and every later series is appended into values2, with x as
        // the point index. maxY keeps the largest value across all series but starts at 0, so
        // all-negative data leaves it at 0. Example: series [10, 12] and [8, 15] give values1
        // (0,10),(1,12), values2 (0,8),(1,15) and maxY 15.
        for (int i = 0; i < chartData.getSeries().size(); i++) {
            for (int j = 0; j < chartData.getSeries().get(i).getData().size(); j++) {
                if (i == 0) {
                    float val1 = chartData.getSeries().get(i).getData().get(j);
                    values1.add(new Entry(j, val1));
                } else {
                    float val2 = chartData.getSeries().get(i).getData().get(j);
                    values2.add(new Entry(j, val2));
                }
                if (maxY < chartData.getSeries().get(i).getData().get(j)) {
                    maxY = chartData.getSeries().get(i).getData().get(j);
                }
            }
            nameList.add(chartData.getSeries().get(i).getName());
        }
        // Both sets are always added, so with a single series the second set is empty; their
        // colours are positions 0 and 1 of getBarColor1.
        LineDataSet lineDataSet1 = new LineDataSet(values1, "");
        lineDataSet1.setLineWidth(1.5f);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet1.setColor(ColorUtil.getBarColor1().get(0));
        LineDataSet lineDataSet2 = new LineDataSet(values2, "");
        lineDataSet2.setLineWidth(1.5f);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawFilled(false);
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet2.setColor(ColorUtil.getBarColor1().get(1));
        dataSetList.add(lineDataSet1);
        dataSetList.add(lineDataSet2);
        // A maxY above 10000 sets the flag passed to both the marker and ChartUtil.setLineConfig;
        // with maxY 15 it is false.
        DoubleLineMarkerView2 markerView = new DoubleLineMarkerView2(AndroidApplication.getContext(), ColorUtil.getBarColor1(),
                nameList, dataSetList, maxY > 10000 ? true : false, "%", chartData.getXaxis());
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        // Tilts x-axis labels by -60 degrees.
        lineChart.getXAxis().setLabelRotationAngle(-60);
        ChartUtil.setLineConfig(lineChart, dataSetList, chartData.getXaxis(), maxY > 10000 ? true : false);
        ChartUtil.setColorDesc(rv_chart1, nameList, ColorUtil.getBarColor1());
    }

    /**
     * Requests cost rates for all categories in typeList. A failure stores null, so the empty view
     * replaces any chart drawn from an earlier range.
     */
    private void getCostRate() {
        HotelApi.getCostRate(getActivity(), typeList, beginTime, endTime, dateType, new DefaultObserver<TypeCostRate>() {
            @Override
            public void onSuccess(TypeCostRate typeCostRate) {
                DietaryCostAnalysisFragment.this.typeCostRate = typeCostRate;
                setCostRateData();
            }

            @Override
            public void onFail(int code, String msg) {
                DietaryCostAnalysisFragment.this.typeCostRate = null;
                setCostRateData();
            }
        });
    }

    /**
     * Filter flags for the second chart, indexed like types; only the first category starts
     * enabled. They change only in onCheckedChanged, which runs on a change and not for the
     * layout's initial states.
     */
    private boolean cbChecked1 = true;
    private boolean cbChecked2;
    private boolean cbChecked3;
    private boolean cbChecked4;
    private boolean cbChecked5;

    /**
     * Missing response, content or series list shows mEmpty2 in place of the chart and its legend.
     */
    private void setCostRateData() {
        if (typeCostRate == null || typeCostRate.getContent() == null || typeCostRate.getContent().getSeries() == null) {
            mEmpty2.setVisibility(View.VISIBLE);
            lineChart2.setVisibility(View.GONE);
            rv_chart2.setVisibility(View.GONE);
            return;
        }
        mEmpty2.setVisibility(View.GONE);
        lineChart2.setVisibility(View.VISIBLE);
        rv_chart2.setVisibility(View.VISIBLE);
        CommonChart commonChart = typeCostRate.getContent();
        List<ILineDataSet> dataSetList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        int index = 0;
        // A series is skipped when its name contains a category label whose box is unchecked; the
        // first label found in this order decides, and a name containing none of them is always
        // drawn.
        for (int i = 0; i < commonChart.getSeries().size(); i++) {
            // skip series whose category checkbox is unchecked
            if (commonChart.getSeries().get(i).getName().contains("饮食") && !cbChecked1) {
                continue;
            } else if (commonChart.getSeries().get(i).getName().contains("食品") && !cbChecked2) {
                continue;
            } else if (commonChart.getSeries().get(i).getName().contains("饮品") && !cbChecked3) {
                continue;
            } else if (commonChart.getSeries().get(i).getName().contains("点心") && !cbChecked4) {
                continue;
            } else if (commonChart.getSeries().get(i).getName().contains("烧腊") && !cbChecked5) {
                continue;
            }
            List<Entry> values = new ArrayList<>();
            for (int j = 0; j < commonChart.getSeries().get(i).getData().size(); j++) {
                float yVal = commonChart.getSeries().get(i).getData().get(j);
                values.add(new Entry(j, yVal));
            }
            LineDataSet lineDataSet = new LineDataSet(values, "");
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // index counts drawn series only, so colours from getBarColor5 are assigned
            // consecutively whatever was skipped; with only boxes 2 and 4 on, their series take
            // colours 0 and 1.
            lineDataSet.setColor(ColorUtil.getBarColor5().get(index));
            index++;
            dataSetList.add(lineDataSet);
            nameList.add(commonChart.getSeries().get(i).getName());
        }
        // Every series filtered out, or none returned, shows the empty view instead of an empty
        // chart.
        if (dataSetList.size() <= 0) {
            mEmpty2.setVisibility(View.VISIBLE);
            lineChart2.setVisibility(View.GONE);
            rv_chart2.setVisibility(View.GONE);
            return;
        }
        CommonMarkerView markerView = new CommonMarkerView(AndroidApplication.getContext(), ColorUtil.getBarColor5(), nameList, dataSetList, "%", commonChart.getXaxis());
        markerView.setChartView(lineChart2);
        lineChart2.setMarker(markerView);
        ChartUtil.setLineConfig(lineChart2, dataSetList, commonChart.getXaxis(), false);
        ChartUtil.setColorDesc(rv_chart2, nameList, ColorUtil.getBarColor5());
    }

    @OnClick(R.id.time_select)
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            // The picker is limited to year, month and day. On confirm it stores the type, range
            // and label text, and then refreshData clears the caches and fetches both sections
            // again.
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).showYMDOnly()
                    .setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String startTime, String endTime, String time, String type) {
                    dateType = type;
                    DietaryCostAnalysisFragment.this.beginTime = startTime;
                    DietaryCostAnalysisFragment.this.endTime = endTime;
                    mTvTime.setText(time);
                    refreshData();
                }
            });
            new XPopup.Builder(getActivity()).asCustom(hotelTimePicker).show();
        }
    }

    /**
     * Records the box's new state and redraws the second chart from the stored typeCostRate
     * without a new request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb1:
                cbChecked1 = isChecked;
                setCostRateData();
                break;
            case R.id.cb2:
                cbChecked2 = isChecked;
                setCostRateData();
                break;
            case R.id.cb3:
                cbChecked3 = isChecked;
                setCostRateData();
                break;
            case R.id.cb4:
                cbChecked4 = isChecked;
                setCostRateData();
                break;
            case R.id.cb5:
                cbChecked5 = isChecked;
                setCostRateData();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_dietary_cost_analysis;
    }
}
