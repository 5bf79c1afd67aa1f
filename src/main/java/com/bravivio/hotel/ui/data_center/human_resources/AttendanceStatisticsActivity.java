/*
 * Shows a department's attendance in tabs on a ViewPager, either as a real-time snapshot or as
 * statistics over a chosen date range. initWidgetView sets yesterday as the default range, then
 * takes the mode, department, level and range from the launch extras, sets up the title bar, and
 * calls refreshData, which picks the real-time or range request by realTime. Each successful
 * response is turned into JSON for the page adapter, and the tab strip is then rebound to the
 * pager. The time picker is shown only in statistics mode; it rewrites the range fields and loads
 * again, and currentPos keeps the selected tab across reloads.
 */
package com.bravivio.hotel.ui.data_center.human_resources;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.AttendanceStatisticsPageAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceDetailBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Date;

/**
 * 出勤统计
 */
public class AttendanceStatisticsActivity extends BaseActivity {

    // 是否是查看 实时状态
    // true : 实时检测；false:出勤统计
    public static Boolean TYPE_TAG = true;
    @BindView(R.id.titleBar)
    HotelTitleBar mTitleBar;
    @BindView(R.id.ll_time_select)
    LinearLayout mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.stl_tab)
    SlidingTabLayout mStlTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.empty_data)
    LinearLayout emptyData;

    /**
     * Mode flag: false when the screen opens with no extras, but true when extras exist without
     * the real-time key, because of the getBoolean default below.
     */
    private Boolean realTime = false;

    /**
     * Department id sent with both requests and passed on when switching modes; getInt leaves it
     * at 0 when the extra is absent.
     */
    private int deptId = 0;

    /**
     * beginTime, endTime and dateType form the range for the statistics request and are passed on
     * when switching modes; initTime fills them with yesterday, and launch extras or the time
     * picker replace them.
     */
    private String beginTime;
    private String endTime;
    private String dateType = "DAY";
    private AttendanceStatisticsPageAdapter mAttendanceStatisticsAdapter;
    /**
     * Index of the selected page, set by the page listener and restored with setCurrentItem after
     * each reload, so a refresh does not jump back to the first tab.
     */
    private int currentPos = 0;
    /**
     * Sent only with the real-time request, and passed on to the next screen when switching modes.
     */
    private int level = 1;   //默认层级为1

    @Override
    public void statusBar() {
        super.statusBar();
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_attendance_statistics;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Page status is set to 1 before any request is made; every request callback sets it back
        // to 0.
        showPageStatus(1);
        Bundle bundle = getIntent().getExtras();
        // Must run before the extras are read, so that values present in the bundle override the
        // yesterday defaults rather than being overwritten by them.
        initTime();
        String showTime;
        String text;
        if (bundle != null) {
            //实时 命名为 Boolean型 数据
            realTime = bundle.getBoolean(Constants.BUNDLE_REAL_TIME, true);
            deptId = bundle.getInt(Constants.BUNDLE_DEPT_ID);
            level = bundle.getInt(Constants.BUNDLE_LEVEL, 1);
            String b = bundle.getString(Constants.BUNDLE_BEGIN);
            if (b != null) {
                // A missing extra leaves the yesterday value from initTime; endTime and dateType
                // follow the same rule.
                beginTime = b;
            }
            String e = bundle.getString(Constants.BUNDLE_END);
            if (e != null) {
                endTime = e;
            }
            LogUtils.i("myLog deptId: " + deptId + " level: " + level + " realTime: " + realTime);
            String dType = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            if (dType != null) {
                dateType = dType;
            }

            showTime = bundle.getString(Constants.BUNDLE_SHOW_TIME, null);
            if (showTime != null) {
                mTvTime.setText(showTime);
            } else {
                // With no display text passed in, the raw beginTime string replaces the formatted
                // date set by initTime.
                mTvTime.setText(beginTime);
            }
        }

        //判断按钮的展示
        text = "出勤统计";
        // The right-hand title text offers the opposite mode, and is made visible here only when
        // the user holds that mode's permission code.
        if (realTime && FunctionPermissionManager.getInstance().hasPermission("TDES0502")) {
            mTitleBar.setTextRight(text).setRightTextVisible(true);
        }

        text = "出勤实时监测";
        if (!realTime && FunctionPermissionManager.getInstance().hasPermission("TDES0501")) {
            mTitleBar.setTextRight(text).setRightTextVisible(true);
        }

        //实时模式下隐藏时间选择
        mTimeSelect.setVisibility(realTime ? View.GONE : View.VISIBLE);
        mTitleBar.setTitleName(realTime ? "出勤实时监测" : "出勤统计", true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        // When realTime equals TYPE_TAG (true unless set elsewhere), a new
                        // instance opens in the other mode with the current range, department and
                        // level. In the other case this screen just finishes, so a statistics
                        // screen opened from the real-time one closes instead of stacking another
                        // instance.
                        if (TYPE_TAG != realTime) {
                            finish();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Constants.BUNDLE_REAL_TIME, !realTime);
                        bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                        bundle.putString(Constants.BUNDLE_END, endTime);
                        bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                        bundle.putInt(Constants.BUNDLE_DEPT_ID, deptId);
                        bundle.putInt(Constants.BUNDLE_LEVEL, level);
                        ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
                    }
                });
        initListener();
        // First load, made once the title bar and page listener are ready.
        refreshData();
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //记录当前页面的位置
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Chooses the request by mode; the real-time request ignores the date range.
     */
    private void refreshData() {
        if (realTime) {
            //请求实时的数据
            requestRealTimeData();
        } else {
            requestHumanYesterdayData();
        }
    }

    private void initTime() {
        // Yesterday becomes a single-day range, so beginTime and endTime hold the same string.
        Date date = HotelTimeUtil.getYesterdayDay();
        String time = HotelTimeUtil.getDate(date);
        beginTime = time;
        endTime = time;
        dateType = HotelTimePicker.TYPE_DAY;
        // The label uses dayFormat, while the range fields keep the string from getDate for the
        // request.
        String showText = HotelTimeUtil.dayFormat.format(date);
        mTvTime.setText(showText);

    }

    @OnClick({R.id.time_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_select:
                if (v.getId() != R.id.time_select) return;
                HotelTimePicker timePicker = new HotelTimePicker(this)
                        .setTimePickerListener(new TimePickerListener() {

                            @Override
                            public void onTimeConfirm(String beginDate, String endDate, String showText, String dateType) {
                                // Qualified with the outer instance because the parameter dateType
                                // shadows the field.
                                AttendanceStatisticsActivity.this.dateType = dateType;
                                beginTime = beginDate;
                                endTime = endDate;
                                mTvTime.setText(showText);
                                refreshData();
                                showPageStatus(1);
                            }
                        });
                new XPopup.Builder(this)
                        .asCustom(timePicker)
                        .show();
                break;
        }
    }

    private void requestRealTimeData() {
        // Sends only deptId and level; the range fields are not used in this mode.
        HotelApi.getHotelHumanRealTimeAttendanceDetail(deptId, level, new DefaultObserver<AttendanceStatisticsRealTimeBean>() {
            @Override
            public void onFail(int code, String message) {
                // On failure the empty view is shown over whatever pages were already loaded.
                showPageStatus(0);
                emptyData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(AttendanceStatisticsRealTimeBean data) {
                showPageStatus(0);
                if (data == null || data.getContent() == null) {
                    emptyData.setVisibility(View.VISIBLE);
                    return;
                }
                // Every success builds a new adapter from the content as JSON, with realTime
                // passed through so the pages can tell the two modes apart.
                AttendanceStatisticsRealTimeBean.ContentDTO content = data.getContent();
                emptyData.setVisibility(View.GONE);

                //页面适配器的 初始化
                mAttendanceStatisticsAdapter = new AttendanceStatisticsPageAdapter(getSupportFragmentManager(), realTime, GsonUtils.toJson(content));
                //显示顺序给与绑定
                mViewPager.setAdapter(mAttendanceStatisticsAdapter);

                // The tab strip is rebound after setAdapter, so its titles follow the new adapter.
                mStlTab.setViewPager(mViewPager);

                mViewPager.setCurrentItem(currentPos);
            }
        });
    }

    private void requestHumanYesterdayData() {
        // Sends the range and dateType, but not level.
        HotelApi.getHotelHumanYesterdayAttendanceDetail(deptId, beginTime, endTime, dateType, new DefaultObserver<HotelYesterdayAttendanceDetailBean>() {
            @Override
            public void onFail(int code, String message) {
                showPageStatus(0);
                emptyData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(HotelYesterdayAttendanceDetailBean data) {
                showPageStatus(0);
                if (data == null || data.getContent() == null) {
                    emptyData.setVisibility(View.VISIBLE);
                    return;
                }
                HotelYesterdayAttendanceDetailBean.ContentDTO content = data.getContent();
                emptyData.setVisibility(View.GONE);

                // 页面适配器的 初始化
                if (mAttendanceStatisticsAdapter == null) {
                    // The first response creates the adapter; later ones push new JSON through
                    // setData, and the adapter is then set on the pager again.
                    mAttendanceStatisticsAdapter = new AttendanceStatisticsPageAdapter(getSupportFragmentManager(), realTime, GsonUtils.toJson(content));
                } else {
                    mAttendanceStatisticsAdapter.setData(realTime, GsonUtils.toJson(content));
                }
                mViewPager.setAdapter(mAttendanceStatisticsAdapter);
                // The offscreen limit is one more than the number of results, e.g. 3 results give
                // a limit of 4.
                mViewPager.setOffscreenPageLimit(content.getResult().size() + 1);
                //顺序与标题名称绑定
                mStlTab.setViewPager(mViewPager);
                // Restores the tab that was selected before the reload.
                mViewPager.setCurrentItem(currentPos);
            }
        });
    }
}
