/*
 * Loads development analytics for one date range and shows them as value tiles, ranked lists, a
 * pie chart and bar charts. bindView registers click listeners, fills in any range fields left
 * unset, sets up the list adapters and then calls refreshData. refreshData sends five requests one
 * after another, and each callback fills only its own sections and switches their status layouts
 * between content and empty. beginTime, endTime and dateType are shared by every request, and a
 * confirmed time pick replaces them before everything is reloaded. Material cost works in two
 * steps: a category list is fetched first, then the rate series for one category, chosen
 * automatically or picked in a dialog.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DevelopCostAnalysisAdapter;
import com.bravivio.hotel.adapter.DevelopCustomerCategoryAdapter;
import com.bravivio.hotel.adapter.DevelopCustomerSampleRankAdapter;
import com.bravivio.hotel.adapter.DevelopEngineerAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.chart.PieChartDescTitleLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleRankingBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.DevelopCCustomerCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopCategoryAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopEngineerBean;
import com.bravivio.tt.retrofit.model.hotel.DevelopSampleOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.MaterialCostCategoryListBean;
import com.bravivio.tt.retrofit.model.hotel.MaterialCostRateBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 开发分析
 */

public class DevelopAnalysisFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.empty)
    View mRootEmpty;
    @BindView(R.id.empty_nopermission)
    View mRootNopermission;
    /**
     * Shows the range label; onClick reads its current text back as the showTime extra when
     * opening the room type screen.
     */
    @BindView(R.id.time_tv)
    TextView mTvTime;
    /**
     * Tapping this opens the time picker, whose confirmation replaces the range and reloads every
     * section.
     */
    @BindView(R.id.time_select)
    View mTimeSelect;
    //销售预处理
    @BindView(R.id.sampleOverview)
    DeFuValueTitleLayout sampleOverview;
    //工程师汇总
    @BindView(R.id.ryEngineer)
    RecyclerView ryEngineer;
    /**
     * Each StatusLinearLayout wraps one section and is switched by the callbacks between
     * showContent and showEmptyContent.
     */
    @BindView(R.id.ryEngineerStatus)
    StatusLinearLayout ryEngineerStatus;
    //销售汇总
    @BindView(R.id.rySales)
    RecyclerView rySales;
    @BindView(R.id.rySalesStatus)
    StatusLinearLayout rySalesStatus;
    //客户样板排名
    @BindView(R.id.ryCustomerSample)
    RecyclerView ryCustomerSample;
    @BindView(R.id.ryCustomerSampleStatus)
    StatusLinearLayout ryCustomerSampleStatus;
    //产品分类占比
    @BindView(R.id.categoryAnalysisChartLayout)
    PieChartDescTitleLayout categoryAnalysisChartLayout;
    @BindView(R.id.categoryAnalysisStatus)
    StatusLinearLayout categoryAnalysisStatus;
    //功效要求
    @BindView(R.id.efficacyRequirementChart)
    HorizontalBarChart efficacyRequirementChart;
    /**
     * Holds the colour legend for the efficacy chart, filled by ChartUtil.setColorDesc with one
     * entry per series.
     */
    @BindView(R.id.efficacyRequirementChartLabel)
    RecyclerView efficacyRequirementChartLabel;
    @BindView(R.id.efficacyRequirementStatus)
    StatusLinearLayout efficacyRequirementStatus;

    //客户类目分析
    @BindView(R.id.ryCustomerCategory)
    RecyclerView ryCustomerCategory;
    @BindView(R.id.ryCustomerCategoryStatus)
    StatusLinearLayout ryCustomerCategoryStatus;

    //销售渠道
    @BindView(R.id.salesChannelChart)
    HorizontalBarChart salesChannelChart;
    @BindView(R.id.salesChannelChartLabel)
    RecyclerView salesChannelChartLabel;
    @BindView(R.id.salesChannelStatus)
    StatusLinearLayout salesChannelStatus;

    //成本分析
    @BindView(R.id.selectType)
    ShapeLinearLayout selectType;

    /**
     * The text of this view is the currently chosen material cost category; the category callback
     * compares against it to mark the selected dialog row.
     */
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    @BindView(R.id.materialCostCategory)
    BarChart materialCostCategoryChart;

    /**
     * Both material cost requests switch this one status layout: an empty category list or an
     * empty rate response shows the empty state.
     */
    @BindView(R.id.materialCostCategoryStatus)
    StatusLinearLayout materialCostCategoryStatus;

    /**
     * Its adapter is not created in bindView but lazily, on the first cost analysis response that
     * has rows.
     */
    @BindView(R.id.ryCostAnalysis)
    RecyclerView ryCostAnalysis;

    @BindView(R.id.ryCostAnalysisStatus)
    StatusLinearLayout ryCostAnalysisStatus;
    /**
     * These query parameters are sent with every request. bindView fills in any left unset, and
     * they are reassigned whenever a time is confirmed.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Only bindView reads showTime, for the first label. A confirmed time pick writes the label
     * directly and leaves this field unchanged.
     */
    private String showTime;
    /**
     * Reused for every overview response: cleared, refilled with copied beans, then handed to the
     * engineer adapter.
     */
    private final ArrayList<DevelopEngineerBean> mEngineerList = new ArrayList<>();
    private DevelopEngineerAdapter engineerAdapter;
    private DevelopCustomerSampleRankAdapter customerSampleAdapter;
    /**
     * Same reuse pattern as mEngineerList, but for the sales summary rows.
     */
    private final ArrayList<DevelopEngineerBean> salesList = new ArrayList<>();
    private DevelopEngineerAdapter salesAdapter;
    //客户类目分析
    private DevelopCustomerCategoryAdapter customerCategoryAdapter;

    /**
     * Stays null until a cost analysis response has at least one row.
     */
    private DevelopCostAnalysisAdapter mDevelopCostAnalysisAdapter;
    /**
     * This list is static, so all instances share it and it outlives the fragment. bindView
     * refills it each time it runs.
     */
    public static ArrayList<Integer> colorNum = new ArrayList();
    /**
     * Rebuilt from each category list response; each entry pairs a category name with whether it
     * matches the label.
     */
    private ArrayList<DialogSingleSelectBean> proxyList = new ArrayList<>();
    /**
     * Built on the first category load that opens the dialog and reused afterwards, with fresh
     * data set before each show.
     */
    private SingleSelectDialog mSingleSelectTypeDialog = null;

    /**
     * Leaves all four range fields null, so bindView fills them with the current month and the
     * month date type.
     */
    public DevelopAnalysisFragment() {
    }

    /**
     * A null argument is skipped, leaving the field null so bindView replaces it with its default.
     * Non-null values are kept as given, so the first load uses the passed range and label.
     */
    public DevelopAnalysisFragment(String beginTime, String endTime,
                                   String dateType,String showTime) {
        if (beginTime!=null){
            this.beginTime = beginTime;
        }
        if (endTime!=null){
            this.endTime = endTime;
        }
        if (dateType!=null){
            this.dateType = dateType;
        }
        if (showTime!=null){
            this.showTime = showTime;
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_develop_analysis;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Because colorNum is static, clearing it first stops each bindView from appending another
        // copy of the bar colour; it holds exactly one colour afterwards.
        colorNum.clear();
        colorNum.add(Color.parseColor("#5B9BD5"));
        selectType.setOnClickListener(this);
        mTimeSelect.setOnClickListener(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Day 1 of the current month is the default beginTime. For example, any day in March 2024
        // gives "2024-03-01".
        c.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = dateFormat.format(c.getTime());
        Calendar c1 = Calendar.getInstance();
        // getActualMaximum gives the real month length. For example, February 2024 has 29 days, so
        // lastDay is "2024-02-29"; April gives day 30.
        c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = dateFormat.format(c1.getTime());
        // These defaults fill only what the constructor left unset, so the first load covers the
        // range passed in, else the current calendar month with the month date type.
        if (beginTime == null) {
            beginTime = firstDay;
        }
        if (endTime == null) {
            endTime = lastDay;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_MONTH;
        }
        // This formats c, which is already set to day 1, so the default label names the same month
        // as the default beginTime.
        String nowTime = new SimpleDateFormat("yyyy-MM")
                .format(c.getTime());
        if (showTime == null) {
            showTime = nowTime;
        }
        // The label shows showTime whether it was passed in or defaulted; the default is the year
        // and month, for example "2024-03".
        mTvTime.setText(showTime);


        //工程师汇总
        engineerAdapter = new DevelopEngineerAdapter();
        // Each list here uses a vertical LinearLayoutManager; the summary lists later get a fixed
        // height from their row count.
        ryEngineer.setLayoutManager(new LinearLayoutManager(mContext));
        ryEngineer.setAdapter(engineerAdapter);
        //销售汇总
        salesAdapter = new DevelopEngineerAdapter();
        rySales.setLayoutManager(new LinearLayoutManager(mContext));
        rySales.setAdapter(salesAdapter);
        //客户样板排名
        customerSampleAdapter = new DevelopCustomerSampleRankAdapter();
        ryCustomerSample.setLayoutManager(new LinearLayoutManager(mContext));
        ryCustomerSample.setAdapter(customerSampleAdapter);
        // A child click looks up the row's customerId. A null id, an empty id or the literal text
        // "null" shows a toast and stops; any other id goes into a Bundle under
        // Constants.BUNDLE_ID to open the customer detail screen.
        customerSampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = customerSampleAdapter.getData().get(position).getCustomerId();
                if (id == null || id.isEmpty() || id.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_ID, id);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });
        //客户类目分析
        customerCategoryAdapter = new DevelopCustomerCategoryAdapter();
        // Same id check and navigation as the sample ranking list, but read from the customer
        // category rows.
        customerCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = customerCategoryAdapter.getData().get(position).getCustomerId();
                if (id == null || id.isEmpty() || id.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_ID, id);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });
        ryCustomerCategory.setLayoutManager(new LinearLayoutManager(mContext));
        ryCustomerCategory.setAdapter(customerCategoryAdapter);

        // Called last, because every response callback writes into the adapters created above.
        refreshData();
    }

    /**
     * The five requests are not chained, so their responses can come back in any order; each one
     * touches only its own sections. Passing false makes the category step select the first
     * category by itself rather than open the dialog.
     */
    private void refreshData() {
        getDevelopSampleOverview();
        getDevelopCategoryAnalysis();
        getDevelopCCustomerCategoryAnalysis();
        getDevelopCustomerAnalysis();
        getMaterialCostCategoryList(false);
    }

    /**
     * Requests the sample overview for the current range and fills three sections from one
     * response: the value tiles, the engineer summary and the sales summary. Each field becomes a
     * ValueTitleBean carrying name, value and drill-down, typed MONEY when its return type is
     * "currency" and NORMAL otherwise. Clicking a tile opens the customer list for that field's id
     * with the current range. A null bean or null content changes nothing, and a failure is
     * ignored.
     */
    private void getDevelopSampleOverview() {
        HotelApi.getDevelopSampleOverview(beginTime, endTime, dateType, new DefaultObserver<DevelopSampleOverviewBean>() {
            @Override
            public void onSuccess(DevelopSampleOverviewBean bean) {
                if (bean != null && bean.getContent() != null) {
                    //销售预处理
                    ArrayList<ValueTitleBean> dataList = new ArrayList<>();
                    for (int i = 0; i < bean.getContent().getFieldDataList().size(); i++) {
                        //type = normal / currency 数字/金额
                        if (bean.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            dataList.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(),
                                    bean.getContent().getFieldDataList().get(i).getValue(),
                                    bean.getContent().getFieldDataList().get(i).getDrillDown(),
                                    DataValueType.MONEY));
                        } else {
                            dataList.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(),
                                    bean.getContent().getFieldDataList().get(i).getValue(),
                                    bean.getContent().getFieldDataList().get(i).getDrillDown(),
                                    DataValueType.NORMAL));
                        }
                    }
                    // One ValueTitleBean is added per field, in order, so tile position i matches
                    // field i of the response.
                    sampleOverview.setData(dataList, 3);
                    sampleOverview.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // The listener keeps a reference to this response's bean and reads the
                            // range fields when the click happens, not when the listener was set.
                            DeFuCustomerListActivity.openYesterday(bean.getContent().getFieldDataList().get(position).getId(),
                                    beginTime, endTime, dateType);
                        }
                    });
                    //工程师汇总
                    if (bean.getContent().getEngineerList() != null && !bean.getContent().getEngineerList().isEmpty()) {
                        ryEngineerStatus.showContent();
                        // Clearing first stops repeated refreshes from appending to the rows of
                        // earlier ranges.
                        mEngineerList.clear();
                        for (int i = 0; i < bean.getContent().getEngineerList().size(); i++) {
                            // Only name, processing count and finished count are copied into each
                            // row bean.
                            DevelopEngineerBean developEngineerBean = new DevelopEngineerBean(bean.getContent().getEngineerList().get(i).getName(),
                                    bean.getContent().getEngineerList().get(i).getProcessingCount(),
                                    bean.getContent().getEngineerList().get(i).getFinishedCount());
                            mEngineerList.add(developEngineerBean);
                        }
                        engineerAdapter.setNewData(mEngineerList);
                    } else {
                        ryEngineerStatus.showEmptyContent();
                    }
                    //销售汇总
                    if (bean.getContent().getSalesList() != null && !bean.getContent().getSalesList().isEmpty()) {
                        rySalesStatus.showContent();
                        salesList.clear();
                        for (int i = 0; i < bean.getContent().getSalesList().size(); i++) {
                            DevelopEngineerBean developEngineerBean = new DevelopEngineerBean(bean.getContent().getSalesList().get(i).getName(),
                                    bean.getContent().getSalesList().get(i).getProcessingCount(),
                                    bean.getContent().getSalesList().get(i).getFinishedCount());
                            salesList.add(developEngineerBean);
                        }
                        salesAdapter.setNewData(salesList);
                        // The height is set to dp_44 times the row count, for example 5 rows give
                        // 5 times the dp_44 pixel size. The cast requires the list's parent to be
                        // a LinearLayout.
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) rySales.getLayoutParams();
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_44) * bean.getContent().getSalesList().size();
                        rySales.setLayoutParams(layoutParams);
                    } else {
                        rySalesStatus.showEmptyContent();
                    }

                }
            }

            // A failed request leaves every section as it was last drawn.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Requests category analysis for the current range; one response feeds four sections: the
     * product category pie, the efficacy stacked bars, the cost analysis list and the sales
     * channel stacked bars. Each section checks its own part of the content and shows either its
     * data or its empty state. A null bean or content leaves all four untouched, and a failure is
     * ignored.
     */
    private void getDevelopCategoryAnalysis() {
        HotelApi.getDevelopCategoryAnalysis(beginTime, endTime, dateType, new DefaultObserver<DevelopCategoryAnalysisBean>() {
            @Override
            public void onSuccess(DevelopCategoryAnalysisBean bean) {
                if (bean != null && bean.getContent() != null) {
                    //产品分类占比
                    if (bean.getContent().getPieDataList().isEmpty()) {
                        categoryAnalysisStatus.showEmptyContent();
                    } else {
                        categoryAnalysisStatus.showContent();
                        // Each pie item becomes a PieContent with value, rate and name, typed as a
                        // percentage.
                        ArrayList<PieContent> pieContents = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().getPieDataList().size(); i++) {
                            pieContents.add(new PieContent(bean.getContent().getPieDataList().get(i).getValue(),
                                    bean.getContent().getPieDataList().get(i).getRate(),
                                    bean.getContent().getPieDataList().get(i).getName(), DataValueType.PERCENTAGE));
                        }
                        // The three strings are the header titles shown with the pie description.
                        categoryAnalysisChartLayout.setData(pieContents,
                                "产品类别", "打样款数", "占比");
                    }

                    //功效要求
                    if (bean.getContent().getEfficacyRequirement() != null
                            && bean.getContent().getEfficacyRequirement().getSeries() != null
                            && !bean.getContent().getEfficacyRequirement().getSeries().isEmpty()) {
                        efficacyRequirementStatus.showContent();
                        ArrayList<BarEntry> efficacyRequirementBarList = new ArrayList<>();
                        ArrayList<String> categories = new ArrayList<>();
                        // Null categories leave the list empty, which produces no bars.
                        if (bean.getContent().getEfficacyRequirement().getCategories() != null) {
                            categories.addAll(bean.getContent().getEfficacyRequirement().getCategories());
                        }
                        //条目 字段
                        List<DevelopCategoryAnalysisBean.ContentDTO.EfficacyRequirementDTO.SeriesDTO> series = bean.getContent().getEfficacyRequirement().getSeries();
                        ArrayList<String> legendList = new ArrayList<>();
                        // Each series gives one legend entry and one segment in every stacked bar.
                        for (int i = 0; i < series.size(); i++) {
                            legendList.add(series.get(i).getName());
                        }

                        //一条条目有多少子条叠加
                        for (int index = 0; index < categories.size(); index++) {
                            float[] value = new float[series.size()];
                            for (int i = 0; i < series.size(); i++) {
                                value[i] = series.get(i).getData().get(index);
                            }
                            efficacyRequirementBarList.add(new BarEntry(index, value));
                        }

                        // Each colour string goes through Color.parseColor, which throws
                        // IllegalArgumentException on text it cannot parse.
                        ArrayList<Integer> colorList = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().getEfficacyRequirement().getColors().size(); i++) {
                            colorList.add(Color.parseColor(bean.getContent().getEfficacyRequirement().getColors().get(i)));
                        }
                        // Extra colours are dropped to match the series count, for example 5
                        // colours and 3 series keep the first 3. Fewer colours than series are
                        // left as they are.
                        if (colorList.size() > legendList.size()) {
                            LogUtils.e("barColor 1 大于： barColor.size()： " + colorList.size()+ " labelList.size(): " + legendList.size());
                            colorList = new ArrayList<>(colorList.subList(0, legendList.size()));
                        }
                        LogUtils.e("barColor 2 大于： barColor.size()： " + colorList.size()+" labelList " + legendList.size()+" barData: " + efficacyRequirementBarList.size());
                        // count is the series count capped at 4, for example 6 series give 4 and 2
                        // give 2; it is passed to setColorDesc.
                        int count = Math.min(legendList.size(), 4);
                        //动态计算高度
                        ChartUtil.adjustChartHeight(efficacyRequirementChart,efficacyRequirementBarList.size(),10f,5f);
                        ChartUtil.setColorDesc(efficacyRequirementChartLabel, legendList, colorList, count);
                        // The stacked bars, category labels, colours and legend names are drawn
                        // together, with " " as the description.
                        ChartUtil.setSingleStackedBarHorizontal(efficacyRequirementChart,
                                efficacyRequirementBarList,
                                categories,
                                colorList, " ", legendList);
                    } else {
                        efficacyRequirementStatus.showEmptyContent();
                    }


                    //成本分析
                    if (bean.getContent().getCostAnalysisList() != null && !bean.getContent().getCostAnalysisList().isEmpty()) {
                        ryCostAnalysisStatus.showContent();
                        // Created once, on the first non-empty response, so the layout manager and
                        // adapter are set a single time and later responses only replace the data.
                        if (mDevelopCostAnalysisAdapter == null) {
                            mDevelopCostAnalysisAdapter = new DevelopCostAnalysisAdapter();
                            ryCostAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
                            ryCostAnalysis.setAdapter(mDevelopCostAnalysisAdapter);
                        }
                        mDevelopCostAnalysisAdapter.setNewData(bean.getContent().getCostAnalysisList());
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ryCostAnalysis.getLayoutParams();
                        // Fixed height of dp_44 per row, as with the sales list; this cast also
                        // requires a LinearLayout parent.
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_44) * bean.getContent().getCostAnalysisList().size();
                        ryCostAnalysis.setLayoutParams(layoutParams);
                    } else {
                        ryCostAnalysisStatus.showEmptyContent();
                    }

                    //销售渠道
                    if (bean.getContent().getSalesChannel() != null
                            && bean.getContent().getSalesChannel().getSeries() != null
                            && !bean.getContent().getSalesChannel().getSeries().isEmpty()) {
                        salesChannelStatus.showContent();
                        ArrayList<BarEntry> salesChannelBarList = new ArrayList<>();
                        ArrayList<String> categories = new ArrayList<>();
                        if (bean.getContent().getSalesChannel().getCategories() != null) {
                            categories.addAll(bean.getContent().getSalesChannel().getCategories());
                        }
                        //条目 字段
                        List<DevelopCategoryAnalysisBean.ContentDTO.SalesChannelDTO.SeriesDTO> series = bean.getContent().getSalesChannel().getSeries();
                        ArrayList<String> legendList = new ArrayList<>();
                        for (int i = 0; i < series.size(); i++) {
                            legendList.add(series.get(i).getName());
                        }

                        //一条条目有多少子条叠加
                        for (int index = 0; index < categories.size(); index++) {
                            float[] value = new float[series.size()];
                            for (int i = 0; i < series.size(); i++) {
                                value[i] = series.get(i).getData().get(index);
                            }
                            salesChannelBarList.add(new BarEntry(index, value));
                        }

                        ArrayList<Integer> colorList = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().getSalesChannel().getColors().size(); i++) {
                            colorList.add(Color.parseColor(bean.getContent().getSalesChannel().getColors().get(i)));
                        }
                        // For example 4 colours and 2 channel series keep the first 2 colours.
                        if (colorList.size() > legendList.size()) {
                            colorList = new ArrayList<>(colorList.subList(0, legendList.size()));
                        }
                        int count = Math.min(legendList.size(), 4);
                        //动态计算高度
                        ChartUtil.adjustChartHeight(salesChannelChart,salesChannelBarList.size(),10f,5f);

                        ChartUtil.setColorDesc(salesChannelChartLabel, legendList, colorList, count);
                        ChartUtil.setSingleStackedBarHorizontal(salesChannelChart,
                                salesChannelBarList,
                                categories,
                                colorList, " ", legendList);
                    } else {
                        salesChannelStatus.showEmptyContent();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Requests the customer sample ranking and hands the list straight to its adapter. Only a null
     * bean or null content shows the empty state, so an empty list still counts as content. The
     * list height is not adjusted here, and a failure is ignored.
     */
    private void getDevelopCustomerAnalysis() {
        HotelApi.getDevelopCustomerAnalysis(beginTime, endTime, dateType, new DefaultObserver<CustomerSampleRankingBean>() {
            @Override
            public void onSuccess(CustomerSampleRankingBean bean) {
                if (bean != null && bean.getContent() != null) {
                    ryCustomerSampleStatus.showContent();
                    customerSampleAdapter.setNewData(bean.getContent());
                } else {
                    ryCustomerSampleStatus.showEmptyContent();

                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Requests the customer category analysis. A null or empty list shows the empty state;
     * otherwise the rows go to the adapter and the list height is set to dp_44 per row, for
     * example 3 rows give 3 times the dp_44 pixel size. A failure is ignored.
     */
    private void getDevelopCCustomerCategoryAnalysis() {
        HotelApi.getDevelopCCustomerCategoryAnalysis(beginTime, endTime, dateType, new DefaultObserver<DevelopCCustomerCategoryBean>() {
            @Override
            public void onSuccess(DevelopCCustomerCategoryBean bean) {
                if (bean != null && bean.getContent() != null && !bean.getContent().isEmpty()) {
                    ryCustomerCategoryStatus.showContent();
                    customerCategoryAdapter.setNewData(bean.getContent());
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ryCustomerCategory.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_44) * bean.getContent().size();
                    ryCustomerCategory.setLayoutParams(layoutParams);
                } else {
                    ryCustomerCategoryStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Fetches the material cost categories and rebuilds proxyList. With false, the first category
     * is put in the label and its rate is loaded; with true, the single-select dialog is shown so
     * the user can pick one. A null or empty list shows the cost chart's empty state in both
     * modes. The flag is unboxed in the if test.
     */
    private void getMaterialCostCategoryList(Boolean isDailyDut) {
        HotelApi.getMaterialCostCategoryList(beginTime, endTime, dateType, new DefaultObserver<MaterialCostCategoryListBean>() {
            @Override
            public void onSuccess(MaterialCostCategoryListBean bean) {
                if (bean != null && bean.getContent() != null && !bean.getContent().isEmpty()) {
                    proxyList.clear();
                    for (int i = 0; i < bean.getContent().size(); i++) {
                        // The category matching the type currently shown is marked selected.
                        proxyList.add(new DialogSingleSelectBean(bean.getContent().get(i),
                                tvSelectType.getText().toString().equals(bean.getContent().get(i))));
                    }
                    // The true path comes only from a tap on the selectType view in onClick.
                    if (isDailyDut) {
                        if (mSingleSelectTypeDialog == null) {
                            // Built once through XPopup. Picking a type writes it to the label and
                            // loads that type's rate, so the label always names the category
                            // charted last.
                            mSingleSelectTypeDialog = (SingleSelectDialog) new XPopup.Builder(getContext())
                                    .asCustom(new SingleSelectDialog(getContext())
                                            .setSelectListener(new SingleSelectDialog.SelectListener() {
                                                @Override
                                                public void onSelect(String type) {
                                                    tvSelectType.setText(type);
                                                    getMaterialCostRate(type);
                                                }
                                            }));
                        }
                        // Fresh data is set before every show, so the selected mark follows the
                        // label as it was when the list arrived.
                        if (mSingleSelectTypeDialog != null) {
                            mSingleSelectTypeDialog.setData(proxyList);
                            mSingleSelectTypeDialog.show();
                        }
                    } else {
                        // The first category is chosen; for example, content ["X", "Y"] sets the
                        // label to X and loads the rate for X. proxyList was marked against the
                        // old label, before this line changes it.
                        String firstType = bean.getContent().get(0);
                        tvSelectType.setText(firstType);
                        getMaterialCostRate(firstType);
                    }
                } else {
                    materialCostCategoryStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Requests the cost rate series for one category and draws it as single bars. Bar i has x
     * value i and y value equal to series element i; the x-axis strings become the bar labels, and
     * the static colorNum gives the bar colour. Content is shown only when the series is not null
     * and the x-axis list is not empty; otherwise the empty state is shown. A failure is ignored.
     */
    private void getMaterialCostRate(String targetType) {
        HotelApi.getMaterialCostRate(beginTime, endTime, dateType, targetType,
                new DefaultObserver<MaterialCostRateBean>() {
                    @Override
                    public void onSuccess(MaterialCostRateBean bean) {
                        if (bean != null && bean.getContent() != null
                                && bean.getContent().getSeries() != null
                                && !bean.getContent().getXaxis().isEmpty()) {
                            materialCostCategoryStatus.showContent();
                            //组装数据
                            ArrayList<BarEntry> barEntryList = new ArrayList<>();
                            for (int i = 0; i < bean.getContent().getSeries().size(); i++) {
                                Integer integer = bean.getContent().getSeries().get(i);
                                // Auto-unboxing turns the Integer into a float, so each series
                                // element must be non-null.
                                float value = integer;
                                barEntryList.add(new BarEntry(i, value));
                            }
                            List<String> bottomList = bean.getContent().getXaxis();
                            // The left axis line is hidden before ChartUtil draws the chart.
                            materialCostCategoryChart.getAxisLeft().setDrawAxisLine(false);
                            // The x-axis labels are copied into a new ArrayList for the call.
                            ChartUtil.setSingleBarWithNoDecimalValue(materialCostCategoryChart, barEntryList, new ArrayList<>(bottomList), colorNum, " ");
                        } else {
                            materialCostCategoryStatus.showEmptyContent();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });}



    /**
     * Acts on the id of the clicked view: the time selector, the detail link or the cost type
     * selector.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            //选择时间
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showTime, String dateType) {
                    DevelopAnalysisFragment.this.dateType = dateType;
                    DevelopAnalysisFragment.this.beginTime = beginTime;
                    DevelopAnalysisFragment.this.endTime = endTime;
                    mTvTime.setText(showTime);
                    refreshData();
                }
            });
            // The picker is shown as an XPopup custom view; nothing changes until onTimeConfirm
            // runs.
            new XPopup.Builder(getActivity()).asCustom(hotelTimePicker).show();
        } else if (v.getId() == R.id.look_detail) {
            // Passes the current range and the label text, a CharSequence, as extras to the room
            // type analysis screen.
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class)
                    .putExtra("beginTime", beginTime)
                    .putExtra("endTime", endTime)
                    .putExtra("dateType", dateType)
                    .putExtra("showTime", mTvTime.getText()));
        } else if (v.getId() == R.id.selectType) {
            // Requests the categories again in dialog mode, so the choices match the current
            // range.
            getMaterialCostCategoryList(true);
        }
    }



}
