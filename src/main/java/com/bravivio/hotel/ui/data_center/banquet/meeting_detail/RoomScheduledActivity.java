/*
 * Shows one day's bookings, either as hourly banquet rows or as meeting sessions, depending on the
 * type the server returns in its reply. The shown date and the requested view type (1 or 2) are
 * the shared state: the arrows, the calendar pop-up and the two radio buttons each change one of
 * them and then call getData. getData's reply moves a single inflated header between two adapters
 * and sets which adapter the list uses. The starting date is kept separately so the forward arrow
 * stays within 30 days of it, and the last type is written back on stop and destroy so the next
 * open starts with it.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.MeetingBanquetDetailAdapter;
import com.bravivio.hotel.adapter.MeetingRoomScheduledAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBeanTwo;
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
    private RecyclerView mRecyclerView;
    private String mShowDate;//当前传过来显示的日期

    /**
     * The default comes from the static RoomStatusUtils.TYPE, which onDestroy overwrites, so a new
     * screen opens on the last type used.
     */
    private int mType = RoomStatusUtils.TYPE;//1: rb_show_info, 2: rb_show_person

    /**
     * With no extras, the screen shows today's date and the stored default type.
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

    /**
     * initIntentData reads these extras, or onNewIntent reads them when an existing instance is
     * reused.
     */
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
        mTitle.setTitleName("预定列表", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Passes on the current date and type, so the future view starts from what is
                // shown here.
                RoomScheduledFutureActivity.open(RoomScheduledActivity.this, mShowDate, mType);
            }
        });
        mTitle.setTextRight("未来时段预定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must be read before initView, because initView ends in checkPermission, which
        // loads data for mShowDate and mType.
        initIntentData();
        initView();
        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Date, type and the 30-day anchor are all replaced, then checkPermission reloads using
        // the views created in onCreate.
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
        // An absent or empty date falls back to today.
        if (TextUtils.isEmpty(mShowDate)) {
            mShowDate = HotelTimeUtil.getCurrentDay();
        }
        // mOriginDate stays fixed while the user steps through days, and the 30-day limit in
        // onClick counts from it.
        mOriginDate = mShowDate;
    }

    private LinearLayout mLlEmptyView;
    private LinearLayout mLlContent;
    private LinearLayout mLlNoPermission;
    private RadioButton mRbShowInfo;
    private RadioButton mRbShowPerson;
    private LinearLayout mLlUsePersonInfo;
    private TextView mTvTotalCount;
    private LinearLayout meetingHall;
    private HorizontalScrollView hsv_color;

    private void checkPermission() {
        // Type 1 hides the labour row and checks the info button; any other value, 2 included,
        // shows the row and checks the person button.
        if (mType == 1) {
            mLlUsePersonInfo.setVisibility(View.GONE);
            mRbShowInfo.setChecked(true);
        } else {
            mLlUsePersonInfo.setVisibility(View.VISIBLE);
            mRbShowPerson.setChecked(true);
        }
        // On the first call the listeners are not yet attached when setChecked runs, so only the
        // getData at the end loads.
        mRbShowInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the unchecked button's callback gets false
                // and does nothing.
                if (isChecked) {
                    mType = 1;
                    getData();
                    mLlUsePersonInfo.setVisibility(View.GONE);
                }
            }
        });
        mRbShowPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
        mLlEmptyView = findViewById(R.id.ll_empty_view);
        mLlContent = findViewById(R.id.ll_content);
        mLlNoPermission = findViewById(R.id.ll_no_permission);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter starts empty with its own freshly inflated header; because getHeaderView
        // reassigns the header fields, after both calls those fields point to the second header.
        mAdapter = new MeetingRoomScheduledAdapter(new ArrayList<>());
        mAdapter.setHeaderView(getHeaderView());
        mAdapter.setEnableLoadMore(false);

        mMeetingBanquetDetailAdapter = new MeetingBanquetDetailAdapter();
        mMeetingBanquetDetailAdapter.setHeaderView(getHeaderView());
        mMeetingBanquetDetailAdapter.setEnableLoadMore(false);

        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        checkPermission();
    }

    private View mHeaderView;
    private MeetingRoomScheduledAdapter mAdapter;
    private MeetingBanquetDetailAdapter mMeetingBanquetDetailAdapter;

    /**
     * Inflates a new header with no parent and points mHeaderView and every header child field at
     * it, dropping the earlier references.
     */
    private View getHeaderView() {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_meeting_room_scheduled_header, null);
        mRbShowInfo = mHeaderView.findViewById(R.id.rb_show_info);
        mRbShowPerson = mHeaderView.findViewById(R.id.rb_show_person);
        mLlUsePersonInfo = mHeaderView.findViewById(R.id.ll_use_person_info);
        mTvTotalCount = mHeaderView.findViewById(R.id.tv_total_count);
        meetingHall = mHeaderView.findViewById(R.id.meetingHall);
        hsv_color = mHeaderView.findViewById(R.id.hsv_color);
        return mHeaderView;
    }

    /**
     * Requests the schedule for mShowDate and mType; the reply's own type, not mType, decides
     * which adapter and which header parts are shown.
     */
    private void getData() {
        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        map.put("banquetDate", mShowDate);
        map.put("type", mType);
        HotelApi.getRoomScheduledHourV2(map, new DefaultObserver<RoomScheduledHourBeanTwo>() {
            @Override
            public void onFail(int code, String message) {
                // A failed request shows the empty view and hides the list, and leaves the current
                // adapter in place.
                mLlEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(RoomScheduledHourBeanTwo hourBean) {
                // A reply with no content leaves the screen as it was.
                if (hourBean.getContent() != null) {
                    // Type 1 reply: the hourly list goes to MeetingRoomScheduledAdapter, the
                    // colour legend and labour row are shown, and the meeting hall part is hidden.
                    if (hourBean.getContent().getType() == 1) {
                        mRbShowPerson.setVisibility(View.VISIBLE);
                        mLlUsePersonInfo.setVisibility(View.VISIBLE);
                        hsv_color.setVisibility(View.VISIBLE);
                        meetingHall.setVisibility(View.GONE);
                        if (hourBean.getContent().getHourVo().getBanquetHourListVoList() == null
                                || hourBean.getContent().getHourVo().getBanquetHourListVoList().isEmpty()) {
                            mLlEmptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            // The header that the fields point to is moved into this adapter
                            // before it is attached.
                            mMeetingBanquetDetailAdapter.removeHeaderView(mHeaderView);
                            mAdapter.setHeaderView(mHeaderView);
                            mRecyclerView.setAdapter(mAdapter);
                            // The adapter receives the current type and date along with the rows.
                            mAdapter.setType(mType);
                            mAdapter.setDate(mShowDate);
                            mAdapter.setNewData(hourBean.getContent().getHourVo().getBanquetHourListVoList());
                            mAdapter.notifyDataSetChanged();
                            mLlEmptyView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // The total is written even when the list is empty; for example, a total
                        // of 12 shows as 12 followed by the person-count suffix.
                        mTvTotalCount.setText(hourBean.getContent().getHourVo().getTotalForecastLaborNum() + "人次");
                    } else {
                        // Any other reply type makes the person button INVISIBLE, which keeps its
                        // space, and shows the meeting hall part instead of the legend.
                        mRbShowPerson.setVisibility(View.INVISIBLE);
                        mLlUsePersonInfo.setVisibility(View.GONE);
                        hsv_color.setVisibility(View.GONE);
                        meetingHall.setVisibility(View.VISIBLE);

                        // The header leaves the hourly adapter before joining this one, and unlike
                        // the other branch, this adapter is attached even when the list turns out
                        // empty.
                        mAdapter.removeHeaderView(mHeaderView);
                        mMeetingBanquetDetailAdapter.setHeaderView(mHeaderView);
                        mRecyclerView.setAdapter(mMeetingBanquetDetailAdapter);
                        if (hourBean.getContent().getSessionVo().getMeetingSessionListVoList() == null
                                || hourBean.getContent().getSessionVo().getMeetingSessionListVoList().isEmpty()) {
                            mLlEmptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMeetingBanquetDetailAdapter.setNewData(hourBean.getContent().getSessionVo().getMeetingSessionListVoList());
                            mMeetingBanquetDetailAdapter.setDate(mShowDate);
                            mMeetingBanquetDetailAdapter.notifyDataSetChanged();
                            mLlEmptyView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    private String mOriginDate;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // The calendar opens at the shown date, and a picked date is accepted without the
            // 30-day check.
            CalendarPop.pop(this, 0, HotelTimeUtil.getDate(mShowDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String d) {
                    mShowDate = d;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
                    getData();
                }
            });
        } else if (view.getId() == R.id.iv_left) {
            // The left arrow goes back one day with no lower bound.
            mShowDate = HotelTimeUtil.getPreDate(mShowDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(mShowDate));
            getData();
        } else if (view.getId() == R.id.iv_right) {
            String nextDate = HotelTimeUtil.getNextDate(mShowDate);
            // The limit counts from mOriginDate, not from today: with origin D, a step is allowed
            // while the next date is at most D+30, so a tap while showing D+30 only shows the
            // toast and the date stays.
            if (HotelTimeUtil.getAfterDate(mOriginDate, 30).compareTo(nextDate) < 0) {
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
        // Saved on every stop, so the chosen type persists after leaving the screen.
        SharedPreferencesUtil.instance().setBanquetOperation(mType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stored in the static default that the field initialiser and the intent lookups fall
        // back to.
        RoomStatusUtils.TYPE = mType;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled;
    }
}
