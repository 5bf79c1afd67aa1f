/*
 * Builds a hotel business-analysis screen from three network requests that share one time window.
 * beginTime, endTime and dateType start as yesterday, a single day, and are replaced whenever the
 * time picker confirms a new range. refreshData checks three permission codes; for each granted
 * code it shows that section and sends the matching HotelApi request. Each DefaultObserver
 * callback writes straight into the bound TextViews, legend RecyclerViews and MPAndroidChart line
 * or bar charts. The tax radio buttons send only the income request again, with the current window
 * and the chosen excludeTax value. The drawable and colour lists filled in initWidgetView are read
 * by position when charts are built, so they must be filled before any response is drawn.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ChartDescCommonAdapter;
import com.bravivio.hotel.adapter.HotelAnalysisIncomeAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.BarLineMarkerView7;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.ChartDescCommonBean;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.HotelAnalysisPastBean;
import com.bravivio.tt.retrofit.model.hotel.HotelIncomeOpenRateEnergyBean;
import com.bravivio.tt.retrofit.model.hotel.HotelIncomeProfileBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelNewAnalysisActivity extends BaseActivity {

    /**
     * beginTime and endTime are sent with every request. requestPastComparison parses beginTime
     * with the pattern yyyy-MM-dd to build year labels. For a one-day window both fields hold the
     * same string.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间
    /**
     * Holds one of the HotelTimePicker TYPE_ constants. requestPastComparison uses it to choose
     * the label text, which ratio fields it reads, and whether it draws one or two bar series.
     */
    private String dateType;//选择的时间，天，月，年

    @BindView(R.id.ll_no_permission)
    View mLlNoPermission;

    //---------------------------经营概况----------------------------
    @BindView(R.id.overview_root)
    LinearLayout mOverviewRoot;//经营概况根布局

    @BindView(R.id.tv_income_all)
    TextView tvIncomeAll;//总收益

    @BindView(R.id.completeRate)
    RelativeLayout completeRate;//完成率
    @BindView(R.id.hotelAnalysis_percent)
    TextView mHotelAnalysisPercent;
    @BindView(R.id.progress_all)
    View mProgressAll;
    /**
     * mProgress is resized in the income callback to a share of mProgressAll's width, so
     * mProgressAll acts as the full 100 percent track.
     */
    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.tv_on_duty)
    TextView tvOnDuty;//出勤人数
    @BindView(R.id.tv_per_capita_output)
    TextView tvPerCapitaOutput;//人均产值

    @BindView(R.id.tv_energy_consumption)
    TextView tvEnergyConsumption;// 总能耗
    @BindView(R.id.tv_energy_consumption_ratio)
    TextView tvEnergyConsumptionRatio;//能耗占比


    /**
     * A new HotelAnalysisIncomeAdapter is installed here on each successful income response that
     * has pie data.
     */
    @BindView(R.id.ry_summary)
    RecyclerView mRySummary;//经营概况图表
    @BindView(R.id.empty_summary)
    LinearLayout mEmptySummary;//经营概况空图

    @BindView(R.id.llTrend)
    LinearLayout llTrend;
    @BindView(R.id.ry_trend)
    RecyclerView ryTrend;
    @BindView(R.id.trendLineChart)
    LineChart mTrendLineChart;//趋势折线图


    //---------------------------经营概况----------------------------


    private int deptId;


    //是否包含税
    @BindView(R.id.rb_no_tax)
    RadioButton rbNoTax;
    @BindView(R.id.rb_have_tax)
    RadioButton rbHaveTax;
    @BindView(R.id.rg_income_filter)
    RadioGroup rgIncomeFilter;

    /**
     * Passed as the argument of requestIncomeProfile. It is not reset by refreshData, so a new
     * time window is requested with the last radio choice, or 0 if none was made.
     */
    private int excludeTax = 0;//是否包含税  0包含  1未包含

    /**
     * Fill drawables for the two-line trend chart. Index 0 belongs to series 0 and index 1 to
     * series 1.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();

    /**
     * Fill drawables for the three-line comparison chart, read at indexes 0, 1 and 2 in data-set
     * order.
     */
    private List<Drawable> lineDraw2 = new ArrayList<>();

    /**
     * Read by index for the trend lines, and also handed to the trend marker and legend, so a
     * line, its tooltip row and its legend entry share one colour.
     */
    private ArrayList<Integer> colors1 = new ArrayList<>();//业务类型线条颜色

    /**
     * Three colours used the same way for the comparison chart, its marker and its legend.
     */
    private ArrayList<Integer> colors2 = new ArrayList<>();//业务类型线条颜色

    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;


    @BindView(R.id.ll_income_open_rate_energy_compare)
    LinearLayout llIncomeOpenRateEnergyCompare;

    @BindView(R.id.ry_income_open_rate_energy_compare)
    RecyclerView ryIncomeOpenRateEnergyCompare;
    @BindView(R.id.income_open_rate_energy_compare_chart)
    LineChart incomeOpenRateEnergyCompareChart;
    @BindView(R.id.empty_income_open_rate_energy_compare)
    LinearLayout emptyIncomeOpenRateEnergyCompare;

    //---------------------------过往比较----------------------------

    public static ArrayList<Integer> colorPast = new ArrayList<>();

    /**
     * Hidden when the past-comparison request fails or returns no content, and shown again on the
     * next successful response.
     */
    @BindView(R.id.past_root)
    LinearLayout pastRoot;//过往比较根布局

    @BindView(R.id.scroll_view)
    View mScrollView;//过往比较 滑动view

    @BindView(R.id.empty_past)
    View mEmptyPast;

    @BindView(R.id.past_chart)
    BarChart chartPast;

    @BindView(R.id.past_chart2)
    BarChart chartPast2;
    @BindView(R.id.rv_past)
    RecyclerView mRvChartPast;

    @BindView(R.id.img_chainRatio)
    ImageView mImgChainRatio;
    @BindView(R.id.tv_chainRatio)
    TextView mTvChainRatio;//环比
    @BindView(R.id.img_yearOnYear)
    ImageView mImgYearOnYear;
    @BindView(R.id.tv_yearOnYear)
    TextView mTvYearOnYear;

    @BindView(R.id.empty1)
    LinearLayout empty1;

    //---------------------------过往比较----------------------------


    private Drawable drawableGrow;
    private Drawable drawableDrop;
    /**
     * Text colours for a positive ratio, a negative ratio and a zero ratio in the past-comparison
     * section.
     */
    private int colorGrow;
    private int colorDrop;
    private int colorOrigin;

    @BindView(R.id.time_tv)
    TextView mTvTime;

    /**
     * Hidden only when dateType is TYPE_OTHER; every other type makes it visible after the labels
     * are set.
     */
    @BindView(R.id.past_time)
    View mPastTime;

    @BindView(R.id.tv_chainRatio_time)
    TextView mTvChainRatioTime;

    @BindView(R.id.tv_yearOnYear_time)
    TextView mTvYearOnYearTime;

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_new_analysis;
    }

    /**
     * Sets up the title bar, the drawable and colour lists that the charts read by position, and
     * the tax radio listeners. The order of the add calls below fixes which style each line gets.
     */
    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        toolbarTitle.setTitleName("酒店经营分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            // The right title action does nothing on this screen.
            @Override
            public void rightClick() {

            }
        });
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

        drawableGrow = getResources().getDrawable(R.drawable.hotel_up2);
        drawableDrop = getResources().getDrawable(R.drawable.hotel_down2);
        // Each drawable gets its minimum size as its drawing area. A Drawable whose bounds were
        // never set has an empty area and draws nothing.
        drawableGrow.setBounds(0, 0, drawableGrow.getMinimumWidth(), drawableGrow.getMinimumHeight());
        drawableDrop.setBounds(0, 0, drawableDrop.getMinimumWidth(), drawableDrop.getMinimumHeight());

        colorGrow = getResources().getColor(R.color.F2326E);
        colorDrop = getResources().getColor(R.color.FF06CD5F);
        colorOrigin = getResources().getColor(R.color.color_black_85);

        // colorPast is static, so it is emptied before it is filled. The past charts read it from
        // index 0.
        colorPast.clear();
        colorPast.add(ColorTemplate.rgb("#333FFF"));
        colorPast.add(ColorTemplate.rgb("#FEAFE2"));


        // Each tax button sends only the income profile request again. The open-rate/energy and
        // past-comparison sections keep their data, because those requests take no tax flag.
        rbHaveTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax = 0;//包含
                requestIncomeProfile(excludeTax);
            }
        });
        rbNoTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax = 1;//不包含
                requestIncomeProfile(excludeTax);
            }
        });

    }

    /**
     * Sets the default window first, because refreshData sends beginTime, endTime and dateType
     * with every request.
     */
    @Override
    protected void initData() {
        super.initData();


        initTime();
        refreshData();
    }

    /**
     * Starts on yesterday as a one-day window. The request string and the label are two different
     * HotelTimeUtil formats of the same Date.
     */
    private void initTime() {
        Date date = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(date);
        endTime = beginTime;

        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(HotelTimeUtil.dayFormat.format(date));
    }

    //按时间筛选
    private void refreshData() {
        // Status 1 is set before requests start. The two income-related callbacks set it back
        // to 0, or the else branch below when the overview is not requested.
        showPageStatus(1);
        // Each permission code controls one section on its own. A missing code hides that section
        // and skips its request, and the hidden views keep whatever they showed before. The
        // open-rate/energy request falls under the same code as the income profile.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES010201")) {
            requestIncomeProfile(excludeTax);
            requestHotelIncomeOpenRateEnergy();
            mOverviewRoot.setVisibility(View.VISIBLE);
        } else {
            showPageStatus(0);
            mOverviewRoot.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES010202")) {
            requestPastComparison();
            pastRoot.setVisibility(View.VISIBLE);
        } else {
            pastRoot.setVisibility(View.GONE);
        }
        // The third code only changes whether the tax radio group is visible. excludeTax keeps its
        // current value, so even with the group hidden the income request still sends the last
        // choice.
        if (FunctionPermissionManager.getInstance().hasPermission("TDES010203")) {
            rgIncomeFilter.setVisibility(View.VISIBLE);
        } else {
            rgIncomeFilter.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field of the same name; every caller passes the field. On success
     * the callback fills the headline figures, the per-category revenue list with its
     * click-through, and the two-line trend chart. A null response or null content shows empty1
     * and changes nothing else.
     */
    private void requestIncomeProfile(int excludeTax) {
        HotelApi.requestIncomeProfile(beginTime, endTime, dateType, excludeTax, new DefaultObserver<HotelIncomeProfileBean>() {

            @Override
            public void onFail(int errCode, String msg) {
                // A failure leaves the figures and charts shown earlier unchanged and only makes
                // empty1 visible.
                showPageStatus(0);
                empty1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(HotelIncomeProfileBean incomeProfileBean) {
                showPageStatus(0);
                if (incomeProfileBean == null || incomeProfileBean.getContent() == null) {
                    empty1.setVisibility(View.VISIBLE);
                    return;
                }
                empty1.setVisibility(View.GONE);

                HotelIncomeProfileBean.ContentDTO contentDTO = incomeProfileBean.getContent();
                deptId = contentDTO.getDeptId();

                //总收益按时间刷新
                tvIncomeAll.setText(DecimalFormatUtils.addCommaDots2(contentDTO.getRevenue()));
                // getFinishRate returns a nullable object. It is checked here before floatValue is
                // called on it inside the layout listener.
                if (contentDTO.getFinishRate() != null) {
                    completeRate.setVisibility(View.VISIBLE);
                    mHotelAnalysisPercent.setText(contentDTO.getFinishRate() + "%");
                    // The width can only be read after layout, because getWidth returns 0 before
                    // the view has been measured. The listener runs on the next global layout and
                    // then removes itself, so it sizes mProgress once per response.
                    mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams layoutParams = mProgress.getLayoutParams();
                            int width = (int) (mProgressAll.getWidth() * contentDTO.getFinishRate().floatValue() / 100f);
                            // Example: with a 400 px track, a finish rate of 75 gives 300 px. A
                            // rate of 130 gives 520 px, which is clamped to 400 so the bar never
                            // overflows its track.
                            layoutParams.width = Math.min(width, mProgressAll.getWidth());
                            mProgress.setLayoutParams(layoutParams);
                            mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else {
                    //没有完成率的时候
                    completeRate.setVisibility(View.GONE);
                }


                // 出勤人数
                tvOnDuty.setText(String.valueOf(contentDTO.getAttendanceNumber()));

                //人均产值
                tvPerCapitaOutput.setText("¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(contentDTO.getPreCapitalGdp())));

                // 总能耗
                tvEnergyConsumption.setText("¥" + DecimalFormatUtils.addCommaDots2(contentDTO.getTotalFee()));

                //能耗占比
                tvEnergyConsumptionRatio.setText(contentDTO.getTotalRate() + "%");

                //------------------------------经营概况
                if (contentDTO.getPieDataVo() == null) {
                    mEmptySummary.setVisibility(View.VISIBLE);
                } else {
                    mEmptySummary.setVisibility(View.GONE);
                    // Row i pairs pie entry i with revenueList entry i by position. The name and
                    // value come from the pie data and the formatted fee from revenueList. Both
                    // lists must therefore be in the same category order, and revenueList must be
                    // at least as long as data.
                    List<PieContent> data = contentDTO.getPieDataVo().getData();
                    List<CommonFeeListBean> revenueList = contentDTO.getRevenueList();
                    List<ChartDescCommonBean> mList = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++) {
                        PieContent pieContent = data.get(i);
                        CommonFeeListBean commonFeeListBean = revenueList.get(i);
                        ChartDescCommonBean chartDescCommonBean =
                                new ChartDescCommonBean(data.get(i).getName(),
                                        "¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(commonFeeListBean.getFee())),
                                        String.valueOf(data.get(i).getValue()));
                        mList.add(chartDescCommonBean);
                    }

                    // Each response installs a fresh adapter and layout manager, replacing the
                    // previous list instead of updating it.
                    HotelAnalysisIncomeAdapter hotelAnalysisIncomeAdapter = new HotelAnalysisIncomeAdapter();
                    hotelAnalysisIncomeAdapter.setNewData(mList);
                    mRySummary.setLayoutManager(new LinearLayoutManager(HotelNewAnalysisActivity.this, LinearLayoutManager.VERTICAL, false));
                    mRySummary.setAdapter(hotelAnalysisIncomeAdapter);

                    // The name of the clicked row chooses the detail screen. Each screen receives
                    // the current window and the shown time label, so it covers the same period.
                    // '客房' and '餐饮' have their own activities. '其他' opens OtherAnalysisActivity
                    // without a category, and any other name opens it with that name added as
                    // BUNDLE_CATEGORY.
                    hotelAnalysisIncomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                            bundle.putString(Constants.BUNDLE_END, endTime);
                            bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                            bundle.putString(Constants.BUNDLE_SHOW_TIME, mTvTime.getText().toString());

                            String title = hotelAnalysisIncomeAdapter.getData().get(position).getName();
                            bundle.putString(Constants.BUNDLE_TITLE, title);
                            if (title.equals("客房")) {
                                ActivityUtils.startActivity(bundle, RoomAnalysisActivity.class);
                            } else if (title.equals("餐饮")) {
                                ActivityUtils.startActivity(bundle, RestaurantComprehensiveActivity.class);
                            } else if (title.equals("其他")) {
                                ActivityUtils.startActivity(bundle, OtherAnalysisActivity.class);
                            } else {
                                bundle.putString(Constants.BUNDLE_CATEGORY, title);
                                ActivityUtils.startActivity(bundle, OtherAnalysisActivity.class);
                            }
                        }
                    });
                }

                //------------------折线图
                HotelIncomeProfileBean.ContentDTO.ChartDataDTO chartDataDTO = incomeProfileBean.getContent().getChartData();
                List<HotelIncomeProfileBean.ContentDTO.ChartDataDTO.SeriesDTO> series = chartDataDTO.getSeries();
                // The trend section is shown only when the series list is non-empty; otherwise
                // both the section and the chart are hidden.
                if (series != null && series.size() > 0) {
                    llTrend.setVisibility(View.VISIBLE);
                    mTrendLineChart.setVisibility(View.VISIBLE);
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    ArrayList<String> desc = new ArrayList<>();
                    ArrayList<Entry> entries = new ArrayList<>();
                    ArrayList<Entry> entries1 = new ArrayList<>();
                    float max = 0;
                    // Series 0 fills entries and every later series appends to entries1. x is the
                    // point's index j, so points line up with the xaxis labels by position. max
                    // starts at 0 and tracks the largest y across all series, so all-negative data
                    // leaves it at 0. Example: series [5, 12000] and [3, 4] give max 12000, which
                    // turns the large-value flag on.
                    for (int i = 0; i < series.size(); i++) {
                        for (int j = 0; j < series.get(i).getData().size(); j++) {
                            if (i == 0) {
                                float yVal = series.get(i).getData().get(j);
                                Entry entry = new Entry(j, yVal);
                                entries.add(entry);
                            } else {
                                float yVal = series.get(i).getData().get(j);
                                Entry entry = new Entry(j, yVal);
                                entries1.add(entry);
                            }
                            if (max < series.get(i).getData().get(j)) {
                                max = series.get(i).getData().get(j);
                            }
                        }
                        desc.add(series.get(i).getName());
                    }


                    // Both data sets are built even when only one series arrives; entries1 is then
                    // empty.
                    LineDataSet lineDataSet1 = new LineDataSet(entries, "");
                    lineDataSet1.setLineWidth(1.5f);
                    lineDataSet1.setDrawCircles(false);//圆圈
                    lineDataSet1.setDrawValues(false);
                    lineDataSet1.setDrawFilled(true);
                    lineDataSet1.setFillDrawable(lineDraw1.get(0));
                    lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet1.setColor(colors1.get(0));

                    LineDataSet lineDataSet2 = new LineDataSet(entries1, "");
                    lineDataSet2.setLineWidth(1.5f);
                    lineDataSet2.setDrawCircles(false);//圆圈
                    lineDataSet2.setDrawValues(false);
                    lineDataSet2.setDrawFilled(true);
                    lineDataSet2.setFillDrawable(lineDraw1.get(1));
                    lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet2.setColor(colors1.get(1));


                    //两条线 都是原始轴 左轴

                    dataSets.add(lineDataSet1);
                    mTrendLineChart.setVisibility(View.VISIBLE);
                    dataSets.add(lineDataSet2);
                    //显示自定义的marker
                    DoubleLineMarkerView2 mv = new DoubleLineMarkerView2(AndroidApplication.getContext(), colors1, desc, dataSets, max > 10000, "", chartDataDTO.getXaxis());
                    // The marker gets the same colours, names and data sets as the chart, plus the
                    // x labels, so its rows follow data-set order. max > 10000 is the large-value
                    // flag also passed to setLineConfig; a peak of exactly 10000 leaves it false.
                    mv.setChartView(mTrendLineChart);
                    mTrendLineChart.setMarker(mv);
                    ChartUtil.setLineConfig(mTrendLineChart, dataSets, chartDataDTO.getXaxis(), max > 10000 ? true : false);
                    // The legend is built from the same desc and colors1 lists, so name i and
                    // colour i describe line i.
                    ChartUtil.setColorDesc(ryTrend, desc, colors1);
                } else {
                    llTrend.setVisibility(View.GONE);
                    mTrendLineChart.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the three-line comparison chart. It uses the shared time window but no tax flag, and
     * unlike the income callback its success path does not call showPageStatus.
     */
    private void requestHotelIncomeOpenRateEnergy() {
        HotelApi.requestHotelIncomeOpenRateEnergy(beginTime, endTime, dateType, new DefaultObserver<HotelIncomeOpenRateEnergyBean>() {
            @Override
            public void onFail(int errCode, String msg) {
                showPageStatus(0);
                emptyIncomeOpenRateEnergyCompare.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(HotelIncomeOpenRateEnergyBean hotelIncomeOpenRateEnergyBean) {
                HotelIncomeOpenRateEnergyBean.ContentDTO contentDTO = hotelIncomeOpenRateEnergyBean.getContent();
                // A gap at any level, from missing content down to an empty series list, shows the
                // empty view and hides both chart and legend. Lines from an earlier window
                // therefore do not stay on screen.
                if (contentDTO == null || hotelIncomeOpenRateEnergyBean.getContent().getChartData() == null || hotelIncomeOpenRateEnergyBean.getContent().getChartData().getSeries() == null
                        || hotelIncomeOpenRateEnergyBean.getContent().getChartData().getSeries().size() == 0) {
                    emptyIncomeOpenRateEnergyCompare.setVisibility(View.VISIBLE);
                    incomeOpenRateEnergyCompareChart.setVisibility(View.GONE);
                    ryIncomeOpenRateEnergyCompare.setVisibility(View.GONE);
                    return;
                }
                emptyIncomeOpenRateEnergyCompare.setVisibility(View.GONE);
                incomeOpenRateEnergyCompareChart.setVisibility(View.VISIBLE);
                ryIncomeOpenRateEnergyCompare.setVisibility(View.VISIBLE);
                //------------------折线图
                HotelIncomeOpenRateEnergyBean.ContentDTO.ChartDataDTO chartDataDTO = hotelIncomeOpenRateEnergyBean.getContent().getChartData();
                List<HotelIncomeOpenRateEnergyBean.ContentDTO.ChartDataDTO.SeriesDTO> series = chartDataDTO.getSeries();
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                ArrayList<String> desc = new ArrayList<>();
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<Entry> entries1 = new ArrayList<>();
                ArrayList<Entry> entries2 = new ArrayList<>();
                float max = 0;
                // Series 0 and 1 each get their own entry list; series 2 and any later series all
                // append to entries2. max covers all of them, including the right-axis line, so a
                // large third series alone can turn on the large-value flag.
                for (int i = 0; i < series.size(); i++) {
                    for (int j = 0; j < series.get(i).getData().size(); j++) {
                        if (i == 0) {
                            float yVal = series.get(i).getData().get(j);
                            Entry entry = new Entry(j, yVal);
                            entries.add(entry);
                        } else if (i == 1) {
                            float yVal = series.get(i).getData().get(j);
                            Entry entry = new Entry(j, yVal);
                            entries1.add(entry);
                        } else {
                            float yVal = series.get(i).getData().get(j);
                            Entry entry = new Entry(j, yVal);
                            entries2.add(entry);
                        }
                        if (max < series.get(i).getData().get(j)) {
                            max = series.get(i).getData().get(j);
                        }
                    }
                    desc.add(series.get(i).getName());
                }


                LineDataSet lineDataSet1 = new LineDataSet(entries, "");
                lineDataSet1.setLineWidth(1.5f);
                lineDataSet1.setDrawCircles(false);//圆圈
                lineDataSet1.setDrawValues(false);
                lineDataSet1.setDrawFilled(true);
                lineDataSet1.setFillDrawable(lineDraw2.get(0));
                lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet1.setColor(colors2.get(0));
                lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);

                LineDataSet lineDataSet2 = new LineDataSet(entries1, "");
                lineDataSet2.setLineWidth(1.5f);
                lineDataSet2.setDrawCircles(false);//圆圈
                lineDataSet2.setDrawValues(false);
                lineDataSet2.setDrawFilled(true);
                lineDataSet2.setFillDrawable(lineDraw2.get(1));
                lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet2.setColor(colors2.get(1));
                lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);

                // The third set reads index 2 of lineDraw2 and colors2, which is why both lists
                // are filled with three items.
                LineDataSet lineDataSet3 = new LineDataSet(entries2, "");
                lineDataSet3.setLineWidth(1.5f);
                lineDataSet3.setDrawCircles(false);//圆圈
                lineDataSet3.setDrawValues(false);
                lineDataSet3.setDrawFilled(true);
                lineDataSet3.setFillDrawable(lineDraw2.get(2));
                lineDataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet3.setColor(colors2.get(2));
                lineDataSet3.setAxisDependency(YAxis.AxisDependency.RIGHT);


                //线1 线2  左轴
                //线3  右轴
                dataSets.add(lineDataSet1);


                dataSets.add(lineDataSet2);

                dataSets.add(lineDataSet3);
                //显示自定义的marker
                BarLineMarkerView7 mv = new BarLineMarkerView7(AndroidApplication.getContext(), colors2, desc, dataSets, max > 10000, chartDataDTO.getXaxis());
                // BarLineMarkerView7 receives colors2, the names, the three data sets, the
                // large-value flag and the x labels. setThreeLineConfig then gets the same data
                // sets and flag, so chart and tooltip agree.
                mv.setChartView(incomeOpenRateEnergyCompareChart);
                incomeOpenRateEnergyCompareChart.setMarker(mv);
                ChartUtil.setThreeLineConfig(incomeOpenRateEnergyCompareChart, dataSets, chartDataDTO.getXaxis(), max > 10000 ? true : false);
                ChartUtil.setColorDesc(ryIncomeOpenRateEnergyCompare, desc, colors2);

            }
        });
    }

    /**
     * Installs a ChartDescCommonAdapter on the given RecyclerView with a vertical
     * LinearLayoutManager and returns it. Nested scrolling is switched off and a fixed size is
     * declared before the adapter receives its data.
     */
    private ChartDescCommonAdapter setCharDescData(Boolean isList, RecyclerView recyclerView, int spanCount, List<ChartDescCommonBean> dataList) {
        ChartDescCommonAdapter descCommonAdapter = new ChartDescCommonAdapter(isList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AndroidApplication.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(descCommonAdapter);
        descCommonAdapter.setNewData(dataList);
        return descCommonAdapter;
    }

    /**
     * Shows two ratio figures and a bar chart for the current window. dateType decides which ratio
     * fields are read, how the labels read, and whether one or two bar series are drawn. On
     * failure, or on a null response or null content, the section is hidden and mEmptyPast is
     * shown.
     */
    private void requestPastComparison() {
        HotelApi.requestPastComparison(beginTime, endTime, dateType, new DefaultObserver<HotelAnalysisPastBean>() {
            @Override
            public void onFail(int errCode, String msg) {
                pastRoot.setVisibility(View.GONE);
                mEmptyPast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(HotelAnalysisPastBean hotelAnalysisPastBean) {
                if (hotelAnalysisPastBean == null || hotelAnalysisPastBean.getContent() == null) {
                    pastRoot.setVisibility(View.GONE);
                    mEmptyPast.setVisibility(View.VISIBLE);
                    return;
                }
                pastRoot.setVisibility(View.VISIBLE);
                // sdf parses beginTime only for the year labels. A beginTime that is not in
                // yyyy-MM-dd form throws ParseException. The catch then skips the rest of the try
                // block, including the mPastTime visibility update.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                        mTvChainRatioTime.setText("日环比");
                        mTvYearOnYearTime.setText("，日同比");
                    } else if (dateType.equals(HotelTimePicker.TYPE_MONTH)) {
                        mTvChainRatioTime.setText("月环比");
                        mTvYearOnYearTime.setText("，月同比");
                    } else {
                        // Example: for a window starting in year N, the labels read N年的收入比(N-1)年
                        // and ，比(N-2)年, with each year formatted with the 年 suffix.
                        SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy年");
                        String beginYear = sdfyear.format(sdf.parse(beginTime));
                        //去年
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(beginTime));
                        calendar.add(Calendar.YEAR, -1);
                        String lastYear = sdfyear.format(calendar.getTime());
                        //前年
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(sdf.parse(beginTime));
                        calendar1.add(Calendar.YEAR, -2);
                        String theYearBeforeLastYear = sdfyear.format(calendar1.getTime());
                        mTvChainRatioTime.setText(beginYear + "的收入比" + lastYear);
                        mTvYearOnYearTime.setText("，比" + theYearBeforeLastYear);
                    }
                    // TYPE_OTHER also goes through the else branch above, so year labels are
                    // computed for it before this line hides mPastTime.
                    mPastTime.setVisibility(dateType.equals(HotelTimePicker.TYPE_OTHER) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HotelAnalysisPastBean.ContentDTO contentDTO = hotelAnalysisPastBean.getContent();

                // Year windows read the last-year and year-before-last ratios; every other type
                // reads chainRatio and yearOnYear. Both cases write into the same two text views.
                if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                    //年同比 环比 前年同比
                    //环比
                    if (contentDTO.getLastYearChainRatio() > 0) {
                        mTvChainRatio.setTextColor(colorGrow);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                    } else if (contentDTO.getLastYearChainRatio() < 0) {
                        mTvChainRatio.setTextColor(colorDrop);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgChainRatio.setVisibility(View.INVISIBLE);
                        mTvChainRatio.setTextColor(colorOrigin);
                    }
                    // The minus sign is removed because colour and arrow already show the
                    // direction. For example, -12.5 becomes "-12.5%" and then "12.5%", shown in
                    // colorDrop with the down arrow.
                    mTvChainRatio.setText((contentDTO.getLastYearChainRatio() + "%").replace("-", ""));
                    //前年同比
                    if (contentDTO.getTheYearBeforeLastYearChainRatio() > 0) {
                        mTvYearOnYear.setTextColor(colorGrow);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                    } else if (contentDTO.getTheYearBeforeLastYearChainRatio() < 0) {
                        mTvYearOnYear.setTextColor(colorDrop);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgYearOnYear.setVisibility(View.INVISIBLE);
                        mTvYearOnYear.setTextColor(colorOrigin);
                    }
                    mTvYearOnYear.setText((contentDTO.getTheYearBeforeLastYearChainRatio() + "%").replace("-", ""));

                } else {
                    //同比 环比
                    //环比
                    if (contentDTO.getChainRatio() > 0) {
                        mTvChainRatio.setTextColor(colorGrow);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                    } else if (contentDTO.getChainRatio() < 0) {
                        mTvChainRatio.setTextColor(colorDrop);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgChainRatio.setVisibility(View.INVISIBLE);
                        mTvChainRatio.setTextColor(colorOrigin);
                    }
                    mTvChainRatio.setText((contentDTO.getChainRatio() + "%").replace("-", ""));
                    //同比
                    if (contentDTO.getYearOnYear() > 0) {
                        mTvYearOnYear.setTextColor(colorGrow);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                    } else if (contentDTO.getYearOnYear() < 0) {
                        mTvYearOnYear.setTextColor(colorDrop);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                    } else {
                        mImgYearOnYear.setVisibility(View.INVISIBLE);
                        mTvYearOnYear.setTextColor(colorOrigin);
                    }
                    mTvYearOnYear.setText((contentDTO.getYearOnYear() + "%").replace("-", ""));
                }

                CommonChart chartData = contentDTO.getChartData();

                // A non-empty series list draws a bar chart. An empty one hides both charts and
                // the legend and shows mEmptyPast.
                if (chartData.getSeries().size() > 0) {
                    mEmptyPast.setVisibility(View.GONE);

                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<BarEntry> entries1 = new ArrayList<>();
                    ArrayList<String> desc = new ArrayList<>();
                    float max = 0;
                    // Series 0 fills entries; later series fill entries1 only when the type is not
                    // a year. Every series still counts toward max and adds its name to desc.
                    for (int i = 0; i < chartData.getSeries().size(); i++) {
                        for (int j = 0; j < chartData.getSeries().get(i).getData().size(); j++) {
                            if (i == 0) {
                                float yVal = chartData.getSeries().get(i).getData().get(j);
                                BarEntry entry = new BarEntry(j, yVal);
                                entries.add(entry);
                            } else {
                                // 按年查看时只画第一组数据
                                if (!dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                                    float yVal = chartData.getSeries().get(i).getData().get(j);
                                    BarEntry barEntry = new BarEntry(j, yVal);
                                    entries1.add(barEntry);
                                }
                            }
                            if (max < chartData.getSeries().get(i).getData().get(j)) {
                                max = chartData.getSeries().get(i).getData().get(j);
                            }
                        }
                        desc.add(chartData.getSeries().get(i).getName());
                    }
                    // This threshold is inclusive, unlike the line charts above. A peak of exactly
                    // 10000 already appends (万元) to every legend name and turns on the large-value
                    // flag for the bar helpers.
                    if (max >= 10000) {
                        for (int i = 0; i < desc.size(); i++) {
                            desc.set(i,desc.get(i)+"(万元)");
                        }
                    }
                    //年 做单柱状图  其他做 双柱状图
                    if (dateType.equals(HotelTimePicker.TYPE_YEAR)) {
                        chartPast.setVisibility(View.VISIBLE);
                        chartPast2.setVisibility(View.GONE);
                        ChartUtil.setSingleBar(chartPast, entries, chartData.getXaxis(), colorPast, max >= 10000, "");
                        mRvChartPast.setVisibility(View.GONE);
                    } else {
                        chartPast.setVisibility(View.GONE);
                        chartPast2.setVisibility(View.VISIBLE);
                        ChartUtil.set2BarConfig(chartPast2, entries, entries1, chartData.getXaxis(), colorPast, max >= 10000);
                        //数据描述
                        mRvChartPast.setVisibility(View.VISIBLE);
                        ChartUtil.setColorDesc(mRvChartPast, desc, colorPast);
                    }
                } else {
                    chartPast.setVisibility(View.GONE);
                    chartPast2.setVisibility(View.GONE);
                    mRvChartPast.setVisibility(View.GONE);
                    mEmptyPast.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Only time_select does any work. It opens HotelTimePicker in an XPopup, and on confirm
     * replaces all three window fields and the label, then refreshes every section.
     */
    @OnClick({R.id.time_select, R.id.img_refresh, R.id.overview_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                if (view.getId() == R.id.time_select) {
                    HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String startTime, String endTime, String showText, String dateType1) {
                            //时间赋值
                            dateType = dateType1;
                            beginTime = startTime;
                            // The qualified name is needed because the callback parameter endTime
                            // hides the field.
                            HotelNewAnalysisActivity.this.endTime = endTime;
                            mTvTime.setText(showText);
                            // refreshData runs before the day-type check. A day window therefore
                            // hides the open-rate/energy section even though refreshData still
                            // sends its request when the permission is granted.
                            refreshData();
                            if (dateType.equals(HotelTimePicker.TYPE_DAY)) {
                                llIncomeOpenRateEnergyCompare.setVisibility(View.GONE);
                            } else {
                                llIncomeOpenRateEnergyCompare.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    new XPopup.Builder(HotelNewAnalysisActivity.this)
                            .asCustom(hotelTimePicker).show();
                    break;
                }
            // img_refresh and overview_root are bound to this handler but do nothing.
            case R.id.img_refresh:

                break;

            case R.id.overview_root:

                break;
        }
    }


}
