/*
 * Shows a week-long booking grid for banquet halls, with one row per hall and one column per day
 * starting at beginDate. Each date change, from the calendar popup or either arrow, updates
 * beginDate and the date label. getData then requests the seven-day range and rebuilds the row,
 * column and cell lists handed to RoomScheduledPanelAdapter. The two radio buttons switch mType
 * between 1 and 2; the value is sent to the server and to the adapter, and it toggles the color
 * legend. originDate keeps the opening date so the right arrow cannot step more than 30 days past
 * it, and onDestroy leaves the last mode in RoomStatusUtils.TYPE.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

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

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RoomScheduledPanelAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.CalendarPop;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.utils.RoomStatusUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDateInfo;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDayTwoBean;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledInfo;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RoomScheduledFutureActivity extends BaseActivity implements View.OnClickListener {

    private HotelTitleBar mTitle;
    private ImageView mIvLeft;
    private TextView mTvDate;
    private ImageView mIvRight;
    private RadioButton mRbShowInfo;
    private RadioButton mRbShowPerson;
    private LinearLayout mLlContent;
    private LinearLayout mLlNoPermission;
    private LinearLayout mLlUsePersonInfo;
    private HorizontalScrollView mHsvColor;
    /**
     * beginDate is the first column's day and endDate is derived from it in getData; originDate is
     * fixed at the opening day and bounds forward paging.
     */
    private String beginDate, endDate, originDate;
    private RoomScheduledPanelAdapter mAdapter;
    private ScrollablePanel mScrollablePanel;
    /**
     * Display mode: 1 shows the color legend and any other value hides it; it defaults to 1 when
     * the intent carries no type extra.
     */
    private int mType = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled_future;
    }

    /**
     * begin becomes the first column's day and the 30-day anchor; type becomes mType.
     */
    public static void open(Context context, String begin, int type) {
        Intent intent = new Intent(context, RoomScheduledFutureActivity.class);
        intent.putExtra("beginDate", begin);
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
        mType = getIntent().getIntExtra("type", 1);
        // Set only here, so date changes move beginDate but never originDate, and the 30-day limit
        // stays measured from the opening day.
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
        mScrollablePanel = findViewById(R.id.scrollable_panel);
        // One adapter instance is reused; each load refills its lists and attaches it to the panel
        // again.
        mAdapter = new RoomScheduledPanelAdapter();

        // The usage-person block is hidden in both modes; only the color legend depends on mType.
        if (mType == 1) {
            mLlUsePersonInfo.setVisibility(View.GONE);
            mHsvColor.setVisibility(View.VISIBLE);
        } else {
            mLlUsePersonInfo.setVisibility(View.GONE);
            mHsvColor.setVisibility(View.GONE);
        }

        // Only the button that becomes checked acts, so the button being unchecked does nothing.
        mRbShowInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

        // The label is set before the first load, so it shows the requested day while the request
        // runs.
        mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));

        refresh();
    }

    private void getData() {
        // endDate is the last of the interval days, beginDate plus 6; when beginDate is empty,
        // endDate keeps its previous value.
        if (!TextUtils.isEmpty(beginDate)) {
            endDate = HotelTimeUtil.getAfterDate(beginDate, interval - 1);
        }
        MyProgressUtil.showProgress(this);

        Map<String, Object> map = new HashMap<>();
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        // mType is sent so the server answers for the chosen mode.
        map.put("type", mType);

        HotelApi.getRoomScheduledDay(map, new DefaultObserver<RoomScheduledDayBean>() {
            @Override
            public void onSuccess(RoomScheduledDayBean response) {
                if (response == null || response.getContent() == null) {
                    return;
                }
                // Three parallel results: date columns, hall rows, and for each hall a list of
                // cells aligned to the columns.
                List<RoomScheduledDateInfo> roomScheduledDateInfoList = new ArrayList<>();
                List<RoomScheduledInfo> roomScheduledInfoList = new ArrayList<>();
                List<List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean>> ordersList = new ArrayList<>();

                Calendar calendar = Calendar.getInstance();
                // Columns start at beginDate itself and step one day each, matching the beginDate
                // to endDate range sent in the request.
                calendar.setTime(HotelTimeUtil.getDate(beginDate));

                // Builds interval columns, one per requested day. With interval 7 there are 7 date
                // columns, offsets 0 to 6.
                for (int i = 0; i < interval; i++) {
                    RoomScheduledDateInfo info = new RoomScheduledDateInfo();
                    // The full year-month-day text is the key used below to look up each hall's
                    // cells; the month-day text and the weekday only feed the header.
                    String date = DAY_UI_YEAR_MONTH_DAY_FORMAT.format(calendar.getTime());
                    String dateUi = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
                    String week = WEEK_FORMAT.format(calendar.getTime());
                    info.setDate(dateUi);
                    info.setWeek(week);
                    info.setFullDate(date);
                    roomScheduledDateInfoList.add(info);
                    calendar.add(Calendar.DATE, 1);
                }

                // Each hall in the response becomes one row, in response order.
                for (RoomScheduledDayBean.ContentBean contentBean : response.getContent()) {
                    RoomScheduledInfo roomScheduledInfo = new RoomScheduledInfo();
                    roomScheduledInfo.setRoomName(contentBean.getHallName());
                    roomScheduledInfoList.add(roomScheduledInfo);

                    List<RoomScheduledDayBean.ContentBean.PropertiesBean> propertiesBeans = new ArrayList<>();
                    // Builds one cell per column even for days with no data, so every row has
                    // interval cells. Example: a hall whose dateViewMap holds only day 0 and day 3
                    // gets 7 cells, two from the map and five empty ones that carry only their
                    // date.
                    for (int j = 0; j < roomScheduledDateInfoList.size(); j++) {
                        String dateStr = roomScheduledDateInfoList.get(j).getFullDate();
                        Map<String, RoomScheduledDayBean.ContentBean.PropertiesBean> mapOrders = contentBean.getDateViewMap();
                        if (mapOrders != null && mapOrders.containsKey(dateStr)) {
                            RoomScheduledDayBean.ContentBean.PropertiesBean propertiesBean = mapOrders.get(dateStr);
                            // The bean from the response map is given the column date, so the cell
                            // always carries the date it is shown under.
                            propertiesBean.setDate(dateStr);
                            propertiesBeans.add(propertiesBean);
                        } else {
                            RoomScheduledDayBean.ContentBean.PropertiesBean propertiesBean = new RoomScheduledDayBean.ContentBean.PropertiesBean();
                            propertiesBean.setDate(dateStr);
                            propertiesBeans.add(propertiesBean);
                        }
                    }
                    // Converted to the bean type that RoomScheduledPanelAdapter draws.
                    ordersList.add(toPanelBeans(propertiesBeans));
                }

                // All lists are replaced before setPanelAdapter is called again, which makes the
                // panel redraw for the new week.
                mAdapter.setType(mType);
                mAdapter.setRoomInfoList(roomScheduledInfoList);
                mAdapter.setDateInfoList(roomScheduledDateInfoList);
                mAdapter.setOrdersList(ordersList);
                mScrollablePanel.setPanelAdapter(mAdapter);
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }

    /**
     * Only delegates to getData; initView calls it once for the first load.
     */
    private void refresh() {
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            // The popup opens on the current beginDate; the chosen date becomes the first column
            // and the grid reloads.
            CalendarPop.pop(RoomScheduledFutureActivity.this, 0, HotelTimeUtil.getDate(beginDate), new CalendarPop.CalendarListener() {
                @Override
                public void dateSelected(String date) {
                    beginDate = date;
                    mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
                    getData();
                }
            });
        } else if (v.getId() == R.id.iv_left) {
            // Steps back one day with no lower limit, then reloads.
            beginDate = HotelTimeUtil.getPreDate(beginDate);
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        } else if (v.getId() == R.id.iv_right) {
            String nextDate = HotelTimeUtil.getNextDate(beginDate);
            // The limit is measured from originDate, not from beginDate. The two strings are
            // compared as text; when they sort in date order, stepping from originDate+29 to +30
            // is allowed because the strings are equal, while stepping from +30 to +31 is refused
            // with a toast and leaves beginDate unchanged.
            String after = HotelTimeUtil.getAfterDate(originDate, 30);
            if (after.compareTo(nextDate) < 0) {
                ToastUtils.showToast("选择日期不能超过30天");
                return;
            }
            beginDate = nextDate;
            mTvDate.setText(HotelTimeUtil.getDateChinese(beginDate));
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stored after super.onDestroy in a static field, so the last mode outlives this screen
        // for any code that reads RoomStatusUtils.TYPE.
        RoomStatusUtils.TYPE = mType;
    }

    /**
     * Number of days per grid; it sets both the column count and endDate's offset of interval - 1.
     */
    public static final int interval = 7;

    /**
     * Its output is the lookup key into each hall's dateViewMap, so a cell is found only when the
     * server uses exactly the same text.
     */
    public static final SimpleDateFormat DAY_UI_YEAR_MONTH_DAY_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT =
            new SimpleDateFormat("MM-dd");

    /**
     * Locale.CHINA gives Chinese weekday names in the header.
     */
    public static final SimpleDateFormat WEEK_FORMAT =
            new SimpleDateFormat("EEE", Locale.CHINA);

    /**
     * RoomScheduledPanelAdapter draws the v2 cells; this copies one hall row of the day view into
     * them (the day view has no banquet ids or codes).
     */
    private static List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean> toPanelBeans(List<RoomScheduledDayBean.ContentBean.PropertiesBean> beans) {
        List<RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean> cells = new ArrayList<>();
        // Only the date, forecast labor count and status list are copied; the new cells keep
        // default values in every other field.
        for (RoomScheduledDayBean.ContentBean.PropertiesBean bean : beans) {
            RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean cell = new RoomScheduledDayTwoBean.ContentDTO.BanquetDayListVoListDTO.PropertiesBean();
            cell.setDate(bean.getDate());
            cell.setForecastLaborNum(bean.getForecastLaborNum());
            cell.setBanquetStatusList(bean.getBanquetStatusList());
            cells.add(cell);
        }
        return cells;
    }
}
