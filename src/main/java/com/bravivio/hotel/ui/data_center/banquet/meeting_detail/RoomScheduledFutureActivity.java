/*
 * Shows a scrollable grid of halls against consecutive days, starting from a chosen date, in one
 * of two display modes. The start date and mode arrive through open() and are read in onCreate.
 * Every date change (calendar popup or arrows) or mode change (radio buttons) rewrites beginDate
 * or mType and calls getData again. getData derives endDate from the shared static interval and
 * requests the schedule. It then rebuilds the day columns and one row of cells per hall, and hands
 * them to one of two panel adapters depending on the type the response reports. The mode in effect
 * on exit is copied to RoomStatusUtils.TYPE.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RoomScheduledMeetHallPanelAdapter;
import com.bravivio.hotel.adapter.RoomScheduledPanelAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayTwoBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 会议室详情预定界面
 */
public class RoomScheduledFutureActivity extends BaseActivity implements View.OnClickListener {
    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvDate;
    private RoomScheduledPanelAdapter mAdapter;
    private RoomScheduledMeetHallPanelAdapter meetHallPanelAdapter;
    private String beginDate;
    /**
     * Display mode sent as the request's type: 1, the default when the extra is missing, or 2, set
     * by the person radio button.
     */
    private int mType = 1;

