/*
 * Shows property energy figures for one time range, with the title supplied by the launching
 * intent. The base activity's initWidgetView hook fixes the range, either from intent extras or
 * defaulted to yesterday. It also sets the title and gives both statistic layouts the property
 * type. The initData hook then asks both layouts to load begin, end and date type. The time
 * picker's confirm callback rewrites those three fields, updates the label and calls initData
 * again, so each reload reuses the setup path.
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
 * Describe：物业总能耗
 */
public class EnergyPropertyAnalysisActivity extends BaseActivity {

    /**
     * Start of the range sent to both layouts. It changes only together with endTime and dateType.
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
     * Title bar text read from the intent. It is null when no extras are present.
     */
    private String title;

    @Override
    protected int getViewId() {
        return R.layout.activity_energy_property_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Only the begin extra selects the branch. When it is present, the remaining range extras
        // and the label are copied as they are, and missing ones become null.
        String bundleBegin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (bundleBegin == null) {
            initTime();
        } else {
            beginTime = bundleBegin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }

        // Inside non-null extras, an absent title key gives an empty title. Without extras, the
        // title bar receives null.
        if (getIntent().getExtras()!=null) {
            title = getIntent().getExtras().getString(Constants.BUNDLE_TITLE, "");
        }

        titleBar.setTitleName(title,true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        // The left title action closes this screen.
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });

        // The property type is given to both layouts before they are asked to load.
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_PROPERTY);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_PROPERTY);
    }

    @Override
    protected void initData() {
        // Runs at setup and again after each confirmed range change, each time passing the same
        // three fields to both layouts.
        super.initData();
        mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
    }

    private void initTime() {
        // Default range: yesterday's date string is used as both begin and end, with the day date
        // type, giving a one-day range. The label is built from the same Date with dayFormat.
        Date current = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(current);
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(HotelTimeUtil.dayFormat.format(current));
    }

    @OnClick(R.id.time_select)
    public void onClick(View view) {
        // Only the time selector reaches this method; other ids fall through with no effect.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(mContext)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime, String strDateFormat, String dateType) {
                            // The outer-class prefix is needed because the parameters have the
                            // same names as the fields. Without it the range would stay unchanged.
                            EnergyPropertyAnalysisActivity.this.dateType = dateType;
                            EnergyPropertyAnalysisActivity.this.beginTime = beginTime;
                            EnergyPropertyAnalysisActivity.this.endTime = endTime;
                            mTvTime.setText(strDateFormat);
                            // Reloads both layouts with the confirmed range.
                            initData();
                        }
                    });
            // Each tap builds a fresh picker and shows it in an XPopup.
            new XPopup.Builder(mContext)
                    .asCustom(timePicker)
                    .show();
        }
    }
}
