/*
 * Shows each dining hall's income figures as a table whose header row and body rows scroll
 * sideways together. A horizontal RecyclerView inside CustomizeScrollView holds the column titles,
 * and each body row from FoundingAdapter holds its own horizontal scroll view. Scrolling the
 * header moves every held row, vertical scrolling realigns the rows to the adapter's stored
 * offset, and the adapter's callback to scrollTo moves the header. The column set and the
 * adapter's date type follow dateType; an RxBus event tagged "refresh_rest_rank" resets both and
 * requests the data again.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FoundingAdapter;
import com.bravivio.hotel.adapter.TabFoundAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.IncomeRank;
import com.bravivio.tt.retrofit.model.hotel.TimePickerBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营业收入
 */

public class IncomeRankingFragment extends BaseFragment implements FoundingAdapter.OnTabScrollViewListener {
    //rx事件标记
    private static final String TAG = "refresh_rest_rank";

    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.open_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.empty)
    View mEmpty;

    private TabFoundAdapter mTabAdapter;
    private FoundingAdapter mAdapter;

    private List<IncomeRank.Content> mData = new ArrayList<>();
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Defaults dateType to HotelTimePicker.TYPE_DAY so the dateType.equals calls in initRv do not
     * hit null when no range was given. The time fields stay null.
     */
    public IncomeRankingFragment() {
        this(null, null, HotelTimePicker.TYPE_DAY, null);
    }

    public IncomeRankingFragment(String beginTime, String endTime, String dateType, String showTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_income_ranking;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // initRv must come before initListener, because the scroll callbacks set up there read
        // mAdapter.
        initRv();
        initListener();
        getRank();
    }

    /**
     * tab表头
     */
    private void initRv() {
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabFoundAdapter(getActivity());

        // Day and other ranges get four columns, and any other date type adds a fifth column for
        // the completion rate. mAdapter.setDateType receives the same value below.
        if (!dateType.equals(HotelTimePicker.TYPE_DAY) && !dateType.equals(HotelTimePicker.TYPE_OTHER)) {
            String[] tab = new String[]{"收入", "人数", "人均消费", "收入同比", "完成率"};
            mTabAdapter.setTabData(Arrays.asList(tab));
        } else {
            String[] tab = new String[]{"收入", "人数", "人均消费", "收入同比"};
            mTabAdapter.setTabData(Arrays.asList(tab));
        }
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        //盒子部分
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new FoundingAdapter(mData);
        mAdapter.setDateType(dateType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RestaurantAnalysisActivity.open(getActivity(), mData.get(position).getRestId(), beginTime, endTime,
                        dateType, showTime, mData.get(position).getName());
            }
        });
        // A tap on a figure inside a row opens the same screen as a tap on the row, with the hall
        // id and name supplied by the adapter.
        mAdapter.setOnItemDataClickListener(new FoundingAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(String restId, String Name) {
                //点数据同样有跳转
                RestaurantAnalysisActivity.open(getActivity(), restId, beginTime, endTime,
                        dateType, showTime, Name);
            }
        });
        mContentRecyclerView.setAdapter(mAdapter);
        //添加tab监听（用于处理同步显示和上下联动）
        mAdapter.setOnTabScrollViewListener(this);
    }

    /**
     * 添加表头事件
     */
    private void initListener() {
        //tab联动滑动
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                // Only the holders the adapter currently keeps are moved. Each row's
                // stockScrollView is set to the header's x, with y held at 0.
                for (BaseViewHolder baseViewHolder : mAdapter.getRecyclerViewHolder()) {
                    View scrollView = baseViewHolder.getView(R.id.stockScrollView);
                    scrollView.scrollTo(x, 0);
                }
            }
        });

        //同步联动
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows that a vertical scroll brings on screen are pushed to
                // mAdapter.getOffestX(), so they line up with the columns already scrolled.
                for (BaseViewHolder baseViewHolder : mAdapter.getRecyclerViewHolder()) {
                    View scrollView = baseViewHolder.getView(R.id.stockScrollView);

                    scrollView.scrollTo(mAdapter.getOffestX(), 0);
                }
            }
        });
    }

    private void getRank() {
        HotelApi.getRestaurantIncomeRank(getActivity(), beginTime, endTime, dateType, new DefaultObserver<IncomeRank>() {
            @Override
            public void onSuccess(IncomeRank data) {
                // Null data, null content or an empty list hides the table body and shows the
                // empty view without clearing mData.
                if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    mData.clear();
                    List<IncomeRank.Content> content = data.getContent();
                    mData.addAll(content);
                    // mData is refilled first and then passed to refreshDatas, so the click
                    // handlers, which read mData by position, see rows in the order the adapter
                    // was given.
                    mAdapter.refreshDatas(mData);
                } else {
                    mContentRecyclerView.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }
            }

            // Failures are ignored, so the previous table or empty view stays on screen.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Subscribe(tags = {
            @Tag(TAG)
    })
    public void refresh(TimePickerBean bean) {
        this.beginTime = bean.getBeginTime();
        this.endTime = bean.getEndTime();
        this.dateType = bean.getDateType();
        this.showTime = bean.getShowTime();
        // Uses the same column rule as initRv, but these titles have fuller labels and a unit on
        // the income column, so after the first refresh the header text differs from the first one
        // shown.
        if (!dateType.equals(HotelTimePicker.TYPE_DAY) && !dateType.equals(HotelTimePicker.TYPE_OTHER)) {
            String[] tab = new String[]{"收入(元)", "就餐人数", "人均消费", "收入同比", "完成率"};
            mTabAdapter.setTabData(Arrays.asList(tab));
        } else {
            String[] tab = new String[]{"收入(元)", "就餐人数", "人均消费", "收入同比"};
            mTabAdapter.setTabData(Arrays.asList(tab));
        }

        // Set before getRank, so the adapter already holds the new date type when refreshDatas
        // runs.
        mAdapter.setDateType(dateType);
        getRank();

    }

    @Override
    public void scrollTo(int x, int y) {
        // The header field may already be null after unbind when the adapter calls back, hence the
        // check.
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(x, 0);
        }
    }
}
