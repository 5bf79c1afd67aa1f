/*
 * Shows upcoming canteen bookings as a scrollable grid, with one row per hall and one column per
 * day from a start date onward. onCreate reads the start date and type from the Intent, then
 * initView wires up the date controls and makes the first request. getData fetches the window from
 * beginDate to endDate. It turns the response into column headers, hall rows and a cell matrix
 * padded to the column count, then hands all three to the panel adapter. The calendar,
 * previous-day and next-day controls move beginDate and fetch again. The next-day control cannot
 * go more than 30 days past the date the screen was opened with.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CanteenScheduledPanelAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CanteenScheduleFutureBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CanteenScheduledFutureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These formatters are static and shared. The first two use the default locale, and the
     * weekday format is fixed to Chinese, so column headers show Chinese weekday names.
     */
    public static final SimpleDateFormat DAY_UI_YEAR_MONTH_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.CHINA);

    /**
     * Read from the Intent extra "type", which also defaults to 1. The value is passed to the
     * adapter on each load and stored in RoomStatusUtils.TYPE in onDestroy.
     */
    private int mType = 1;
    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private TextView mTvDate;
    private ImageView mIvRight;
    private LinearLayout mLlContent;
    private LinearLayout mLlNoPermission;
    private HorizontalScrollView mHsvColor;
    private ScrollablePanel mScrollablePanel;
    private CanteenScheduledPanelAdapter mAdapter;
    /**
     * The first day of the window currently shown. Every date control changes it before calling
     * getData.
     */
    private String beginDate;
    /**
     * The start date the screen was opened with. It never changes, and it anchors the 30-day limit
     * on the next-day button.
     */
    private String originDate;
    private String endDate;
    /**
     * This is a static field, so all instances share it. getData reads it to compute endDate
     * before the request, and onSuccess then overwrites it with the first hall's day count. The
     * next request therefore spans as many days as the previous response held. For example, a
     * first hall with 15 days sets interval to 15, so the next request ends 14 days after its
     * begin date.
     */
    public static int interval = 30;

    /**
     * The date is passed on as a string and later parsed by HotelTimeUtil, so it must use a form
     * that class accepts.
     */
    public static void open(Context context, String date, int type) {
        Intent intent = new Intent(context, CanteenScheduledFutureActivity.class);
        intent.putExtra("beginDate", date);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("餐饮预定", true)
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
        // Intent data must be read before initView, because initView formats beginDate and starts
        // the first request.
        super.onCreate(savedInstanceState);
        initIntentData();
        initView();
        initTitle();
    }

    private void initIntentData() {
        beginDate = getIntent().getStringExtra("beginDate");
        mType = getIntent().getIntExtra("type", 1);
        originDate = beginDate;
    }

    private void initView() {
        mTitle = (HotelTitleBar) findViewById(R.id.title);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mLlNoPermission = (LinearLayout) findViewById(R.id.ll_no_permission);
        mHsvColor = (HorizontalScrollView) findViewById(R.id.hsv_color);
        mScrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);

        mAdapter = new CanteenScheduledPanelAdapter();


        mTvDate.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
        refresh();
    }

    private void getData() {
        // When beginDate is empty, endDate is not recomputed, and the previous value is sent
        // instead (null on the first call).
        if (!TextUtils.isEmpty(beginDate)) {
            // With interval 30, endDate is beginDate plus 29 days, which gives a window of 30 days
            // counting both ends.
            endDate = HotelTimeUtil.getAfterDate(beginDate, interval - 1);
        }
        MyProgressUtil.showProgress(this);
        HotelApi.getCanteenScheduleFuture(beginDate, endDate, new DefaultObserver<CanteenScheduleFutureBean>() {
            @Override
            public void onSuccess(CanteenScheduleFutureBean bean) {
                if (bean != null && bean.getContent() != null) {
                    List<RoomScheduledDateInfo> dateInfoList = new ArrayList<>();
                    List<RoomScheduledInfo> roomInfoList = new ArrayList<>();
                    List<List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO>> orderInfoList = new ArrayList<>();
                    // Starts at beginDate and moves forward one day for each column built below.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(HotelTimeUtil.getDate(beginDate));
                    // 得到日期集合
                    if (bean.getContent().isEmpty() || bean.getContent().get(0).getRestReserveDayTimeListVos() == null) {
                        // With no halls returned, or no day list on the first hall, the column count falls back to 30.
                        interval = 30;
                    } else {
                        // The first hall alone decides the column count. The other halls are
                        // padded or cut to match it below.
                        interval = (bean.getContent().get(0).getRestReserveDayTimeListVos().size());
                    }
                    // This builds interval columns. A first hall with 30 day entries gives 30
                    // dates starting at beginDate.
                    for (int i = 0; i < interval; i++) {
                        RoomScheduledDateInfo dateInfo = new RoomScheduledDateInfo();
                        Date date = calendar.getTime();
                        String fullDate = DAY_UI_YEAR_MONTH_DAY_FORMAT.format(date);
                        String dateStr = DAY_UI_MONTH_DAY_FORMAT.format(date);
                        String weekStr = WEEK_FORMAT.format(date);
                        dateInfo.setDate(dateStr);
                        dateInfo.setWeek(weekStr);
                        dateInfo.setFullDate(fullDate);
                        dateInfoList.add(dateInfo);
                        // Moves to the next day so the following column gets the next date.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // One row per hall, in the order the response lists them. Row i of the hall
                    // list pairs with row i of the cell matrix.
                    for (CanteenScheduleFutureBean.ContentDTO contentDTO : bean.getContent()) {
                        RoomScheduledInfo scheduledInfo = new RoomScheduledInfo();
                        scheduledInfo.setRoomName(contentDTO.getHallName());
                        roomInfoList.add(scheduledInfo);
                        List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO> dayInfoVos = new ArrayList<>();
                        for (int i = 0; i < dateInfoList.size(); i++) {
                            LogUtils.e("myLog", "getFullDate: " + dateInfoList.get(i).getFullDate());
                            List<CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO> restReserveDayTimeListVos = contentDTO.getRestReserveDayTimeListVos();
                            // Every row ends up with exactly interval cells. Days past the end of
                            // a hall's list, or any hall with a null list, get an empty DTO, and
                            // extra days are dropped. For example, with 30 columns and a hall with
                            // 28 days, that hall gets 2 blank cells at the end.
                            if (restReserveDayTimeListVos != null && i < restReserveDayTimeListVos.size())
                                dayInfoVos.add(restReserveDayTimeListVos.get(i));
                            else
                                dayInfoVos.add(new CanteenScheduleFutureBean.ContentDTO.RestReserveDayTimeListVosDTO());
                        }
                        orderInfoList.add(dayInfoVos);
                    }
                    // The same adapter is reused for every load. Setting it on the panel again
                    // after the lists change makes the grid redraw with the new data.
                    mAdapter.setType(mType);
                    mAdapter.setRoomInfoList(roomInfoList);
                    mAdapter.setDateInfoList(dateInfoList);
                    mAdapter.setOrdersList(orderInfoList);
                    mScrollablePanel.setPanelAdapter(mAdapter);
                }
            }

            // A failed request leaves the grid and interval as they were.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void refresh() {
        getData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            // The calendar opens at the current beginDate. A picked date replaces beginDate and
            // triggers a new fetch, and this path does not apply the 30-day check.
            CalendarPop.pop(this, 0, HotelTimeUtil.getDate(beginDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String time) {
                    beginDate = time;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
                    getData();
                }
            });
        } else if (view.getId() == R.id.iv_left) {
            // Steps back one day. No lower bound is applied in this method.
            beginDate = HotelTimeUtil.getPreDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        } else if (view.getId() == R.id.iv_right) {
            String nextDay = HotelTimeUtil.getNextDate(beginDate);
            // The limit counts from originDate, not from beginDate. From an opening date D,
            // beginDate can reach D+30, and the next tap, which would give D+31, is refused.
            String after30Day = HotelTimeUtil.getAfterDate(originDate, 30);
            LogUtils.e("myLog", "nextDay: " + nextDay + " after30Day: " + after30Day + " originDate: " + originDate);
            // The dates are compared as strings, which matches date order when both use the same
            // fixed-width year-month-day form.
            if (after30Day.compareTo(nextDay) < 0) {
                ToastUtils.showToast("选择日期不能超过30天");
                return;
            }
            beginDate = nextDay;
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the current type in a static field on RoomStatusUtils, where other code can read
        // it after this screen closes.
        RoomStatusUtils.TYPE = mType;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_canteen_scheduled_future;
    }

}
