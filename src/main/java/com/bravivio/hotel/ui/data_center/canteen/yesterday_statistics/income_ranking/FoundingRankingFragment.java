/*
 * Shows the table-opening ranking of dining halls for a time range as a vertical list backed by
 * OpenRankAdapter. The range is given to the constructor and kept across recreation through the
 * saved-instance Bundle. It is replaced when an RxBus event tagged "refresh_rest_rank" arrives,
 * and each change is followed by a new HotelApi request. Tapping a row opens
 * RestaurantAnalysisActivity for that hall with the current range.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.OpenRankAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.tt.retrofit.model.hotel.OpenTable;
import com.bravivio.tt.retrofit.model.hotel.TimePickerBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 开台统计
 */

public class FoundingRankingFragment extends BaseFragment {

    //rx事件标记
    private static final String TAG = "refresh_rest_rank";
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.open_rv)
    RecyclerView mRecyclerView;

    private OpenRankAdapter mAdapter;

    /**
     * The same list is handed to the adapter and read by position in the click handler, so it must
     * stay in step with the adapter's rows.
     */
    private List<OpenTable.Content> mData = new ArrayList<>();

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    private static final String KEY_BEGIN_TIME = "begin_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_DATE_TYPE = "date_type";
    private static final String KEY_SHOW_TIME = "show_time";

    /**
     * Used when the framework recreates the fragment; the range fields then come only from the
     * saved Bundle in onCreate.
     */
    public FoundingRankingFragment() {
    }

    public FoundingRankingFragment(String beginTime, String endTime, String dateType, String showTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are restored before super.onCreate, so they are set before the base class
        // runs. Each getString falls back to the current value when its key is absent.
        if (savedInstanceState != null) {
            beginTime = savedInstanceState.getString(KEY_BEGIN_TIME, beginTime);
            endTime = savedInstanceState.getString(KEY_END_TIME, endTime);
            dateType = savedInstanceState.getString(KEY_DATE_TYPE, dateType);
            showTime = savedInstanceState.getString(KEY_SHOW_TIME, showTime);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_BEGIN_TIME, beginTime);
        outState.putString(KEY_END_TIME, endTime);
        outState.putString(KEY_DATE_TYPE, dateType);
        outState.putString(KEY_SHOW_TIME, showTime);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initRv();
        getRank();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRv() {
        mAdapter = new OpenRankAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the overload without a department id, so the analysis screen gets deptId 0.
                RestaurantAnalysisActivity.open(getActivity(), mData.get(position).getRestId(),
                        beginTime, endTime, dateType, showTime, mData.get(position).getName());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getRank() {
        HotelApi.getOpenTableRank(getActivity(), beginTime, endTime, dateType, new DefaultObserver<OpenTable>() {
            @Override
            public void onSuccess(OpenTable data) {
                // A null response, null content or an empty list shows the empty view. mData is
                // then left as it was, only hidden.
                if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    mData.clear();
                    mData.addAll(data.getContent());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }

            }

            // Failures are ignored, so whatever list or empty view was last shown stays on screen.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_founding;
    }

    /**
     * IncomeRankingFragment listens on the same tag string, so one posted TimePickerBean refreshes
     * both rankings.
     */
    @Subscribe(tags = {
            @Tag(TAG)
    })
    public void refresh(TimePickerBean bean) {
        this.beginTime = bean.getBeginTime();
        this.endTime = bean.getEndTime();
        this.dateType = bean.getDateType();
        this.showTime = bean.getShowTime();
        // showTime is not sent with the request; it is only passed on when a row opens the
        // analysis screen.
        getRank();
    }

}
