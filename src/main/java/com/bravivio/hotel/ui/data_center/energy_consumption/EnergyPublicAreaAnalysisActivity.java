/*
 * Shows the public-area energy analysis for a date range. The range comes either from launch
 * extras or, by default, from yesterday as a single day. Both overview layouts are set to
 * public-area mode, and initData asks each of them to refresh for the current beginTime, endTime
 * and dateType. These three fields are the shared state and must be set before initData reads
 * them. Tapping the time selector opens a popup picker. Confirming it replaces the range, the date
 * type and the shown label, then calls initData again so both layouts reload.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;

import java.util.Date;

/**
 * 公区分析
 */
public class EnergyPublicAreaAnalysisActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    HotelTitleBar titleBar;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.root_sv)
    View root_sv;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.energy_cost_overview_layout)
    EnergyCostOverviewLayout mEnergyCostOverviewLayout;
    @BindView(R.id.energy_statistics_layout)
    EnergyCategoryStatisticsLayout mEnergyStatisticsLayout;
    /**
     * Read from the launch extras. It stays null if the activity was started with no extras
     * bundle.
     */
    private String title;
    /**
     * These three strings are passed unchanged to both layouts' refreshDatas. dateType holds the
     * picker's type value.
     */
    private String beginTime;
    private String endTime;
    private String dateType;

    @Override
    protected int getViewId() {
        return R.layout.activity_energy_public_area;
    }


    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The begin extra alone decides the branch. When it is present, the end, date type and
        // label are read from extras with no fallback, so a missing one stays null.
        String beginTime = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (beginTime == null) {
            initTime();
        } else {
            this.beginTime = beginTime;
            this.endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            this.dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }

        if (getIntent().getExtras() != null) {
            // The empty-string default applies only when an extras bundle exists but has no title
            // in it.
            title = getIntent().getExtras().getString(Constants.BUNDLE_TITLE, "");

        }
        // The left title button closes the screen; the right button does nothing.
        titleBar.setTitleName(title, true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Both layouts are put into public-area mode here, before initData first refreshes them.
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_PUBLIC_AREA);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_PUBLIC_AREA);
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Both layouts receive the same range and type, so the two views always describe the same
        // period.
        mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
    }


    private void initTime() {
        // Yesterday is used as both begin and end with the day type. The default range therefore
        // covers exactly one day.
        Date yesterdayDay = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(yesterdayDay);
        endTime = HotelTimeUtil.getDate(yesterdayDay);
        dateType = HotelTimePicker.TYPE_DAY;
        // The label is formatted with dayFormat, while the range strings come from getDate, so the
        // two may differ in form.
        mTvTime.setText(HotelTimeUtil.dayFormat.format(yesterdayDay));
    }

    @OnClick({R.id.time_select})
    public void onClick(View view) {
        // Only the time selector is bound to this handler; the id check guards against other
        // views.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker picker = new HotelTimePicker(mContext)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime, String showTime, String type) {
                            // The fields are assigned before initData so the refresh uses the new
                            // range. The qualified this is needed because the callback's
                            // parameters shadow the fields.
                            dateType = type;
                            EnergyPublicAreaAnalysisActivity.this.beginTime = beginTime;
                            EnergyPublicAreaAnalysisActivity.this.endTime = endTime;
                            mTvTime.setText(showTime);
                            initData();
                        }
                    });
            // The picker is shown as a custom XPopup dialog; its listener runs only on confirm.
            new XPopup.Builder(mContext)
                    .asCustom(picker)
                    .show();
        }
    }
}