    /**
     * Shared formatters used while building the day columns; the yyyy-MM-dd text is also the key
     * looked up in each hall's dateViewMap, so dates whose keys don't match come out as empty
     * cells.
     */
    public static final SimpleDateFormat DAY_UI_YEAR_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.CHINA);


    private HorizontalScrollView mHsvColor;
    private ScrollablePanel mScrollablePanel;
    private RadioButton mRbShowInfo;
    private RadioButton mRbShowPerson;
    private LinearLayout mLlContent;
    private LinearLayout mLlNoPermission;
    private LinearLayout mLlUsePersonInfo;
    private String endDate;
    /**
     * Start date the screen was opened with; the right arrow measures its 30-day limit from here,
     * while beginDate moves.
     */
    private String originDate;
    private LinearLayout meetingHall;
    /**
     * Number of day columns; being static, it is shared by all instances and keeps its last value
     * between openings. It starts at 30 and is overwritten by each successful response.
     */
    public static int interval = 30;

    /**
     * The extra keys written here must match the ones read in initIntentData.
     */
    public static void open(Context context, final String beginDate, final int type) {
        Intent intent = new Intent(context, RoomScheduledFutureActivity.class);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled_future;
    }


    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("未来30天预定", true).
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
        // initIntentData must run first because initView reads mType and beginDate and sends the
        // first request; initTitle comes after initView, which assigns mTitle.
        initIntentData();
        initView();
        initTitle();
    }

    private void initIntentData() {
        beginDate = getIntent().getStringExtra("beginDate");
        mType = getIntent().getIntExtra("type", 1);
        // Kept separately so later right-arrow moves can be checked against the opening date.
        originDate = beginDate;
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        mIvLeft = findViewById(R.id.iv_left);
        mTvDate = findViewById(R.id.tv_date);
        mIvRight = findViewById(R.id.iv_right);
        mRbShowInfo = findViewById(R.id.rb_show_info);
        mRbShowPerson = findViewById(R.id.rb_show_person);
        mLlContent = findViewById(R.id.ll_content);
        mLlNoPermission = findViewById(R.id.ll_no_permission);
        mLlUsePersonInfo = findViewById(R.id.ll_use_person_info);
        mHsvColor = findViewById(R.id.hsv_color);
        meetingHall = findViewById(R.id.meetingHall);
        //第一步：获取PanelView实例
        mScrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        mAdapter = new RoomScheduledPanelAdapter();
        meetHallPanelAdapter = new RoomScheduledMeetHallPanelAdapter();
        // Mode 1 shows the colour legend strip; any other mode hides it.
        if (mType == 1) {
            mLlUsePersonInfo.setVisibility(View.GONE);
            mHsvColor.setVisibility(View.VISIBLE);
        } else {
            mLlUsePersonInfo.setVisibility(View.GONE);
            mHsvColor.setVisibility(View.GONE);
        }

        mRbShowInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when the button becomes unchecked; only the newly
                // checked button changes the mode and reloads.
                if (isChecked) {
                    mType = 1;
                    getData();
                    mLlUsePersonInfo.setVisibility(View.GONE);
                    mHsvColor.setVisibility(View.VISIBLE);
                }
            }
        });
        mRbShowPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = 2;
                    getData();
                    mLlUsePersonInfo.setVisibility(View.GONE);
                    mHsvColor.setVisibility(View.GONE);
                }
            }
        });
        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));

        refresh();
    }

    private void getData() {
        // endDate is recomputed only when beginDate is non-empty; otherwise the previous endDate
        // is sent. With interval 30 it lands 29 days after beginDate, giving a 30-day inclusive
        // range, and it uses whatever interval the last response set.
        if (!TextUtils.isEmpty(beginDate)) {
            endDate = HotelTimeUtil.getAfterDate(beginDate, interval - 1);
        }
        MyProgressUtil.showProgress(RoomScheduledFutureActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("type", mType);
        HotelApi.getV2RoomScheduledDay(map, new DefaultObserver<RoomScheduledDayTwoBean>() {
            @Override
            public void onSuccess(RoomScheduledDayTwoBean mBean) {
                if (mBean != null && mBean.getContent() != null) {
                    List<RoomScheduledDateInfo> dateInfoList = new ArrayList<>();
                    List<RoomScheduledInfo> roomInfoList = new ArrayList<>();
                    Calendar instance = Calendar.getInstance();
                    // The calendar starts at beginDate, so column i is i days after it.
                    Date date = HotelTimeUtil.getDate(beginDate);
                    instance.setTime(date);

                    if (mBean.getContent() != null && mBean.getContent().getMeetingDayListVoList() != null
                            && !mBean.getContent().getMeetingDayListVoList().isEmpty()) {
                        // The column count is the number of dates in the first meeting hall's
                        // dateViewMap; a map with 30 entries gives 30 columns. This runs whatever
                        // type the response reports, and the value also sets the range of the next
                        // request.
                        interval = mBean.getContent().getMeetingDayListVoList().get(0).getDateViewMap().size();
                        LogUtils.e("skyward: interval: " + interval);
                    } else {
                        interval = 30;
                    }
                    // Builds interval consecutive day columns starting at beginDate: 30
                    // columns when interval is 30.
                    for (int i = 0; i < interval; i++) {
                        RoomScheduledDateInfo scheduledDateInfo = new RoomScheduledDateInfo();

                        String fullDate = DAY_UI_YEAR_MONTH_DAY_FORMAT.format(instance.getTime());
                        String dayUi = DAY_UI_MONTH_DAY_FORMAT.format(instance.getTime());
                        String week = WEEK_FORMAT.format(instance.getTime());
                        scheduledDateInfo.setDate(dayUi);
                        scheduledDateInfo.setWeek(week);
                        scheduledDateInfo.setFullDate(fullDate);
                        dateInfoList.add(scheduledDateInfo);
                        // Advances one day; Calendar rolls over month and year ends.
                        instance.add(Calendar.DATE, 1);
                    }

                    // The type reported by the server, not mType, picks which list and which
                    // adapter are used.
                    if (mBean.getContent().getType() == 1) { //板数返回
                        mRbShowPerson.setVisibility(View.VISIBLE);
                        mHsvColor.setVisibility(View.VISIBLE);
                        meetingHall.setVisibility(View.GONE);
                        List<List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean>> ordersList = new ArrayList<>();
                        for (RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO banquetDayListVoListDTO : mBean.getContent().getBanquetDayListVoList()) {
                            RoomScheduledInfo roomInfo = new RoomScheduledInfo();
                            roomInfo.setRoomName(banquetDayListVoListDTO.getHallName());
                            roomInfoList.add(roomInfo);
                            List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean> dateOrders = new ArrayList<>();
                            // Each hall gets exactly one cell per day column, in column order, so
                            // its row lines up with dateInfoList.
                            for (int i = 0; i < dateInfoList.size(); i++) {
                                String fullDate = dateInfoList.get(i).getFullDate();
                                RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean order;
                                Map<String, RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean> dateViewMap = banquetDayListVoListDTO.getDateViewMap();
                                // A day missing from the map gets a new empty PropertiesBean so
                                // the cell still exists. A day that is present uses the map's own
                                // object, which is given its date in place.
                                if (dateViewMap != null && dateViewMap.containsKey(fullDate)) {
                                    order = dateViewMap.get(fullDate);
                                    order.setDate(fullDate);
                                    dateOrders.add(order);
                                } else {
                                    order = new RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean();
                                    order.setDate(fullDate);
                                    dateOrders.add(order);
                                }
                            }
                            ordersList.add(dateOrders);
                        }
                        // All four lists are set before the panel is given the adapter.
                        mAdapter.setType(mType);
                        mAdapter.setRoomInfoList(roomInfoList);
                        mAdapter.setDateInfoList(dateInfoList);
                        mAdapter.setOrdersList(ordersList);
                        mScrollablePanel.setPanelAdapter(mAdapter);
                    } else {//人次返回
                        // INVISIBLE rather than GONE keeps the person button's space in the
                        // layout.
                        mRbShowPerson.setVisibility(View.INVISIBLE);
                        mHsvColor.setVisibility(View.GONE);
                        meetingHall.setVisibility(View.VISIBLE);
                        List<List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean>> ordersList = new ArrayList<>();
                        // Same row-building as the branch above, using the meeting-hall types and
                        // the meeting list.
                        for (RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO banquetDayListVoListDTO : mBean.getContent().getMeetingDayListVoList()) {
                            RoomScheduledInfo roomInfo = new RoomScheduledInfo();
                            roomInfo.setRoomName(banquetDayListVoListDTO.getHallName());
                            roomInfoList.add(roomInfo);
                            List<RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean> dateOrders = new ArrayList<>();

                            for (int i = 0; i < dateInfoList.size(); i++) {
                                String fullDate = dateInfoList.get(i).getFullDate();
                                RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean order;
                                Map<String, RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean> dateViewMap = banquetDayListVoListDTO.getDateViewMap();
                                if (dateViewMap != null && dateViewMap.containsKey(fullDate)) {
                                    order = dateViewMap.get(fullDate);
                                    order.setDate(fullDate);
                                    dateOrders.add(order);
                                } else {
                                    order = new RoomScheduledDayTwoBean.ContentDTO.MeetingDayListVoListDTO.PropertiesBean();
                                    order.setDate(fullDate);
                                    dateOrders.add(order);
                                }
                            }
                            ordersList.add(dateOrders);
                        }
                        // The meeting-hall adapter is always given type 1 here, whatever mType is.
                        meetHallPanelAdapter.setType(1);
                        meetHallPanelAdapter.setRoomInfoList(roomInfoList);
                        meetHallPanelAdapter.setDateInfoList(dateInfoList);
                        meetHallPanelAdapter.setOrdersList(ordersList);
                        mScrollablePanel.setPanelAdapter(meetHallPanelAdapter);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void refresh() {
        getData();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // The popup opens on the current beginDate, and a chosen date replaces it with no
            // 30-day check.
            CalendarPop.pop(RoomScheduledFutureActivity.this, 0, HotelTimeUtil.getDate(beginDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String selectedDate) {
                    beginDate = selectedDate;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
                    getData();
                }
            });
        } else if (view.getId() == R.id.iv_left) {
            // Moving back has no lower bound, so beginDate can go earlier than originDate.
            beginDate = HotelTimeUtil.getPreDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        } else if (view.getId() == R.id.iv_right) {
            String afterDate = HotelTimeUtil.getNextDate(beginDate);
            String afterDate30 = HotelTimeUtil.getAfterDate(originDate, 30);
            // The step is refused when the next start would pass originDate plus 30 days. For
            // example, if beginDate is already 30 days after originDate, the next date is 31 days
            // after, so the toast shows. compareTo compares the strings character by character,
            // which follows date order only for fixed-width, year-first strings.
            if (afterDate30.compareTo(afterDate) < 0) {
                ToastUtils.showToast("选择日期不能超过30天");
                return;
            }
            beginDate = HotelTimeUtil.getNextDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the mode in effect when the screen closes in a static field outside this class.
        RoomStatusUtils.TYPE = mType;
    }
}
