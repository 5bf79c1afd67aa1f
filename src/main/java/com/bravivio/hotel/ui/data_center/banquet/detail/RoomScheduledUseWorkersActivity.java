/*
 * Lists one day's banquets with an estimated labor headcount. A header shows the banquet count and
 * the total forecast labor, and MeetingRoomUseWorkersAdapter draws the rows below it. The day
 * comes from the intent and changes through the calendar popup or the arrows; each change updates
 * the label and calls getData again. getData fills the header and then shows either the list or an
 * empty view, depending on the response.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.MeetingRoomUseWorkersAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledListBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RoomScheduledUseWorkersActivity extends BaseActivity implements View.OnClickListener {

    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private TextView mTvDate;
    private ImageView mIvRight;
    private RecyclerView mRecyclerView;
    private View mLlDataView;
    private View mLlEmptyView;
    private View mLlContent;
    private View mLlNoPermission;
    /**
     * The single day shown; it is sent as banquetDate and seeds the calendar popup and the arrows.
     */
    private String beginDate;
    private MeetingRoomUseWorkersAdapter mAdapter;
    private View mHeaderView;
    /**
     * Header views are kept as fields so each load can write its counts without looking them up
     * again.
     */
    private TextView mTvBanquetNum;
    private TextView mTvUseCount;

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_use_workers;
    }

    /**
     * begin is read back by initIntentData under the same key.
     */
    public static void open(Context context, String begin) {
        Intent intent = new Intent(context, RoomScheduledUseWorkersActivity.class);
        intent.putExtra("beginDate", begin);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("预估用工人次", true)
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initView();
        initTitle();
    }

    private void initIntentData() {
        beginDate = getIntent().getStringExtra("beginDate");
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        mIvLeft = findViewById(R.id.iv_left);
        mTvDate = findViewById(R.id.tv_date);
        mIvRight = findViewById(R.id.iv_right);
        mRecyclerView = findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setDataAndNotify in getData.
        mAdapter = new MeetingRoomUseWorkersAdapter(new ArrayList<>());
        // The header is attached before binding so it sits above the rows; load-more is off
        // because one request returns the whole day.
        mAdapter.setHeaderView(getHeaderView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(false);


        mLlDataView = findViewById(R.id.ll_data_view);
        mLlEmptyView = findViewById(R.id.ll_empty_view);
        mLlContent = findViewById(R.id.ll_content);
        mLlNoPermission = findViewById(R.id.ll_no_permission);

        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
        getData();
    }

    private View getHeaderView() {
        // Inflated with no parent, so the layout params of the header's root view are not applied.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_meeting_room_use_workers_header, null);
        mTvBanquetNum = mHeaderView.findViewById(R.id.tv_count);
        mTvUseCount = mHeaderView.findViewById(R.id.tv_use_count);
        return mHeaderView;
    }

    private void getData() {
        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        map.put("banquetDate",beginDate);
        HotelApi.getRoomScheduledList(map, new DefaultObserver<RoomScheduledListBean>() {
            @Override
            public void onSuccess(RoomScheduledListBean response) {
                // A null response or null content returns without touching any view, so the
                // previous day's counts and rows stay visible.
                if (response == null || response.getContent() == null ) {
                    return;
                }
                // Counts are written before the empty check, so they update even for a day with no
                // banquets.
                mTvBanquetNum.setText(String.valueOf(response.getContent().getBanquetNum()));
                mTvUseCount.setText(String.valueOf(response.getContent().getForecastLaborNum()));

                // A null or empty list shows the empty view instead of the rows; the adapter keeps
                // its old rows, but they are hidden.
                if (response.getContent().getBanquetDetailVoList() == null
                || response.getContent().getBanquetDetailVoList().isEmpty()) {
                    mLlEmptyView.setVisibility(View.VISIBLE);
                    mLlDataView.setVisibility(View.GONE);
                    return;
                }
                // Replaces the adapter's data, then shows the data view again in case an earlier
                // empty day hid it.
                mAdapter.setDataAndNotify(response.getContent().getBanquetDetailVoList());
                mLlEmptyView.setVisibility(View.GONE);
                mLlDataView.setVisibility(View.VISIBLE);
            }

            // On failure the counts and rows from the last successful load are hidden and the
            // empty view shown, since the date label already shows the new date.
            @Override
            public void onFail(int status, String msg) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                mLlDataView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            CalendarPop.pop(RoomScheduledUseWorkersActivity.this, 0, HotelTimeUtil.getDate(beginDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String date) {
                    beginDate = date;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
                    getData();
                }
            });
        } else if (v.getId() == R.id.iv_left) {
            // The arrows move one day in either direction with no limit, then reload.
            beginDate = HotelTimeUtil.getPreDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        } else if (v.getId() == R.id.iv_right) {
            beginDate = HotelTimeUtil.getNextDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        }
    }
}
