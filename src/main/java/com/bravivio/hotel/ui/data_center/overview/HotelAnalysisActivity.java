/*
 * Shows a hotel operations dashboard with up to three independent sections: room revenue,
 * restaurant revenue and other hotel revenue. onCreate sets up the title, then initView checks
 * permission_140 and either shows the scroll content or a no-permission view. refreshData then
 * sends a HotelApi request for each section whose own permission the user holds. Each
 * DefaultObserver callback fills that section's text views, sizes a progress bar once layout has
 * run, and draws line or pie charts through setLineData and ChartUtil. The callbacks share no
 * state and may arrive in any order, and tapping a section header opens that section's detail
 * activity.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.HotelOther;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.RestComplex;
import com.bravivio.tt.retrofit.model.hotel.RoomManage;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店经营统计
 */
public class HotelAnalysisActivity extends BaseActivity {
    @BindView(R.id.title)
    HotelTitleBar mTitle;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root4)
    View mRoot4;
    @BindView(R.id.root10)
    View mRoot10;
    @BindView(R.id.root10_1)
    View mRoot10_1;
    /**
     * Trend line for the restaurant section, filled by getRestComplex through setLineData.
     */
    @BindView(R.id.chart4_1)
    LineChart mChart4_1;
    @BindView(R.id.roomAnalysis_percent2)
    TextView mPercent2;
    @BindView(R.id.progress_all2)
    View mProgressAll2;
    @BindView(R.id.progress2)
    View mProgress2;
    @BindView(R.id.rest4_income)
    TextView mRest4;
    @BindView(R.id.icon_money4)
    View mIcon4;

    /**
     * Currency icon beside the room revenue; getRoomManage hides it whenever the formatted revenue
     * reads "--" or "****".
     */
    @BindView(R.id.icon_money)
    View mIconMoney;
    @BindView(R.id.roomAnalysis_percent)
    TextView mPercent;
    /**
     * Full-width track of the room progress bar. mProgress is resized inside it to the room
     * percentage once the track has been measured.
     */
    @BindView(R.id.progress_all)
    View mProgressAll;
    @BindView(R.id.room_chart1)
    LineChart mRoomChart1;
    @BindView(R.id.room_chart2)
    LineChart mRoomChart2;
    @BindView(R.id.room_chart3)
    LineChart mRoomChart3;
    @BindView(R.id.ll_no_permission)
    View mLlNoPermission;
    @BindView(R.id.scroll_view)
    View mScrollView;
    @BindView(R.id.rest10_icon_money)
    TextView rest10_icon_money;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.room2_income)
    TextView mRoom2Income;
    @BindView(R.id.room2_add)
    TextView mRoom2Add;
    @BindView(R.id.room2_avg)
    TextView mRoom2Avg;
    @BindView(R.id.room2_rate)
    TextView mRoom2Rate;

    /**
     * Pie chart and legend list for the other-revenue section; mEmpty_income is shown in their
     * place when there is no pie data.
     */
    @BindView(R.id.chart_income)
    PieChart mChartIncome;
    @BindView(R.id.empty_income)
    View mEmpty_income;
    @BindView(R.id.income_rv)
    RecyclerView mRvIncome;
    @BindView(R.id.room_tv1)
    TextView mRoomTv1;
    @BindView(R.id.room_tv2)
    TextView mRoomTv2;
    @BindView(R.id.room_tv3)
    TextView mRoomTv3;

    @BindView(R.id.rest10_income)
    TextView rest10_income;
    @BindView(R.id.progress_all_hotel)
    View mProgressAll_hotel;
    @BindView(R.id.roomAnalysis_percent_hotel)
    TextView mPercent_hotel;
    @BindView(R.id.progress_hotel)
    View mProgress_hotel;

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title10)
    TextView title10;

    public static void open(Context context) {
        context.startActivity(new Intent(context, HotelAnalysisActivity.class));
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        // The title text is resolved through HotelRoleManager for the same permission_140 code
        // that gates the whole screen in initView, so the heading and the access check refer to
        // one module.
        mTitle.setTitleName(HotelRoleManager.getInstance().getModuleName(HotelRoleManager.permission_140, "酒店经营统计"), true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    // The right title button is deliberately inert on this screen.
                    @Override
                    public void rightClick() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitle and initView both use @BindView fields, so they run only after super.onCreate;
        // getViewId supplies the layout for that step.
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initView() {
        // Without permission_140 no request is sent at all; the scroll content is hidden and only
        // the no-permission view is shown.
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission_140)) {
            mScrollView.setVisibility(View.VISIBLE);
            mLlNoPermission.setVisibility(View.GONE);
            refreshData();
        } else {
            mScrollView.setVisibility(View.GONE);
            mLlNoPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each section is gated by its own permission code (141 rooms, 142 restaurant, 143 other
     * revenue). Only a permitted section gets its request, its title text from setTitleByCode and
     * visibility; the rest are hidden, so a user may see any subset of the three.
     */
    private void refreshData() {
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission_141)) {
            getRoomManage();
            HotelRoleManager.getInstance().setTitleByCode(title1, HotelRoleManager.permission_141);
            mRoot2.setVisibility(View.VISIBLE);
        } else {
            mRoot2.setVisibility(View.GONE);
        }
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission_142)) {
            getRestComplex();
            HotelRoleManager.getInstance().setTitleByCode(title2, HotelRoleManager.permission_142);
            mRoot4.setVisibility(View.VISIBLE);
        } else {
            mRoot4.setVisibility(View.GONE);
        }
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission_143)) {
            getHotelYesterday();
            HotelRoleManager.getInstance().setTitleByCode(title10, HotelRoleManager.permission_143);
            mRoot10.setVisibility(View.VISIBLE);
        } else {
            mRoot10.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_analysis;
    }

    /**
     * Loads the room summary and fills the room section: revenue, occupancy, average rate, RevPAR,
     * progress bar and three trend charts.
     */
    private void getRoomManage() {
        HotelApi.getRoomManage(this, new DefaultObserver<RoomManage>() {
            @Override
            public void onSuccess(RoomManage result) {
                // A null result or null content leaves every room view at its layout default.
                if (result != null && result.getContent() != null) {
                    mRoom2Income.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getRoomRevTotal()));
                    // The check reads back the text just set, so it sees the formatter's output
                    // rather than the raw value. For example, a revenue formatted as "--" hides
                    // the icon, while "12,345.00" shows it.
                    mIconMoney.setVisibility(mRoom2Income.getText().equals("--") || mRoom2Income.getText().equals("****") ? View.GONE : View.VISIBLE);
                    // Occupancy is printed as received with a percent sign appended, without
                    // passing through the number formatter.
                    mRoom2Rate.setText(result.getContent().getOccPercentage() + "%");
                    // A raw "--" average rate is shown as is, without the "¥ " prefix. A formatted
                    // "****" also drops the prefix, and any other value gets "¥ " in front.
                    if ("--".equals(result.getContent().getRoomRateAvg())) {
                        mRoom2Avg.setText("--");
                    } else {
                        mRoom2Avg.setText("¥ " + DecimalFormatUtils.addCommaDots2(result.getContent().getRoomRateAvg()));
                        if (DecimalFormatUtils.addCommaDots2(result.getContent().getRoomRateAvg()).equals("****")) {
                            mRoom2Avg.setText("****");
                        } else {
                            mRoom2Avg.setText("¥ " + DecimalFormatUtils.addCommaDots2(result.getContent().getRoomRateAvg()));
                        }
                    }
                    // An empty RevPAR becomes "--"; otherwise the same rule as the average rate
                    // applies: "****" bare, anything else prefixed with "¥ ".
                    if (TextUtils.isEmpty(result.getContent().getRevPAR()))
                        mRoom2Add.setText("--");
                    else if (DecimalFormatUtils.addCommaDots2(result.getContent().getRevPAR()).equals("****")) {
                        mRoom2Add.setText("****");
                    } else {
                        mRoom2Add.setText("¥ " + DecimalFormatUtils.addCommaDots2(result.getContent().getRevPAR()));
                    }
                    mPercent.setText(result.getContent().getPercentage() + "%");
                    // The track's width is zero until layout has run, so the filled bar is sized
                    // in a global layout callback that removes itself after its first call.
                    mProgressAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams layoutParams = mProgress.getLayoutParams();
                            // Width is track width times percentage over 100, capped at the track
                            // width. For a 300px track, 45 gives 135px, while 150 would give 450px
                            // and is capped to 300px.
                            layoutParams.width = Math.min((int) (mProgressAll.getWidth() * result.getContent().getPercentage() / 100.0F), mProgressAll.getWidth());
                            mProgress.setLayoutParams(layoutParams);
                            mProgressAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    // Each chart and its caption are shown or hidden together, depending on
                    // whether that chart has any series. Each chart gets its own fill drawable and
                    // line colour.
                    if (result.getContent().getRoomRevChart().getSeries().size() > 0) {
                        mRoomChart1.setVisibility(View.VISIBLE);
                        mRoomTv1.setVisibility(View.VISIBLE);
                        setLineData(result.getContent().getRoomRevChart(), mRoomChart1, getResources().getDrawable(R.drawable.chart_line3), ColorTemplate.rgb("#333FFF"));
                    } else {
                        mRoomChart1.setVisibility(View.GONE);
                        mRoomTv1.setVisibility(View.GONE);
                    }
                    if (result.getContent().getOccChart().getSeries().size() > 0) {
                        mRoomChart2.setVisibility(View.VISIBLE);
                        mRoomTv2.setVisibility(View.VISIBLE);
                        setLineData(result.getContent().getOccChart(), mRoomChart2, getResources().getDrawable(R.drawable.chart_line2), ColorTemplate.rgb("#FECA59"));
                    } else {
                        mRoomChart2.setVisibility(View.GONE);
                        mRoomTv2.setVisibility(View.GONE);
                    }
                    if (result.getContent().getAvgChart().getSeries().size() > 0) {
                        mRoomChart3.setVisibility(View.VISIBLE);
                        mRoomTv3.setVisibility(View.VISIBLE);
                        setLineData(result.getContent().getAvgChart(), mRoomChart3, getResources().getDrawable(R.drawable.chart_line1), ColorTemplate.rgb("#F2326E"));
                    } else {
                        mRoomChart3.setVisibility(View.GONE);
                        mRoomTv3.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored, so the section keeps whatever it showed before: layout
            // defaults on first load.
            @Override
            public void onFail(int statusCode, String msg) {

            }
        });
    }

    /**
     * Draws a CommonChart as a single filled, smoothed line on the given chart. Point circles,
     * value labels and highlight lines are turned off, and axis setup is left to
     * ChartUtil.setLineConfigNoAxis.
     */
    private void setLineData(CommonChart data, LineChart chart, Drawable colorFill, int colorLine) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<>();
        // All series are flattened into one data set. x keeps counting across series, so two
        // series of three points give x values 0,1,2,3,4,5 on the same line.
        for (int i = 0; i < data.getSeries().size(); i++) {
            for (int j = 0; j < data.getSeries().get(i).getData().size(); j++) {
                float temp = data.getSeries().get(i).getData().get(j);
                // values.size() is the running count of points added so far, which makes x a
                // 0-based index over all points, not a position within one series.
                values.add(new Entry(values.size(), temp));
            }
        }

        // The empty label means the data set has no visible name.
        LineDataSet d1 = new LineDataSet(values, "");
        d1.setLineWidth(1.5f);
        d1.setDrawCircles(false);
        d1.setDrawValues(false);
        d1.setDrawFilled(true);
        d1.setFillDrawable(colorFill);
        d1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        d1.setColor(colorLine);

        dataSets.add(d1);
        // Highlight settings are applied after d1 is added, which still works because dataSets
        // holds the same object, not a copy.
        d1.setDrawHighlightIndicators(false);
        d1.setDrawHorizontalHighlightIndicator(false);
        ChartUtil.setLineConfigNoAxis(chart, dataSets);
    }

    /**
     * Loads the restaurant summary: revenue, completion rate bar and one trend chart.
     */
    private void getRestComplex() {
        HotelApi.getWorkRestComplex(this, new DefaultObserver<RestComplex>() {
            @Override
            public void onSuccess(RestComplex result) {
                if (result != null && result.getContent() != null) {
                    mRest4.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getRestRev()));
                    // As with the room revenue, the icon is hidden when the displayed revenue is
                    // "--" or "****".
                    mIcon4.setVisibility(mRest4.getText().equals("--") || mRest4.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mPercent2.setText(result.getContent().getFinishRate() + "%");
                    mProgressAll2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams layoutParams = mProgress2.getLayoutParams();
                            // Same sizing rule as the room bar, driven by the completion rate. For
                            // example, a 200px track at 80 gives 160px.
                            layoutParams.width = Math.min((int) (mProgressAll2.getWidth() * result.getContent().getFinishRate() / 100.0F), mProgressAll2.getWidth());
                            mProgress2.setLayoutParams(layoutParams);
                            mProgressAll2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    // The chart is hidden when the chart object is missing or has no series, so
                    // setLineData never receives a null chart here.
                    if (result.getContent().getChartDataVo() != null && result.getContent().getChartDataVo().getSeries().size() > 0) {
                        mChart4_1.setVisibility(View.VISIBLE);
                        setLineData(result.getContent().getChartDataVo(), mChart4_1, getResources().getDrawable(R.drawable.chart_line3), ColorTemplate.rgb("#333FFF"));
                    } else {
                        mChart4_1.setVisibility(View.GONE);
                    }
                }
            }

            // Errors are swallowed; the restaurant section keeps its current content.
            @Override
            public void onFail(int statusCode, String msg) {

            }
        });
    }

    /**
     * Loads the other-revenue summary through getHotelOther: revenue, completion bar, and a pie
     * chart with a legend list.
     */
    private void getHotelYesterday() {
        HotelApi.getHotelOther(this, new DefaultObserver<HotelOther>() {

            @Override
            public void onSuccess(HotelOther result) {
                if (result != null && result.getContent() != null) {
                    rest10_income.setText(DecimalFormatUtils.addCommaDots2(result.getContent().getRevenue()));
                    // An empty formatted revenue is replaced by "--" before the icon check, so the
                    // icon is hidden in that case too.
                    if (TextUtils.isEmpty(rest10_income.getText()))
                        rest10_income.setText("--");
                    rest10_icon_money.setVisibility(rest10_income.getText().equals("--") || rest10_income.getText().equals("****") ? View.GONE : View.VISIBLE);
                    mPercent_hotel.setText(result.getContent().getFinishRate() + "%");
                    mProgressAll_hotel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewGroup.LayoutParams layoutParams = mProgress_hotel.getLayoutParams();
                            // Same capped width calculation as the other two bars, using this
                            // section's completion rate.
                            layoutParams.width = Math.min((int) (mProgressAll_hotel.getWidth() * result.getContent().getFinishRate() / 100.0F), mProgressAll_hotel.getWidth());
                            mProgress_hotel.setLayoutParams(layoutParams);
                            mProgressAll_hotel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    //圆形图
                    if (result.getContent().getPieChart() != null && result.getContent().getPieChart().getData() != null
                            && result.getContent().getPieChart().getData().size() > 0) {
                        // Pie, legend and empty view swap visibility as a group, so exactly one of
                        // pie-plus-legend or the empty view is shown.
                        mChartIncome.setVisibility(View.VISIBLE);
                        mRvIncome.setVisibility(View.VISIBLE);
                        mEmpty_income.setVisibility(View.GONE);
                        List<PieContent> mPK = result.getContent().getPieChart().getData();
                        ChartUtil.setPieConfig(mChartIncome, mPK);
                        // Legend rows take their names from the pie slices and their values by
                        // index from getList(). With four slices and a list of two, rows three and
                        // four get a name but no value set.
                        List<PieContent> data = new ArrayList<>();
                        for (int i = 0; i < mPK.size(); i++) {
                            PieContent content = new PieContent();
                            content.setName(mPK.get(i).getName());
                            if (result.getContent().getList().size() > i) {
                                content.setValue(result.getContent().getList().get(i));
                            }
                            data.add(content);
                        }
                        // The legend receives the section's total revenue alongside the rows.
                        ChartUtil.setColorDesc4(mRvIncome, data, result.getContent().getRevenue(), 1, true);
                    } else {
                        mChartIncome.setVisibility(View.GONE);
                        mRvIncome.setVisibility(View.GONE);
                        mEmpty_income.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When the response or its content is null, only the pie area switches to its
                    // empty state; the revenue text and progress bar are left untouched.
                    mChartIncome.setVisibility(View.GONE);
                    mRvIncome.setVisibility(View.GONE);
                    mEmpty_income.setVisibility(View.VISIBLE);
                }
            }

            // Failures are ignored and the section keeps its current state.
            @Override
            public void onFail(int statusCode, String msg) {

            }
        });
    }

    /**
     * root2_1, root4_1 and root10_1 are the header areas of the room, restaurant and other-revenue
     * sections; each opens the matching detail screen without extras.
     */
    @OnClick({R.id.root2_1, R.id.root4_1, R.id.root10_1})
    public void onClick(View view) {
        if (view.getId() == R.id.root2_1) {
            startActivity(new Intent(this, RoomAnalysisActivity.class));
        } else if (view.getId() == R.id.root4_1) {
            startActivity(new Intent(this, RestaurantComprehensiveActivity.class));
        } else if (view.getId() == R.id.root10_1) {
            startActivity(new Intent(this, OtherAnalysisActivity.class));
        }
    }
}
