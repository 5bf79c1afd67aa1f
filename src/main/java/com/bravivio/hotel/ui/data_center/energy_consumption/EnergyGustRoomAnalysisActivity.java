/*
 * Shows guest-room energy figures for one time range and lets the user pick another range. The
 * range lives in three string fields: begin, end and a date type. They come from the launching
 * intent's extras or, when no begin extra is present, default to yesterday as a single-day range.
 * onCreate sets those fields, then sets up the title bar and the two statistic layouts, and only
 * then asks both layouts to load. Confirming a new range in the time picker overwrites all three
 * fields, updates the shown label and reloads both layouts through the same method.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.activity.RoomEnergyRealtimeActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;

import java.util.Date;

public class EnergyGustRoomAnalysisActivity extends BaseActivity {
    /**
     * Start of the range passed to both layouts on each load. It is replaced together with endTime
     * and dateType, either at startup or when the picker is confirmed.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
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
    private HotelTitleBar mTitle;
    /**
     * Starts the screen with no range extras, so onCreate takes the default branch and shows
     * yesterday.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EnergyGustRoomAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_energy_gust_room_analysis;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the begin extra decides the branch. When it is present, the end, date type and
        // label extras are read as given, and any that are missing stay null with no fallback to
        // the default.
        String bundleBegin = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        if (bundleBegin == null) {
            initTime();
        } else {
            beginTime = bundleBegin;
            endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
            dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
            mTvTime.setText(getIntent().getStringExtra(Constants.BUNDLE_SHOW_TIME));
        }
        // The range and label are already set here. The layouts get their guest-room type before
        // initDatas asks them to load with those fields.
        initTitle();
        initViews();
        initDatas();

    }

    private void initViews() {
        mEnergyCostOverviewLayout.init(EnergyCostOverviewLayout.TYPE_OF_GUEST_ROOM);
        mEnergyStatisticsLayout.init(EnergyCategoryStatisticsLayout.TYPE_OF_GUEST_ROOM);
    }

    private void initTime() {
        // Default range: yesterday's date string is used as both begin and end, with the day date
        // type, so the range covers exactly that one day. The label is formatted separately from
        // the same Date with dayFormat.
        Date current = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(current);
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
        mTvTime.setText(HotelTimeUtil.dayFormat.format(current));
    }

    private void initDatas() {
        // Runs at startup and after each picker confirm. Both layouts receive the same three
        // values, so they always show the same range.
        mEnergyCostOverviewLayout.refreshDatas(beginTime, endTime, dateType);
        mEnergyStatisticsLayout.refreshDatas(beginTime, endTime, dateType);
    }

    private void initTitle() {
        // The title bar is looked up by id here rather than bound like the other views, so the
        // layout must contain the titlebar id.
        mTitle = findViewById(R.id.titlebar);
        mTitle.setTitleName("客房能耗分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title action opens the real-time room energy screen.
                RoomEnergyRealtimeActivity.open(mContext);
            }
        });
    }


    @OnClick(R.id.time_select)
    public void onClick(View view) {
        // Only the time selector is wired to this method; a click from any other view does
        // nothing.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(mContext)
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime,
                                                  String strDateFormat, String dateType) {
                            // Qualified with the outer class because the callback parameters share
                            // the field names. Without the qualifier these lines would assign the
                            // parameters to themselves, and the range would never change.
                            EnergyGustRoomAnalysisActivity.this.dateType = dateType;
                            EnergyGustRoomAnalysisActivity.this.beginTime = beginTime;
                            EnergyGustRoomAnalysisActivity.this.endTime = endTime;
                            mTvTime.setText(strDateFormat);
                            // Reloads both layouts with the range just confirmed.
                            initDatas();
                        }
                    });

            // A new picker and popup are built on each tap and shown through XPopup.
            new XPopup.Builder(mContext)
                    .asCustom(timePicker)
                    .show();

        }
    }

}
