/*
 * Shows purchase figures and a price-wave chart for one material over a chosen date range. The
 * launching screen passes the material code, name, range, date type and a display label as extras.
 * onCreate copies them into fields and calls refreshData, which checks permissions and sends up to
 * two independent requests. The purchase request fills the figures grid; the wave-price request
 * fills the highest/lowest price text and a combined bar-and-line chart. The time picker rewrites
 * the range fields and calls refreshData again, so each request reads the shared fields at the
 * moment it is sent.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.marer_view.FoodDetailMarkerView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.PurchaseDetail;
import com.bravivio.tt.retrofit.model.hotel.WavePrice;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    HotelTitleBar mTitle;

    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.overview)
    OverviewLayout overview;

    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;

    @BindView(R.id.max_min)
    TextView max_min;

    @BindView(R.id.chart2)
    CombinedChart chart2;

    @BindView(R.id.rv_chart2)
    RecyclerView rvChart2;


    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.root2)
    View root2;


    @BindView(R.id.empty2)
    View empty2;

    @BindView(R.id.ll_main_content)
    View mLlMainContent;
    @BindView(R.id.ll_no_permission)
    View mLlNoPermission;

    /**
     * Request parameters shared by both API calls. initView fills them from the intent, and a
     * confirmed time pick overwrites them.
     */
    private String materialCode;
    private String beginTime;
    private String endTime;
    private String dateType;

    /**
     * initTitle and initView read every extra back by the same key, so a renamed key must change
     * in both places. showTime and materialName are only displayed; neither is sent to the API.
     */
    public static void open(Context context, String materialCode,
                            String materialName, String beginTime,
                            String endTime, String dateType, String showTime) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("materialCode", materialCode);
        intent.putExtra("materialName", materialName);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dateType", dateType);
        intent.putExtra("showTime", showTime);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_food_detail;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * The two section headings come from the role manager through the same codes that refreshData
     * uses to show or hide root1 and root2.
     */
    private void initTitle() {
        HotelRoleManager.getInstance().setTitleByCode(mTitle1,
                HotelRoleManager.permission119);

        HotelRoleManager.getInstance().setTitleByCode(mTitle2,
                HotelRoleManager.permission120);

        // The title text is the materialName extra. The back button finishes the screen and the
        // right button does nothing.
        mTitle.setTitleName(getIntent().getStringExtra("materialName"), true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before refreshData, because the requests read materialCode and the
        // range fields that initView fills from the intent.
        initTitle();
        initView();
        refreshData();
    }

    private void initView() {
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");

        materialCode = getIntent().getStringExtra("materialCode");

        mTvTime.setText(getIntent().getStringExtra("showTime"));


    }


    /**
     * Runs on create and after every confirmed time pick. Without permission118 the no-permission
     * panel replaces all content and no request is made. Otherwise each section is shown and
     * loaded only if its own permission is held, so a user with permission120 but not
     * permission119 sees the chart but no figures grid.
     */
    private void refreshData() {
        boolean hasPermission = HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission118);
        mLlNoPermission.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        mLlMainContent.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        if (!hasPermission) return;

        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission119)) {
            root1.setVisibility(View.VISIBLE);
            getPurchaseDetail();
        } else
            root1.setVisibility(View.GONE);


        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission120)) {
            root2.setVisibility(View.VISIBLE);
            getWavePrice();
        } else
            root2.setVisibility(View.GONE);

    }

    /**
     * Loads the figures grid. Every outcome, including a null body or a failure, ends in
     * overview.setData with five entries in the same order.
     */
    private void getPurchaseDetail() {
        HotelApi.getPurchaseDetail(this, materialCode, beginTime, endTime, dateType, new DefaultObserver<PurchaseDetail>() {
            @Override
            public void onSuccess(PurchaseDetail data) {
                if (data != null && data.getContent() != null) {
                    List<Overview> list = new ArrayList<>();
                    // With no measure unit the quantity label has no suffix. With a unit such as
                    // "kg", the label is followed by " (kg)".
                    if (TextUtils.isEmpty(data.getContent().getMeasureUnit())) {
                        list.add(new Overview("进货数量", DecimalFormatUtils.addCommaDots2(data.getContent().getPurchaseQuantity()), 0, 0, false, false));

                    } else {
                        list.add(new Overview("进货数量 (" + data.getContent().getMeasureUnit() + ")", DecimalFormatUtils.addCommaDots2(data.getContent().getPurchaseQuantity()), 0, 0, false, false));

                    }
                    // The average price is shown as received after the currency sign, without the
                    // comma formatting used for the other four figures.
                    list.add(new Overview("进货均价", "¥ " + data.getContent().getPurchaseAvgPrice(), 0, 0, false, false));
                    list.add(new Overview("实际成本", "¥ " + DecimalFormatUtils.addCommaDots2(data.getContent().getActualCost()), 0, 0, false, false));
                    list.add(new Overview("本月用量", DecimalFormatUtils.addCommaDots2(data.getContent().getUsedQuantity()), 0, 0, false, false));
                    list.add(new Overview("剩余库存", DecimalFormatUtils.addCommaDots2(data.getContent().getRemainQuantity()), 0, 0, false, false));
                    overview.setData(list, 3);
                } else {
                    // A null body or null content puts "--" in every slot, under the same labels
                    // without a unit suffix.
                    List<Overview> list = new ArrayList<>();
                    list.add(new Overview("进货数量", "--", 0, 0, false, false));
                    list.add(new Overview("进货均价", "--", 0, 0, false, false));
                    list.add(new Overview("实际成本", "--", 0, 0, false, false));
                    list.add(new Overview("本月用量", "--", 0, 0, false, false));
                    list.add(new Overview("剩余库存", "--", 0, 0, false, false));
                    overview.setData(list, 3);
                }

            }

            // On failure the figures are reset to "--", so the previous range's figures are not left on screen.
            @Override
            public void onFail(int code, String msg) {
                onSuccess(null);


            }
        });
    }


    /**
     * Loads the price-range text and the chart. A failure goes through onSuccess(null), which
     * clears the text and shows empty2 instead of the chart.
     */
    private void getWavePrice() {

        HotelApi.getWavePrice(this, materialCode, beginTime, endTime, dateType, new DefaultObserver<WavePrice>() {
            @Override
            public void onSuccess(WavePrice data) {

                if (data != null && data.getContent() != null) {

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("最高单价" + data.getContent().getHighestUnitPrice());
                    // The span starts at 4, the length of the four-character prefix label, so only
                    // the highest price is coloured. A highest price of "12.5" gives an
                    // 8-character builder and a span from 4 to 8.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF2326E")), 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("元，最低单价" + data.getContent().getLowestUnitPrice());
                    // The second span is measured back from the end by the lowest price's length.
                    // With the 8 characters above, the six-character separator and "3.2", the
                    // builder is 17 long and the span covers 14 to 17.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF06CD5F")), builder.length() - data.getContent().getLowestUnitPrice().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Appended after the span. With SPAN_EXCLUSIVE_EXCLUSIVE the span does not
                    // grow to cover it, so the trailing unit stays uncoloured.
                    builder.append("元");
                    max_min.setText(builder);


                    CommonChart chartDataVo = data.getContent().getChartDataVo();
                    // The chart needs at least one series. A missing or empty series list shows
                    // empty2, while the price text set above stays visible.
                    if (chartDataVo != null && chartDataVo.getSeries() != null && chartDataVo.getSeries().size() > 0) {
                        empty2.setVisibility(View.GONE);
                        chart2.setVisibility(View.VISIBLE);
                        rvChart2.setVisibility(View.VISIBLE);

                        ArrayList<BarEntry> val = new ArrayList<>();
                        ArrayList<Entry> val1 = new ArrayList<>();
                        List<String> xName = new ArrayList<>();

                        // Series 0 becomes the bars and every later series is appended to the one
                        // line list. Each x is the index plus 0.5, so point 2 sits at 2.5, centred
                        // in its one-unit slot.
                        for (int i = 0; i < chartDataVo.getSeries().size(); i++) {
                            for (int j = 0; j < chartDataVo.getSeries().get(i).getData().size(); j++) {
                                if (i == 0) {
                                    BarEntry barEntry = new BarEntry(j + 0.5f, chartDataVo.getSeries().get(i).getData().get(j));
                                    val.add(barEntry);
                                } else {
                                    Entry barEntry = new Entry(j + 0.5f, chartDataVo.getSeries().get(i).getData().get(j));
                                    val1.add(barEntry);
                                }
                            }
                        }

                        // Axis labels are copied one per category. Their count comes from the
                        // x-axis list, not from the series.
                        for (int i = 0; i < chartDataVo.getXaxis().size(); i++) {
                            xName.add(chartDataVo.getXaxis().get(i));
                        }

                        BarDataSet dataSet = new BarDataSet(val, "");
                        dataSet.setColor(ColorUtil.getBarColor4().get(0));
                        dataSet.setDrawValues(false);
                        // Bars use the left axis and the line uses the right axis, so the two
                        // series keep separate scales.
                        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

                        BarData d = new BarData(dataSet);
                        // A width of 0.5 x units fills half of each slot around the 0.5 offsets.
                        d.setBarWidth(0.5f);


                        LineDataSet lineDataSet = new LineDataSet(val1, "");
                        lineDataSet.setColor(ColorUtil.getBarColor4().get(1));
                        lineDataSet.setLineWidth(1.5f);
                        lineDataSet.setDrawCircles(false);
                        lineDataSet.setDrawFilled(true);
                        lineDataSet.setFillDrawable(ColorUtil.getDrawableColor2());
                        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                        lineDataSet.setDrawValues(false);
                        LineData lineData = new LineData();
                        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        lineData.addDataSet(lineDataSet);

                        // The tags follow the series order, bar first and line second, matching
                        // colour indexes 0 and 1. The marker and the colour legend both use them,
                        // so names and colours line up.
                        List<String> tags = new ArrayList<>();
                        tags.add("采购数量");
                        tags.add("采购单价");
                        // The marker receives the raw chart data, the material's measure unit and
                        // the currency unit, and is tied to chart2 before being attached.
                        FoodDetailMarkerView markerview = new FoodDetailMarkerView(AndroidApplication.getContext(), ColorUtil.getBarColor4(), tags, chartDataVo, data.getContent().getMeasureUnit(), "元");
                        markerview.setChartView(chart2);
                        chart2.setMarker(markerview);
                        XAxis xAxis = chart2.getXAxis();

                        // Labels are tilted by -60 degrees; this is set before
                        // ChartUtil.setCombinedChart is handed the chart, the data and the labels.
                        xAxis.setLabelRotationAngle(-60f);

                        ChartUtil.setCombinedChart(chart2, d, lineData, xName, "");

                        ChartUtil.setColorDesc(rvChart2, tags, ColorUtil.getBarColor4());
                    } else {
                        empty2.setVisibility(View.VISIBLE);
                        chart2.setVisibility(View.GONE);
                        rvChart2.setVisibility(View.GONE);
                    }
                } else {
                    // Clears the price text left from a previous range, as well as hiding the
                    // chart.
                    max_min.setText("");
                    empty2.setVisibility(View.VISIBLE);
                    chart2.setVisibility(View.GONE);
                    rvChart2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                onSuccess(null);


            }
        });
    }


    /**
     * The picker offers whole months only, up to last month. On confirm the fields are assigned
     * before refreshData, so the new requests use the new range and type.
     */
    @OnClick({R.id.time_select})
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(this)
                    .showMonthOnly()
                    .setMaxDateIsLastMonth()
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String startStr, String endStr, String timeStr, String mDateType) {
                            dateType = mDateType;
                            beginTime = startStr;
                            endTime = endStr;
                            mTvTime.setText(timeStr);
                            refreshData();
                        }
                    });
            new XPopup.Builder(this).asCustom(timePicker).show();

        }
    }
}
