/*
 * Shows a sales analysis screen for a chosen date range. On view binding it fills in a default
 * range from the start of the week up to yesterday, sets up three list adapters and the colours
 * and fill drawables for a trend chart, and then calls refreshData. refreshData sends four
 * independent requests with the shared beginTime, endTime and dateType fields, and each response
 * fills its own section: summary values with a two-line trend chart, a ranking list, a price list,
 * and products grouped by customer. Confirming a new range in the time picker popup rewrites those
 * fields and calls refreshData again, and the requestGeneration counter lets late answers for an
 * earlier range be dropped.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SalePriceAdapter;
import com.bravivio.hotel.adapter.SaleProductAdapter;
import com.bravivio.hotel.adapter.SaleTopAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.SalesOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.SaleProductBean;
import com.bravivio.tt.retrofit.model.hotel.SaleProductList;
import com.bravivio.tt.retrofit.model.hotel.SalesPriceBean;
import com.bravivio.tt.retrofit.model.hotel.SalesProductRankingBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Desc 销售分析
 */

public class SaleAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * bindView uses these views at once, so they must already be bound to the layout when it runs.
     */
    @BindView(R.id.empty_nopermission)
    View mRootNopermission;
    @BindView(R.id.empty)
    View mRootEmpty;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;

    @BindView(R.id.saleInfo)
    DeFuValueTitleLayout saleInfo;
    @BindView(R.id.rySalePrice)
    RecyclerView rySalePrice;
    /**
     * Status wrappers are switched only by the success callbacks, with showContent or
     * showEmptyContent; a failed request leaves them as they were.
     */
    @BindView(R.id.rySalePriceStatus)
    StatusLinearLayout rySalePriceStatus;

    @BindView(R.id.rySaleProduct)
    RecyclerView rySaleProduct;
    @BindView(R.id.rySaleProductStatus)
    StatusLinearLayout rySaleProductStatus;
    @BindView(R.id.rySaleTop)
    RecyclerView rySaleTop;
    @BindView(R.id.rySaleTopStatus)
    StatusLinearLayout rySaleTopStatus;
    @BindView(R.id.trendTitle)
    TextView trendTitle;
    @BindView(R.id.ryTrend)
    RecyclerView ryTrend;
    /**
     * Trend section: getSalesOverview shows or hides the chart, its colour legend list and the
     * title together.
     */
    @BindView(R.id.trendLineChart)
    LineChart mTrendLineChart;

    /**
     * Fill drawables for the trend lines. getSalesOverview reads entries 0 and 1 of lineDraw1, so
     * bindView must fill it before refreshData runs.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    private List<Drawable> lineDraw2 = new ArrayList<>();
    private int x, y;
    /**
     * Line colours in series order: colors1 index 0 colours the first series and index 1 the
     * second, and the same list is handed to the marker and the legend.
     */
    private ArrayList<Integer> colors1 = new ArrayList<>();
    private ArrayList<Integer> colors2 = new ArrayList<>();

    private SalePriceAdapter salePriceAdapter;
    private SaleProductAdapter saleProductAdapter;
    private SaleTopAdapter saleTopAdapter;
    /**
     * The range and type are shared by all four requests, while showTime is only displayed. Any of
     * them left null by the constructor gets a default in bindView.
     */
    private String beginTime, endTime, dateType, showTime;
    // Incremented on each refresh; responses from an earlier refresh are ignored.
    private int requestGeneration;

    public SaleAnalysisFragment() {
    }

    /**
     * Only non-null arguments are stored. A null keeps the field null, and bindView later replaces
     * it with the default week-to-yesterday range, TYPE_OTHER, or the computed range text.
     */
    public SaleAnalysisFragment(String beginTime, String endTime, String dateType, String showTime) {
        if (beginTime != null)
            this.beginTime = beginTime;
        if (endTime != null)
            this.endTime = endTime;
        if (dateType != null)
            this.dateType = dateType;
        if (showTime != null)
            this.showTime = showTime;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sale_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mTimeSelect.setOnClickListener(this);
        // Both ends of the default range use this yyyy-MM-dd pattern, and the same strings are
        // joined with a dash for the displayed text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar now = Calendar.getInstance(Locale.CHINA);
        // Set before the DAY_OF_WEEK change below so that Monday is resolved within a
        // Monday-to-Sunday week; with a Sunday-first week, a Sunday would map to the following
        // day.
        now.setFirstDayOfWeek(Calendar.MONDAY);   //指定周一为一周的开始
        now.setTime(new Date());
        // Everything from here works from yesterday, so the default range ends on the day before
        // the device's current date.
        now.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = now.getTime();
        //获取昨天的星期几
        Calendar cal = (Calendar) now.clone();
        // Example: if today is Thursday, yesterday is Wednesday and the start moves to that week's
        // Monday, giving a Monday-to-Wednesday range. If yesterday is itself a Monday, the start
        // moves one day back to the Sunday before it instead.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        String startMonday = sdf.format(cal.getTime());
        String yesterdayTime = sdf.format(yesterday);

        // Defaults apply only to values the constructor did not supply, so a range passed in from
        // outside is kept as given.
        if (beginTime == null)
            beginTime = startMonday;
        if (endTime == null)
            endTime = yesterdayTime;
        if (dateType == null)
            dateType = HotelTimePicker.TYPE_OTHER;
        // A supplied showTime is displayed as given; otherwise the label is the two computed dates
        // joined as start-end.
        if (showTime != null) {
            mTvTime.setText(showTime);
        }else{
            mTvTime.setText(startMonday + "-" + yesterdayTime);
        }

        // Filled on each bindView call. Entries 0 and 1 of lineDraw1 and colors1 are read by
        // getSalesOverview for the two trend lines.
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line3));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line4));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line6));
        colors1.add(ColorTemplate.rgb("#F2326E"));
        colors1.add(ColorTemplate.rgb("#F6B02E"));
        colors2.add(ColorUtils.getColor(R.color.chart2));
        colors2.add(ColorUtils.getColor(R.color.chart3));
        colors2.add(ColorUtils.getColor(R.color.FFF17106));

        // The adapters are created before refreshData, so the success callbacks find them set.
        saleTopAdapter = new SaleTopAdapter();
        rySaleTop.setLayoutManager(new LinearLayoutManager(mContext));
        rySaleTop.setHasFixedSize(true);
        rySaleTop.setAdapter(saleTopAdapter);
        salePriceAdapter = new SalePriceAdapter();
        rySalePrice.setLayoutManager(new LinearLayoutManager(mContext));
        rySalePrice.setHasFixedSize(true);
        rySalePrice.setAdapter(salePriceAdapter);
        saleProductAdapter = new SaleProductAdapter();
        rySaleProduct.setLayoutManager(new LinearLayoutManager(mContext));
        rySaleProduct.setHasFixedSize(true);
        rySaleProduct.setAdapter(saleProductAdapter);

        refreshData();
    }

    /**
     * Bumping the counter before sending the calls makes every response still in flight for an
     * earlier range fail its generation check. The four calls run independently and may complete
     * in any order.
     */
    private void refreshData() {
        requestGeneration++;

        getSalesOverview();
        getSalesProductRanking();
        getSalePrice();
        getSaleProduct();
    }

    private void getSaleProduct() {
        // The current generation is captured when the request is sent. Example: requests go out
        // under generation 1, the user picks a new range (generation 2), and the late generation-1
        // answer returns without touching the views.
        final int generation = requestGeneration;
        HotelApi.getSalesProduct(beginTime, endTime, dateType, new DefaultObserver<SaleProductBean>() {
            @Override
            public void onSuccess(SaleProductBean response) {
                if (generation != requestGeneration) {
                    return;
                }
                // A null response, null content or an empty list all switch to the empty state;
                // otherwise the rows are grouped below.
                if (response != null && response.getContent() != null && !response.getContent().isEmpty()) {
                    rySaleProductStatus.showContent();
                    // Groups rows by customer name, and the LinkedHashMap keeps groups in the
                    // order each name first appears. Example: rows for customers A, B, A give two
                    // groups, A with two items and B with one.
                    Map<String, SaleProductList> map = new LinkedHashMap<>();
                    for (SaleProductBean.ContentDTO item : response.getContent()) {
                        String key = item.getCustomerName();
                        if (!map.containsKey(key)) {
                            map.put(key, new SaleProductList(key));
                        }
                        SaleProductList saleProductList = map.get(key);
                        SaleProductList.SaleProductItem saleProductItem = new SaleProductList.SaleProductItem(
                                item.getSalesCategory(),
                                item.getSalesProduct(),
                                item.getSalesAmount()
                        );
                        saleProductList.getList().add(saleProductItem);
                    }
                    // The grouped values are copied into a list in map order before being handed
                    // to the adapter.
                    List<SaleProductList> saleProductList = new ArrayList<>(map.values());
                    saleProductAdapter.setNewData(saleProductList);
                }else {
                    rySaleProductStatus.showEmptyContent();
                }

            }

            @Override
            public void onFail(int httpcode, String errorContent) {
            }
        });
    }

    private void getSalePrice() {
        final int generation = requestGeneration;
        HotelApi.getSalesPrice(beginTime, endTime, dateType, new DefaultObserver<SalesPriceBean>() {
            @Override
            public void onSuccess(SalesPriceBean response) {
                if (generation != requestGeneration) {
                    return;
                }
                if (response != null && response.getContent() != null && !response.getContent().isEmpty()) {
                    rySalePriceStatus.showContent();
                    salePriceAdapter.setNewData(response.getContent());

                    // Gives the list one dp_44 row of height per item, so 6 items make it six
                    // times dp_44 pixels tall. The cast requires the RecyclerView's parent to be a
                    // LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)rySalePrice.getLayoutParams();
                    linearParams.height =  getResources().getDimensionPixelSize(R.dimen.dp_44)*response.getContent().size();
                    rySalePrice.setLayoutParams(linearParams);

                } else {
                    rySalePriceStatus.showEmptyContent();
                }

            }

            @Override
            public void onFail(int httpcode, String errorContent) {
            }
        });
    }

    private void getSalesProductRanking() {
        final int generation = requestGeneration;
        HotelApi.getSalesProductRanking(beginTime, endTime, dateType, new DefaultObserver<SalesProductRankingBean>() {
            @Override
            public void onSuccess(SalesProductRankingBean response) {
                if (generation != requestGeneration) {
                    return;
                }
                if (response != null && response.getContent() != null && !response.getContent().isEmpty()) {
                    rySaleTopStatus.showContent();
                    saleTopAdapter.setNewData(response.getContent());

                    // Same sizing as the price list: height is dp_44 times the item count, and the
                    // parent must be a LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)rySaleTop.getLayoutParams();
                    linearParams.height =  getResources().getDimensionPixelSize(R.dimen.dp_44)*response.getContent().size();
                    rySaleTop.setLayoutParams(linearParams);


                } else {
                    rySaleTopStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int httpcode, String errorContent) {
            }
        });
    }


    private void getSalesOverview() {
        final int generation = requestGeneration;
        HotelApi.getSalesOverview(beginTime, endTime, dateType, new DefaultObserver<SalesOverviewBean>() {
            @Override
            public void onSuccess(SalesOverviewBean response) {
                if (generation != requestGeneration) {
                    return;
                }
                // Unlike the list callbacks, a null response or null content leaves every section
                // unchanged rather than showing an empty state.
                if (response != null && response.getContent() != null) {

                    ArrayList<ValueTitleBean> list = new ArrayList<>();
                    // Each field entry becomes one summary value; a return type of "currency"
                    // marks it as MONEY and every other type as NORMAL.
                    for (int i = 0; i < response.getContent().getFieldDataList().size(); i++) {
                        if (response.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            list.add(new ValueTitleBean(response.getContent().getFieldDataList().get(i).getName(), response.getContent().getFieldDataList().get(i).getValue(), DataValueType.MONEY));
                        } else {
                            list.add(new ValueTitleBean(response.getContent().getFieldDataList().get(i).getName(), response.getContent().getFieldDataList().get(i).getValue(), DataValueType.NORMAL));
                        }
                    }
                    saleInfo.setData(list, 3);

                    if (response.getContent().getChartData() != null) {
                        boolean isLarge = false;
                        SalesOverviewBean.ContentDTO.ChartDataDTO chartDataDTO = response.getContent().getChartData();
                        List<SalesOverviewBean.ContentDTO.ChartDataDTO.SeriesDTO> seriesList = chartDataDTO.getSeries();

                        if (seriesList != null && !seriesList.isEmpty()) {
                            LogUtils.e("ryTrend 不为空: seriesList.size()： " + seriesList.size());
                            ArrayList<ILineDataSet> sets = new ArrayList<>();
                            ArrayList<String> desces = new ArrayList<>();
                            ArrayList<Entry> values1 = new ArrayList<>();
                            ArrayList<Entry> values2 = new ArrayList<>();

                            // Tracks the largest value over all series to choose the scale. It
                            // starts at 0, so data that is all zero or negative leaves it at 0 and
                            // isLarge false.
                            float max = 0;
                            for (int i = 0; i < seriesList.size(); i++) {
                                for (int j = 0; j < seriesList.get(i).getData().size(); j++) {
                                    // Series 0 fills values1 and every later series fills values2,
                                    // with x taken from the point index within each series; desces
                                    // receives one name per series, in order.
                                    if (i == 0) {
                                        values1.add(new Entry(j, (float) seriesList.get(i).getData().get(j)));
                                    } else {
                                        values2.add(new Entry(j, (float) seriesList.get(i).getData().get(j)));
                                    }
                                    if (max < seriesList.get(i).getData().get(j)) {
                                        max = seriesList.get(i).getData().get(j);
                                    }
                                }
                                desces.add(seriesList.get(i).getName());
                            }
                            LogUtils.e("ryTrend values1 size： " + values1.size() + "  values2 size: " + values2.size());
                            // Both data sets share width, bezier mode and fill settings, and
                            // differ only in fill drawable and colour, taken from index 0 and 1 in
                            // the same order as the series.
                            LineDataSet set1 = new LineDataSet(values1, "");
                            set1.setLineWidth(1.5f);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setDrawFilled(true);
                            set1.setFillDrawable(lineDraw1.get(0));
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            set1.setColor(colors1.get(0));
                            LineDataSet set2 = new LineDataSet(values2, "");
                            set2.setLineWidth(1.5f);
                            set2.setDrawCircles(false);
                            set2.setDrawValues(false);
                            set2.setDrawFilled(true);
                            set2.setFillDrawable(lineDraw1.get(1));
                            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            set2.setColor(colors1.get(1));

                            // The views are shown only when series exist, and are hidden when
                            // chart data is null or its series list is empty.
                            sets.add(set1);
                            mTrendLineChart.setVisibility(View.VISIBLE);
                            ryTrend.setVisibility(View.VISIBLE);
                            trendTitle.setVisibility(View.VISIBLE);
                            sets.add(set2);

                            // Example: a peak of 12500 sets isLarge, while a peak of exactly 10000
                            // does not. The flag goes to both the marker view and the chart
                            // configuration.
                            if (max > 10000) {
                                isLarge = true;
                            }
                            // The marker receives the colours, series names, both data sets and
                            // the x-axis labels, so it is built only after both sets have been
                            // added.
                            DoubleLineMarkerView2 mv = new DoubleLineMarkerView2(AndroidApplication.getContext(), colors1, desces, sets, isLarge, "", chartDataDTO.getXaxis());
                            mv.setChartView(mTrendLineChart); // For bounds control
                            mTrendLineChart.setMarker(mv);

                            // Configures the chart with the two sets and x labels, then fills the
                            // legend list with one colour per series name.
                            ChartUtil.setLineConfig(mTrendLineChart, sets, chartDataDTO.getXaxis(), isLarge);
                            ChartUtil.setColorDesc(ryTrend, desces, colors1);
                        } else {
                            mTrendLineChart.setVisibility(View.GONE);
                            ryTrend.setVisibility(View.GONE);
                            trendTitle.setVisibility(View.GONE);
                        }

                    } else {
                        mTrendLineChart.setVisibility(View.GONE);
                        ryTrend.setVisibility(View.GONE);
                        trendTitle.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFail(int httpcode, String errorContent) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                // The listener writes the chosen range back into the shared fields and calls
                // refreshData, which bumps requestGeneration so answers for the old range are
                // ignored.
                HotelTimePicker timePicker =
                        new HotelTimePicker(getActivity())
                                .setTimePickerListener(new TimePickerListener() {
                                    @Override
                                    public void onTimeConfirm(String beginTime, String endTime, String showTime, String dateType) {
                                        SaleAnalysisFragment.this.dateType = dateType;
                                        SaleAnalysisFragment.this.beginTime = beginTime;
                                        SaleAnalysisFragment.this.endTime = endTime;
                                        mTvTime.setText(showTime);
                                        refreshData();
                                    }
                                });
                // The picker is shown as a custom XPopup that is dismissed when the user touches
                // outside it.
                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(true)
                        .asCustom(timePicker)
                        .show();
                break;
            default:
                break;
        }
    }


}
