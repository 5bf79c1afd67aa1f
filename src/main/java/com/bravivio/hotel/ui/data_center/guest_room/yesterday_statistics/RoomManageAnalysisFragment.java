/*
 * Shows the guest-room analysis screen for one period. It has five sections: an income overview
 * with a trend chart, room operating indicators with a switchable trend chart, a comparison with
 * past periods, room counts, and income per room type. bindView sets the default period, chart
 * colours and arrow icons, then calls refreshData. refreshData fetches every section the user's
 * function permissions allow, each through its own HotelApi call whose success callback writes
 * into that section's bound views. The fields beginTime, endTime and dateType are shared by every
 * request and are replaced only by the time picker in onClick, which then calls refreshData again.
 * The tax radio buttons change excludeTax and re-request only the overview and the indicators, and
 * the indicator chart keeps its three series pairs in fields so its tab buttons can swap them
 * without a new request.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.IncomeType;
import com.bravivio.tt.retrofit.model.hotel.IndicatorTrend;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisIndicator;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisOverview;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisPast;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisStatistic;
import com.bravivio.tt.retrofit.model.hotel.RoomAnalysisTrend;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener for the period picker, the detail link and the three indicator
 * tabs; onClick tells them apart by view id.
 */
public class RoomManageAnalysisFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.llEnergyConsumption)
    LinearLayout llEnergyConsumption;
    @BindView(R.id.llYesterdayAttendance)
    LinearLayout llYesterdayAttendance;
    @BindView(R.id.rg_income_filter)
    RadioGroup rgIncomeFilter;
    @BindView(R.id.rb_have_tax)
    RadioButton rbHaveTax;
    @BindView(R.id.rb_no_tax)
    RadioButton rbNoTax;
    @BindView(R.id.tv_energy_consumption)
    TextView tvEnergyConsumption;
    @BindView(R.id.tv_energy_consumption_ratio)
    TextView tvEnergyConsumptionRatio;
    @BindView(R.id.tv_yesterday_on_duty)
    TextView tvYesterdayOnDuty;
    @BindView(R.id.tv_yesterday_per_capita_output)
    TextView tvYesterdayPerCapitaOutput;
    @BindView(R.id.root_statistic)
    View mRootStatistic;
    @BindView(R.id.root_type)
    View mRootType;
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.root_indicator)
    View mRootIndicator;
    @BindView(R.id.empty_nopermission)
    View mRootNopermission;
    @BindView(R.id.tv_income_all_icon)
    View tv_income_all_icon;
    @BindView(R.id.tv_income_all)
    TextView mIncomeAll;
    @BindView(R.id.add_income)
    TextView mAddIncome;
    @BindView(R.id.rent)
    TextView mRentIncome;
    @BindView(R.id.roomAnalysis_percent)
    TextView mPercent;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.rv_chart1)
    RecyclerView mRvChart1;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.past_root)
    View mRootPast;
    @BindView(R.id.past_chart)
    BarChart chartPast;
    @BindView(R.id.past_chart2)
    BarChart chartPast2;
    @BindView(R.id.rv_past)
    RecyclerView mRvChartPast;
    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.rv_chart2)
    RecyclerView mRvChart2;
    @BindView(R.id.tv_yearOnYear)
    TextView mTvYearOnYear;
    @BindView(R.id.tv_yearOnYear_time)
    TextView mTvYearOnYearTime;
    @BindView(R.id.img_yearOnYear)
    ImageView mImgYearOnYear;
    @BindView(R.id.tv_chainRatio)
    TextView mTvChainRatio;
    @BindView(R.id.tv_chainRatio_time)
    TextView mTvChainRatioTime;
    @BindView(R.id.img_chainRatio)
    ImageView mImgChainRatio;
    @BindView(R.id.lineChart2)
    LineChart mLineChart2;
    @BindView(R.id.saleable_chart)
    BarChart chart;
    @BindView(R.id.occ_rate)
    TextView mOccRate;
    @BindView(R.id.average_price)
    TextView mAveragePrice;
    @BindView(R.id.revPar)
    TextView mRevPar;
    @BindView(R.id.indicator_title1)
    TextView mIndicatorTitle1;
    @BindView(R.id.indicator_title2)
    TextView mIndicatorTitle2;
    @BindView(R.id.indicator_title3)
    TextView mIndicatorTitle3;
    @BindView(R.id.indicator_title4)
    TextView mIndicatorTitle4;
    @BindView(R.id.indicator_title5)
    TextView mIndicatorTitle5;
    @BindView(R.id.indicator_tv1_1)
    TextView mIndicatorTv1_1;
    @BindView(R.id.indicator_tv1_2)
    TextView mIndicatorTv1_2;
    @BindView(R.id.indicator_tv2_1)
    TextView mIndicatorTv2_1;
    @BindView(R.id.indicator_tv2_2)
    TextView mIndicatorTv2_2;
    @BindView(R.id.indicator_tv3_1)
    TextView mIndicatorTv3_1;
    @BindView(R.id.indicator_tv3_2)
    TextView mIndicatorTv3_2;
    @BindView(R.id.indicator_tv4_1)
    TextView mIndicatorTv4_1;
    @BindView(R.id.indicator_tv4_2)
    TextView mIndicatorTv4_2;
    @BindView(R.id.indicator_tv5_1)
    TextView mIndicatorTv5_1;
    @BindView(R.id.indicator_tv5_2)
    TextView mIndicatorTv5_2;
    @BindView(R.id.indicator_title_ooo)
    TextView indicator_title_ooo;
    @BindView(R.id.indicator_tv_ooo_1)
    TextView indicator_tv_ooo_1;
    @BindView(R.id.indicator_tv_ooo_2)
    TextView indicator_tv_ooo_2;
    @BindView(R.id.empty_saleable)
    View empty_saleable;
    @BindView(R.id.look_detail)
    View mLookDetail;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.empty)
    View mRootEmpty;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.statistic_title1)
    TextView mStatisticTitle1;
    @BindView(R.id.statistic_title2)
    TextView mStatisticTitle2;
    @BindView(R.id.statistic_tv2_1)
    TextView mStatisticTv2_1;
    @BindView(R.id.statistic_tv2_2)
    TextView mStatisticTv2_2;
    @BindView(R.id.statistic_title3)
    TextView mStatisticTitle3;
    @BindView(R.id.statistic_tv3_1)
    TextView mStatisticTv3_1;
    @BindView(R.id.statistic_tv3_2)
    TextView mStatisticTv3_2;
    @BindView(R.id.statistic_title4)
    TextView mStatisticTitle4;
    @BindView(R.id.statistic_tv4_1)
    TextView mStatisticTv4_1;
    @BindView(R.id.statistic_tv4_2)
    TextView mStatisticTv4_2;
    @BindView(R.id.statistic_title5)
    TextView mStatisticTitle5;
    @BindView(R.id.statistic_tv5_1)
    TextView mStatisticTv5_1;
    @BindView(R.id.statistic_tv5_2)
    TextView mStatisticTv5_2;
    @BindView(R.id.ll_income_profile_root)
    View llIncomeProfileRoot;
    @BindView(R.id.ll_operation_root)
    View llOperationRoot;
    @BindView(R.id.completeRate)
    View completeRate;
    @BindView(R.id.root_trend)
    View mRootTrend;
    @BindView(R.id.past_time)
    View mPastTime;
    @BindView(R.id.trend)
    View trend;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.progress_all)
    View mProgressAll;
    @BindView(R.id.rv_chart)
    RecyclerView mRvChart;
    /**
     * Text colours for a positive, negative and zero ratio. They are read from resources in
     * bindView and picked by getColor and by the ratio branches in getPast.
     */
    private int colorGrow;
    private int colorDrop;
    private int colorOrigin;
    /**
     * Arrow icons drawn left of the ratio texts through setCompoundDrawables. bindView sets their
     * bounds, because that method draws a drawable only inside the bounds it already has.
     */
    private Drawable drawableGrow;
    private Drawable drawableDrop;
    /**
     * These lists are static, so all instances of this fragment share them. bindView clears and
     * refills them, leaving one entry in colors and two in each of the others. In the two-entry
     * lists, index 0 colours the current period and index 1 the comparison series, which matches
     * the order in which series and legend texts are added.
     */
    public static ArrayList<Integer> colors1=new ArrayList<>();
    public static ArrayList<Integer> colors2=new ArrayList<>();
    public static ArrayList<Integer> colorPast=new ArrayList<>();
    public static ArrayList<Integer> colors=new ArrayList<>();
    /**
     * Fill drawables for the area under each line: lineDraw1 for the income chart and lineDraw2
     * for the indicator chart, where setConfig picks index 0 or 1.
     */
    private List<Drawable> lineDraw1=new ArrayList<>();
    private List<Drawable> lineDraw2=new ArrayList<>();

    /**
     * Sent as the tax flag with the overview and indicator requests only; the past, statistic and
     * room-type requests never receive it.
     */
    private int excludeTax=0;//0不排除，1排除
    /**
     * Written in yyyy-MM-dd form when bindView supplies the default, and getPast parses it with
     * that same pattern to build its captions.
     */
    private String beginTime;
    private String endTime;
    /**
     * One of the HotelTimePicker type constants. Several methods compare it with equals, so it
     * must be non-null before any request is made, which bindView ensures.
     */
    private String dateType;
    /**
     * Text for the period label; when it is null, bindView shows yesterday's date instead.
     */
    private String showTime;//文字显示
    /**
     * Indicator trend series, x labels and legend texts, rebuilt by setIndicatorChart and reused
     * by the tab branches of onClick. Pair 1 holds rent percent, pair 2 average room rate and pair
     * 3 RevPAR, each as current and last-year series.
     */
    ArrayList<ILineDataSet> dataSets1=new ArrayList<>();
    ArrayList<String> xName1 =new ArrayList<>();
    ArrayList<ILineDataSet> dataSets2=new ArrayList<>();
    ArrayList<ILineDataSet> dataSets3=new ArrayList<>();
    List<String> colorDesc1 = new ArrayList<>();
    List<String> colorDesc2 = new ArrayList<>();
    List<String> colorDesc3 = new ArrayList<>();

    /**
     * Leaves all four period fields null, so bindView turns this into a one-day period for
     * yesterday.
     */
    public RoomManageAnalysisFragment() {
    }

    /**
     * Stores only the non-null arguments. A null argument leaves its field null, and bindView
     * later replaces it with the default, so a caller may pass null for any of the four.
     */
    public RoomManageAnalysisFragment(String beginTime,String endTime,String dateType,String showTime) {
        if(beginTime!=null)
        this.beginTime=beginTime;
        if(endTime!=null)
        this.endTime=endTime;
        if(dateType!=null)
        this.dateType=dateType;
        if(showTime!=null)
        this.showTime=showTime;
    }

    /**
     * Registers the click handlers, fills in the missing period values, and prepares the shared
     * colours and icons before the first refreshData call. That call must come last, because every
     * success callback reads these colours and icons.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        // excludeTax must be set before the calls, because getIndicatorAnalysis reads the field
        // rather than a parameter. Each request stays gated by its section's permission, so a
        // section hidden by refreshData is not fetched here.
        rbHaveTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax=0;
                //收入概况
                if (FunctionPermissionManager.getInstance().hasPermission("TDES020201"))
                getOverview(excludeTax);
                //客房经营指标分析
                if (FunctionPermissionManager.getInstance().hasPermission("TDES020202"))
                getIndicatorAnalysis();
            }
        });
        // Same as the with-tax handler but sets the flag to 1, then re-requests the overview and
        // the indicators under the same permission checks.
        rbNoTax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                excludeTax=1;
                //收入概况
                if (FunctionPermissionManager.getInstance().hasPermission("TDES020201"))
                getOverview(excludeTax);
                //客房经营指标分析
                if (FunctionPermissionManager.getInstance().hasPermission("TDES020202"))
                getIndicatorAnalysis();
            }
        });
        mTimeSelect.setOnClickListener(this);
        mLookDetail.setOnClickListener(this);
        mRevPar.setOnClickListener(this);
        mAveragePrice.setOnClickListener(this);
        mOccRate.setOnClickListener(this);
        llEnergyConsumption.setOnClickListener(this);

        // Yesterday is now minus 86,400,000 ms (1000*60*60*24, which fits in an int) in the
        // device's default time zone.
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis()-1000*60*60*24);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // The unpadded pattern is used only for the visible label; requests use the zero-padded
        // yyyy-MM-dd form from sdf.
        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-M-d");
        // Defaults apply only to fields the constructor left null: begin becomes yesterday, end
        // copies begin, and the type becomes a single day.
        if(beginTime==null)
            beginTime=sdf.format(calendar.getTime());
        if(endTime==null)
            endTime=beginTime;
        if(dateType==null)
            dateType=HotelTimePicker.TYPE_DAY;
        if(showTime!=null){
            mTvTime.setText(showTime);
        }
        else{
            mTvTime.setText(sdf2.format(calendar.getTime()));
        }
        // Clearing the static lists first keeps their sizes fixed when another instance or a
        // recreated view runs this again. ChartUtil and the marker views are handed these same
        // list objects.
        colors.clear();
        colors1.clear();
        colors2.clear();
        colorPast.clear();
        colors.add(ColorTemplate.rgb("#333FFF"));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line1));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        colors1.add(ColorTemplate.rgb("#F2326E"));
        colors1.add(ColorTemplate.rgb("#F6B02E"));

        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line3));
        lineDraw2.add(getResources().getDrawable(R.drawable.chart_line4));
        colors2.add(ColorTemplate.rgb("#333FFF"));
        colors2.add(ColorTemplate.rgb("#11D3BD"));
        colorPast.add(ColorTemplate.rgb("#333FFF"));
        colorPast.add(ColorTemplate.rgb("#FEAFE2"));

        drawableGrow=getResources().getDrawable(R.drawable.hotel_up2);
        drawableDrop=getResources().getDrawable(R.drawable.hotel_down2);

        // Without bounds, setCompoundDrawables would draw the arrows at zero size. The minimum
        // width and height give each arrow its natural size.
        drawableGrow.setBounds(0, 0, drawableGrow.getMinimumWidth(), drawableGrow.getMinimumHeight());
        drawableDrop.setBounds(0, 0, drawableDrop.getMinimumWidth(), drawableDrop.getMinimumHeight());

        colorGrow=getResources().getColor(R.color.F2326E);
        colorDrop=getResources().getColor(R.color.FF06CD5F);
        colorOrigin=getResources().getColor(R.color.color_black_85);

        // Marks the rent-percent tab as active, matching the series that setIndicatorChart shows
        // first.
        mOccRate.setSelected(true);
        mOccRate.setTextColor(getResources().getColor(R.color.white));
        refreshData();
    }

    /**
     * Each section is made visible and fetched only when its permission is present; otherwise it
     * is set to GONE and no request is sent. The tax radio group follows a separate permission
     * code. Each callback writes only to its own section's views, so the order in which responses
     * arrive does not matter.
     */
    private void refreshData(){
        //数据刷新
        if (FunctionPermissionManager.getInstance().hasPermission("TDES010203")) {
            rgIncomeFilter.setVisibility(View.VISIBLE);
        }else{
            rgIncomeFilter.setVisibility(View.GONE);
        }

        if (FunctionPermissionManager.getInstance().hasPermission("TDES020201")) {
            llIncomeProfileRoot.setVisibility(View.VISIBLE);
            //收入概况
            getOverview(excludeTax);
        }else{
            llIncomeProfileRoot.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020202")) {
            llOperationRoot.setVisibility(View.VISIBLE);
            //客房经营指标分析
            getIndicatorAnalysis();
        }else{
            llOperationRoot.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020203")) {
            mRootPast.setVisibility(View.VISIBLE);
            //同比分析
            getPast();
        }else {
            mRootPast.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020204")) {
            mRootStatistic.setVisibility(View.VISIBLE);
            //客房统计
            getStatistic();
        }
        else{
            mRootStatistic.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TDES020205")) {
            mRootType.setVisibility(View.VISIBLE);
            //各客房品种收入情况
            getEachTypeIncome();
        }
        else {
            mRootType.setVisibility(View.GONE);
        }
    }

    /**
     * 收入概况
     */
    private void getOverview(int type){
        // type is the tax flag (0 or 1). The completion-rate block is hidden for day and custom
        // (TYPE_OTHER) periods and shown for every other period type.
        if(dateType.equals(HotelTimePicker.TYPE_DAY)||dateType.equals(HotelTimePicker.TYPE_OTHER)){
            completeRate.setVisibility(View.GONE);
        }
        else{
            completeRate.setVisibility(View.VISIBLE);
        }
        HotelApi.getRoomAnalysisOverview(getActivity(), beginTime, endTime, dateType,type, new DefaultObserver<RoomAnalysisOverview>() {
            @Override
            public void onSuccess(RoomAnalysisOverview roomAnalysisOverview) {
                // A null response or missing content skips every update, so the section keeps what
                // it showed before. The same holds when onFail is called.
                if(roomAnalysisOverview!=null&&roomAnalysisOverview.getContent() != null){
                    // Amounts go through DecimalFormatUtils.addCommaDots2. The total is shown
                    // without the currency prefix, while extra, rent, fee and per-capita values
                    // get "¥" and rates get a trailing "%".
                    mIncomeAll.setText(DecimalFormatUtils.addCommaDots2(roomAnalysisOverview.getContent().getRoomIncomeTotal()));
                    mAddIncome.setText("¥ "+DecimalFormatUtils.addCommaDots2(roomAnalysisOverview.getContent().getExtraMoney()));
                    mRentIncome.setText("¥ "+DecimalFormatUtils.addCommaDots2(roomAnalysisOverview.getContent().getRent()));
                    tvEnergyConsumption.setText("¥"+DecimalFormatUtils.addCommaDots2(roomAnalysisOverview.getContent().getTotalFee()));
                    tvEnergyConsumptionRatio.setText(roomAnalysisOverview.getContent().getTotalRate()+"%");
                    mPercent.setText(roomAnalysisOverview.getContent().getPercentage()+"%");
                    tvYesterdayOnDuty.setText(roomAnalysisOverview.getContent().getAttendanceNumber());
                    tvYesterdayPerCapitaOutput.setText("¥ "+DecimalFormatUtils.addCommaDots2(roomAnalysisOverview.getContent().getPreCapitalGdp()));

                    // The bar's width is only known after layout, so the fill is sized in a
                    // global-layout callback that removes itself after its first run. Example: a
                    // 600 px track and a percentage of 45 give 600*45/100.0 = 270 px. A percentage
                    // of 130 gives 780, which Math.min caps at 600.
                    mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams params=mProgress.getLayoutParams();
                            params.width=Math.min( (int)(mProgressAll.getWidth()*roomAnalysisOverview.getContent().getPercentage()/100.0),mProgressAll.getWidth());
                            mProgress.setLayoutParams(params);
                            mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    //图表
                    setIncomeChart(roomAnalysisOverview.getContent().getCharts());
                }
            }

            // Failures are ignored: no message is shown and the previous values stay on screen.
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 收入概况 图表
     */
    private void setIncomeChart(List<RoomAnalysisTrend> list){
        // Draws current income against last year's income per x point, or shows empty1 when the
        // list is null or empty. The entry index i is the x value, so xName must gain exactly one
        // label per item for the labels to line up.
        if(list!=null&&list.size()>0){
            mRvChart1.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.VISIBLE);
            empty1.setVisibility(View.GONE);
            ArrayList<String> xName=new ArrayList<>();
            ArrayList<ILineDataSet> dataSets=new ArrayList<>();
            // Labels arrive as yyyy-MM-dd and are shown as month (M月) for a year period, or as
            // month/day (M/d) for any other period.
            SimpleDateFormat format1=new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2;
            if(dateType.equals(HotelTimePicker.TYPE_YEAR)){
                format2=new SimpleDateFormat("M月");
            }
            else{
                format2 =new SimpleDateFormat("M/d");
            }
            ArrayList<Entry> data1 = new ArrayList<>();
            ArrayList<Entry> data2 = new ArrayList<>();
            // The maximum starts at 0, so an all-negative series gives 0 here, and the "large
            // value" flag passed to the chart helpers is false.
            float maxValue=0;
            for (int i = 0; i < list.size(); i++) {
                float y1 = list.get(i).getIncome();
                data1.add(new Entry(i, y1));
                float y2 = list.get(i).getOldIncome();
                data2.add(new Entry(i, y2));

                if(maxValue<y1)
                    maxValue=y1;
                if(maxValue<y2)
                    maxValue=y2;

                // When a label does not parse, the raw text is used, so xName still gets one entry
                // for this point.
                try {
                    xName.add(format2.format(format1.parse(list.get(i).getXaxisFormat())));
                } catch (ParseException e) {
                    xName.add(list.get(i).getXaxisFormat());
                    e.printStackTrace();
                }
            }
            // Both series share the same style and differ only in fill drawable and colour, taken
            // from index 0 and index 1 of lineDraw1 and colors1.
            LineDataSet dataSet1 = new LineDataSet(data1, "");
            dataSet1.setLineWidth(1.5f);
            dataSet1.setDrawCircles(false);
            dataSet1.setDrawValues(false);
            dataSet1.setDrawFilled(true);
            dataSet1.setFillDrawable(lineDraw1.get(0));
            dataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet1.setColor(colors1.get(0));

            LineDataSet dataSet2 = new LineDataSet(data2, "");
            dataSet2.setLineWidth(1.5f);
            dataSet2.setDrawCircles(false);
            dataSet2.setDrawValues(false);
            dataSet2.setDrawFilled(true);
            dataSet2.setFillDrawable(lineDraw1.get(1));
            dataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet2.setColor(colors1.get(1));

            dataSets.add(dataSet1);
            // A year period plots only the current series, with a single-value marker and no
            // legend. Other periods plot both series with a two-line marker and a two-entry
            // legend. The flag passed is true only when the maximum is above 10000, so a maximum
            // of exactly 10000 passes false.
            if(dateType.equals(HotelTimePicker.TYPE_YEAR)){
                ChartMarkerView markerView = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, maxValue>10000, "");
                markerView.setChartView(mLineChart);
                mLineChart.setMarker(markerView);
                ChartUtil.setLineConfig(mLineChart, dataSets, xName, maxValue>10000);
                mRvChart1.setVisibility(View.GONE);
            }else{
                List<String> colorDesc = new ArrayList<>();
                colorDesc.add("本期客房总收入");
                colorDesc.add("去年同期客房总收入");
                dataSets.add(dataSet2);
                DoubleLineMarkerView2 markerView = new DoubleLineMarkerView2(AndroidApplication.getContext(),colors1,colorDesc, dataSets, maxValue>10000, "", xName);
                markerView.setChartView(mLineChart);
                mLineChart.setMarker(markerView);
                ChartUtil.setLineConfig(mLineChart,dataSets,xName,maxValue>10000);
                ChartUtil.setColorDesc(mRvChart1, colorDesc, colors1);
            }

        }
        else {
            mRvChart1.setVisibility(View.GONE);
            mLineChart.setVisibility(View.GONE);
            empty1.setVisibility(View.VISIBLE);
        }
        // This runs whether or not the list had data, so the trend block is hidden for every day
        // period and shown for all other types.
        if(dateType.equals(HotelTimePicker.TYPE_DAY)){
            trend.setVisibility(View.GONE);
        }
        else{
            trend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 同比分析
     */
    private void getPast(){
        // Fetches chain and year-on-year ratios plus a bar series of current against comparison
        // income, then fills captions, ratio texts and one of two bar charts chosen by period
        // type.
        HotelApi.getRoomAnalysisPast(getActivity(), beginTime, endTime,dateType, new DefaultObserver<RoomAnalysisPast>() {
            @Override
            public void onSuccess(RoomAnalysisPast roomAnalysisPast) {
                if(roomAnalysisPast!=null&&roomAnalysisPast.getContent() != null){
                    // The captions depend on the period type. Day and month periods get fixed
                    // chain/year-on-year captions.
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        if(dateType.equals(HotelTimePicker.TYPE_DAY)) {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("M月d日");
                            String from1 =sdf2.format(sdf.parse(beginTime));
                            String to1 = sdf2.format(sdf.parse(beginTime).getTime()-1000*60*60*24);
                            mTvChainRatioTime.setText("日环比");
                            mTvYearOnYearTime.setText("，日同比");
                        }
                        else if(dateType.equals(HotelTimePicker.TYPE_MONTH)){
                            SimpleDateFormat sdf2 = new SimpleDateFormat("M月");
                            String from1 = sdf2.format(sdf.parse(beginTime));
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(sdf.parse(beginTime));
                            calendar.add(Calendar.MONTH,-1);
                            String to1 = sdf2.format(calendar.getTime());
                            mTvChainRatioTime.setText("月环比");
                            mTvYearOnYearTime.setText("，月同比");
                        }
                        else{
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年");
                            String from1 = sdf2.format(sdf.parse(beginTime));
                            Calendar calendar=Calendar.getInstance();
                            calendar.setTime(sdf.parse(beginTime));
                            calendar.add(Calendar.YEAR,-1);
                            String to1 = sdf2.format(calendar.getTime());

                            Calendar calendar2=Calendar.getInstance();
                            calendar2.setTime(sdf.parse(beginTime));
                            calendar2.add(Calendar.YEAR,-2);
                            String to2 = sdf2.format(calendar2.getTime());

                            mTvChainRatioTime.setText(from1 +"的收入比"+to1 );
                            mTvYearOnYearTime.setText( ",比"+to2 );
                        }
                        // The caption row is hidden only for custom periods.
                        mPastTime.setVisibility(dateType.equals(HotelTimePicker.TYPE_OTHER)?View.GONE:View.VISIBLE);

                    } catch (Exception e) {
                    }
                    // The sign of each ratio picks its colour and arrow. A ratio of zero hides the
                    // arrow with INVISIBLE, so it still takes up space and the text does not
                    // shift.
                    RoomAnalysisPast.Content content = roomAnalysisPast.getContent();
                    if(content.getChainRatio()>0){
                        mTvChainRatio.setTextColor(colorGrow);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_up1);
                    }
                    else if(content.getChainRatio()<0){
                        mTvChainRatio.setTextColor(colorDrop);
                        mImgChainRatio.setVisibility(View.VISIBLE);
                        mImgChainRatio.setImageResource(R.drawable.hotel_down1);
                    }
                    else{
                        mImgChainRatio.setVisibility(View.INVISIBLE);
                        mTvChainRatio.setTextColor(colorOrigin);
                    }
                    // Every "-" is removed, so only the size of the ratio is printed and the
                    // direction comes from the colour and arrow. For example, -3.5 is shown as
                    // "3.5%" in the drop colour with the down icon.
                    mTvChainRatio.setText((content.getChainRatio()+"%").replace("-", ""));
                    if(content.getYearOnYear()>0){
                        mTvYearOnYear.setTextColor(colorGrow);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_up1);
                    }
                    else if(content.getYearOnYear()<0){
                        mTvYearOnYear.setTextColor(colorDrop);
                        mImgYearOnYear.setVisibility(View.VISIBLE);
                        mImgYearOnYear.setImageResource(R.drawable.hotel_down1);
                    }
                    else{
                        mImgYearOnYear.setVisibility(View.INVISIBLE);
                        mTvYearOnYear.setTextColor(colorOrigin);
                    }
                    mTvYearOnYear.setText((content.getYearOnYear()+"%").replace("-", ""));

                    List<RoomAnalysisPast.Content.ContentList> list = content.getList();
                    if(list.size()>0){
                        empty2.setVisibility(View.GONE);
                        // entries1 holds the comparison income and entries2 the current income.
                        // The legend texts below are added in the same order, so they pair with
                        // colorPast index 0 and index 1.
                        ArrayList<BarEntry> entries1 = new ArrayList<>();
                        ArrayList<BarEntry> entries2 = new ArrayList<>();
                        ArrayList<String> xName=new ArrayList<>();
                        float maxValue=0;
                        for (int i = 0; i < list.size(); i++) {
                            float y1=(float)list.get(i).getOldIncome();
                            float y2=(float)list.get(i).getIncome();
                            entries1.add(new BarEntry(i, y1));
                            entries2.add(new BarEntry(i, y2));
                            xName.add(list.get(i).getXaxisFormat());
                            if(maxValue<y1)
                                maxValue=y1;
                            if(maxValue<y2)
                                maxValue=y2;
                        }
                        // One try block covers all the loops, so a label that fails to parse stops
                        // reformatting at that point and leaves the later labels raw. Custom
                        // periods keep all labels raw.
                        try{
                            if(dateType.equals(HotelTimePicker.TYPE_YEAR)){
                                SimpleDateFormat sdf2=new SimpleDateFormat("yyyy");
                                for(int i=0;i<xName.size();i++){
                                    xName.set(i,sdf2.format(sdf.parse(xName.get(i))));
                                }
                            }
                            else if(dateType.equals(HotelTimePicker.TYPE_MONTH)){
                                SimpleDateFormat sdf2=new SimpleDateFormat("M月");
                                for(int i=0;i<xName.size();i++){
                                    xName.set(i,sdf2.format(sdf.parse(xName.get(i))));
                                }
                            }
                            else if(dateType.equals(HotelTimePicker.TYPE_DAY)){
                                SimpleDateFormat sdf2=new SimpleDateFormat("M/d");
                                for(int i=0;i<xName.size();i++){
                                    xName.set(i,sdf2.format(sdf.parse(xName.get(i))));
                                }
                            }
                        }catch (ParseException e){
                            e.printStackTrace();
                        }

                        // A year period shows only the current income, as a single bar series on
                        // chartPast with no legend. Other periods show both series as grouped bars
                        // on chartPast2.
                        if(dateType.equals(HotelTimePicker.TYPE_YEAR)){
                            chartPast.setVisibility(View.VISIBLE);
                            chartPast2.setVisibility(View.GONE);
                            ChartUtil.setSingleBar(chartPast, entries2, xName, colorPast, maxValue>=10000, "");
                            mRvChartPast.setVisibility(View.GONE);
                        }else{
                            List<String> colorDesc = new ArrayList<>();
                            // The legend marks ten-thousand-yuan units when the maximum reaches
                            // 10000; this is the same condition passed to set2BarConfig.
                            if(maxValue>=10000){
                                colorDesc.add("去年同期营收 (万元)");
                                colorDesc.add("本期营收 (万元)");
                            }
                            else {
                                colorDesc.add("去年同期营收");
                                colorDesc.add("本期营收");
                            }
                            chartPast.setVisibility(View.GONE);
                            chartPast2.setVisibility(View.VISIBLE);
                            ChartUtil.set2BarConfig(chartPast2, entries1, entries2, xName, colorPast, maxValue>=10000);
                            mRvChartPast.setVisibility(View.VISIBLE);
                            ChartUtil.setColorDesc(mRvChartPast, colorDesc, colorPast);
                        }

                    }
                    else{
                        // An empty list hides both charts and the legend and shows the empty view.
                        chartPast.setVisibility(View.GONE);
                        chartPast2.setVisibility(View.GONE);
                        mRvChartPast.setVisibility(View.GONE);
                        empty2.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 客房经营指标分析
     */
    private void getIndicatorAnalysis(){
        // The tax flag comes from the excludeTax field, so both radio handlers set that field
        // before calling this.
        HotelApi.getRoomAnalysisIndicator(getActivity(), beginTime, endTime, dateType,excludeTax, new DefaultObserver<RoomAnalysisIndicator>() {
            @Override
            public void onSuccess(RoomAnalysisIndicator roomAnalysisIndicator) {
                // The response is used only when its people-number block is present; the other
                // metric blocks are then read without their own null checks.
                if(roomAnalysisIndicator!=null&&roomAnalysisIndicator.getContent() != null&&roomAnalysisIndicator.getContent().getPeopleNum()!=null){
                    RoomAnalysisIndicator.Content content = roomAnalysisIndicator.getContent();

                    // Each metric follows the same pattern: the title shows the value, the _1 text
                    // shows the chain ratio and the _2 text the year-on-year ratio. Colour,
                    // unsigned text and arrow are derived from the ratio's sign through getColor
                    // and getDrawable.
                    mIndicatorTitle1.setText(content.getUseRoomNum().getUseRoomNum());
                    mIndicatorTv1_1.setTextColor(getColor(content.getUseRoomNum().getChainRatio()));
                    mIndicatorTv1_1.setText((content.getUseRoomNum().getChainRatio()+"%").replace("-",""));
                    mIndicatorTv1_1.setCompoundDrawables(getDrawable(content.getUseRoomNum().getChainRatio()), null, null, null);
                    mIndicatorTv1_2.setTextColor(getColor(content.getUseRoomNum().getYearOnYear()));
                    mIndicatorTv1_2.setText((content.getUseRoomNum().getYearOnYear()+"%").replace("-",""));
                    mIndicatorTv1_2.setCompoundDrawables(getDrawable(content.getUseRoomNum().getYearOnYear()), null, null, null);

                    mIndicatorTitle2.setText(content.getPeopleNum().getPeopleNum());
                    mIndicatorTv2_1.setTextColor(getColor(content.getPeopleNum().getChainRatio()));
                    mIndicatorTv2_1.setText((content.getPeopleNum().getChainRatio()+"%").replace("-",""));
                    mIndicatorTv2_1.setCompoundDrawables(getDrawable(content.getPeopleNum().getChainRatio()), null, null, null);
                    mIndicatorTv2_2.setTextColor(getColor(content.getPeopleNum().getYearOnYear()));
                    mIndicatorTv2_2.setText((content.getPeopleNum().getYearOnYear()+"%").replace("-",""));
                    mIndicatorTv2_2.setCompoundDrawables(getDrawable(content.getPeopleNum().getYearOnYear()), null, null, null);

                    // Rent percent and the occupancy figure below are shown with a trailing "%",
                    // while room counts and people counts are shown as plain text.
                    mIndicatorTitle3.setText(content.getRentPercent().getRentPercent()+"%");
                    mIndicatorTv3_1.setTextColor(getColor(content.getRentPercent().getChainRatio()));
                    mIndicatorTv3_1.setText((content.getRentPercent().getChainRatio()+"%").replace("-",""));
                    mIndicatorTv3_1.setCompoundDrawables(getDrawable(content.getRentPercent().getChainRatio()), null, null, null);
                    mIndicatorTv3_2.setTextColor(getColor(content.getRentPercent().getYearOnYear()));
                    mIndicatorTv3_2.setText((content.getRentPercent().getYearOnYear()+"%").replace("-",""));
                    mIndicatorTv3_2.setCompoundDrawables(getDrawable(content.getRentPercent().getYearOnYear()), null, null, null);

                    indicator_title_ooo.setText(content.getOccPctInclOoo().getOccPctInclOoo()+"%");
                    indicator_tv_ooo_1.setTextColor(getColor(content.getOccPctInclOoo().getChainRatio()));
                    indicator_tv_ooo_1.setText((content.getOccPctInclOoo().getChainRatio()+"%").replace("-",""));
                    indicator_tv_ooo_1.setCompoundDrawables(getDrawable(content.getOccPctInclOoo().getChainRatio()), null, null, null);
                    indicator_tv_ooo_2.setTextColor(getColor(content.getOccPctInclOoo().getYearOnYear()));
                    indicator_tv_ooo_2.setText((content.getOccPctInclOoo().getYearOnYear()+"%").replace("-",""));
                    indicator_tv_ooo_2.setCompoundDrawables(getDrawable(content.getOccPctInclOoo().getYearOnYear()), null, null, null);

                    // "--" stands for a missing average rate and is shown as is, because it would
                    // not format as money. Any other value is formatted with thousands separators
                    // and a "¥" prefix.
                    if(content.getRoomRateAvg().getRoomRateAvg().equals("--")){
                        mIndicatorTitle4.setText("--");
                    }else {
                        mIndicatorTitle4.setText("¥ "+DecimalFormatUtils.addCommaDots2(content.getRoomRateAvg().getRoomRateAvg()));
                    }

                    mIndicatorTv4_1.setTextColor(getColor(content.getRoomRateAvg().getChainRatio()));
                    mIndicatorTv4_1.setText((content.getRoomRateAvg().getChainRatio()+"%").replace("-",""));
                    mIndicatorTv4_1.setCompoundDrawables(getDrawable(content.getRoomRateAvg().getChainRatio()), null, null, null);
                    mIndicatorTv4_2.setTextColor(getColor(content.getRoomRateAvg().getYearOnYear()));
                    mIndicatorTv4_2.setText((content.getRoomRateAvg().getYearOnYear()+"%").replace("-",""));
                    mIndicatorTv4_2.setCompoundDrawables(getDrawable(content.getRoomRateAvg().getYearOnYear()), null, null, null);

                    // RevPAR uses the same "--" rule as the average rate.
                    if(content.getRevPAR().getRevPAR().equals("--")){
                        mIndicatorTitle5.setText("--");
                    }else {
                        mIndicatorTitle5.setText("¥ "+DecimalFormatUtils.addCommaDots2(content.getRevPAR().getRevPAR()));
                    }

                    mIndicatorTv5_1.setTextColor(getColor(content.getRevPAR().getChainRatio()));
                    mIndicatorTv5_1.setText((content.getRevPAR().getChainRatio()+"%").replace("-",""));
                    mIndicatorTv5_1.setCompoundDrawables(getDrawable(content.getRevPAR().getChainRatio()), null, null, null);
                    mIndicatorTv5_2.setTextColor(getColor(content.getRevPAR().getYearOnYear()));
                    mIndicatorTv5_2.setText((content.getRevPAR().getYearOnYear()+"%").replace("-",""));
                    mIndicatorTv5_2.setCompoundDrawables(getDrawable(content.getRevPAR().getYearOnYear()), null, null, null);

                    // The chart is drawn only when the guard above passed, so a rejected response
                    // also leaves the trend chart as it was.
                    setIndicatorChart(content.getCharts());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * 客房经营指标分析 图表
     */
    private void setIndicatorChart(List<IndicatorTrend> list){
        // Rebuilds the three shared series pairs from one response and shows the rent-percent
        // pair. onClick later switches between the pairs without calling the server.
        if(list!=null&&list.size()>0){
            mRootTrend.setVisibility(View.VISIBLE);
            // The shared lists are cleared before refilling; otherwise, a second response would
            // append to the previous series, labels and legend texts.
            dataSets1.clear();
            xName1.clear();
            dataSets2.clear();
            dataSets3.clear();
            colorDesc1.clear();
            colorDesc2.clear();
            colorDesc3.clear();
            SimpleDateFormat format1=new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2;
            if(dateType.equals(HotelTimePicker.TYPE_YEAR)){
                format2=new SimpleDateFormat("M月");
            }
            else{
                format2 =new SimpleDateFormat("M/d");
            }
            // The lists pair up as odd for the current period and even for last year: 1/2 rent
            // percent, 3/4 average rate, 5/6 RevPAR. All of them share the same x index i.
            ArrayList<Entry> data1 = new ArrayList<>();//本期
            ArrayList<Entry> data2 = new ArrayList<>();
            ArrayList<Entry> data3 = new ArrayList<>();
            ArrayList<Entry> data4 = new ArrayList<>();
            ArrayList<Entry> data5 = new ArrayList<>();
            ArrayList<Entry> data6 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                data1.add(new Entry(i, list.get(i).getRentPercent()));
                data2.add(new Entry(i, list.get(i).getOldRentPercent()));
                data3.add(new Entry(i, list.get(i).getRoomRateAvg()));
                data4.add(new Entry(i, list.get(i).getOldRoomRateAvg()));
                data5.add(new Entry(i, list.get(i).getRevPAR()));
                data6.add(new Entry(i, list.get(i).getOldRevPAR()));
                // Labels follow setIncomeChart's rule: M月 for a year period, M/d otherwise, and
                // the raw text when parsing fails.
                try {
                    xName1.add(format2.format(format1.parse(list.get(i).getXaxisFormat())));
                } catch (ParseException e) {
                    xName1.add(list.get(i).getXaxisFormat());
                    e.printStackTrace();
                }
            }

            // Index 0 styles the current series and index 1 the last-year series, so each pair has
            // the same look whichever tab is active.
            dataSets1.add(setConfig(data1, 0));
            dataSets1.add(setConfig(data2, 1));
            dataSets2.add(setConfig(data3, 0));
            dataSets2.add(setConfig(data4, 1));
            dataSets3.add(setConfig(data5, 0));
            dataSets3.add(setConfig(data6, 1));
            colorDesc1.add("本期开房率");
            colorDesc1.add("去年同期开房率");
            colorDesc2.add("本期平均房价");
            colorDesc2.add("去年同期平均房价");
            colorDesc3.add("本期RevPAR");
            colorDesc3.add("去年同期RevPAR");

            // A new response always returns the tabs to rent percent, because that pair is the one
            // drawn next.
            mOccRate.setSelected(true);
            mOccRate.setTextColor(getResources().getColor(R.color.white));
            mAveragePrice.setSelected(false);
            mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
            mRevPar.setSelected(false);
            mRevPar.setTextColor(getResources().getColor(R.color.hui122));

            // Only the rent-percent marker gets the "%" suffix; the price and RevPAR tabs pass an
            // empty suffix. false is passed as the large-value flag for all three pairs.
            DoubleLineMarkerView markerView = new DoubleLineMarkerView(AndroidApplication.getContext(), colors2,colorDesc1, dataSets1, false, "%", xName1);
            markerView.setChartView(mLineChart2);
            mLineChart2.setMarker(markerView);
            ChartUtil.setLineConfig(mLineChart2,dataSets1,xName1,false);
            ChartUtil.setColorDesc(mRvChart2, colorDesc1, colors2);

        }
        else {
            // With no chart data, the trend block is hidden, but the shared lists are not cleared
            // and still hold the last series that was built.
            mRootTrend.setVisibility(View.GONE);
        }

    }
    /**
     * Styles one indicator line. i must be 0 or 1, because it indexes the two-entry lineDraw2 and
     * colors2 lists that bindView fills.
     */
    private LineDataSet setConfig(ArrayList<Entry> data1,int i){
        LineDataSet dataSet = new LineDataSet(data1, "");
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(lineDraw2.get(i));
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(colors2.get(i));
        return dataSet;
    }
    /**
     * 客房统计
     */
    private void getStatistic(){
        // Fills the room-count section. It does not use the tax flag, and it draws no chart.
        HotelApi.getStatistic(getActivity(), beginTime, endTime, dateType, new DefaultObserver<RoomAnalysisStatistic>() {
            @Override
            public void onSuccess(RoomAnalysisStatistic roomAnalysisStatistic) {
                // The response is accepted only when the free-room block is present; the other
                // blocks are read without their own null checks.
                if(roomAnalysisStatistic!=null&&roomAnalysisStatistic.getContent() != null&&roomAnalysisStatistic.getContent().getFreeRoomNum()!=null){
                    RoomAnalysisStatistic.Content content = roomAnalysisStatistic.getContent();
                    // Total rooms shows only its count, while each of the four other counts also
                    // gets chain and year-on-year texts in the same pattern as the indicators.
                    mStatisticTitle1.setText(content.getRoomNum().getRoomNum());

                    mStatisticTitle2.setText(content.getInnerUseRoomNum().getInnerUseRoomNum());
                    mStatisticTv2_1.setTextColor(getColor(content.getInnerUseRoomNum().getChainRatio()));
                    mStatisticTv2_1.setText((content.getInnerUseRoomNum().getChainRatio()+"%").replace("-",""));
                    mStatisticTv2_1.setCompoundDrawables(getDrawable(content.getInnerUseRoomNum().getChainRatio()), null, null, null);
                    mStatisticTv2_2.setTextColor(getColor(content.getInnerUseRoomNum().getYearOnYear()));
                    mStatisticTv2_2.setText((content.getInnerUseRoomNum().getYearOnYear()+"%").replace("-",""));
                    mStatisticTv2_2.setCompoundDrawables(getDrawable(content.getInnerUseRoomNum().getYearOnYear()), null, null, null);

                    mStatisticTitle3.setText(content.getOooRoomNum().getOooRoomNum());
                    mStatisticTv3_1.setTextColor(getColor(content.getOooRoomNum().getChainRatio()));
                    mStatisticTv3_1.setText((content.getOooRoomNum().getChainRatio()+"%").replace("-",""));
                    mStatisticTv3_1.setCompoundDrawables(getDrawable(content.getOooRoomNum().getChainRatio()), null, null, null);
                    mStatisticTv3_2.setTextColor(getColor(content.getOooRoomNum().getYearOnYear()));
                    mStatisticTv3_2.setText((content.getOooRoomNum().getYearOnYear()+"%").replace("-",""));
                    mStatisticTv3_2.setCompoundDrawables(getDrawable(content.getOooRoomNum().getYearOnYear()), null, null, null);

                    mStatisticTitle4.setText(content.getOosRoomNum().getOosRoomNum());
                    mStatisticTv4_1.setTextColor(getColor(content.getOosRoomNum().getChainRatio()));
                    mStatisticTv4_1.setText((content.getOosRoomNum().getChainRatio()+"%").replace("-",""));
                    mStatisticTv4_1.setCompoundDrawables(getDrawable(content.getOosRoomNum().getChainRatio()), null, null, null);
                    mStatisticTv4_2.setTextColor(getColor(content.getOosRoomNum().getYearOnYear()));
                    mStatisticTv4_2.setText((content.getOosRoomNum().getYearOnYear()+"%").replace("-",""));
                    mStatisticTv4_2.setCompoundDrawables(getDrawable(content.getOosRoomNum().getYearOnYear()), null, null, null);

                    mStatisticTitle5.setText(content.getFreeRoomNum().getFreeRoomNum());
                    mStatisticTv5_1.setTextColor(getColor(content.getFreeRoomNum().getChainRatio()));
                    mStatisticTv5_1.setText((content.getFreeRoomNum().getChainRatio()+"%").replace("-",""));
                    mStatisticTv5_1.setCompoundDrawables(getDrawable(content.getFreeRoomNum().getChainRatio()), null, null, null);
                    mStatisticTv5_2.setTextColor(getColor(content.getFreeRoomNum().getYearOnYear()));
                    mStatisticTv5_2.setText((content.getFreeRoomNum().getYearOnYear()+"%").replace("-",""));
                    mStatisticTv5_2.setCompoundDrawables(getDrawable(content.getFreeRoomNum().getYearOnYear()), null, null, null);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 各客房品种收入情况
     */
    private void getEachTypeIncome(){
        // Draws one bar per room type, with the room-type name as its label, or shows
        // empty_saleable when the response has no entries.
        HotelApi.getEachTypeIncome(getActivity(), beginTime, endTime, dateType, new DefaultObserver<IncomeType>() {
            @Override
            public void onSuccess(IncomeType incomeType) {
                if(incomeType != null && incomeType.getContent() !=null&& incomeType.getContent().size()>0){
                    chart.setVisibility(View.VISIBLE);
                    mRvChart.setVisibility(View.VISIBLE);
                    empty_saleable.setVisibility(View.GONE);
                    List<IncomeType.Content> content = incomeType.getContent();
                    ArrayList<BarEntry> values1 = new ArrayList<>();
                    ArrayList<String> labels=new ArrayList<>();
                    float maxValue=0;
                    for (int i = 0; i < content.size(); i++) {
                        float y = content.get(i).getIncome();
                        // Each bar is built from a one-value array, so it is a stacked entry with
                        // a single segment.
                        values1.add(new BarEntry(i, new float[]{y}));
                        labels.add(content.get(i).getRoomType());
                        if (maxValue < y){
                            maxValue = y;
                        }
                    }
                    // The labels are room-type names rather than short dates, so they are rotated
                    // -60 degrees to keep long names from overlapping.
                    chart.getXAxis().setLabelRotationAngle(-60);
                    ChartUtil.setSingleBar(chart,values1,labels,colors, maxValue>=10000, "");
                    List<String> colorDesc = new ArrayList<>();
                    // The legend adds the ten-thousand-yuan unit under the same maxValue>=10000
                    // condition that is passed to setSingleBar.
                    colorDesc.add("房租收入" + (maxValue>=10000?" (万元)":""));
                    ChartUtil.setColorDesc(mRvChart, colorDesc, colors);
                } else{
                    chart.setVisibility(View.GONE);
                    mRvChart.setVisibility(View.GONE);
                    empty_saleable.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Maps a ratio's sign to a text colour: grow for above zero, drop for below zero, neutral for
     * zero. A NaN fails both comparisons and gets the neutral colour.
     */
    private int getColor(double value){
        if(value>0){
            return colorGrow;
        }
        else if(value<0){
            return colorDrop;
        }
        else{
            return colorOrigin;
        }
    }
    /**
     * Maps a ratio's sign to an arrow for setCompoundDrawables. Zero gives null, which removes the
     * arrow. A NaN fails both tests and falls through to the grow arrow.
     */
    private Drawable getDrawable(double value){
        if(value==0){
            return null;
        }
        else if(value<0){
            return drawableDrop;
        }
        else{
            return drawableGrow;
        }
    }
    /**
     * Routes clicks by view id. The three tab branches only restyle the tabs and redraw
     * mLineChart2 from the fields setIndicatorChart filled, so they send no request.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.time_select){
            // The picker reports its values through onTimeConfirm; cancelling it leaves the period
            // unchanged.
            HotelTimePicker timePicker = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showValue, String dateType) {
                    // All three period fields are replaced before refreshData, because every
                    // request and label branch reads them.
                    RoomManageAnalysisFragment.this.dateType=dateType;
                    RoomManageAnalysisFragment.this.beginTime=beginTime;
                    RoomManageAnalysisFragment.this.endTime=endTime;
                    mTvTime.setText(showValue);
                    refreshData();
                }
            });
            new XPopup.Builder(getActivity())
                    .asCustom(timePicker)
                    .show();
        }
        else if(v.getId()==R.id.look_detail){
            // Passes the current period to the room-type detail screen. showTime is sent as the
            // label's CharSequence, not as a String.
            startActivity(new Intent(getActivity(),RoomTypeAnalysisActivity.class)
                    .putExtra("beginTime",beginTime)
                    .putExtra("endTime",endTime)
                    .putExtra("dateType",dateType)
                    .putExtra("showTime",mTvTime.getText()));
        }
        else if(v.getId()==R.id.occ_rate){
            // Shows the rent-percent pair with a "%" marker suffix. If no chart data has arrived
            // yet, the shared lists are empty.
            mOccRate.setSelected(true);
            mOccRate.setTextColor(getResources().getColor(R.color.white));
            mAveragePrice.setSelected(false);
            mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
            mRevPar.setSelected(false);
            mRevPar.setTextColor(getResources().getColor(R.color.hui122));
            DoubleLineMarkerView markerView = new DoubleLineMarkerView(AndroidApplication.getContext(), colors2,colorDesc1, dataSets1, false, "%", xName1);
            markerView.setChartView(mLineChart2);
            mLineChart2.setMarker(markerView);
            ChartUtil.setLineConfig(mLineChart2,dataSets1,xName1,false);
            ChartUtil.setColorDesc(mRvChart2, colorDesc1, colors2);
        }
        else if(v.getId()==R.id.average_price){
            // Shows the average-rate pair and greys out the other two tabs.
            mAveragePrice.setSelected(true);
            mAveragePrice.setTextColor(getResources().getColor(R.color.white));
            mOccRate.setSelected(false);
            mOccRate.setTextColor(getResources().getColor(R.color.hui122));
            mRevPar.setSelected(false);
            mRevPar.setTextColor(getResources().getColor(R.color.hui122));
            DoubleLineMarkerView markerView = new DoubleLineMarkerView(AndroidApplication.getContext(), colors2,colorDesc2, dataSets2, false, "", xName1);
            markerView.setChartView(mLineChart2);
            mLineChart2.setMarker(markerView);
            ChartUtil.setLineConfig(mLineChart2,dataSets2,xName1,false);
            ChartUtil.setColorDesc(mRvChart2, colorDesc2, colors2);
        }
        else if(v.getId()==R.id.revPar){
            // Shows the RevPAR pair, with the same styling as the other two tabs.
            mRevPar.setSelected(true);
            mRevPar.setTextColor(getResources().getColor(R.color.white));
            mOccRate.setSelected(false);
            mOccRate.setTextColor(getResources().getColor(R.color.hui122));
            mAveragePrice.setSelected(false);
            mAveragePrice.setTextColor(getResources().getColor(R.color.hui122));
            DoubleLineMarkerView markerView = new DoubleLineMarkerView(AndroidApplication.getContext(), colors2,colorDesc3, dataSets3, false, "", xName1);
            markerView.setChartView(mLineChart2);
            mLineChart2.setMarker(markerView);
            ChartUtil.setLineConfig(mLineChart2,dataSets3,xName1,false);
            ChartUtil.setColorDesc(mRvChart2, colorDesc3, colors2);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_room_manage_analysis;
    }
}
