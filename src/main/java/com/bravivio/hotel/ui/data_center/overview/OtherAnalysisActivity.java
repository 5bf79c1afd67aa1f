/*
 * Shows one category's revenue analysis for a date range. The range, date type, display time,
 * title and category come from the launching intent, and defaults fill any that are missing. Two
 * network requests then fill the screen. getOverview sets total revenue, a completion bar, a pie
 * breakdown and a two-line trend chart. getPast sets the period-comparison figures and a single or
 * paired bar chart. Both requests read the shared fields beginTime, endTime, dateType and
 * category, so these must be set before refreshData runs. The tax radio buttons change excludeTax
 * and rerun only the overview request; the time picker replaces the range and reruns both.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor.RoomMonitorActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.OtherOverview;
import com.bravivio.tt.retrofit.model.hotel.OtherPast;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 其他类目Activity
 */
public class OtherAnalysisActivity extends BaseActivity {

    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;

    /**
     * Shows the finish rate from the overview response with a percent sign appended.
     */
    @BindView(R.id.roomAnalysis_percent)
    TextView mPercent;
    /**
     * Filled part of the completion bar; its width is set to a share of mProgressAll's measured
     * width once layout has happened.
     */
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.progress_all)
    View mProgressAll;

    /**
     * Completion-rate block, hidden when dateType is the day or the other type and shown for all
     * other types.
     */
    @BindView(R.id.completeRate)
    View completeRate;

    @BindView(R.id.income)
    TextView mIncomeAll;
    /**
     * Hidden whenever the revenue text is the "--" or "****" placeholder.
     */
    @BindView(R.id.income_icon)
    View income_icon;

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_chart1)
    RecyclerView mRvChart1;
    /**
     * Shown instead of the trend chart and its legend when the response has no trend series.
     */
    @BindView(R.id.empty1)
    View mEmpty1;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.chart_income)
    PieChart mChartIncome;
    @BindView(R.id.income_rv)
    RecyclerView mRvIncome;
    @BindView(R.id.empty_income)
    View empty_income;

    /**
     * Used only for the year date type; it draws the first comparison series alone.
     */
    @BindView(R.id.past_chart)
    BarChart chartPast;
    /**
     * Used for every date type except year; it draws the first series against the second.
     */
    @BindView(R.id.past_chart2)
    BarChart chartPast2;
    @BindView(R.id.rv_past)
    RecyclerView mRvChartPast;
    @BindView(R.id.empty_past)
    View mEmpty2;

    /**
     * Period-on-period ratio; its text never carries a minus sign, so the color and the arrow in
     * mImgChainRatio show the direction.
     */
    @BindView(R.id.tv_chainRatio)
    TextView mTvChainRatio;
    @BindView(R.id.tv_chainRatio_time)
    TextView mTvChainRatioTime;
    @BindView(R.id.tv_yearOnYear)
    TextView mTvYearOnYear;
    @BindView(R.id.tv_yearOnYear_time)
    TextView mTvYearOnYearTime;

    @BindView(R.id.img_chainRatio)
    ImageView mImgChainRatio;
    @BindView(R.id.img_yearOnYear)
    ImageView mImgYearOnYear;

    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title1)
    TextView mTitle1;
    /**
     * Trend section, hidden for the day date type.
     */
    @BindView(R.id.trend)
    View mTrend;
    @BindView(R.id.past_time)
    View mPastTime;

    @BindView(R.id.rb_have_tax)
    RadioButton rbHaveTax;
    @BindView(R.id.rb_no_tax)
    RadioButton rbNoTax;

    /**
     * Expected in yyyy-MM-dd form: initView writes that form and getPast parses beginTime with
     * that pattern to build the year labels.
     */
    private String beginTime;
    private String endTime;
    /**
     * Must be non-null before any request starts, because both callbacks and getOverview call
     * equals on it; initView supplies the day type when the intent has none.
     */
    private String dateType;
    private String showTime;
    private String toolbarTitle;

    /**
     * Resolved in initView and read only by the getPast callback, which cannot run before the
     * request made after initView.
     */
    private int colorDrop;
    private int colorGrow;
    private int colorOrigin;

    /**
     * 0 is set by the with-tax button and 1 by the no-tax button; it goes only to the overview
     * request, so the comparison data ignores the tax choice.
     */
    private int excludeTax = 0;
    /**
     * Sent with both requests; it is never changed after initData, so a new time range keeps the
     * same category.
     */
    private String category = null;//所选中的类别

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * The left action closes the screen; the right action opens the room monitor screen on top of
     * it.
     */
    private void initTitle(String title) {
        mTitle.setTitleName(title, true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                OtherAnalysisActivity.this.finish();
            }

            @Override
            public void rightClick() {
                OtherAnalysisActivity.this.startActivity(new Intent(OtherAnalysisActivity.this, RoomMonitorActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each tax button stores its flag and reruns only the overview request; the comparison
        // section stays as it was.
        rbHaveTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                excludeTax = 0;
                getOverview(excludeTax);
            }
        });
        rbNoTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                excludeTax = 1;
                getOverview(excludeTax);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Every extra here is null when the intent lacks it; initView fills the range and type
        // defaults, and a null title reaches initTitle unchanged.
        beginTime = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
        dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
        showTime = getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME);
        toolbarTitle = getIntent().getStringExtra(Constants.BUNDLE_TITLE);
        // Null when the intent has no category, as the other extras are when missing.
        category = getIntent().getStringExtra(Constants.BUNDLE_CATEGORY);//所选中的类别

        initTitle(toolbarTitle);
        // initView replaces any missing begin time, end time or date type with a default, so it
        // runs before the first requests.
        initView();
        refreshData();
    }

    private void initView() {
        colorGrow = this.getResources().getColor(R.color.F2326E);
        colorDrop = this.getResources().getColor(R.color.FF06CD5F);
        colorOrigin = this.getResources().getColor(R.color.color_black_85);

        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back one day: 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits
        // in an int, so the product does not overflow.
        calendar.setTimeInMillis(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        // The request format pads month and day to two digits; format1 gives the unpadded form
        // that is shown on screen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-M-d");
        if (beginTime == null) {
            beginTime = format.format(calendar.getTime());
        }
        // With no end time, the range becomes the single day chosen as beginTime.
        if (endTime == null) {
            endTime = beginTime;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_DAY;
        }

        // The display text uses the intent's showTime when present; otherwise it shows yesterday
        // in the unpadded form, even when beginTime came from the intent.
        if (showTime != null) {
            mTvTime.setText(showTime);
        } else {
            mTvTime.setText(format1.format(calendar.getTime()));
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The two requests run independently and their callbacks may return in either order; each
        // callback writes its own set of views, so the order does not matter.
        getOverview(excludeTax);
        getPast();
    }


    /**
     * 请求其他类目数据概览
     */
    private void getOverview(int excludeTax) {
        // The completion-rate block is shown only for date types other than day and the other
        // type.
        if (dateType.equals(HotelTimePicker.TYPE_DAY) || dateType.equals(HotelTimePicker.TYPE_OTHER)) {

            completeRate.setVisibility(View.GONE);
        } else {
            completeRate.setVisibility(View.VISIBLE);
        }
        HotelApi.getOtherOverview(this, beginTime, endTime, dateType,excludeTax,category, new DefaultObserver<OtherOverview>() {
            @Override
            public void onSuccess(OtherOverview overview) {
                // A null response or content leaves every overview view as it was before the
                // request.
                if (overview != null && overview.getContent() != null) {

                    // The server's "--" marks a missing revenue and is shown as is; any other
                    // non-null value goes through addCommaDots2 for display.
                    if (overview.getContent().getRevenue() != null && !overview.getContent().getRevenue().equals("--")) {
                        mIncomeAll.setText(DecimalFormatUtils.addCommaDots2(overview.getContent().getRevenue()));
                    } else {
                        mIncomeAll.setText("--");
                    }
                    income_icon.setVisibility(mIncomeAll.getText().equals("--") || mIncomeAll.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mPercent.setText(overview.getContent().getFinishRate() + "%");
                    // Widths are zero until layout, so the bar is sized in a one-shot
                    // global-layout listener that removes itself after its first call.
                    mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams progressParam = mProgress.getLayoutParams();
                            // Example: a 300 px track and a finish rate of 45 give 135 px; a rate
                            // of 120 gives 360 px, which is clamped to 300 px.
                            progressParam.width = Math.min(((int) (mProgressAll.getWidth() * overview.getContent().getFinishRate() / 100f)), mProgressAll.getWidth());
                            mProgress.setLayoutParams(progressParam);
                            mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    float bigNum = 0;
                    //饼图
                    if (overview.getContent().getPieDataVo() != null && overview.getContent().getPieDataVo().getData().size() > 0) {
                        mChartIncome.setVisibility(View.VISIBLE);
                        mRvIncome.setVisibility(View.VISIBLE);
                        empty_income.setVisibility(View.GONE);

                        ChartUtil.setPieConfig(mChartIncome, overview.getContent().getPieDataVo().getData());
                        List<PieContent> pieContents = new ArrayList<>();
                        // Each pie slice name is paired with the value at the same index of the
                        // content list; when that list is shorter, the entry keeps no value.
                        for (int i = 0; i < overview.getContent().getPieDataVo().getData().size(); i++) {
                            PieContent pieContent = new PieContent();
                            pieContent.setName(overview.getContent().getPieDataVo().getData().get(i).getName());
                            if (overview.getContent().getList().size() > i) {
                                pieContent.setValue(overview.getContent().getList().get(i));
                            }

                            pieContents.add(pieContent);
                        }
                        // The legend gets the total revenue string along with the slice entries.
                        ChartUtil.setColorDesc4(mRvIncome, pieContents, overview.getContent().getRevenue(), 1, true);
                    } else {
                        mRvIncome.setVisibility(View.GONE);
                        mChartIncome.setVisibility(View.GONE);
                        empty_income.setVisibility(View.VISIBLE);
                    }

                    //走势图
                    CommonChart chartDataVo = overview.getContent().getChartDataVo();
                    // The trend chart needs at least one series; otherwise the chart and legend
                    // are hidden and the empty view is shown.
                    if (chartDataVo != null && chartDataVo.getSeries() != null && chartDataVo.getSeries().size() > 0) {
                        List<CommonChart.Series> seriesList = chartDataVo.getSeries();

                        mLineChart.setVisibility(View.VISIBLE);
                        mRvChart1.setVisibility(View.VISIBLE);
                        mEmpty1.setVisibility(View.GONE);
                        bigNum = 0;
                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        ArrayList<String> listName = new ArrayList<>();

                        ArrayList<Entry> yValues1 = new ArrayList<>();
                        ArrayList<Entry> yValues2 = new ArrayList<>();

                        // The first series fills yValues1 and every later series is appended to
                        // yValues2, with each point's x equal to its index j. bigNum tracks the
                        // largest value across all series.
                        for (int i = 0; i < seriesList.size(); i++) {
                            for (int j = 0; j < seriesList.get(i).getData().size(); j++) {
                                if (i == 0) {
                                    float val = seriesList.get(i).getData().get(j);
                                    yValues1.add(new Entry(j, val));
                                } else {
                                    float val = seriesList.get(i).getData().get(j);
                                    yValues2.add(new Entry(j, val));
                                }

                                if (bigNum < seriesList.get(i).getData().get(j)) {
                                    bigNum = seriesList.get(i).getData().get(j);
                                }
                            }
                            // listName holds one name per series, in series order, for both the
                            // marker and the legend.
                            listName.add(seriesList.get(i).getName());
                        }
                        //Y数据初始化
                        LineDataSet set1;
                        // Both lines use the same style: smoothed horizontal Bezier curves with no
                        // point circles, value labels or fill, and the first two colors of
                        // getBarColor1.
                        set1 = new LineDataSet(yValues1, "");
                        set1.setLineWidth(1.5f);
                        set1.setDrawCircles(false);
                        set1.setDrawValues(false);
                        set1.setDrawFilled(false);
                        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        set1.setColor(ColorUtil.getBarColor1().get(0));

                        LineDataSet set2;
                        set2 = new LineDataSet(yValues2, "");
                        set2.setLineWidth(1.5f);
                        set2.setDrawCircles(false);
                        set2.setDrawValues(false);
                        set2.setDrawFilled(false);
                        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        set2.setColor(ColorUtil.getBarColor1().get(1));

                        // Both data sets are always added, so with a single series the second line
                        // has no entries.
                        dataSets.add(set1);
                        mRvChart1.setVisibility(View.VISIBLE);
                        dataSets.add(set2);

                        // The marker receives the series names, the data sets, the x-axis labels
                        // and the unit label, so a tapped point can show both lines' values.
                        DoubleLineMarkerView2 mv = new DoubleLineMarkerView2(AndroidApplication.getContext(), ColorUtil.getBarColor1(), listName, dataSets, false, "元", chartDataVo.getXaxis());
                        mv.setChartView(mLineChart);
                        mLineChart.setMarker(mv);

                        // The last flag is true only when the peak is strictly above 10000; for
                        // example, a peak of exactly 10000 gives false here but true in getPast's
                        // >= test.
                        ChartUtil.setLineConfig(mLineChart, dataSets, chartDataVo.getXaxis(), bigNum > 10000);
                        ChartUtil.setColorDesc(mRvChart1, listName, ColorUtil.getBarColor1());
                    } else {
                        mLineChart.setVisibility(View.GONE);
                        mRvChart1.setVisibility(View.GONE);
                        mEmpty1.setVisibility(View.VISIBLE);
                    }
                    // The trend section stays hidden for the day date type even when its chart has
                    // data.
                    if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                        mTrend.setVisibility(View.GONE);
                    } else {
                        mTrend.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 请求同环比数据
     */
    private void getPast() {
        // The comparison request takes the same range, type and category as the overview, but no
        // tax flag.
        HotelApi.getOtherPast(this, beginTime, endTime, dateType,category, new DefaultObserver<OtherPast>() {
            @Override
            public void onSuccess(OtherPast pastDto) {
                if (pastDto != null && pastDto.getContent() != null) {
                    chartPast.setVisibility(View.VISIBLE);
                    chartPast2.setVisibility(View.VISIBLE);
                    mRvChartPast.setVisibility(View.VISIBLE);
                    mPastTime.setVisibility(View.VISIBLE);
                    mEmpty2.setVisibility(View.GONE);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    //同环比文字
                    try {
                        // Day and month use fixed labels. Every other type, the other type
                        // included, takes the year branch, whose labels name the begin year, the
                        // year before and the year two before.
                        if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                            //日
                            mTvChainRatioTime.setText("日环比");
                            mTvYearOnYearTime.setText("，日同比");

                        } else if (dateType.equals(HotelTimePicker.TYPE_MONTH)) {
                            //月
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(format.parse(beginTime));
                            calendar.add(Calendar.MONTH, -1);
                            mTvChainRatioTime.setText("月环比");
                            mTvYearOnYearTime.setText("，月同比");
                        } else {
                            //年
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy年");
                            String year = format1.format(format.parse(beginTime));

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(format.parse(beginTime));
                            calendar.add(Calendar.YEAR, -1);
                            String lastYear = format1.format(((calendar).getTime()));

                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTime(format.parse(beginTime));
                            calendar2.add(Calendar.YEAR, -2);
                            String lastLastYear = format1.format(((calendar2).getTime()));

                            mTvChainRatioTime.setText(year + "的收入比" + lastYear);
                            mTvYearOnYearTime.setText("，比" + lastLastYear);
                        }
                        // The period labels are hidden for the other date type and shown for the
                        // rest.
                        mPastTime.setVisibility(dateType.equals(HotelTimePicker.TYPE_OTHER) ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {

                    }

                    OtherPast.Content content = pastDto.getContent();

                    //环比成长率
                    if (content.getRatio() > 0) {
                        mTvChainRatio.setTextColor(colorGrow);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                    } else if (content.getRatio() < 0) {
                        mTvChainRatio.setTextColor(colorDrop);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgChainRatio.setVisibility(View.INVISIBLE);
                        mTvChainRatio.setTextColor(colorOrigin);
                    }

                    // Example: a ratio of -3.5 becomes "-3.5%" and then "3.5%" once the minus is
                    // removed; its sign is shown only by the color and arrow.
                    mTvChainRatio.setText((content.getRatio() + "%").replace("-", ""));

                    //同比成长率
                    if (content.getYearOnYear() > 0) {
                        mTvYearOnYear.setTextColor(colorGrow);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                    } else if (content.getYearOnYear() < 0) {
                        mTvYearOnYear.setTextColor(colorDrop);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgYearOnYear.setVisibility(View.INVISIBLE);
                        mTvYearOnYear.setTextColor(colorOrigin);
                    }

                    // The year-on-year figure is formatted the same way, so direction again comes
                    // only from the color and arrow.
                    mTvYearOnYear.setText((content.getYearOnYear() + "%").replace("-", ""));

                    float bigNum = 0;
                    //同环比
                    CommonChart chartDataVo = content.getChartDataVo();
                    if (chartDataVo != null && chartDataVo.getSeries() != null && chartDataVo.getSeries().size() > 0) {
                        mEmpty2.setVisibility(View.GONE);
                        ArrayList<BarEntry> barEntry1 = new ArrayList<>();
                        ArrayList<BarEntry> barEntry2 = new ArrayList<>();
                        ArrayList<String> listName2 = new ArrayList<>();

                        // The first series goes to barEntry1. In year mode later series are
                        // skipped, but they still count toward bigNum; in other modes they all
                        // append to barEntry2, with x set to the index.
                        for (int i = 0; i < chartDataVo.getSeries().size(); i++) {
                            for (int j = 0; j < chartDataVo.getSeries().get(i).getData().size(); j++) {
                                if (i == 0) {
                                    float val = chartDataVo.getSeries().get(i).getData().get(j);
                                    barEntry1.add(new BarEntry(j, val));
                                } else if (!dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                                    float val = chartDataVo.getSeries().get(i).getData().get(j);
                                    barEntry2.add(new BarEntry(j, val));
                                }
                                if (bigNum < chartDataVo.getSeries().get(i).getData().get(j)) {
                                    bigNum = chartDataVo.getSeries().get(i).getData().get(j);
                                }
                            }
                            listName2.add(chartDataVo.getSeries().get(i).getName());
                        }

                        // Example: a peak of 12000 adds the ten-thousand-yuan unit suffix to every
                        // legend name and passes true to the bar setup; a peak of 9999 leaves both
                        // unchanged.
                        if (bigNum >= 10000) {
                            for (int i = 0; i < listName2.size(); i++) {
                                listName2.set(i, listName2.get(i) + "(万元)");
                            }
                        }

                        // In year mode one bar chart shows the first series alone and the legend
                        // is hidden; in other modes the paired chart and its legend are used.
                        if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                            chartPast.setVisibility(View.VISIBLE);
                            chartPast2.setVisibility(View.GONE);
                            ChartUtil.setSingleBar(chartPast, barEntry1, chartDataVo.getXaxis(), ColorUtil.getBarColor2(), bigNum >= 10000, "");

                            mRvChartPast.setVisibility(View.GONE);
                        } else {
                            chartPast.setVisibility(View.GONE);
                            chartPast2.setVisibility(View.VISIBLE);
                            ChartUtil.set2BarConfig(chartPast2, barEntry1, barEntry2, chartDataVo.getXaxis(), ColorUtil.getBarColor2(), bigNum >= 10000);

                            mRvChartPast.setVisibility(View.VISIBLE);
                            ChartUtil.setColorDesc(mRvChartPast, listName2, ColorUtil.getBarColor2());
                        }

                    } else {
                        // With no comparison series, both bar charts, the legend and the period
                        // labels are hidden and the empty view is shown.
                        chartPast.setVisibility(View.GONE);
                        chartPast2.setVisibility(View.GONE);
                        mRvChartPast.setVisibility(View.GONE);
                        mEmpty2.setVisibility(View.VISIBLE);
                        mPastTime.setVisibility(View.GONE);
                    }
                } else {
                    // A null response or content clears the comparison section the same way as an
                    // empty series list.
                    chartPast.setVisibility(View.GONE);
                    chartPast2.setVisibility(View.GONE);
                    mRvChartPast.setVisibility(View.GONE);
                    mEmpty2.setVisibility(View.VISIBLE);
                    mPastTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * The time picker opens in an XPopup dialog; confirming it replaces the range, type and
     * display text and reruns both requests with the current tax flag and category.
     */
    @OnClick({R.id.time_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                HotelTimePicker timePicker = new HotelTimePicker(this)
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String beginTime1, String endTime1, String showTime1, String pickType) {
                                // The picker's type takes over dateType, which controls the
                                // request parameters and the branches in both callbacks.
                                dateType = pickType;
                                beginTime = beginTime1;
                                endTime = endTime1;
                                mTvTime.setText(showTime1);
                                refreshData();
                            }
                        });
                new XPopup.Builder(this).asCustom(timePicker).show();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getViewId() {
        // The layout must contain every view ID bound above.
        return R.layout.activity_other_analysis;
    }

}
