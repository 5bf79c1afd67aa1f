/*
 * Compares cost rates across restaurants in two sections. The first is a horizontal stacked bar
 * chart of diet, food and drink cost rates per restaurant; the second is a table of per-restaurant
 * figures for one selected category. refreshData fires one independent request per section, and
 * each callback hides its section behind an empty view when the response has no content. The three
 * tab buttons set selectTabIndex, which indexes typeStr for the header labels and types for the
 * request, and then reload only the table. The table's header and each row contain horizontal
 * scroll views kept in step: scrolling the header moves every row, and scrollTo, registered as the
 * adapter's listener, moves the header back.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CostEachAdapter;
import com.bravivio.hotel.adapter.TabFoundAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.EachCostActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView5;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.EachCostDetail;
import com.bravivio.tt.retrofit.model.hotel.EachCostRate;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 餐厅成本费比较
 */
public class RestCostCompareFragment extends BaseFragment implements CostEachAdapter.OnTabScrollViewListener {

    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.rv_top)
    RecyclerView mRvChartTop;
    @BindView(R.id.top_chart)
    HorizontalBarChart chartTop;
    @BindView(R.id.open_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;

    private TabFoundAdapter mTabAdapter;
    private CostEachAdapter mAdapter;
    /**
     * The same list object is given to CostEachAdapter. getCostSchedule clears and refills it in
     * place before notifying, and the item click reads rows from it by position.
     */
    private List<EachCostDetail.Content> mData = new ArrayList<>();
    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;

    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.select_line1)
    View select_line1;
    @BindView(R.id.select_line2)
    View select_line2;
    @BindView(R.id.select_line3)
    View select_line3;
    @BindView(R.id.select_tv1)
    TextView select_tv1;
    @BindView(R.id.select_tv2)
    TextView select_tv2;
    @BindView(R.id.select_tv3)
    TextView select_tv3;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    /**
     * This indexes both typeStr and types, so the two arrays must keep the same length and order.
     * It starts on the first category.
     */
    private int selectTabIndex = 0;
    private String[] typeStr = {"饮食","食品","饮品"};
    /**
     * These are the category codes sent with the table request, in the same order as typeStr.
     */
    private String[] types = {"DIET","FOOD","DRINK"};

    /**
     * The keys used here must match the ones read in onCreate.
     */
    public static RestCostCompareFragment newInstance(String beginTime, String endTime, String dateType, String showTime) {
        RestCostCompareFragment f = new RestCostCompareFragment();
        Bundle args = new Bundle();
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        args.putString("dateType",dateType);
        args.putString("showTime",showTime);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_rest_cost_compare;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beginTime = getArguments().getString("beginTime");
            endTime = getArguments().getString("endTime");
            dateType = getArguments().getString("dateType");
            showTime = getArguments().getString("showTime");
        }

        // The starting range runs from the first to the last day of last month, with month
        // granularity. showTime supplies the label set in bindView.
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime = HotelTimeUtil.getLastMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        showTime = HotelTimeUtil.getLastMonthFormat();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The adapters are created in initRv before refreshData runs, because the response
        // callbacks write into mData and mAdapter.
        mTvTime.setText(showTime);
        initRv();
        initListener();
        refreshData();
    }

    private void initRv() {
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mTabAdapter = new TabFoundAdapter(getContext());
        // The labels start out matching typeStr[0]. selectTab rebuilds the same five-column list
        // for the other categories.
        List<String> strings = Arrays.asList("饮食收入", "饮食成本", "预算成本率", "实际成本率", "差异");
        mTabAdapter.setTabData(strings);
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CostEachAdapter(mData);
        mAdapter.setDateType(dateType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from mData by position. The label currently shown is passed
                // instead of showTime, so a range picked later carries the picker's text.
                EachCostActivity.open(getContext(),mData.get(position).getRestId(),beginTime,endTime, dateType, mTvTime.getText().toString());
            }
        });
        mAdapter.setOnItemDataClickListener(new CostEachAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(String restId) {
                EachCostActivity.open(getContext(),restId,beginTime,endTime, dateType, mTvTime.getText().toString());
            }
        });
        mContentRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnTabScrollViewListener(this);
    }

    private void initListener() {
        //监听标题头的滑动
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                List<BaseViewHolder> holders = mAdapter.getRecyclerViewHolder();
                for (BaseViewHolder holder : holders) {
                    holder.getView(R.id.stockScrollView).scrollTo(l,0);
                }
            }
        });

        // On vertical scrolling, every holder, including rows bound during the scroll, is moved to
        // the adapter's stored offset from getOffestX so it matches the rest.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<BaseViewHolder> holders = mAdapter.getRecyclerViewHolder();
                for (BaseViewHolder holder : holders) {
                    holder.getView(R.id.stockScrollView).scrollTo(mAdapter.getOffestX(),0);
                }
            }
        });
    }

    /**
     * The two requests are independent; their responses can arrive in either order and each
     * updates only its own section.
     */
    private void refreshData() {
        getCostCompared();
        getCostSchedule();
    }

    private void getCostCompared(){
        HotelApi.getEachCostRate(getContext(), beginTime, endTime, dateType, new DefaultObserver<EachCostRate>() {
            @Override
            public void onSuccess(EachCostRate bean) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    chartTop.setVisibility(View.VISIBLE);
                    mRvChartTop.setVisibility(View.VISIBLE);
                    empty1.setVisibility(View.GONE);
                    List<EachCostRate.Content> content = bean.getContent();
                    ArrayList<BarEntry> chartData = new ArrayList<>();
                    ArrayList<String> categorys = new ArrayList<>();
                    // Each restaurant becomes one stacked entry at x = i, with values in diet,
                    // food, drink order; for example, rates 30, 20 and 10 give three segments of
                    // those sizes. categorys keeps the restaurant names in the same index order
                    // for the axis labels.
                    for (int i = 0; i < content.size(); i++) {
                        float dietCostRate = content.get(i).getDietCostRate();
                        float foodCostRate = content.get(i).getFoodCostRate();
                        float drinkCostRate = content.get(i).getDrinkCostRate();
                        chartData.add(new BarEntry(i, new float[]{dietCostRate, foodCostRate,drinkCostRate}));
                        categorys.add(content.get(i).getRestName());
                    }
                    chartTop.getAxisLeft().setDrawAxisLine(false);
                    // The marker receives the whole response, so it can show details for the
                    // highlighted entry.
                    ChartMarkerView5 mv = new ChartMarkerView5(AndroidApplication.getContext(),bean);
                    mv.setChartView(chartTop);
                    chartTop.setMarker(mv);
                    ChartUtil.setSingleBar3DataHorizontal(chartTop, chartData, categorys, ColorUtil.getBarColor7());
                    // The legend labels follow the same diet, food, drink order as the stacked
                    // values and use the same colour list, so each label matches its segment.
                    List<String> desc= new ArrayList<>();
                    desc.add("饮食成本%");
                    desc.add("食品成本%");
                    desc.add("饮品成本%");
                    ChartUtil.setColorDesc(mRvChartTop,desc,ColorUtil.getBarColor7());
                } else {
                    chartTop.setVisibility(View.GONE);
                    mRvChartTop.setVisibility(View.GONE);
                    empty1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getCostSchedule(){
        // The category code comes from the selected tab, so the request always matches the header
        // labels set by selectTab.
        HotelApi.getEachCostDetail(getContext(), types[selectTabIndex], beginTime, endTime, dateType,
                new DefaultObserver<EachCostDetail>() {
            @Override
            public void onSuccess(EachCostDetail bean) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    empty2.setVisibility(View.GONE);
                    // The list is cleared and refilled in place because the adapter holds this
                    // same object. On an empty response the old rows stay in mData, but the table
                    // is hidden.
                    mData.clear();
                    List<EachCostDetail.Content> content = bean.getContent();
                    mData.addAll(content);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mContentRecyclerView.setVisibility(View.GONE);
                    empty2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @OnClick({R.id.time_select, R.id.select1, R.id.select2, R.id.select3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                // The picker returns a begin time, end time, label and date type. All four replace
                // the current values before reloading, so both requests use the new range.
                HotelTimePicker hotelTimePicker = new HotelTimePicker(getContext())
                        .showYMDOnly()
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String beginTimeTemp, String endTimeTemp, String timeSelectString, String dateTypeTemp) {
                                dateType = dateTypeTemp;
                                beginTime = beginTimeTemp;
                                endTime = endTimeTemp;
                                mTvTime.setText(timeSelectString);
                                refreshData();
                            }
                        });
                new XPopup.Builder(getContext())
                        .asCustom(hotelTimePicker)
                        .show();
                break;
            case R.id.select1:
                // A click on the tab that is already selected is ignored, which avoids a repeat
                // request.
                if(selectTabIndex == 0) return;
                selectTab(0);
                break;
            case R.id.select2:
                if(selectTabIndex == 1) return;
                selectTab(1);
                break;
            case R.id.select3:
                if(selectTabIndex == 2) return;
                selectTab(2);
                break;
            default:
                break;
        }
    }

    private void selectTab(int index){
        selectTabIndex = index;
        // The selected tab gets the highlight colour and its underline; the other two are reset,
        // which covers any previous selection.
        select_tv1.setTextColor(index == 0? getResources().getColor(R.color.FF948047): getResources().getColor(R.color.color_black_85));
        select_tv2.setTextColor(index == 1? getResources().getColor(R.color.FF948047):getResources().getColor(R.color.color_black_85));
        select_tv3.setTextColor(index == 2? getResources().getColor(R.color.FF948047):getResources().getColor(R.color.color_black_85));
        select_line1.setVisibility(index == 0?View.VISIBLE:View.INVISIBLE);
        select_line2.setVisibility(index == 1?View.VISIBLE:View.INVISIBLE);
        select_line3.setVisibility(index == 2?View.VISIBLE:View.INVISIBLE);
        // The header labels are built from the category name; for example, index 1 gives 食品收入 and
        // 食品成本, followed by the three fixed rate columns.
        String[] type = {typeStr[selectTabIndex]+"收入",
                typeStr[selectTabIndex]+"成本",
                "预算成本率",
                "实际成本率",
                "差异",
        };
        mTabAdapter.setTabData(Arrays.asList(type));
        // Only the table is reloaded, because the chart already shows all three categories.
        getCostSchedule();
    }

    @Override
    public void scrollTo(int scrollX, int scrollY) {
        if(headHorizontalScrollView != null){
            headHorizontalScrollView.scrollTo(scrollX,0);
        }
    }
}
