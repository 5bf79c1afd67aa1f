/*
 * Shows sales performance for a chosen date range. This covers an overview of revenue and finish
 * rates, a trend line chart, a team breakdown as a pie chart and a horizontal bar chart, and a
 * per-person ranking list that can be re-sorted by two columns. bindView fills the range fields,
 * defaulting to the current calendar month, wires up the views and then calls refreshData.
 * refreshData sends three independent requests, and each callback updates its own section in
 * whatever order the responses arrive. Confirming a new range in the time picker overwrites
 * beginTime, endTime and dateType and calls refreshData again; the same fields also feed the
 * detail links and the share image requests. Sharing goes through a share board built in bindView
 * and opened by shareClick, and results are reported through a listener tied to the hosting
 * activity.
 */
package com.bravivio.hotel.ui.data_center.de_fu.sales;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SalePersonRankAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.OkHttpImage;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.marer_view.DoubleLineMarkerView2;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PerformanceOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.PersonalRankingBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.TeamAnalysisBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//销售昨日业绩分析
public class SaleYesterdayAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife from the layout returned by getContentLayout.
     */
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.empty)
    View mRootEmpty;
    @BindView(R.id.empty_nopermission)
    View mRootNopermission;
    @BindView(R.id.time_select)
    View mTimeSelect;

    @BindView(R.id.progress_yesterday)
    ProgressBar progressYesterday;
    @BindView(R.id.tvSyncRate)
    TextView tvSyncRate;
    @BindView(R.id.tvCircleRate)
    TextView tvCircleRate;
    @BindView(R.id.tvYearFinishRate)
    TextView tvYearFinishRate;
    @BindView(R.id.tv_progress_yesterday)
    TextView tvProgressYesterday;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.tv_yesterday_total_income)
    TextView tvYesterdayTotalIncome;
    @BindView(R.id.trendLineChartTitle)
    TextView trendLineChartTitle;
    @BindView(R.id.trendLineChart)
    LineChart mTrendLineChart;
    @BindView(R.id.teamChartLayout)
    PieChartLayout teamChartLayout;
    @BindView(R.id.analysisTeamChart)
    HorizontalBarChart analysisTeamChart;
    @BindView(R.id.teamChartLayoutStatus)
    StatusLinearLayout teamChartLayoutStatus;
    @BindView(R.id.analysisTeamChartStatus)
    StatusLinearLayout analysisTeamChartStatus;
    @BindView(R.id.ryTrend)
    RecyclerView ryTrend;
    /**
     * These range strings are sent with every request and every share image request. bindView
     * gives beginTime and endTime the form yyyy-MM-dd, while picker values are stored exactly as
     * received. dateType defaults to HotelTimePicker.TYPE_MONTH. showTime only serves as the label
     * written into mTvTime.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Leaves all four range fields null, so bindView falls back to the current month. This is also
     * the state after the system recreates the fragment through its empty constructor, so values
     * given to the other constructor do not carry over.
     */
    public SaleYesterdayAnalysisFragment() {
    }

    /**
     * Only non-null arguments are stored; bindView fills the fields left null with the current
     * calendar month.
     */
    public SaleYesterdayAnalysisFragment(String beginTime, String endTime, String dateType, String showTime) {
        if (beginTime != null) {
            this.beginTime = beginTime;
        }
        if (endTime != null) {
            this.endTime = endTime;
        }
        if (dateType != null) {
            this.dateType = dateType;

        }
        if (showTime != null) {
            this.showTime = showTime;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sale_yesterday_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The time label and the two ranking column headers all share this fragment's onClick,
        // which dispatches on the view id.
        mTimeSelect.setOnClickListener(this);

        receiveMoney.setOnClickListener(this);
        finishRate.setOnClickListener(this);
        // Computes the current month's bounds. The first calendar has its day set to 1 and the
        // second has its day set to the month's actual maximum. In a 30-day month the range runs
        // from day 01 to day 30, and in a leap-year February it ends on day 29.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = sdf.format(calendar.getTime());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endTime = sdf.format(calendar2.getTime());

        // Only fields still null after the constructor take these defaults, so a caller can
        // override any subset. The local endTime hides the field, which is why the assignment is
        // qualified with this.
        if (this.beginTime == null) this.beginTime = startTime;
        if (this.endTime == null) this.endTime = endTime;
        if (dateType == null) dateType =  HotelTimePicker.TYPE_MONTH;
        // Formats the first calendar, already moved to day 1, which still has today's year and
        // month.
        if (showTime == null) showTime = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        mTvTime.setText(showTime);

        // Fill drawables and line colours are used by position. Index 0 styles the first trend
        // series and index 1 styles the second data set, so lineDraw1 and colors1 need at least
        // two entries before the trend callback in refreshData runs.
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
        // colorTop is static and shared by all instances, so every run of bindView refills it.
        colorTop.clear();
        colorTop.add(ColorTemplate.rgb("#2BCCAB"));


        // The adapter is given mData. The ranking callback and sortData change that same list in
        // place and then call notifyDataSetChanged, instead of handing the adapter a new list.
        mAdapter = new SalePersonRankAdapter(mData);
        rv_rank.setLayoutManager(new LinearLayoutManager(mContext));
        rv_rank.setAdapter(mAdapter);
        refreshData();

        // The cast requires the host activity to be SaleYesterdayAnalysisActivity; any other host
        // throws ClassCastException here.
        mShareListener = new CustomShareListener((SaleYesterdayAnalysisActivity) getActivity());
/*增加自定面板*/
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.QQ
        ).addButton("保存图片", "保存图片", "umeng_socialize_copy", "umeng_socialize_copy")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board shows one configured platform plus one custom button, and the
                        // button is recognised by comparing its label with mShowWord. Any choice
                        // that matches neither label checked here is treated as a platform and
                        // shared through getShareImg.
                        if (snsPlatform.mShowWord.equals("保存图片")) {
                            // Reads the fields (the local endTime hides the field, so they are
                            // qualified), so the saved image follows the range chosen in the picker.
                            new OkHttpImage().getShareImage(SaleYesterdayAnalysisFragment.this.beginTime, SaleYesterdayAnalysisFragment.this.endTime, dateType, new OkHttpImage.OkHttpImageCallback() {
                                @Override
                                public void onSuccess(byte[] bytes) {
                                    // The received bytes are not used here. Instead the bitmap is
                                    // read from share.jpg under the app's external cache path and
                                    // saved to the album as PNG.
                                    Bitmap bitmap = ImageUtils.getBitmap(PathUtils.getExternalAppCachePath() + "/share.jpg");
                                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                                    ToastUtils.showShort("操作成功!");
                                }

                            });
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            ClipboardUtils.copyText("https://gateway.hotelapp.example/cosmetics/v1.0/perfAnaly/performanceShareImg");
                            ToastUtils.showShort("复制成功");
                        } else {
                            getShareImg(share_media);
                        }
                    }
                });
    }

    /**
     * Like the save button, this reads the fields, so the shared image follows the range chosen
     * in the picker.
     */
    private void getShareImg(SHARE_MEDIA share_media) {
        new OkHttpImage().getShareImage(beginTime, endTime, dateType, new OkHttpImage.OkHttpImageCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                // The image serves as its own thumbnail. It is sent straight to the platform
                // picked on the board, and mShareListener receives the outcome.
                UMImage image = new UMImage(getActivity(), bytes);
                image.setThumb(image);
                image.setTitle("业绩分析");
                image.setDescription("销售昨日业绩分析");
                new ShareAction(getActivity()).withMedia(image).setPlatform(share_media).setCallback(mShareListener).share();
            }
        });
    }

    private ShareAction mShareAction;

    /**
     * Opens the share board built in bindView; before bindView has run, mShareAction is still null
     * and this call throws.
     */
    public void shareClick() {
        mShareAction.open();
    }

    /**
     * lineDraw1 supplies the fill drawables and colors1 the line colours for the two trend data
     * sets; bindView appends to these lists.
     */
    private List<Drawable> lineDraw1 = new ArrayList<>();
    private List<Drawable> lineDraw2 = new ArrayList<>();

    private ArrayList<Integer> colors1 = new ArrayList<>();
    private ArrayList<Integer> colors2 = new ArrayList<>();

    /**
     * Each of the three onSuccess handlers ignores a null body or null content and leaves the
     * previous display in place. Every onFail is empty, so a failed request also keeps whatever
     * was shown before.
     */
    private void refreshData() {
        HotelApi.getPerformanceOverview(beginTime, endTime, dateType, new DefaultObserver<PerformanceOverviewBean>() {
            @Override
            public void onSuccess(PerformanceOverviewBean data) {
                if (data != null && data.getContent() != null) {
                    tvYesterdayTotalIncome.setText(DecimalFormatUtils.addCommaDots2(data.getContent().getTotalRevenue()));
                    // The listener is replaced on each successful load, so it uses the latest
                    // performanceId. beginTime, endTime and dateType are read from the fields at
                    // click time.
                    tvYesterdayTotalIncome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeFuCustomerListActivity.openYesterday(data.getContent().getPerformanceId(), beginTime, endTime, dateType);
                        }
                    });
                    // The label shows the raw rate, while the bar gets the rate cast to int, which
                    // truncates. For example, a rate of 87.9 shows "87.9%" but fills the bar only
                    // to 87.
                    tvProgressYesterday.setText(data.getContent().getMonthlyFinishRate() + "%");
                    progressYesterday.setProgress((int) data.getContent().getMonthlyFinishRate());

                    // A null rate shows "--" rather than "null%", and the chain ratio and
                    // year-on-year values below follow the same rule.
                    if (data.getContent().getYearlyFinishRate() != null)
                        tvYearFinishRate.setText(data.getContent().getYearlyFinishRate() + "%");
                    else
                        tvYearFinishRate.setText("--");
                    if (data.getContent().getChainRatio() != null)
                        tvCircleRate.setText(data.getContent().getChainRatio() + "%");
                    else
                        tvCircleRate.setText("--");
                    if (data.getContent().getYearOnYear() != null)
                        tvSyncRate.setText(data.getContent().getYearOnYear() + "%");
                    else
                        tvSyncRate.setText("--");

                    //昨日业绩
                    PerformanceOverviewBean.ContentDTO.ChartDataDTO chartData = data.getContent().getChartData();
                    if (chartData != null) {
                        List<PerformanceOverviewBean.ContentDTO.ChartDataDTO.SeriesDTO> series = chartData.getSeries();
                        // With no series the chart and legend are hidden; a null chartData also
                        // hides the title.
                        if (series == null || series.isEmpty()) {
                            mTrendLineChart.setVisibility(View.GONE);
                            ryTrend.setVisibility(View.GONE);
                            return;
                        }
                        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
                        float maxY = 0;
                        ArrayList<String> colorsDescs = new ArrayList<>();
                        List<Entry> values1 = new ArrayList<>();
                        List<Entry> values2 = new ArrayList<>();
                        // Series 0 fills values1, and every later series is appended to values2,
                        // so at most two lines are drawn. Each point's x value is its index within
                        // its own data list. colorsDescs gets one legend name per series, whatever
                        // its index.
                        for (int i = 0; i < series.size(); i++) {
                            for (int j = 0; j < series.get(i).getData().size(); j++) {
                                if (i == 0) {
                                    float value = series.get(i).getData().get(j);
                                    Entry LineChartEntry = new Entry((float) j, value);
                                    values1.add(LineChartEntry);
                                } else {
                                    float value = series.get(i).getData().get(j);
                                    Entry LineChartEntry = new Entry((float) j, value);
                                    values2.add(LineChartEntry);
                                }
                                // maxY starts at 0 and only grows, so if every value is zero or
                                // below it stays 0. It decides the large-number flag passed below.
                                if (maxY < series.get(i).getData().get(j)) {
                                    maxY = series.get(i).getData().get(j);
                                }
                            }
                            colorsDescs.add(series.get(i).getName());
                        }
                        // Both data sets are always built; with a single series, lineDataSet2 has
                        // no entries.
                        LineDataSet lineDataSet1 = new LineDataSet(values1, "");
                        lineDataSet1.setLineWidth(1.5f);
                        lineDataSet1.setDrawCircles(false);
                        lineDataSet1.setDrawValues(false);
                        lineDataSet1.setDrawFilled(true);
                        lineDataSet1.setFillDrawable(lineDraw1.get(0));
                        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        lineDataSet1.setColor(colors1.get(0));

                        LineDataSet lineDataSet2 = new LineDataSet(values2, "");
                        lineDataSet2.setLineWidth(1.5f);
                        lineDataSet2.setDrawCircles(false);
                        lineDataSet2.setDrawValues(false);
                        lineDataSet2.setDrawFilled(true);
                        lineDataSet2.setFillDrawable(lineDraw1.get(1));
                        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        lineDataSet2.setColor(colors1.get(1));
                        lineDataSets.add(lineDataSet1);
                        // Made visible again because an earlier load with an empty series list may
                        // have hidden the chart and legend.
                        mTrendLineChart.setVisibility(View.VISIBLE);
                        ryTrend.setVisibility(View.VISIBLE);
                        lineDataSets.add(lineDataSet2);

                        DoubleLineMarkerView2 mv;
                        // The marker receives the same colours, legend names, data sets and x-axis
                        // labels as the chart, so its readings line up with the drawn lines. The
                        // flag is set only when the peak is above 10000: a peak of 12000 sets it,
                        // but exactly 10000 does not.
                        mv = new DoubleLineMarkerView2(AndroidApplication.getContext(), colors1,
                                colorsDescs, lineDataSets, maxY > 10000, "", chartData.getXaxis());
                        mv.setChartView(mTrendLineChart); // For bounds control
                        mTrendLineChart.setMarker(mv); // Set the marker to the chart

                        // The same data sets, x-axis labels and flag go to the chart. setColorDesc
                        // pairs each series name in colorsDescs with the colour at the same index
                        // in colors1.
                        ChartUtil.setLineConfig(mTrendLineChart, lineDataSets, chartData.getXaxis(), maxY > 10000);
                        ChartUtil.setColorDesc(ryTrend, colorsDescs, colors1);

                    } else {
                        // A missing chartData hides the title as well as the chart and legend.
                        mTrendLineChart.setVisibility(View.GONE);
                        ryTrend.setVisibility(View.GONE);
                        trendLineChartTitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });

        // The two team sections are decided independently. An empty pie list shows only the pie's
        // empty state, and the bar chart still renders if its own list has entries, and the other
        // way round.
        HotelApi.getTeamAnalysis(beginTime, endTime, dateType, new DefaultObserver<TeamAnalysisBean>() {
            @Override
            public void onSuccess(TeamAnalysisBean data) {
                if (data != null && data.getContent() != null) {
                    List<TeamAnalysisBean.ContentDTO.PieDataListDTO> pieDataList = data.getContent().getPieDataList();
                    if (pieDataList != null && !data.getContent().getPieDataList().isEmpty()) {
                        teamChartLayoutStatus.showContent();
                        ArrayList<PieContent> contents = new ArrayList<>();
                        // Each pie entry takes its value, rate and name from the response in list
                        // order, and every entry is marked DataValueType.NORMAL.
                        for (int i = 0; i < data.getContent().getPieDataList().size(); i++) {
                            contents.add(new PieContent(data.getContent().getPieDataList().get(i).getValue(),
                                    data.getContent().getPieDataList().get(i).getRate(),
                                    data.getContent().getPieDataList().get(i).getName(),
                                    DataValueType.NORMAL));
                        }
                        teamChartLayout.setData(contents);
                    } else {
                        teamChartLayoutStatus.showEmptyContent();
                    }
                    // A null or empty finish detail list shows the bar chart's empty state
                    // instead.
                    if (data.getContent().getFinishDetailList() != null && !data.getContent().getFinishDetailList().isEmpty()) {
                        analysisTeamChartStatus.showContent();
                        // The sort runs on the response's own list, ascending by value, so bar
                        // index 0 holds the smallest value. Equal values keep their response order
                        // because Collections.sort is stable.
                        List<TeamAnalysisBean.ContentDTO.FinishDetailListDTO> finishDetailList = data.getContent().getFinishDetailList();
                        //排序
                        Collections.sort(finishDetailList, new Comparator<TeamAnalysisBean.ContentDTO.FinishDetailListDTO>() {
                            @Override
                            public int compare(TeamAnalysisBean.ContentDTO.FinishDetailListDTO o1, TeamAnalysisBean.ContentDTO.FinishDetailListDTO o2) {
                                //升序
                                return Float.compare(o1.getValue(), o2.getValue());
                            }
                        });
                        ArrayList<BarEntry> barEntries = new ArrayList<>();
                        ArrayList<String> barColorsDescs = new ArrayList<>();
                        float maxYData = 0;
                        // Each bar's x position is its index after sorting. barColorsDescs
                        // collects names in that same order, so the labels match their bars.
                        for (int i = 0; i < finishDetailList.size(); i++) {
                            float fnx = finishDetailList.get(i).getValue();
                            barEntries.add(new BarEntry(i, fnx));
                            barColorsDescs.add(finishDetailList.get(i).getName());
                            if (maxYData < fnx) {
                                maxYData = fnx;
                            }
                        }

                        // The left axis line is turned off before ChartUtil configures the rest of
                        // the chart.
                        analysisTeamChart.getAxisLeft().setDrawAxisLine(false);
                        // Here the flag uses >= 10000, so exactly 10000 sets it, whereas the trend
                        // chart requires a value above 10000. colorTop supplies the bar colour,
                        // and "%" is passed as the unit.
                        ChartUtil.setSingleBarHorizontal(analysisTeamChart, barEntries, barColorsDescs, colorTop, maxYData >= 10000, "%", true);
                    } else {
                        analysisTeamChartStatus.showEmptyContent();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        HotelApi.getPersonalRanking(beginTime, endTime, dateType, new DefaultObserver<PersonalRankingBean>() {
            @Override
            public void onSuccess(PersonalRankingBean data) {
                // A null or empty ranking shows the empty state and leaves mData unchanged.
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    rvRankStatus.showContent();
                    mData.clear();
                    mData.addAll(data.getContent());
                    // Sorts by the column currently selected. receiveMoneySort starts at 2, so
                    // the first load is descending by received payment.
                    sortData(finishRateSort != 0 ? 2 : 1);
                } else {
                    rvRankStatus.showEmptyContent();

                }

            }

            @Override
            public void onFail(int code, String message) {
            }
        });

    }


    /**
     * Static and shared by every instance of this fragment; see bindView, which refills it.
     */
    public static ArrayList<Integer> colorTop = new ArrayList<>();

    /**
     * These rows back mAdapter. They are replaced as a whole on each ranking load and reordered in
     * place by sortData.
     */
    private List<PersonalRankingBean.ContentDTO> mData = new ArrayList<>();
    private SalePersonRankAdapter mAdapter;
    @BindView(R.id.rvRankStatus)
    StatusLinearLayout rvRankStatus;
    @BindView(R.id.rv_rank)
    RecyclerView rv_rank;


    @BindView(R.id.receiveMoney)
    View receiveMoney;
    @BindView(R.id.imgReceiveMoney)
    ImageView imgReceiveMoney;
    @BindView(R.id.finishRate)
    View finishRate;
    @BindView(R.id.imgFinishRate)
    ImageView imgFinishRate;
    /**
     * Each column's sort state is 0 for none, 1 for ascending and 2 for descending. Each header
     * click resets the other column to 0, so after any click only one column is active. On first
     * load, received payment is descending and finish rate is unsorted.
     */
    private int receiveMoneySort = 2;//0无，1升序，2降序
    private int finishRateSort = 0;


    /**
     * Type 1 sorts by received payment using receiveMoneySort, and any other type sorts by finish
     * rate using finishRateSort; in both cases any state other than 1 means descending. Afterwards
     * both header icons are redrawn from the two state fields, and the adapter is told that the
     * whole list changed.
     */
    private void sortData(int type) {
        Collections.sort(mData, new Comparator<PersonalRankingBean.ContentDTO>() {
            @Override
            public int compare(PersonalRankingBean.ContentDTO o1, PersonalRankingBean.ContentDTO o2) {
                // Rows whose team name is "合计" sort after all other rows, whatever the column or
                // direction, and two such rows compare as equal. This keeps the totals row at the
                // bottom.
                boolean t1 = o1.getTeamName() != null && o1.getTeamName().equals("合计");
                boolean t2 = o2.getTeamName() != null && o2.getTeamName().equals("合计");
                if (t1 || t2)
                    return t1 == t2 ? 0 : (t1 ? 1 : -1);
                //排序
                if (type == 1) {
                    // Both values go through DecimalFormatUtils.formatStr and are parsed back as
                    // floats before comparing, so the order follows the formatted values rather
                    // than the raw ones.
                    String s1 = DecimalFormatUtils.formatStr(o1.getReceivedPaymentAmount());
                    String s2 = DecimalFormatUtils.formatStr(o2.getReceivedPaymentAmount());
                    if (receiveMoneySort == 1) {
                        //升序
                        return Double.compare(Float.parseFloat(s1), Float.parseFloat(s2));
                    } else {
                        // The operands are swapped for descending order, so with amounts of 300
                        // and 500 the row with 500 comes first.
                        return Double.compare(Float.parseFloat(s2), Float.parseFloat(s1));
                    }
                } else {
                    String s1 = DecimalFormatUtils.formatStr(o1.getFinishRate());
                    String s2 = DecimalFormatUtils.formatStr(o2.getFinishRate());
                    if (finishRateSort == 1) {
                        //升序
                        return Double.compare(Float.parseFloat(s1), Float.parseFloat(s2));
                    } else {
                        return Double.compare(Float.parseFloat(s2), Float.parseFloat(s1));
                    }
                }

            }
        });
        // A state of 1 shows sort_positive and 0 shows sort_none; any other value shows
        // sort_reverse.
        if (receiveMoneySort == 0) {
            imgReceiveMoney.setImageResource(R.drawable.sort_none);
        } else if (receiveMoneySort == 1) {
            imgReceiveMoney.setImageResource(R.drawable.sort_positive);
        } else {
            imgReceiveMoney.setImageResource(R.drawable.sort_reverse);
        }
        if (finishRateSort == 0) {
            imgFinishRate.setImageResource(R.drawable.sort_none);
        } else if (finishRateSort == 1) {
            imgFinishRate.setImageResource(R.drawable.sort_positive);
        } else {
            imgFinishRate.setImageResource(R.drawable.sort_reverse);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showTime, String dateType) {
                    // The fields are updated before refreshData, so the new requests, the detail
                    // links and the share image all use the picked range. The showTime field
                    // itself is left unchanged; only the label text is updated.
                    SaleYesterdayAnalysisFragment.this.dateType = dateType;
                    SaleYesterdayAnalysisFragment.this.beginTime = beginTime;
                    SaleYesterdayAnalysisFragment.this.endTime = endTime;
                    mTvTime.setText(showTime);
                    refreshData();
                }
            });
            new XPopup.Builder(getActivity()).asCustom(hotelTimePicker).show();


        } else if (v.getId() == R.id.look_detail) {
            // Passes the current range. showTime is taken from the label text, so it reflects the
            // last confirmed picker choice, or the default month if no choice was made.
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class)
                    .putExtra("beginTime", beginTime)
                    .putExtra("endTime", endTime)
                    .putExtra("dateType", dateType)
                    .putExtra("showTime", mTvTime.getText())
            );
        } else if (v.getId() == R.id.receiveMoney) {
            // Clicking this header clears the other column. A column at state 0 is first set to 2
            // and then toggled, so the first click on a fresh column gives 1 (ascending), and
            // later clicks alternate between 1 and 2. Because receiveMoneySort starts at 2, the
            // very first click here also switches to ascending.
            finishRateSort = 0;
            if (receiveMoneySort == 0)
                receiveMoneySort = 2;
            if (receiveMoneySort == 2) {
                receiveMoneySort = 1;
            } else {
                receiveMoneySort = 2;
            }
            sortData(1);
        } else if (v.getId() == R.id.finishRate) {
            // Applies the same toggle to the finish rate column, after which sortData(2) reorders
            // the rows by finish rate.
            receiveMoneySort = 0;
            if (finishRateSort == 0)
                finishRateSort = 2;
            if (finishRateSort == 2) {
                finishRateSort = 1;
            } else {
                finishRateSort = 2;
            }
            sortData(2);
        }
    }

    /**
     * Created in bindView and reused for every share started from getShareImg.
     */
    private UMShareListener mShareListener;
  /*分享回调监听*/


    private static class CustomShareListener implements UMShareListener {

        /**
         * Holds the activity weakly, so a pending share callback does not keep it reachable; get()
         * returns null once the activity has been collected.
         */
        private WeakReference<SaleYesterdayAnalysisActivity> mActivity;

        private CustomShareListener(SaleYesterdayAnalysisActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name and gets a toast saying the item was
            // collected. Any other platform gets a success toast unless it is in the list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same platforms are left out of the failure toast, which appends the throwable's
            // message.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    }
}
