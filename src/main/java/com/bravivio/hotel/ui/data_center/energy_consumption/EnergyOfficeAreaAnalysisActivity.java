/*
 * Shows office-area energy figures for one time range, with the screen title taken from the
 * launching intent. The work runs through the base activity's initWidgetView and initData hooks.
 * The first reads the range from intent extras or defaults it to yesterday, sets the title and
 * gives both layouts the office type. The second asks both layouts to load the current range.
 * Confirming in the time picker overwrites begin, end and date type, updates the label and calls
 * initData again, so every reload takes the same path as the first load.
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

public class EnergyOfficeAreaAnalysisActivity extends BaseActivity {

    /**
     * Start of the range shared by both layouts. It is replaced together with endTime and dateType
     * at setup or when the picker is confirmed.
     */
    private String beginTime;

    private String endTime;

    private String dateType;

    @BindView(R.id.titleBar)
    HotelTitleBar titleBar;
    @BindView(R.id.root_sv)
    View root_sv;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.energy_cost_overview_layout)
    EnergyCostOverviewLayout mEnergyCostOverviewLayout;
    @BindView(R.id.energy_statistics_layout)
    EnergyCategoryStatisticsLayout mEnergyStatisticsLayout;

    /**
     * Text for the title bar. It stays null when the intent carries no extras.
     */
    private String title;
    @Override
    protected int getViewId() {
        return R.layout.activity_energy_office_area_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The begin extra alone picks the branch. If it is present, the end, date type and label
        // extras are used as given, and missing ones stay null.
        String bundleBegin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (bundleBegin == null) {
            initTime();
        } else {
            beginTime = bundleBegin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }
        // Inside non-null extras, an absent title key gives an empty string. With no extras at
        // all, title is still null when passed to setTitleName.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(Constants.BUNDLE_TITLE, "");
        }

        titleBar.setTitleName(title,true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        // The left title action closes the screen.
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });

        // Both layouts get the office type before initData asks them for figures.
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_OFFICE);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_OFFICE);
    }

    @Override
    protected void initData() {
        // Also called from the picker's confirm callback, so super.initData runs again on every
        // range change as well as at setup.
        super.initData();
        mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
    }

    private void initTime() {
        // Default range: yesterday's date string serves as both begin and end, with the day date
        // type, so the range covers exactly that one day. The label comes from the same Date
        // through dayFormat.
        Date current = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(current);
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(HotelTimeUtil.dayFormat.format(current));
    }

    @OnClick(R.id.time_select)
    public void onClick(View view) {
        // Only the time selector is wired to this method; any other view does nothing.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(mContext)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime, String strDateFormat, String dateType) {
                            // The outer-class prefix is needed because the callback parameters
                            // shadow these fields. Without it the assignments would change only
                            // the parameters.
                            EnergyOfficeAreaAnalysisActivity.this.dateType = dateType;
                            EnergyOfficeAreaAnalysisActivity.this.beginTime = beginTime;
                            EnergyOfficeAreaAnalysisActivity.this.endTime = endTime;
                            mTvTime.setText(strDateFormat);
                            // Reloads both layouts with the confirmed range through the same hook
                            // used at setup.
                            initData();
                        }
                    });
            // A new picker and popup are created on each tap.
            new XPopup.Builder(mContext)
                    .asCustom(timePicker)
                    .show();
        }
    }
}
