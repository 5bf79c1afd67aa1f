/*
 * Shows how many rooms of each room type can still be sold, as one screen with three parts. The
 * parts are a bar chart fed by HotelApi.getCleaner, a table of future saleable rooms, and a bar
 * chart of the VC room forecast. initView starts all three requests at once, and each response
 * shows either its chart or table or its empty view. The table has a horizontally scrolling header
 * and rows whose inner scroll views are kept at the same x offset as the header. The radio group
 * picks roomType and reloads only the table. When the "showCleanInfo" extra is set, the outer
 * ScrollView jumps to the bottom after data arrives.
 */
package com.bravivio.hotel.ui.data_center.guest_room.can_sold;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FutureRoomAdapter;
import com.bravivio.hotel.adapter.TabAdapter;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.marer_view.ChartMarkerView;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.Cleaner;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableFuture;
import com.bravivio.tt.retrofit.model.hotel.VcRoomForecastBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FutureRoomAdapter.OnTabScrollViewListener so that a horizontal swipe inside a row can
 * move the header through scrollTo.
 */
public class RoomCanSoldActivity extends BaseActivity implements View.OnClickListener,
        FutureRoomAdapter.OnTabScrollViewListener {
    //各个房型可卖房

    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    private FutureRoomAdapter mFutureAdapter;
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.saleable_chart)
    BarChart chart;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.rv_chart)
    RecyclerView mRvChart;
    @BindView(R.id.combined_chart)
    BarChart combinedChart;
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.btn1)
    View mBtn1;
    @BindView(R.id.btn2)
    View mBtn2;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;
    @BindView(R.id.empty3)
    View empty3;
    @BindView(R.id.roomMonitor_time)
    TextView mTime;

    /**
     * Static, so it outlives one activity instance and is shared by all of them; initView clears
     * it before adding its single color.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();

    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.today_root)
    View mTodayRoot;
    @BindView(R.id.future_root)
    View mFutureRoot;
    /**
     * Holds the one bar color that both combinedChart and combinedChartVcForecast pass to
     * ChartUtil.setSingleBarWithValue; it is static and is cleared in initView.
     */
    public static ArrayList<Integer> colorsCombined = new ArrayList<>();
    /**
     * The list FutureRoomAdapter was built with; it is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<RoomSaleableFuture.Content.RoomList> mFutureData = new ArrayList<>();
    private TabAdapter mTabAdapter;
    @BindView(R.id.rv_combined)
    RecyclerView mRvCombined;
    private List<Drawable> lineDraw1 = new ArrayList<>();
    List<RoomSaleableFuture.Content.RoomList> roomList = new ArrayList<>();
    List<RoomSaleableFuture.Content.RoomList> roomSoldList = new ArrayList<>();
    /**
     * Sent as a string to getRoomSaleableFuture: btn1 sets 1 and btn2 sets 2; it starts at 1.
     */
    private int roomType = 1;
    private boolean showCleanInfo;
    /**
     * Cleared after the first table load, so later reloads from the radio group keep the user's
     * scroll position.
     */
    private boolean needScrollBottom = true;  // 是否需要滑动到底部
    @BindView(R.id.root4)
    View root4;
    @BindView(R.id.combined_chart_vc_forecast)
    BarChart combinedChartVcForecast;
    @BindView(R.id.rv_combined_vc_forecast)
    RecyclerView rvCombinedVcForecast;
    @BindView(R.id.empty4)
    View empty4;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.canSold_title)
    HotelTitleBar mTitle;

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_room_can_sold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called with 1 before the requests start; both callbacks of the table request and the
        // failure of the forecast request call it with 0.
        showPageStatus(1);
        initTitle();
        initView();
    }

    private void initTitle() {
        mTitle.setTitleName("各个房型可卖房", true)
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

    private void initView() {
        // Without these clears, each new launch would append another color to the static lists.
        colors.clear();
        colorsCombined.clear();
        colors.add(ColorTemplate.rgb("#333FFF"));
        // A missing "updateTime" extra gives null, and the TextView then shows empty text.
        mTime.setText(getIntent().getStringExtra("updateTime"));
        showCleanInfo = getIntent().getBooleanExtra("showCleanInfo", false);
        mTitle1.setText("今日各个房型剩余可卖房");
        colorsCombined.add(getResources().getColor(R.color.FF8640FF));
        lineDraw1.add(getResources().getDrawable(R.drawable.chart_line2));
        // Each change of the checked button updates roomType, shows the progress dialog and
        // reloads only the table; the two charts are not fetched again.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn1) {
                    roomType = 1;
                } else if (checkedId == R.id.btn2) {
                    roomType = 2;
                }
                MyProgressUtil.showProgress(mContext);
                getSaleableFuture();
            }
        });
        // initRv must run before initListener, because both scroll listeners read mFutureAdapter
        // and fail if it is still null.
        initRv();
        initListener();
        // The three requests run independently, so their responses may arrive in any order.
        getOpenRateWithAveragePrice();
        getSaleableFuture();
        getVcRoomForecast();
    }

    //初始化表头横向recyclerView适配器
    private void initRv() {
        // The header row scrolls horizontally and gets its column titles from setTabData once the
        // table data arrives.
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(this);
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mFutureAdapter = new FutureRoomAdapter(mFutureData);
        mContentRecyclerView.setAdapter(mFutureAdapter);
        // Lets the adapter report row swipes back to this activity's scrollTo.
        mFutureAdapter.setOnTabScrollViewListener(this);
    }
    //初始化表头横向scrollView监听
    private void initListener() {
        // When the header scrolls, every row holder's stockScrollView moves to the same x, so the
        // columns stay aligned.
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                for (BaseViewHolder viewHolder : mFutureAdapter.getRecyclerViewHolder()) {
                    viewHolder.getView(R.id.stockScrollView).scrollTo(x, 0);
                }
            }
        });
        // On vertical scrolling, rows that come into view are moved to the adapter's stored
        // offset, so newly bound rows line up with the rest.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder viewHolder : mFutureAdapter.getRecyclerViewHolder()) {
                    viewHolder.getView(R.id.stockScrollView).scrollTo(mFutureAdapter.getOffestX(), 0);
                }
            }
        });
    }





    @Override
    public void onClick(View v) {
    }

    private void getOpenRateWithAveragePrice() {

        HotelApi.getCleaner(this, new DefaultObserver<Cleaner>() {
            @Override
            public void onSuccess(Cleaner cleaner1) {
                // The chart is drawn only when the series list is non-empty; a null response, null
                // content or empty series shows empty3 instead.
                if (cleaner1 != null && cleaner1.getContent() != null
                        && cleaner1.getContent().getSeries() != null
                        && cleaner1.getContent().getSeries().size() > 0) {
                    empty3.setVisibility(View.GONE);
                    mRvCombined.setVisibility(View.GONE);
                    combinedChart.setVisibility(View.VISIBLE);
                    CommonChart content1 = cleaner1.getContent();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> stringArrayList1 = new ArrayList<>();
                    // Only series index 0 becomes bars, with the data index as x; for example,
                    // data [3, 5] gives entries (0, 3) and (1, 5), and other series are skipped.
                    for (int i = 0; i < content1.getSeries().size(); i++) {
                        for (int j = 0; j < content1.getSeries().get(i).getData().size(); j++) {
                            if (i == 0) {
                                entries.add(new BarEntry(j, content1.getSeries().get(i).getData().get(j)));
                            }
                        }
                    }
                    // Each x-axis label keeps the characters from index 5 on, so a ten-character
                    // label keeps its last five; a label shorter than five characters throws
                    // StringIndexOutOfBoundsException.
                    for (int i = 0; i < content1.getXaxis().size(); i++) {
                        stringArrayList1.add(content1.getXaxis().get(i).substring(5));
                    }
                    ChartMarkerView mChartMarkerView = new ChartMarkerView(AndroidApplication.getContext(), R.layout.chart_marker_view, false,"人");
                    mChartMarkerView.setChartView(combinedChart);
                    combinedChart.setMarker(mChartMarkerView);
                    // Tilts the labels by −60 degrees so that neighboring labels do not overlap.
                    combinedChart.getXAxis().setLabelRotationAngle(-60f);
                    ChartUtil.setSingleBarWithValue(combinedChart, entries, stringArrayList1, colorsCombined, "人");
                } else {
                    combinedChart.setVisibility(View.GONE);
                    empty3.setVisibility(View.VISIBLE);
                    mRvCombined.setVisibility(View.GONE);
                }
                // Runs on every successful response, whether or not data was found.
                scrollBottom();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }


    private void getSaleableFuture() {
        // roomType is read when the request is made, so the radio listener must set it before
        // calling this method.
        HotelApi.getRoomSaleableFuture(this, String.valueOf(roomType), new DefaultObserver<RoomSaleableFuture>() {
            @Override
            public void onFail(int code, String error) {
                showPageStatus(0);
            }

            @Override
            public void onSuccess(RoomSaleableFuture roomSaleableFuture) {
                showPageStatus(0);
                // The size check guarantees that index 0 exists for the getFutureList calls below.
                if (null != roomSaleableFuture && null != roomSaleableFuture.getContent() && roomSaleableFuture.getContent().getList().size() > 0) {
                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    empty2.setVisibility(View.GONE);
                    roomList = roomSaleableFuture.getContent().getList();
                    roomSoldList = roomSaleableFuture.getContent().getList();
                    // The checked button decides which list fills the adapter; both branches clear
                    // mFutureData first, so rows never pile up across reloads.
                    int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
                    if (checkedRadioButtonId == R.id.btn1) {
                        mFutureData.clear();
                        mFutureData.addAll(roomList);
                        // The header columns come from the first row's future list, so every row
                        // is assumed to share that column layout.
                        List<RoomSaleableFuture.Content.RoomList.FutureList> futureList = roomList.get(0).getFutureList();
                        mTabAdapter.setTabData(futureList);
                        mFutureAdapter.notifyDataSetChanged();
                    } else {
                        mFutureData.clear();
                        mFutureData.addAll(roomSoldList);
                        List<RoomSaleableFuture.Content.RoomList.FutureList> futureList = roomSoldList.get(0).getFutureList();
                        mTabAdapter.setTabData(futureList);
                        mFutureAdapter.notifyDataSetChanged();
                    }
                } else {
                    mContentRecyclerView.setVisibility(View.GONE);
                    empty2.setVisibility(View.VISIBLE);
                }
                if (needScrollBottom) {
                    needScrollBottom = false;
                    scrollBottom();
                }
            }
        });
    }

    @Override
    public void scrollTo(int dx, int dy) {
        // Guards against calls after unbind, which sets the bound view fields to null.
        if (null != headHorizontalScrollView) {
            headHorizontalScrollView.scrollTo(dx, 0);
        }
    }

    /**
     * Uses the same pattern as getOpenRateWithAveragePrice: series 0 becomes bars indexed by
     * position, and labels drop their first five characters.
     */
    public void getVcRoomForecast() {
        HotelApi.getVcRoomForecast(this, new DefaultObserver<VcRoomForecastBean>() {
            @Override
            public void onFail(int code, String error) {
                showPageStatus(0);
            }

            @Override
            public void onSuccess(VcRoomForecastBean vcRoomForecastBean) {
                // An empty or missing series shows empty4 and hides the chart.
                if (vcRoomForecastBean != null && vcRoomForecastBean.getContent() != null
                        && vcRoomForecastBean.getContent().getSeries() != null
                        && vcRoomForecastBean.getContent().getSeries().size() > 0) {
                    empty4.setVisibility(View.GONE);
                    rvCombinedVcForecast.setVisibility(View.GONE);
                    combinedChartVcForecast.setVisibility(View.VISIBLE);
                    CommonChart content1 = vcRoomForecastBean.getContent();
                    ArrayList<BarEntry> dataEntries = new ArrayList<>();
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (int i = 0; i < content1.getSeries().size(); i++) {
                        for (int j = 0; j < content1.getSeries().get(i).getData().size(); j++) {
                            if (i == 0) {
                                dataEntries.add(new BarEntry(j, content1.getSeries().get(i).getData().get(j)));
                            }
                        }
                    }
                    for (int i = 0; i < content1.getXaxis().size(); i++) {
                        stringArrayList.add(content1.getXaxis().get(i).substring(5));
                    }
                    ChartMarkerView mChartMarkerView = new ChartMarkerView(AndroidApplication.getContext(),R.layout.chart_marker_view, false,"人");
                    mChartMarkerView.setChartView(combinedChartVcForecast);
                    combinedChartVcForecast.setMarker(mChartMarkerView);
                    combinedChartVcForecast.getXAxis().setLabelRotationAngle(-60f);
                    ChartUtil.setSingleBarWithValue(combinedChartVcForecast, dataEntries, stringArrayList, colorsCombined, "人");
                } else {
                    combinedChartVcForecast.setVisibility(View.GONE);
                    empty4.setVisibility(View.VISIBLE);
                    rvCombinedVcForecast.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing unless the "showCleanInfo" extra was true.
     */
    private void scrollBottom() {
        if (showCleanInfo) {
            // Posting waits until the pending layout has run, so fullScroll measures the content
            // that was just filled in.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
