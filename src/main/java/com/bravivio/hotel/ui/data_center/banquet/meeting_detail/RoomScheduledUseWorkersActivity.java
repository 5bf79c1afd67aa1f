/*
 * Shows one day's banquet count and forecast labour count in a header, above a list of banquet
 * details. The date arrives through open(). The calendar popup and the two arrows each replace
 * beginDate, update the date label and call getData. getData requests that day's data and switches
 * between the list and an empty view.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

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

/**
 * 预估用工界面
 */
public class RoomScheduledUseWorkersActivity extends BaseActivity implements View.OnClickListener {
    private HotelTitleBar mTitle; // 标题
    private ImageView mIvLeft; // 左移日期
    private ImageView mIvRight; // 右移日期
    private TextView mTvDate; // 当前日期
    private RecyclerView mRecyclerView;

    /**
     * Day being shown, sent to the server as banquetDate.
     */
    private String beginDate;
    private MeetingRoomUseWorkersAdapter mAdapter;
    private View mHeaderView;
    private TextView mTvBanquetNum;
    private TextView mTvUseCount;
    private View mLlDataView;
    private View mLlEmptyView;
    private View mLlContent;
    private View mLlNoPermission;

    /**
     * The extra key must match the one read in initIntentData.
     */
    public static void open(Context mContext, final String date) {
        Intent mIntent = new Intent(mContext, RoomScheduledUseWorkersActivity.class);
        mIntent.putExtra("beginDate", date);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_use_workers;
    }


    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("预估用工人次", true).
                setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
        // Intent data is read before initView because initView formats beginDate and sends the
        // first request; initTitle comes after because initView assigns mTitle.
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

        mAdapter = new MeetingRoomUseWorkersAdapter(new ArrayList<>());
        mHeaderView = getHeaderView();
        // The header is set before the adapter is bound to the list. Load-more is off because the
        // request carries no paging, so one response fills the whole list.
        mAdapter.setHeaderView(mHeaderView);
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
        // Inflated with no parent view; the two count TextViews are kept as fields so getData can
        // update them after each response.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_meeting_room_use_workers_header, null);
        mTvBanquetNum = headerView.findViewById(R.id.tv_count);
        mTvUseCount = headerView.findViewById(R.id.tv_use_count);
        return headerView;
    }

    private void getData() {
        MyProgressUtil.showProgress(RoomScheduledUseWorkersActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("banquetDate", beginDate);
        HotelApi.getRoomScheduledList(map, new DefaultObserver<RoomScheduledListBean>() {
            @Override
            public void onSuccess(RoomScheduledListBean mBean) {
                if (mBean != null && mBean.getContent() != null) {
                    // The counts are written before the list check, so they are updated even for a
                    // day with no detail rows.
                    mTvBanquetNum.setText(String.valueOf(mBean.getContent().getBanquetNum()));
                    mTvUseCount.setText(String.valueOf(mBean.getContent().getForecastLaborNum()));

                    // A null or empty list switches to the empty view and leaves the adapter's
                    // data as it was.
                    if (mBean.getContent().getBanquetDetailVoList() == null || mBean.getContent().getBanquetDetailVoList().isEmpty()) {
                        mLlEmptyView.setVisibility(View.VISIBLE);
                        mLlDataView.setVisibility(View.GONE);
                    } else {
                        // The new list goes to the adapter before the data view is made visible.
                        mAdapter.setDataAndNotify(mBean.getContent().getBanquetDetailVoList());
                        mLlEmptyView.setVisibility(View.GONE);
                        mLlDataView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Hide the previous day's counts and rows so they are not shown under the new date.
                mLlEmptyView.setVisibility(View.VISIBLE);
                mLlDataView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // The popup opens on the current day, and any chosen date is accepted.
            CalendarPop.pop(RoomScheduledUseWorkersActivity.this, 0, HotelTimeUtil.getDate(beginDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String selectedDate) {
                    beginDate = selectedDate;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
                    getData();
                }
            });
        } else if (view.getId() == R.id.iv_left) {
            // The arrows step one day at a time with no limit in either direction, unlike the
            // 30-day screen.
            beginDate = HotelTimeUtil.getPreDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        } else if (view.getId() == R.id.iv_right) {
            beginDate = HotelTimeUtil.getNextDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        }
    }
}
