/*
 * Shows cost figures for one restaurant over a chosen time range, split into five food categories.
 * The top area has summary tiles and a two-line cost-rate chart for the category picked in the
 * radio group. The bottom area has a multi-line cost-rate chart for all categories, and checkboxes
 * filter which lines it draws. Arguments from newInstance are read in onCreate, and bindView then
 * wires the listeners and calls refreshData. refreshData clears the per-category cache, bumps
 * dataVersion and starts both network loads. Switching categories redraws from the cache, or
 * fetches the category if its cache entry is empty.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.bravivio.hotel.ui.activity.FoodCostTop20ListActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the checkbox listener itself so the five category checkboxes share one callback,
 * onCheckedChanged.
 */
public class EachCostFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.empty1)
    View mEmpty1;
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
    @BindView(R.id.root2)
    View root2;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.empty2)
    View mEmpty2;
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
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * The radio button chosen last. It is null until the first selection, and getDietCost falls
     * back to mBtn1 while it is null.
     */
    private View checkedBtn;

    @BindView(R.id.rv_chart1)
    RecyclerView rv_chart1;

    @BindView(R.id.rv_chart2)
    RecyclerView rv_chart2;

    @BindView(R.id.overview)
    OverviewLayout overview;

    @BindView(R.id.time_tv)
    TextView mTvTime;

    /**
     * Display labels indexed like types. setCostData uses them as tile prefixes, and
     * setCostRateData matches the same labels, in the same order, against series names for
     * cb1..cb5.
     */
    private String[] typeStr = {"饮食", "食品", "饮品", "点心", "烧腊"};

    /**
     * Filled from types in initView and sent as the category list for the all-category cost-rate
     * request.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * API category codes. Index 0..4 lines up with btn1..btn5, dietCost0..dietCost4, typeStr and
     * cbChecked1..cbChecked5.
     */
    private String[] types = {"DIET", "FOOD", "DRINK", "DESSERT", "ROAST_MEAT"};
    /**
     * Index into types and typeStr for the selected radio button; starts at 0, the first category.
     */
    private int currentType = 0;
    /**
     * These flags mirror the checkboxes. With only the first set true, series whose names contain
     * any of the other four labels are skipped until their box is ticked.
     */
    private boolean cbChecked1 = true;//饮食默认选中
    private boolean cbChecked2 = false;
    private boolean cbChecked3 = false;
    private boolean cbChecked4 = false;
    private boolean cbChecked5 = false;

    private String restId;
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Per-category cache of the last accepted reply. refreshData resets all five, and null means
     * not loaded for the current restId and dates.
     */
    private DietCost dietCost0;
    private DietCost dietCost1;
    private DietCost dietCost2;
    private DietCost dietCost3;
    private DietCost dietCost4;
    /**
     * Last all-category reply. When it is null, or its content or series are null, chart 2 shows
     * its empty view.
     */
    private TypeCostRate typeCostRate;
    /**
     * Bumped each time refreshData starts a new load, so replies to earlier loads can be told apart.
     */
    private int dataVersion = 0;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_each_cost_layout;
    }

    /**
     * The five values are stored under the same keys that onCreate reads back. showTime is only
     * displayed, never sent to the API.
     */
    public static EachCostFragment newInstance(String restId, String beginTime,
                                               String endTime, String dateType, String showTime) {
        EachCostFragment fragment = new EachCostFragment();
        Bundle args = new Bundle();
        args.putString("restId", restId);
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        args.putString("dateType", dateType);
        args.putString("showTime", showTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields stay null and are passed to the API calls unchanged.
        if (getArguments() != null) {
            restId = getArguments().getString("restId");
            beginTime = getArguments().getString("beginTime");
            endTime = getArguments().getString("endTime");
            dateType = getArguments().getString("dateType");
            showTime = getArguments().getString("showTime");
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The title is set before initView because initView ends by starting the data loads.
        initTitle();
        initView();
    }

    /**
     * 显示当前日期
     */
    private void initTitle() {
        mTvTime.setText(showTime);
    }

    private void initView() {
        typeList.addAll(Arrays.asList(types));
        // Each branch sets checkedBtn and currentType before fetching or drawing, because
        // setCostData reads currentType for its labels and setBean compares the reply's type
        // against it.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
            }
        });

        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        cb5.setOnCheckedChangeListener(this);

        // Loads only after all listeners are registered.
        refreshData();
    }

    /**
     * Public entry point for a restaurant change. It keeps the current dates and selected
     * category, and reloads everything.
     */
    public void refreshRestId(String restId) {
        this.restId = restId;
        refreshData();
    }

    /**
     * Clearing the cache makes later radio switches refetch with the new parameters. Bumping
     * dataVersion lets getDietCost drop replies to older requests: a request sent at version 1
     * that returns after a date change to version 2 fails the check and is discarded.
     */
    private void refreshData() {
        dietCost0 = null;
        dietCost1 = null;
        dietCost2 = null;
        dietCost3 = null;
        dietCost4 = null;
        dataVersion++;
        // Only the selected category is fetched now; the others load when their button is picked.
        getDietCost(types[currentType]);
        getCostRate();
    }

    private void getDietCost(final String type) {
        // Captures the version at request time so the reply can be compared with the latest
        // refresh.
        final int version = dataVersion;
        HotelApi.getEachDietCost(getContext(), restId, type, beginTime, endTime, dateType,
                new DefaultObserver<DietCost>() {
                    @Override
                    public void onSuccess(DietCost entity) {
                        // The reply is ignored when it is null, has null content or belongs to an
                        // older refresh. onFail does nothing, so the previous display stays.
                        if (entity != null && entity.getContent() != null && version == dataVersion) {
                            setBean(type, entity);
                            // Re-checks the current button, or btn1 before any choice. If that
                            // button was not checked yet, the radio listener fires and redraws
                            // from the cache that setBean just filled.
                            mRadioGroup.check(checkedBtn == null ? mBtn1.getId() : checkedBtn.getId());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * @param type types 中的类型
     */
    private void setBean(String type, DietCost entity) {
        // Files the reply under the cache slot whose code matches. A code outside types is stored
        // nowhere.
        if (type.equals(types[0])) {
            dietCost0 = entity;
        } else if (type.equals(types[1])) {
            dietCost1 = entity;
        } else if (type.equals(types[2])) {
            dietCost2 = entity;
        } else if (type.equals(types[3])) {
            dietCost3 = entity;
        } else if (type.equals(types[4])) {
            dietCost4 = entity;
        }
        // Draws only if the reply's category is still selected, since the user may have switched
        // while the request was pending.
        if (type.equals(types[currentType])) {
            setCostData(entity);
        }
    }

    /**
     * Assumes entity.getContent() is non-null. Both callers only pass replies that passed the
     * content check in getDietCost.
     */
    private void setCostData(DietCost entity) {
        List<Overview> overviewList = new ArrayList<>();
        // Builds five tiles: revenue, cost, cost rate, gross profit and gross profit rate, each
        // with its year-on-year value. Money values get a yen sign and addCommaDots2 formatting,
        // while rates are printed as received followed by a percent sign.
        overviewList.add(new Overview(typeStr[currentType] + "收入",
                "¥ " + DecimalFormatUtils.addCommaDots2(entity.getContent().getRevenue()),
                entity.getContent().getRevenueYearOnYear(), 0, true, false));
        overviewList.add(new Overview(typeStr[currentType] + "成本",
                "¥ " + DecimalFormatUtils.addCommaDots2(entity.getContent().getCost()),
                entity.getContent().getCostYearOnYear(), 0, true, false));
        overviewList.add(new Overview(typeStr[currentType] + "成本率",
                entity.getContent().getCostRate() + "%",
                entity.getContent().getCostRateYearOnYear(), 0, true, false));
        overviewList.add(new Overview("毛利额",
                "¥ " + DecimalFormatUtils.addCommaDots2(entity.getContent().getGrossProfit()),
                entity.getContent().getGrossProfitYearOnYear(), 0, true, false));
        overviewList.add(new Overview("毛利率",
                entity.getContent().getGrossProfitRate() + "%",
                entity.getContent().getGrossProfitRateYearOnYear(), 0, true, false));
        overview.setData(overviewList, 3);


        CommonChart commonChart = entity.getContent().getCostRateChartData();
        // No chart data, or an empty series list, hides the chart and legend and shows the empty
        // view; the tiles above stay filled.
        if (commonChart == null || commonChart.getSeries() == null || commonChart.getSeries().size() <= 0) {
            rv_chart1.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            mEmpty1.setVisibility(View.VISIBLE);
            return;
        }
        mEmpty1.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
        rv_chart1.setVisibility(View.VISIBLE);
        DoubleLineMarkerView2 doubleLineMarkerView;
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<String> colorDesc = new ArrayList<>();
        // max starts at 0, so data with only negative points leaves it at 0.
        float max = 0;
        // Series 0 fills values1 and every later series appends to values2. The x value is the
        // point's position j, and max tracks the largest point across all series.
        for (int i = 0; i < commonChart.getSeries().size(); i++) {
            for (int j = 0; j < commonChart.getSeries().get(i).getData().size(); j++) {
                if (i == 0) {
                    values1.add(new Entry(j, commonChart.getSeries().get(i).getData().get(j)));
                } else {
                    values2.add(new Entry(j, commonChart.getSeries().get(i).getData().get(j)));
                }

                if (max < commonChart.getSeries().get(i).getData().get(j)) {
                    max = commonChart.getSeries().get(i).getData().get(j);
                }
            }
            // colorDesc gets one name per series, in series order, for the marker and the legend.
            colorDesc.add(commonChart.getSeries().get(i).getName());
        }
        LineDataSet d1 = new LineDataSet(values1, "");
        d1.setLineWidth(1.5f);
        d1.setDrawCircles(false);
        d1.setDrawValues(false);
        d1.setDrawFilled(false);
        d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线
        d1.setColor(ColorUtil.getBarColor1().get(0));

        LineDataSet d2 = new LineDataSet(values2, "");
        d2.setLineWidth(1.5f);
        d2.setDrawCircles(false);
        d2.setDrawValues(false);
        d2.setDrawFilled(false);
        d2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线
        d2.setColor(ColorUtil.getBarColor1().get(1));

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d1);
        sets.add(d2);
        // max > 10000 is passed to both the marker and setLineConfig. For example, a peak of 12000
        // makes it true, while a peak of 35.5 makes it false.
        doubleLineMarkerView = new DoubleLineMarkerView2(AndroidApplication.getContext(),
                ColorUtil.getBarColor1(), colorDesc, sets, max > 10000,"%", commonChart.getXaxis());
        doubleLineMarkerView.setChartView(lineChart);
        lineChart.setMarker(doubleLineMarkerView);
        // The -60 degree label rotation is set only on this first chart.
        lineChart.getXAxis().setLabelRotationAngle(-60);
        ChartUtil.setLineConfig(lineChart, sets, commonChart.getXaxis(), max > 10000);
        ChartUtil.setColorDesc(rv_chart1, colorDesc, ColorUtil.getBarColor1());
    }

    private void getCostRate() {
        final int version = dataVersion;
        // Requests every category at once by sending typeList, which holds all five codes.
        HotelApi.getEachCostRatePast(getContext(), restId, typeList, beginTime, endTime, dateType,
                new DefaultObserver<TypeCostRate>() {
                    @Override
                    public void onSuccess(TypeCostRate entity) {
                        // onSuccess stores and draws whatever arrives. onFail clears the chart
                        // only when no newer refresh has started since this request.
                        typeCostRate = entity;
                        setCostRateData();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (version == dataVersion) {
                            typeCostRate = null;
                            setCostRateData();
                        }
                    }
                });
    }

    /**
     * Runs after each load and on every checkbox toggle, rebuilding chart 2 from the stored
     * typeCostRate without a network call.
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
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        //每条折线的名字
        ArrayList<String> names = new ArrayList<>();
        LineDataSet lineDataSet;
        int index = 0;
        for (int i = 0; i < commonChart.getSeries().size(); i++) {
            // A series is skipped when its name contains a label whose checkbox is off. A name
            // containing none of the five labels is always kept.
            if (commonChart.getSeries().get(i).getName().contains("饮食") && !cbChecked1) {
                continue;
            }
            if (commonChart.getSeries().get(i).getName().contains("食品") && !cbChecked2) {
                continue;
            }
            if (commonChart.getSeries().get(i).getName().contains("饮品") && !cbChecked3) {
                continue;
            }
            if (commonChart.getSeries().get(i).getName().contains("点心") && !cbChecked4) {
                continue;
            }
            if (commonChart.getSeries().get(i).getName().contains("烧腊") && !cbChecked5) {
                continue;
            }
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < commonChart.getSeries().get(i).getData().size(); j++) {
                values.add(new Entry(j, commonChart.getSeries().get(i).getData().get(j)));
            }
            lineDataSet = new LineDataSet(values, "");
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线
            // index counts only kept series, so colors follow kept order. For example, with only
            // cb1 and cb3 ticked, the two kept lines take colors 0 and 1. names grows in the same
            // order, so the marker and legend colors line up.
            lineDataSet.setColor(ColorUtil.getBarColor5().get(index));
            sets.add(lineDataSet);
            index++;
            names.add(commonChart.getSeries().get(i).getName());
        }
        // If every series was filtered out, the empty view is shown instead of a blank chart.
        if (sets.size() <= 0) {
            mEmpty2.setVisibility(View.VISIBLE);
            lineChart2.setVisibility(View.GONE);
            rv_chart2.setVisibility(View.GONE);
            return;
        }

        CommonMarkerView commonMarkerView = new CommonMarkerView(AndroidApplication.getContext(),
                ColorUtil.getBarColor5(), names, sets, "%", commonChart.getXaxis());
        commonMarkerView.setChartView(lineChart2);
        lineChart2.setMarker(commonMarkerView);
        // Always passes false here, unlike the max-based flag on the first chart.
        ChartUtil.setLineConfig(lineChart2, sets, commonChart.getXaxis(), false);
        ChartUtil.setColorDesc(rv_chart2, names, ColorUtil.getBarColor5());
    }


    @OnClick({R.id.root3, R.id.time_select})
    public void onClick(View view) {
        // root3 opens the top-20 food cost list. time_select opens a picker limited to year, month
        // and day in an XPopup.
        switch (view.getId()) {
            case R.id.root3:
                FoodCostTop20ListActivity.open(getContext());
                break;
            case R.id.time_select:
                HotelTimePicker pickDialog = new HotelTimePicker(getContext())
                        .showYMDOnly()
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String firstSelectTime,
                                                      String lastSelectTime, String showTime, String dateType) {
                                // The qualified name is needed because the dateType parameter
                                // shadows the field. The new range, type and label are stored
                                // before refreshData reloads with them.
                                EachCostFragment.this.dateType = dateType;
                                beginTime = firstSelectTime;
                                endTime = lastSelectTime;
                                mTvTime.setText(showTime);
                                refreshData();
                            }
                        });
                new XPopup.Builder(getContext()).asCustom(pickDialog).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Records the new state of the toggled box and redraws only chart 2; the top area is
        // unaffected.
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

}
