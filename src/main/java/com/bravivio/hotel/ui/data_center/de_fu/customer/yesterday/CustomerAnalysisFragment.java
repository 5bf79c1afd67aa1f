/*
 * Shows a customer-analysis dashboard for one date range, drawn from several independent HotelApi
 * requests. bindView picks a default range, wires the lists and the map gestures, and then calls
 * refreshData. refreshData starts each request, and each response fills its own section, switching
 * that section's StatusLinearLayout between content and empty. All requests read the shared
 * beginTime, endTime and dateType; the time picker replaces these and calls refreshData again. A
 * map province click changes the shared province and reruns only the region ranking. The onFail
 * handlers here do nothing, so on an error a section keeps whatever it showed before.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duke.dfileselector.util.SizeUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.BuyStatisticsAdapter;
import com.bravivio.hotel.adapter.SaleAnalysisLabelAdapter;
import com.bravivio.hotel.adapter.SampleCountAdapter;
import com.bravivio.hotel.adapter.SampleRequirementAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CustomBubbleAttachPopup;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CountryDistributionBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerYesterdayOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerSampleAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.PriorityCustomerListBean;
import com.bravivio.tt.retrofit.model.hotel.ProductRequirementBean;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.model.hotel.RegionRankingBean;
import com.bravivio.tt.retrofit.model.hotel.SampleRequirementBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.wxy.chinamapview.model.ProvinceModel;
import com.wxy.chinamapview.view.ChinaMapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 客户分析
 */
