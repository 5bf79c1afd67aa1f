/*
 * Shows a per-restaurant table of either income or meal metrics. A horizontal header row of column
 * titles sits above a vertical list of rows, and each row has its own horizontal scroll view.
 * bindView picks the titles and row adapter from the type argument, then requests data for the
 * current range. A successful load fills the rows and installs listeners that keep the header and
 * every row at the same horizontal offset. Tapping a row opens RestaurantAnalysisActivity for that
 * restaurant. updateTime changes the range, reloads, and pushes the new range into the adapter.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ItemRestaurantDetailAdapter;
import com.bravivio.hotel.adapter.RestaurantDetailTabAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.RestaurantDetailBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Implements the adapter's scroll listener so that horizontal scrolling inside a row moves the
 * header to match.
 */
public class RestaurantDetailFragment extends BaseFragment implements ItemRestaurantDetailAdapter.OnTabScrollViewListener{

    /**
     * The type argument must equal one of these two values, because bindView creates the row
     * adapter that it then uses only for these.
     */
    public static final String TYPE_INCOME_DETAIL = "incomeDetail";
    public static final String TYPE_MEAL_DETAIL = "mealDetails";

    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.status_layout)
    StatusLinearLayout statusLayout;

    private ItemRestaurantDetailAdapter adapter;
    private RestaurantDetailTabAdapter mTabAdapter;
    private DecimalFormat formatDecimal = new DecimalFormat("#0.00");
    /**
     * Five income columns: income, head count, spend per person, income year-on-year and output
     * per person. The six meal columns that follow are capacity, diners, occupancy rate, total
     * tables, tables opened and table-open rate.
     */
    private String[] inComeTitles = new String[]{"收入", "人数", "人均消费", "收入同比", "人均产值"};
    private String[] mealTitles = new String[]{"容纳人数", "就餐人数", "上座率", "总台数", "开台数", "开台率"};

    private static final String ARG_TYPE = "type";
    private static final String ARG_BEGIN_TIME = "arg_begin_time";
    private static final String ARG_END_TIME = "arg_end_time";
    private static final String ARG_DATE_TYPE = "arg_date_type";

    private String type;
    private String beginTime;
    private String endTime;

    /**
     * Kept only when there are no arguments. With arguments, onCreate replaces it even when the
     * stored value is null.
     */
    private String dateType = "DAY";
    /**
     * Initialised while beginTime is still null, so showTime is null until updateTime sets it.
     */
    private String showTime = beginTime;

    /**
     * Arguments are, in order: type, begin time, end time and date type. They are stored in the
     * fragment arguments and read back in onCreate.
     */
    public static RestaurantDetailFragment newInstance(String param1, String param2, String param3, String param4) {
        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, param1);
        args.putString(ARG_BEGIN_TIME, param2);
        args.putString(ARG_END_TIME, param3);
        args.putString(ARG_DATE_TYPE, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_restaurant_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            beginTime = getArguments().getString(ARG_BEGIN_TIME);
            endTime = getArguments().getString(ARG_END_TIME);
            dateType = getArguments().getString(ARG_DATE_TYPE);
        }
        // Without a begin time the range becomes a single day: now minus 24*3600*1000 = 86,400,000
        // ms (within int range), formatted yyyy-MM-dd. endTime is set to the same day, replacing
        // any end time that was passed.
        if (beginTime == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis() - 24 * 3600 * 1000);
            beginTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            endTime = beginTime;
        }
    }

    /**
     * The new range must be stored before requestRestaurantDetail reads it. The adapter is null
     * until bindView runs, hence the check.
     */
    public void updateTime(String beginTime, String endTime, String dateType, String showTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
        requestRestaurantDetail();
        if (adapter != null)
            adapter.updateSelectTime(beginTime, endTime, dateType, showTime);
    }

    /**
     * The header adapter and the row adapter are built with the same type, so the column titles
     * line up with the row cells. Nested scrolling is turned off on both lists. The row listener
     * is attached before the adapter is set, and the first request runs last, once both lists are
     * ready.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Head Adapter
        mTabAdapter = new RestaurantDetailTabAdapter();
        if (TextUtils.equals(type, TYPE_INCOME_DETAIL)) {
            mTabAdapter.setNewData(Arrays.asList(inComeTitles));
            adapter = new ItemRestaurantDetailAdapter(TYPE_INCOME_DETAIL, beginTime, endTime, dateType);
        }
        if (TextUtils.equals(type, TYPE_MEAL_DETAIL)) {
            mTabAdapter.setNewData(Arrays.asList(mealTitles));
            adapter = new ItemRestaurantDetailAdapter(TYPE_MEAL_DETAIL, beginTime, endTime, dateType);
        }
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        // Content Adapter
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(adapter);
        requestRestaurantDetail();
    }


    /**
     * Runs after every successful load. clearOnScrollListeners drops the previous content
     * listener, so repeated loads do not stack them.
     */
    private void initListener() {
        //HeadTab ScrollViewListener
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Header scroll moves every row's stockScrollView to the same x. y is pinned to 0.
                for (BaseViewHolder holder : adapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(l, 0);
                }
            }
        });

        mContentRecyclerView.clearOnScrollListeners();
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On vertical scroll, newly visible rows are moved to the adapter's stored x
                // offset so they stay aligned with the others.
                for (BaseViewHolder holder : adapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(adapter.getOffestX(), 0);
                }
            }
        });
        adapter.setOnItemDataClickListener(new ItemRestaurantDetailAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(String restCode, int openRate, String restName) {
                LogUtils.i("myLog restId: " + restCode);
                // Passes the fragment's current range, dateType and showTime along with the tapped
                // restaurant's code, open rate and name.
                RestaurantAnalysisActivity.open(RestaurantDetailFragment.this.getActivity(), restCode, beginTime, endTime, dateType, showTime, openRate, restName);
            }
        });
    }

    private void requestRestaurantDetail() {
        // The request always sends HotelTimePicker.TYPE_DAY, whatever dateType holds.
        HotelApi.requestRestaurantDetail(beginTime, endTime, HotelTimePicker.TYPE_DAY, new DefaultObserver<RestaurantDetailBean>() {
            @Override
            public void onSuccess(RestaurantDetailBean object) {
                // Null or empty content shows the empty state, and listeners are installed only
                // when there are rows.
                if (object.getContent() != null && object.getContent().size() != 0) {
                    statusLayout.showContent();
                    adapter.setNewData(object.getContent());
                    initListener();
                } else {
                    statusLayout.showEmptyContent();
                }
            }

            // A failure changes neither the status layout nor the rows.
            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Called when a row scrolls horizontally. The header follows to x = l. The null check covers
     * calls made when the header view is not bound.
     */
    @Override
    public void onScrollTo(int l, int t) {
        if (headHorizontalScrollView!=null){
            headHorizontalScrollView.scrollTo(l,0);
        }
    }
}
