/*
 * Shows the banquet schedule for one day, either as plain booking rows or with staffing forecasts,
 * and lets the user move between days. onCreate reads the date and mode from the intent. initView
 * then builds the list, whose header holds the mode radio buttons and the total count.
 * checkPermission wires those buttons and issues the first request. Every change of date or mode
 * goes through getData, which fetches the day's hourly list and fills the adapter and the total.
 * mShowDate and mType are the shared state every path reads, mOriginDate anchors the 30-day limit
 * on forward steps, and the mode is saved on stop and on destroy.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.MeetingRoomScheduledAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RoomScheduledActivity extends BaseActivity implements View.OnClickListener {

    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private TextView mTvDate;
    private ImageView mIvRight;
    private LinearLayout mLlEmptyView;
    private LinearLayout mLlContent;
    private LinearLayout mLlNoPermission;
    private RecyclerView mRecyclerView;
    private MeetingRoomScheduledAdapter mAdapter;
    private String mShowDate;
    private View mHeaderView;
    private RadioButton mRbShowInfo, mRbShowPerson;
    private LinearLayout mLlUsePersonInfo;
    private TextView mTvTotalCount;
    /**
     * Date the screen was opened with. Only the right arrow reads it, capping forward steps at 30
     * days past it, and only a new intent resets it.
     */
    private String mOriginDate;
    /**
     * Starts from the mode that the last instance left in its onDestroy. The intent's type extra
     * replaces it when present.
     */
    private int mType = RoomStatusUtils.TYPE;

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled;
    }

    /**
     * Opens without extras, so the screen shows today in the mode held in RoomStatusUtils.TYPE.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, RoomScheduledActivity.class);
        context.startActivity(intent);
    }

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, RoomScheduledActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void open(Context context, String showDate, int type) {
        Intent intent = new Intent(context, RoomScheduledActivity.class);
        intent.putExtra("show_date", showDate);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("宴会预定", true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        // Passes on the current date and mode, so the future view starts from what
                        // is shown here.
                        RoomScheduledFutureActivity.open(RoomScheduledActivity.this, mShowDate, mType);
                    }
                });
        mTitle.setTextRight("未来30天预定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntentData must run before initView, because initView ends in checkPermission, which
        // reads mShowDate and mType to set the header and request data.
        initIntentData();
        initView();
        // initTitle comes last because mTitle is only assigned inside initView.
        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, the date and mode are read again and the 30-day anchor
        // moves to the new date. The header already exists, so only checkPermission runs again,
        // and it reloads the list.
        mShowDate = intent.getStringExtra("show_date");
        mType = intent.getIntExtra("type", RoomStatusUtils.TYPE);
        if (TextUtils.isEmpty(mShowDate)) {
            mShowDate = HotelTimeUtil.getCurrentDay();
        }
        mOriginDate = mShowDate;
        checkPermission();
    }

    private void initIntentData() {
        mShowDate = getIntent().getStringExtra("show_date");
        mType = getIntent().getIntExtra("type", RoomStatusUtils.TYPE);
        if (TextUtils.isEmpty(mShowDate)) {
            mShowDate = HotelTimeUtil.getCurrentDay();
        }
        mOriginDate = mShowDate;
    }

    private void checkPermission() {
        // Mode 1 hides the staffing panel and any other value shows it. The radio listeners below
        // use the same mapping: 1 for the info button and 2 for the person button.
        if (mType == 1) {
            mLlUsePersonInfo.setVisibility(View.GONE);
        } else {
            mLlUsePersonInfo.setVisibility(View.VISIBLE);
        }

        // Each call replaces the listeners instead of adding more, so calling this again from
        // onNewIntent does not stack requests. A listener fires only on a real change of checked
        // state, so the initial load comes from the getData call at the end of this method.
        mRbShowInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The button being unchecked also fires this listener with b false. Ignoring that
                // case keeps it to one request per switch.
                if (b) {
                    mType = 1;
                    getData();
                    mLlUsePersonInfo.setVisibility(View.GONE);
                }
            }
        });

        mRbShowPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mType = 2;
                    getData();
                    mLlUsePersonInfo.setVisibility(View.VISIBLE);
                }
            }
        });
        mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
        getData();
    }

    private void initView() {
        mTitle = (HotelTitleBar) findViewById(R.id.title);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mLlEmptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mLlNoPermission = (LinearLayout) findViewById(R.id.ll_no_permission);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingRoomScheduledAdapter(new ArrayList<>());
        mAdapter.setHeaderView(getHeaderView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(false);
        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        checkPermission();
    }

    private View getHeaderView() {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_meeting_room_scheduled_header, null);
        mRbShowInfo = (RadioButton) mHeaderView.findViewById(R.id.rb_show_info);
        mRbShowPerson = (RadioButton) mHeaderView.findViewById(R.id.rb_show_person);
        mLlUsePersonInfo = (LinearLayout) mHeaderView.findViewById(R.id.ll_use_person_info);
        mTvTotalCount = (TextView) mHeaderView.findViewById(R.id.tv_total_count);
        return mHeaderView;
    }

    private void getData() {
        // Each call sends the shown date and the current mode as banquetDate and type.
        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        map.put("banquetDate", mShowDate);
        map.put("type", mType);
        HotelApi.getRoomScheduledHour(map, new DefaultObserver<RoomScheduledHourBean>() {
            @Override
            public void onFail(int errorCode, String e) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(RoomScheduledHourBean bean) {
                // A null body or null content shows the empty view and returns before the total is
                // set, so the header keeps the previous count.
                if (bean == null || bean.getContent() == null) {
                    mLlEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }

                if (bean.getContent().getBanquetHourListVoList() != null && !bean.getContent().getBanquetHourListVoList().isEmpty()) {
                    // Type and date are set before setNewData so that the new rows are bound with
                    // the current mode and date.
                    mAdapter.setType(mType);
                    mAdapter.setDate(mShowDate);
                    mAdapter.setNewData(bean.getContent().getBanquetHourListVoList());
                    mLlEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mLlEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                // The total is updated even when the list is empty. The number is printed with a
                // fixed suffix, so 12 shows as "12人次".
                mTvTotalCount.setText(bean.getContent().getTotalForecastLaborNum() + "人次");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // The calendar opens at the shown date. A picked date replaces mShowDate as it is,
            // updates the label and reloads the list.
            CalendarPop.pop(this, 0, HotelTimeUtil.getDate(mShowDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String date) {
                    mShowDate = date;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
                    getData();
                }
            });
        } else if (view.getId() == R.id.iv_left) {
            // Stepping back has no lower bound.
            mShowDate = HotelTimeUtil.getPreDate(mShowDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
            getData();
        } else if (view.getId() == R.id.iv_right) {
            String nextDate = HotelTimeUtil.getNextDate(mShowDate);
            // The dates are compared as strings, which relies on their format sorting in date
            // order. Example: with mShowDate 30 days after mOriginDate, nextDate is 31 days after
            // it and sorts above afterDate, so the toast shows and the date stays. Every earlier
            // step is allowed.
            String afterDate = HotelTimeUtil.getAfterDate(mOriginDate, 30);
            if (afterDate.compareTo(nextDate) < 0) {
                ToastUtils.showToast("选择日期不能超过30天");
                return;
            }
            mShowDate = HotelTimeUtil.getNextDate(mShowDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persists the current mode each time the screen stops.
        SharedPreferencesUtil.instance().setBanquetOperation(mType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This static value becomes the starting mType of the next instance and the default when
        // an intent has no type extra, so the last chosen mode carries over within the process.
        RoomStatusUtils.TYPE = mType;
    }
}