public class CustomerAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Overview tiles built from getCustomerYesterdayOverview; tapping a tile opens the customer
     * list for that field's id.
     */
    @BindView(R.id.customerInfo)
    DeFuValueTitleLayout customerInfo;
    /**
     * Each StatusLinearLayout wraps one section and is switched to showContent when its response
     * carries data, otherwise to showEmptyContent.
     */
    @BindView(R.id.ryBuyDetailStatus)
    StatusLinearLayout ryBuyDetailStatus;
    @BindView(R.id.ryBuyDetail)
    RecyclerView ryBuyDetail;
    @BindView(R.id.analysisProvinceStatus)
    StatusLinearLayout analysisProvinceStatus;
    @BindView(R.id.analysisProvinceChart)
    HorizontalBarChart analysisProvinceChart;
    @BindView(R.id.countryChartStatus)
    StatusLinearLayout countryChartStatus;
    @BindView(R.id.countryChartLayout)
    PieChartLayout countryChartLayout;
    @BindView(R.id.buyChartStatus)
    StatusLinearLayout buyChartStatus;
    @BindView(R.id.buyChartLayout)
    PieChartLayout buyChartLayout;
    @BindView(R.id.unBuyChartStatus)
    StatusLinearLayout unBuyChartStatus;
    @BindView(R.id.unBuyChartLayout)
    PieChartLayout unBuyChartLayout;
    @BindView(R.id.rySampleCountStatus)
    StatusLinearLayout rySampleCountStatus;
    @BindView(R.id.rySampleCount)
    RecyclerView rySampleCount;
    @BindView(R.id.rySampleRequirementStatus)
    StatusLinearLayout rySampleRequirementStatus;
    @BindView(R.id.rySampleRequirement)
    RecyclerView rySampleRequirement;
    @BindView(R.id.ryLabelStatus)
    StatusLinearLayout ryLabelStatus;
    @BindView(R.id.ryLabel)
    RecyclerView ryLabel;
    @BindView(R.id.sampleAnalysis)
    DeFuValueTitleLayout sampleAnalysis;

    @BindView(R.id.root_sv)
    View mRootSv;

    @BindView(R.id.empty_nopermission)
    View mRootNopermission;

    @BindView(R.id.empty)
    View mRootEmpty;

    /**
     * Clicking this opens HotelTimePicker, whose confirm callback replaces the range and reloads
     * every section.
     */
    @BindView(R.id.time_select)
    View mTimeSelect;

    @BindView(R.id.time_tv)
    TextView mTvTime;

    /**
     * Shows the product category whose tags are currently listed in ryLabel.
     */
    @BindView(R.id.tv_select_proxy)
    TextView tvSelectProxy;

    /**
     * Clicking this refetches the product requirement and opens the category dialog only after a
     * non-empty response.
     */
    @BindView(R.id.select_proxy)
    ShapeLinearLayout selectProxy;

    /**
     * Tags of the selected product category, laid out by a wrapping FlexboxLayoutManager.
     */
    private SaleAnalysisLabelAdapter saleAnalysisLabelAdapter;
    private BuyStatisticsAdapter mBuyStatisticsAdapter;
    private SampleCountAdapter mSampleCountAdapter;
    private SampleRequirementAdapter mSampleRequirementAdapter;
    @BindView(R.id.tvAnalysisProvince)
    TextView tvAnalysisProvince;
    @BindView(R.id.tvTotalCountry)
    TextView tvTotalCountry;

    @BindView(R.id.customer_map)
    ChinaMapView mChinaMap;
    @BindView(R.id.tvMapPeopleCount)
    TextView tvMapPeopleCount;

    /**
     * Created on the first category selection and reused afterwards; setData replaces its items
     * before each show.
     */
    private SingleSelectDialog mSingleSelectProxyDialog = null;

    /**
     * The range fields stay null until the constructor or bindView sets them; bindView's defaults
     * use the yyyy-MM-dd format.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Rebuilt on every non-empty product requirement response, with only the first category
     * flagged as selected, so the dialog always opens with the first entry marked whatever
     * tvSelectProxy shows.
     */
    private ArrayList<DialogSingleSelectBean> proxyList = new ArrayList<>();

    /**
     * Bar colours passed to ChartUtil for the region ranking chart; bindView leaves exactly one
     * colour in it.
     */
    public static ArrayList<Integer> colorTop = new ArrayList<>();
    /**
     * Position of the last ACTION_DOWN on the map, in the map view's own coordinates; used for the
     * drag distance test and the popup offsets.
     */
    private int x, y;
    /**
     * True from ACTION_DOWN until ACTION_UP; while true, a province click opens no popup.
     */
    private boolean isDrag;
    /**
     * Set false when the finger moved more than 30 px on either axis between down and up; the next
     * province click then shows no popup and sets it back to true.
     */
    private boolean canShowPop = true;
    /**
     * The most recent province popup; while it is showing, further province clicks do not open
     * another.
     */
    private CustomBubbleAttachPopup popview;

    /**
     * Latest region distribution; mapDataChanged sorts it in place by ascending value, which also
     * sets the order getPopStr searches.
     */
    private List<Province.Content> provinceData = new ArrayList<>();
    /**
     * Province sent with getRegionRanking; replaced by the name the map reports on a province
     * click.
     */
    private String province = "广东省";

    /**
     * min_max is recomputed on every map update. At value - min == min_max the full r, g and b amounts
     * are taken off r_max, g_max and b_max.
     */
    private int min_max = (1650 - 0);
    /**
     * r, g and b are the largest amounts subtracted from each channel; a province whose value
     * equals the minimum keeps the base colour (255, 193, 166).
     */
    private int r = 51;
    private int g = 133;
    private int b = 166;
    private int r_max = 255;
    private int g_max = 193;
    private int b_max = 166;

    /**
     * Label text for the range; when null, bindView writes "begin-end" from its default dates.
     */
    private String showTime;

    /**
     * Last non-empty product requirement response; the dialog's listener looks categories up here
     * at selection time, so a later response changes what a selection finds.
     */
    private ProductRequirementBean productRequirementData;

    /**
     * Used when the system recreates the fragment. bindView fills the default range and type.
     */
    public CustomerAnalysisFragment() {
    }

    /**
     * A null argument leaves its field null so bindView substitutes the default; showTime only
     * affects the label, not the requests.
     */
    public CustomerAnalysisFragment(String beginTime, String endTime, String dateType, String showTime) {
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
        return R.layout.fragment_customer_analysis;

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        //中国地图相关点击操作
        initMapView();

        //切换选品类
        selectProxy.setOnClickListener(this);

        //日期选择器
        mTimeSelect.setOnClickListener(this);

        // Default range: from Monday of yesterday's week to yesterday. Examples: if yesterday was
        // a Wednesday, the begin date is the Monday two days earlier; if yesterday was a Sunday,
        // it is the Monday six days earlier; if yesterday was a Monday, it is the Sunday before
        // it.
        String defaultBeginDate;
        String defaultEndDate;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves back within the week;
        // with a Sunday-first week, a Sunday would move forward to the next day instead.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        Date now = new Date();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date yestoday = calendar.getTime();

        calendar = (Calendar) calendar.clone();
        // Setting MONDAY on a Monday would give a one-day range, so that case steps back one more
        // day.
        if (calendar.get(Calendar.DAY_OF_WEEK) == calendar.MONDAY) {//昨天是周一时，开始日期取其前一天
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }

        defaultBeginDate = sdf.format(calendar.getTime());
        defaultEndDate = sdf.format(yestoday);

        // Only missing values are defaulted, so a range passed to the constructor takes
        // precedence.
        if (beginTime == null) {
            beginTime = defaultBeginDate;
        }
        if (endTime == null) {
            endTime = defaultEndDate;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_OTHER;
        }

        if (showTime != null) {
            mTvTime.setText(showTime);
        } else {
            mTvTime.setText(defaultBeginDate + "-" + defaultEndDate);
        }


        // colorTop is static, so all instances share this list; each bindView refills it.
        colorTop.clear();
        colorTop.add(Integer.valueOf(ColorTemplate.rgb("#2BCCAB")));

        mBuyStatisticsAdapter = new BuyStatisticsAdapter();
        // Opens the customer detail screen with the row's customer id under Constants.BUNDLE_ID;
        // without a usable id, a toast is shown instead.
        mBuyStatisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PriorityCustomerListBean.ContentDTO contentDTO = mBuyStatisticsAdapter.getData().get(position);
                String id = contentDTO.getCustomerId();
                // The literal text "null" is treated as missing, the same as a null or empty id.
                if (id == null || TextUtils.isEmpty(id) || id.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.BUNDLE_ID, id);
                    ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
                }
            }
        });
        // The priority list adapter exists before refreshData runs, since that response fills it
        // through setNewData.
        ryBuyDetail.setLayoutManager(new LinearLayoutManager(mContext));
        ryBuyDetail.setAdapter(mBuyStatisticsAdapter);

        //接口取值
        refreshData();

        //地图分布
        tvAnalysisProvince.setText(province + " 城市分布图");

        mSampleCountAdapter = new SampleCountAdapter();
        rySampleCount.setLayoutManager(new LinearLayoutManager(mContext));
        rySampleCount.setHasFixedSize(true);
        rySampleCount.setAdapter(mSampleCountAdapter);
        // Same id check and detail navigation as the priority list, here for sample customers.
        mSampleCountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeFuCustomerSampleAnalysisBean.ContentDTO.SampleCustomerListDTO contentDTO = mSampleCountAdapter.getData().get(position);
                String id = contentDTO.getCustomerId();
                if (id == null || TextUtils.isEmpty(id) || id.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.BUNDLE_ID, id);
                    ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
                }
            }
        });

        mSampleRequirementAdapter = new SampleRequirementAdapter();
        rySampleRequirement.setLayoutManager(new LinearLayoutManager(mContext));
        rySampleRequirement.setHasFixedSize(true);
        rySampleRequirement.setAdapter(mSampleRequirementAdapter);
        // Same id check and detail navigation, here for sample requirements.
        mSampleRequirementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SampleRequirementBean.ContentDTO contentDTO = mSampleRequirementAdapter.getData().get(position);
                String id = contentDTO.getCustomerId();
                if (id == null || TextUtils.isEmpty(id) || id.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.BUNDLE_ID, id);
                    ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
                }
            }
        });

        saleAnalysisLabelAdapter = new SaleAnalysisLabelAdapter();
        // Rows wrap and start at the left, so tags flow like lines of text.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ryLabel.setLayoutManager(flexboxLayoutManager);
        ryLabel.setAdapter(saleAnalysisLabelAdapter);
    }

    //刷新客户分析的全部数据
    private void refreshData() {
        //客户概览
        HotelApi.getCustomerYesterdayOverview(beginTime, endTime, dateType, new DefaultObserver<CustomerYesterdayOverviewBean>() {
            // Each field becomes a tile: a returnType of "currency" becomes MONEY, anything else
            // NORMAL. The deal and undone pie lists then feed the two pie charts, each falling
            // back to its empty view when its list is empty.
            @Override
            public void onSuccess(CustomerYesterdayOverviewBean data) {
                if (data != null && data.getContent() != null) {
                    ArrayList<ValueTitleBean> valueTitleBeans = new ArrayList<>();
                    for (int i = 0; i < data.getContent().getFieldDataList().size(); i++) {
                        if (data.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            valueTitleBeans.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                        } else {
                            valueTitleBeans.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(), data.getContent().getFieldDataList().get(i).getValue(), data.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                        }
                    }
                    customerInfo.setData(valueTitleBeans, 3);
                    customerInfo.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // The tap position indexes the same field list the tiles were built
                            // from, in the same order; the range fields are read at tap time, not
                            // when the response arrived.
                            DeFuCustomerListActivity.openYesterday(data.getContent().getFieldDataList().get(position).getId(), beginTime, endTime, dateType);
                        }
                    });
                    if (!data.getContent().getDealPieDataList().isEmpty()) {
                        buyChartStatus.showContent();
                        ArrayList<PieContent> pieContents = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getDealPieDataList().size(); i++) {
                            pieContents.add(new PieContent(data.getContent().getDealPieDataList().get(i).getValue(), data.getContent().getDealPieDataList().get(i).getRate(), data.getContent().getDealPieDataList().get(i).getName(), DataValueType.NORMAL));
                        }
                        buyChartLayout.setData(pieContents);
                    } else {
                        buyChartStatus.showEmptyContent();
                    }

                    if (!data.getContent().getUndonePieDataList().isEmpty()) {
                        unBuyChartStatus.showContent();
                        ArrayList<PieContent> pieContents = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getUndonePieDataList().size(); i++) {
                            pieContents.add(new PieContent(data.getContent().getUndonePieDataList().get(i).getValue(), data.getContent().getUndonePieDataList().get(i).getRate(), data.getContent().getUndonePieDataList().get(i).getName(), DataValueType.NORMAL));
                        }
                        unBuyChartLayout.setData(pieContents);
                    } else {
                        unBuyChartStatus.showEmptyContent();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });

        //重点客户列表
        HotelApi.getPriorityCustomerList(beginTime, endTime, dateType, new DefaultObserver<PriorityCustomerListBean>() {
            @Override
            public void onSuccess(PriorityCustomerListBean data) {
                // A null body, null content or empty list all show the empty view; the adapter
                // keeps its old rows underneath.
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    ryBuyDetailStatus.showContent();
                    mBuyStatisticsAdapter.setNewData(data.getContent());
                } else {
                    ryBuyDetailStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });

        //地区分布
        HotelApi.getRegionDistribution(beginTime, endTime, dateType, new DefaultObserver<Province>() {
            @Override
            public void onSuccess(Province data) {
                // The total is the sum of every province value, for example 3 and 5 give "总客户数：8".
                // provinceData is then replaced, never merged, before the map is recoloured.
                if (data != null && data.getContent() != null) {
                    int people = 0;
                    for (int i = 0; i < data.getContent().size(); i++) {
                        people = people + data.getContent().get(i).getValue();
                    }
                    tvMapPeopleCount.setText("总客户数：" + people);
                    provinceData.clear();
                    provinceData.addAll(data.getContent());
                    mapDataChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });

        //地区排行
        regionRanking();

        //客户国籍分布
        HotelApi.getCountryDistribution(beginTime, endTime, dateType, new DefaultObserver<CountryDistributionBean>() {
            @Override
            public void onSuccess(CountryDistributionBean data) {
                // Values arrive as strings and are summed with Integer.parseInt, so a non-integer
                // value throws NumberFormatException inside this callback; for example "12" and
                // "8" give a total of 20. An empty result writes a total of 0.
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    countryChartStatus.showContent();
                    ArrayList<PieContent> pieContents = new ArrayList<>();
                    int allPeople = 0;
                    for (int i = 0; i < data.getContent().size(); i++) {
                        pieContents.add(new PieContent(data.getContent().get(i).getValue(), data.getContent().get(i).getRate(), data.getContent().get(i).getName(), DataValueType.PERCENTAGE));
                        allPeople = allPeople + Integer.parseInt(data.getContent().get(i).getValue());
                    }
                    tvTotalCountry.setText("总客户数：" + allPeople);
                    countryChartLayout.setData(pieContents);
                } else {
                    tvTotalCountry.setText("总客户数：" + 0);
                    countryChartStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });

        //打样分析
        getSampleAnalysis();

        //打样需求
        getSampleRequirement();

        //商品需求 (false 为初始加载，不弹出选择框)
        getProductRequirement(false);

    }

    //地区排行
    private void regionRanking() {
        //地区排行
        HotelApi.getRegionRanking(beginTime, endTime, dateType, province, new DefaultObserver<RegionRankingBean>() {
            // Entries are sorted in place by ascending value and indexed in that order, for
            // example values 5, 2 and 9 become entries (0,2), (1,5), (2,9) with regions in the
            // same order. The boolean passed to ChartUtil is true only when the largest value
            // reaches 10000.
            @Override
            public void onSuccess(RegionRankingBean data) {
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    analysisProvinceStatus.showContent();
                    List<RegionRankingBean.ContentDTO> content = data.getContent();
                    Collections.sort(content, new Comparator<RegionRankingBean.ContentDTO>() {
                        @Override
                        public int compare(RegionRankingBean.ContentDTO contentDTO, RegionRankingBean.ContentDTO t1) {
                            return Integer.compare(contentDTO.getValue(), t1.getValue());
                        }
                    });

                    ArrayList<BarEntry> values = new ArrayList<>();
                    int max = 0;
                    ArrayList<String> proxyNames = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        // This local y shadows the touch field y, so the popup position is not
                        // affected.
                        int y = content.get(i).getValue();
                        values.add(new BarEntry(i, y));
                        proxyNames.add(content.get(i).getRegion());
                        if (max < y) {
                            max = y;
                        }
                    }
                    analysisProvinceChart.getAxisLeft().setDrawAxisLine(false);
                    ChartUtil.setSingleBarHorizontal(analysisProvinceChart, values, proxyNames, colorTop, max >= 10000, "", true);
                } else {
                    analysisProvinceStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });
    }

    /**
     * Province clicks reload the ranking first and only then decide whether to show a popup, so
     * the ranking updates even when the popup is suppressed by a drag or an open popup.
     */
    private void initMapView() {
        mChinaMap.setEnableScroll(true);//启用地图的滑动手势操作
        mChinaMap.getChinaMapModel().setShowName(true);//设置是否现显示省份名字（默认显示）
        mChinaMap.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onSelectProvince(String provinceName) {
                province = provinceName;
                tvAnalysisProvince.setText(provinceName + "省 城市分布图");
                // The ranking reload runs on every click, before the popup guards below.
                regionRanking();
                if (mChinaMap != null) {
                    if (popview != null && popview.isShow()) {
                        return; //如果已经显示，不操作
                    }
                    if (isDrag) {
                        return;
                    }
                    if (!canShowPop) {
                        canShowPop = true;
                        return; //如果是触发的偏移也不操作
                    }

                    // The offsets come from the ACTION_DOWN point: for a 1000 px wide, 800 px high
                    // map touched at x 300, y 500, offsetX is 200 and offsetY is -320.
                    popview = (CustomBubbleAttachPopup) new XPopup.Builder(mContext)
                            .autoDismiss(true)
                            .atView(mChinaMap)
                            .isCenterHorizontal(true)
                            .offsetY(y - mChinaMap.getHeight() - 20)
                            .offsetX(mChinaMap.getWidth() / 2 - x)
                            .hasShadowBg(false)
                            .maxWidth(SizeUtils.dp2px(mContext, 150))
                            //换了个气泡，所以arrowHeight的建议的值为0
                            .asCustom(new CustomBubbleAttachPopup(mContext, getPopStr(provinceName)).setArrowWidth(0).setArrowHeight(0).setBubbleRadius(SizeUtils.dp2px(mContext, 8)));
                    popview.show();
                }
            }
        });
        // On ACTION_DOWN the parent is asked not to intercept touches, so an enclosing scroll
        // container does not take the map's pan gestures; ACTION_UP releases this. Returning false
        // lets the map still handle every event.
        mChinaMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mChinaMap.getParent().requestDisallowInterceptTouchEvent(true);
                    isDrag = true;
                    x = (int) motionEvent.getX();
                    y = (int) motionEvent.getY();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isDrag = false;
                    // More than 30 px on either axis counts as a pan rather than a tap.
                    if (Math.abs(x - motionEvent.getX()) > 30 || Math.abs(y - motionEvent.getY()) > 30) {
                        canShowPop = false;
                    } else {
                        canShowPop = true;
                    }
                    mChinaMap.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

    }

    /**
     * Returns the first entry whose province name contains the clicked name, so "广东" matches "广东省"
     * and gives "广东 120人" for a value of 120. After a map update the list is in ascending order,
     * so among several matches the smallest value wins. With no match, the count is 0.
     */
    private String getPopStr(String provinceName) {
        for (int i = 0; i < provinceData.size(); i++) {
            if (provinceData.get(i).getProvince().contains(provinceName)) {
                return provinceName + " " + provinceData.get(i).getValue() + "人";
            }
        }
        return provinceName + " " + "0人";
    }


    /**
     * 地图-数据更新 重新渲染
     */
    private void mapDataChanged() {
        // 给所有地图重置颜色
        resetEmptyDataMap();

        // With no data every province stays at the white set by resetEmptyDataMap.
        if (provinceData.isEmpty()) {
            return;
        }

        // 地图集合
        List<ProvinceModel> provincesList = mChinaMap.getChinaMapModel().getProvincesList();

        // 给地图设置颜色
        //对data按照数值进行升序（从小到大）排列
        Collections.sort(provinceData, new Comparator<Province.Content>() {
            @Override
            public int compare(Province.Content o1, Province.Content o2) {
                return Double.compare(o1.getValue(), o2.getValue());
            }
        });

        // After the ascending sort the last entry holds the maximum and the first holds the
        // minimum.
        int max = provinceData.get(provinceData.size() - 1).getValue();
        int min = provinceData.get(0).getValue();
        // A zero spread becomes 1 to avoid dividing by zero; for example, if every province has
        // 40, each value minus min is 0 and all get the base colour.
        min_max = Math.abs(max - min) <= 0 ? 1 : Math.abs(max - min);
        LogUtils.e("mapDataChanged min_max: " + min_max + " max " + max + " min " + min);
        for (int i = 0; i < provinceData.size(); i++) {
            // Matching uses contains on the data name, so one map province can match several
            // entries; the later entry, which has the larger value, sets the final colour.
            for (int j = 0; j < provincesList.size(); j++) {
                if (provinceData.get(i).getProvince().contains(provincesList.get(j).getName())) {
                    //transparency [0,255] 透明度
                    if (provinceData.get(i).getValue() == 0) {
                        // A zero value gets the same opaque white as a province with no data.
                        provincesList.get(j).setColor(Color.argb(255, 255, 255, 255));
                    } else {
                        // Each channel starts at its *_max value and loses up to r, g or b in
                        // proportion to (value - min) / min_max, in integer arithmetic. With min 0, max
                        // 1650 and value 825: r1 = 255 - 51*825/1650 = 230, g1 = 193 - 66 = 127,
                        // b1 = 166 - 83 = 83. At value 1650 this gives (204, 60, 0).
                        int r1 = r_max - r * (provinceData.get(i).getValue() - min) / min_max;
                        int g1 = g_max - g * (provinceData.get(i).getValue() - min) / min_max;
                        int b1 = b_max - b * (provinceData.get(i).getValue() - min) / min_max;
                        // Any negative channel is clamped to 0.
                        if (r1 < 0) r1 = 0;
                        if (g1 < 0) g1 = 0;
                        if (b1 < 0) b1 = 0;
                        provincesList.get(j).setColor(Color.argb(255, r1, g1, b1));
                    }
                }
            }
        }
        // One redraw after all colours are set; resetEmptyDataMap has already redrawn once with
        // everything white.
        mChinaMap.notifyDataChanged();
    }

    /**
     * 将没有统计到的地区背景颜色设置为默认,防止乱套
     */
    private void resetEmptyDataMap() {
        // 地图集合
        List<ProvinceModel> provincesList = mChinaMap.getChinaMapModel().getProvincesList();
        // Every province becomes opaque white, the same colour used for a value of 0.
        for (int i = 0; i < provincesList.size(); i++) {
            provincesList.get(i).setColor(Color.argb(255, 255, 255, 255));
        }
        mChinaMap.notifyDataChanged();
    }

    /**
     * With show false (the initial load), the first category and its tags are displayed. With show
     * true, the dialog opens and a selection shows that category's tags. Both paths rebuild
     * proxyList and replace productRequirementData first.
     */
    private void getProductRequirement(Boolean show) {
        HotelApi.getProductRequirement(beginTime, endTime, dateType, new DefaultObserver<ProductRequirementBean>() {
            @Override
            public void onSuccess(ProductRequirementBean data) {
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    productRequirementData = data;
                    proxyList.clear();
                    for (int i = 0; i < data.getContent().size(); i++) {
                        // Only index 0 is flagged, so the dialog's preselection never follows the
                        // user's earlier choice.
                        proxyList.add(new DialogSingleSelectBean(data.getContent().get(i).getProductCategory(), i == 0 ? true : false));
                    }
                    if (!show) {//初始数据
                        // Because content is the first entry's own category, the search below
                        // always stops at index 0.
                        String content = data.getContent().get(0).getProductCategory();
                        tvSelectProxy.setText(content);
                        for (int i = 0; i < data.getContent().size(); i++) {
                            if (data.getContent().get(i).getProductCategory().equals(content)) {
                                if (data.getContent().get(i).getTagDetailList() != null && !data.getContent().get(i).getTagDetailList().isEmpty()) {
                                    ryLabelStatus.showContent();
                                    saleAnalysisLabelAdapter.setNewData(data.getContent().get(i).getTagDetailList());
                                } else {
                                    ryLabelStatus.showEmptyContent();
                                }
                                break;
                            }
                        }
                    } else {
                        // The listener searches productRequirementData by category name at
                        // selection time and uses the first entry with that name.
                        if (mSingleSelectProxyDialog == null) {
                            mSingleSelectProxyDialog = (SingleSelectDialog) new XPopup.Builder(getContext()).asCustom(new SingleSelectDialog(getContext()).setSelectListener(new SingleSelectDialog.SelectListener() {
                                @Override
                                public void onSelect(String content) {
                                    tvSelectProxy.setText(content);
                                    for (int i = 0; i < productRequirementData.getContent().size(); i++) {
                                        if (productRequirementData.getContent().get(i).getProductCategory().equals(content)) {
                                            if (productRequirementData.getContent().get(i).getTagDetailList() != null && !productRequirementData.getContent().get(i).getTagDetailList().isEmpty()) {
                                                ryLabelStatus.showContent();
                                                saleAnalysisLabelAdapter.setNewData(productRequirementData.getContent().get(i).getTagDetailList());
                                            } else {
                                                ryLabelStatus.showEmptyContent();
                                            }
                                            break;
                                        }
                                    }
                                }
                            }));
                        }
                        if (mSingleSelectProxyDialog != null) {
                            mSingleSelectProxyDialog.setData(proxyList);
                            mSingleSelectProxyDialog.show();
                        }
                    }
                } else {
                    // On an empty response only the tag area is emptied; tvSelectProxy, proxyList
                    // and productRequirementData keep their previous values.
                    ryLabelStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });
    }

    //获取打样分析
    private void getSampleAnalysis() {
        HotelApi.getCustomerSampleAnalysis(beginTime, endTime, dateType, new DefaultObserver<DeFuCustomerSampleAnalysisBean>() {
            @Override
            public void onSuccess(DeFuCustomerSampleAnalysisBean data) {
                // Two fixed tiles, new and old sample customers, each with a constant 1 as the
                // third ValueTitleBean argument, unlike the overview tiles, which pass each
                // field's getDrillDown value.
                if (data != null && data.getContent() != null) {
                    ArrayList<ValueTitleBean> valueTitleBeans = new ArrayList<>();
                    valueTitleBeans.add(new ValueTitleBean("打样新客户", data.getContent().getSampleCustomerNew(), 1, DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("打样老客户", data.getContent().getSampleCustomerOld(), 1, DataValueType.NORMAL));
                    sampleAnalysis.setData(valueTitleBeans, 3);
                    sampleAnalysis.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // Position 0 opens the new-customer id and position 1 the old-customer
                            // id; any other position sends 0.
                            int id = 0;
                            if (position == 0) {
                                id = data.getContent().getSampleCustomerNewId();
                            } else if (position == 1) {
                                id = data.getContent().getSampleCustomerOldId();
                            }
                            DeFuCustomerListActivity.openYesterday(id, beginTime, endTime, dateType);
                        }
                    });
                    // The sample customer list is checked separately, so the tiles can show while
                    // the list section is empty.
                    if (data.getContent().getSampleCustomerList() != null && !data.getContent().getSampleCustomerList().isEmpty()) {
                        rySampleCountStatus.showContent();
                        mSampleCountAdapter.setNewData(data.getContent().getSampleCustomerList());
                    } else {
                        rySampleCountStatus.showEmptyContent();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });
    }

    //获取打样需求
    private void getSampleRequirement() {
        HotelApi.getSampleRequirement(beginTime, endTime, dateType, new DefaultObserver<SampleRequirementBean>() {
            @Override
            public void onSuccess(SampleRequirementBean data) {
                // Null content and an empty list both lead to the empty view; the adapter's old
                // rows are not cleared.
                if (data != null && data.getContent() != null && !data.getContent().isEmpty()) {
                    rySampleRequirementStatus.showContent();
                    mSampleRequirementAdapter.setNewData(data.getContent());
                } else {
                    rySampleRequirementStatus.showEmptyContent();
                }
            }

            @Override
            public void onFail(int errorCode, String err) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The picker's endTime parameter shadows the field, hence the qualified assignment; the
        // label is set from the picker's showTime before every section reloads for the new range,
        // including the ranking for the current province.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String startTime, String endTime, String showTime, String type) {
                    dateType = type;
                    beginTime = startTime;
                    CustomerAnalysisFragment.this.endTime = endTime;
                    mTvTime.setText(showTime);
                    refreshData();
                }

            });
            // The picker is shown as an XPopup; nothing changes unless onTimeConfirm fires.
            new XPopup.Builder(getActivity()).asCustom(hotelTimePicker).show();
        } else if (view.getId() == R.id.look_detail) {
            //查看详情--带时间
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class).putExtra("beginTime", beginTime).putExtra("endTime", endTime).putExtra("dateType", dateType).putExtra("showTime", mTvTime.getText()));
        } else if (view.getId() == R.id.select_proxy) {
            // Passing true makes the response callback open the category dialog instead of
            // resetting to the first category.
            getProductRequirement(true);
        }
    }
}
