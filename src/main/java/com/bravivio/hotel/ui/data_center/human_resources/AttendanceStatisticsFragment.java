/*
 * Shows one attendance summary, either today's real-time figures or yesterday's totals, for the
 * whole hotel or for one department, depending on the mode flag and position it is given. The JSON
 * arrives through newInstance arguments or updateDate and is parsed by setData into one of four
 * bean fields chosen by mode and position. setData then fills the headline counts and a
 * three-column grid of six labelled counts. The department beans stay in fields so the click
 * handlers can open a deeper level using their deptId, level and hasChild values.
 */
package com.bravivio.hotel.ui.data_center.human_resources;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.AttendanceStatisticsAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsRealTimeBean;
import com.bravivio.tt.retrofit.model.hotel.HotelYesterdayAttendanceDetailBean;

import java.util.ArrayList;

public class AttendanceStatisticsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the JSON payload that onCreate reads back into
     * mData.
     */
    private static final String ARG_DATA = "id";
    private static final String ARG_POS = "pos";

    /**
     * Zero selects the hotel-wide JSON shape; any other value selects a single department entry.
     */
    private int pos = 0;
    /**
     * True selects the real-time bean types and keeps the on-duty block visible; false selects the
     * yesterday bean types.
     */
    private Boolean realTime = true;
    private String mData;
    /**
     * Each bean field is replaced only when setData parses under its own mode and position. A bean
     * left over from an earlier mode stays in its field but is not shown, because the render
     * branches check mode and position again.
     */
    private AttendanceStatisticsRealTimeBean.ContentDTO todayWholeBean;
    private HotelYesterdayAttendanceDetailBean.ContentDTO yesterdayWholeBean;

    /**
     * The two department beans also supply deptId, level and hasChild to onClick and
     * onDutyMonitorMore.
     */
    private AttendanceStatisticsRealTimeBean.ContentDTO.ChildListDTO todayResultBean;
    private HotelYesterdayAttendanceDetailBean.ContentDTO.ResultDTO mYesterdayResultBean;
    private AttendanceStatisticsAdapter mAttendanceStatisticsAdapter;

    @BindView(R.id.ll_on_duty)
    LinearLayout llOnDuty;
    @BindView(R.id.ll_attendance)
    LinearLayout llAttendance;
    @BindView(R.id.tv_on_duty)
    TextView tvOnDuty;
    @BindView(R.id.tv_attendance_number_count)
    TextView mTvAttendanceMemberCount;
    @BindView(R.id.ryAttendanceTypeCount)
    RecyclerView mRyAttendanceTypeCount;
    @BindView(R.id.iv_on_duty_arrow)
    ImageView ivOnDutyArrow;
    @BindView(R.id.iv_attendance_arrow)
    ImageView ivAttendanceArrow;

    /**
     * Arguments are read back in onCreate, so the fragment gets the same mode, position and JSON
     * when it is recreated from its arguments.
     */
    public static AttendanceStatisticsFragment newInstance(Boolean realTime, String data, int position) {
        AttendanceStatisticsFragment fragment = new AttendanceStatisticsFragment();
        Bundle args = new Bundle();
        args.putBoolean(Constants.BUNDLE_REAL_TIME, realTime);
        args.putString(ARG_DATA, data);
        args.putInt(ARG_POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in force: real-time mode, position 0 and no JSON.
        if (getArguments() != null) {
            realTime = getArguments().getBoolean(Constants.BUNDLE_REAL_TIME, true);
            pos = getArguments().getInt(ARG_POS, 0);
            mData = getArguments().getString(ARG_DATA);
        }
    }

    /**
     * realTime, pos and the JSON are all stored here, so a later bindView re-renders the new JSON
     * under the new mode. This touches bound views, so it must be called only after bindView.
     */
    public void updateDate(Boolean realTime, String mData, int pos) {
        LogUtils.i("myLog setData ---updateDate----  realTime: " + realTime + " pos: " + pos);
        this.realTime = realTime;
        this.pos = pos;
        this.mData = mData;
        setData(mData);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_attendance_statistics2;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // With no JSON the views keep the values from the layout and the grid gets no adapter.
        if (mData != null) {
            setData(mData);
        }
    }

    private void setData(String mData) {

        // Only the real-time mode shows the on-duty block, so its click path in onDutyMonitorMore
        // is reachable only in that mode.
        if (realTime) {
            llOnDuty.setVisibility(View.VISIBLE);
        } else {
            llOnDuty.setVisibility(View.GONE);
        }

        // Only one of these four parses runs per call. For example, realTime false with pos 2
        // parses the JSON as a yesterday department ResultDTO.
        if (realTime && pos == 0) {//hotel
            todayWholeBean = GsonUtils.fromJson(mData, AttendanceStatisticsRealTimeBean.ContentDTO.class);
        }

        if (realTime && pos != 0) {//department
            todayResultBean = GsonUtils.fromJson(mData, AttendanceStatisticsRealTimeBean.ContentDTO.ChildListDTO.class);
        }

        if (!realTime && pos == 0) {
            yesterdayWholeBean = GsonUtils.fromJson(mData, HotelYesterdayAttendanceDetailBean.ContentDTO.class);
        }

        if (!realTime && pos != 0) {
            mYesterdayResultBean = GsonUtils.fromJson(mData, HotelYesterdayAttendanceDetailBean.ContentDTO.ResultDTO.class);
        }

        // The list stays empty if the parsed bean for the current mode and position is null, and
        // the grid is then cleared.
        ArrayList<AttendanceStatisticsBean> data = new ArrayList<>();

        // Each branch adds six entries in the same order, so the grid layout is identical in every
        // mode; the yesterday hotel branch reads the *Sum getters instead of the *Number getters.
        if (realTime && pos == 0 && todayWholeBean != null) {
            mTvAttendanceMemberCount.setText(String.valueOf(todayWholeBean.getAttendanceNumber()));
            tvOnDuty.setText(String.valueOf(todayWholeBean.getDutyNumber()));
            data.add(new AttendanceStatisticsBean("未排班", String.valueOf(todayWholeBean.getNotScheduleNumber())));
            data.add(new AttendanceStatisticsBean("迟到", String.valueOf(todayWholeBean.getLateNumber())));
            data.add(new AttendanceStatisticsBean("外勤", String.valueOf(todayWholeBean.getOutworkNumber())));
            data.add(new AttendanceStatisticsBean("未打卡", String.valueOf(todayWholeBean.getNotSignedNumber())));
            data.add(new AttendanceStatisticsBean("休息", String.valueOf(todayWholeBean.getRestNumber())));
            data.add(new AttendanceStatisticsBean("早退", String.valueOf(todayWholeBean.getEarlyNumber())));
            // The hotel-wide view has no deeper level, so both arrows are hidden.
            ivOnDutyArrow.setVisibility(View.GONE);
            ivAttendanceArrow.setVisibility(View.GONE);
        }

        if (realTime && pos != 0 && todayResultBean != null) {
            mTvAttendanceMemberCount.setText(String.valueOf(todayResultBean.getAttendanceNumber()));
            tvOnDuty.setText(String.valueOf(todayResultBean.getDutyNumber()));
            data.add(new AttendanceStatisticsBean("未排班", String.valueOf(todayResultBean.getNotScheduleNumber())));
            data.add(new AttendanceStatisticsBean("迟到", String.valueOf(todayResultBean.getLateNumber())));
            data.add(new AttendanceStatisticsBean("外勤", String.valueOf(todayResultBean.getOutworkNumber())));
            data.add(new AttendanceStatisticsBean("未打卡", String.valueOf(todayResultBean.getNotSignedNumber())));
            data.add(new AttendanceStatisticsBean("休息", String.valueOf(todayResultBean.getRestNumber())));
            data.add(new AttendanceStatisticsBean("早退", String.valueOf(todayResultBean.getEarlyNumber())));
            if (todayResultBean != null) {
                // The arrows appear only when hasChild is exactly 1, which marks the department as
                // one that can be opened.
                if (todayResultBean.getHasChild() == 1) {
                    ivOnDutyArrow.setVisibility(View.VISIBLE);
                    ivAttendanceArrow.setVisibility(View.VISIBLE);
                } else {
                    ivOnDutyArrow.setVisibility(View.GONE);
                    ivAttendanceArrow.setVisibility(View.GONE);
                }
            }
        }

        // In yesterday mode the on-duty block is already gone, so only the attendance arrow
        // matters here.
        if (!realTime && pos == 0 && yesterdayWholeBean != null) {
            mTvAttendanceMemberCount.setText(String.valueOf(yesterdayWholeBean.getAttendanceSum()));
            tvOnDuty.setText(String.valueOf(yesterdayWholeBean.getDutyNumber()));
            data.add(new AttendanceStatisticsBean("未排班", String.valueOf(yesterdayWholeBean.getNotScheduleSum())));
            data.add(new AttendanceStatisticsBean("迟到", String.valueOf(yesterdayWholeBean.getLateSum())));
            data.add(new AttendanceStatisticsBean("外勤", String.valueOf(yesterdayWholeBean.getOutworkSum())));
            data.add(new AttendanceStatisticsBean("未打卡", String.valueOf(yesterdayWholeBean.getNotSignedSum())));
            data.add(new AttendanceStatisticsBean("休息", String.valueOf(yesterdayWholeBean.getRestSum())));
            data.add(new AttendanceStatisticsBean("早退", String.valueOf(yesterdayWholeBean.getEarlySum())));
            ivAttendanceArrow.setVisibility(View.GONE);
        }

        if (!realTime && pos != 0 && mYesterdayResultBean != null) {
            mTvAttendanceMemberCount.setText(String.valueOf(mYesterdayResultBean.getAttendanceNumber()));
            tvOnDuty.setText(String.valueOf(mYesterdayResultBean.getDutyNumber()));
            data.add(new AttendanceStatisticsBean("未排班", String.valueOf(mYesterdayResultBean.getNotScheduleNumber())));
            data.add(new AttendanceStatisticsBean("迟到", String.valueOf(mYesterdayResultBean.getLateNumber())));
            data.add(new AttendanceStatisticsBean("外勤", String.valueOf(mYesterdayResultBean.getOutworkNumber())));
            data.add(new AttendanceStatisticsBean("未打卡", String.valueOf(mYesterdayResultBean.getNotSignedNumber())));
            data.add(new AttendanceStatisticsBean("休息", String.valueOf(mYesterdayResultBean.getRestNumber())));
            data.add(new AttendanceStatisticsBean("早退", String.valueOf(mYesterdayResultBean.getEarlyNumber())));
            if (mYesterdayResultBean != null) {
                if (mYesterdayResultBean.getHasChild() == 1) {
                    ivAttendanceArrow.setVisibility(View.VISIBLE);
                } else {
                    ivAttendanceArrow.setVisibility(View.GONE);
                }
            }
        }

        // A new adapter and layout manager are attached on every call, so a repeated updateDate
        // replaces the grid instead of changing the old adapter.
        mAttendanceStatisticsAdapter = new AttendanceStatisticsAdapter();

        // Three columns hold the six entries as two rows of three.
        GridLayoutManager mGridLayoutManager1 = new GridLayoutManager(requireContext(), 3);
        mRyAttendanceTypeCount.setLayoutManager(mGridLayoutManager1);
        mRyAttendanceTypeCount.setAdapter(mAttendanceStatisticsAdapter);

        mAttendanceStatisticsAdapter.setNewData(data);
    }

    @OnClick({R.id.ll_on_duty, R.id.ll_attendance})
    public void onClick(View v) {
        // Both clicks do nothing at position 0, because every launch path requires a department
        // bean.
        switch (v.getId()) {
            case R.id.ll_on_duty:
                onDutyMonitorMore();
                break;
            case R.id.ll_attendance:
                // A hasChild of 0 stops the launch, and so does a null bean; any other hasChild
                // value opens the next level.
                if (realTime && pos != 0) {
                    if(todayResultBean == null) {
                        return;
                    }
                    if (todayResultBean.getHasChild() == 0) {
                        return;
                    }
                    // The static TYPE_TAG is set before the activity starts so that the activity
                    // can read the mode from it as well as from the bundle.
                    AttendanceStatisticsActivity.TYPE_TAG = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.BUNDLE_DEPT_ID, todayResultBean.getDeptId());
                    bundle.putInt(Constants.BUNDLE_LEVEL, todayResultBean.getLevel());
                    bundle.putBoolean(Constants.BUNDLE_REAL_TIME, true);
                    ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
                    // Breaking here skips the yesterday block, whose condition could not hold
                    // anyway in real-time mode.
                    break;
                }
                if (!realTime && pos != 0) {
                    // As in the real-time path, a department without children does not open the
                    // next level.
                    if(mYesterdayResultBean == null){
                        return;
                    }
                    if (mYesterdayResultBean.getHasChild() == 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Constants.BUNDLE_REAL_TIME, false);
                    bundle.putInt(Constants.BUNDLE_DEPT_ID, mYesterdayResultBean.getDeptId());
                    bundle.putInt(Constants.BUNDLE_LEVEL, mYesterdayResultBean.getLevel());
                    AttendanceStatisticsActivity.TYPE_TAG = false;
                    ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
                }
                break;
        }
    }

    /**
     * Opens the same real-time department drill-down as the attendance click, with the same
     * hasChild and null checks.
     */
    private void onDutyMonitorMore() {
        if (realTime && pos != 0) {
            if(todayResultBean == null) {
                return;
            }
            if (todayResultBean.getHasChild() == 0) {
                return;
            }
            AttendanceStatisticsActivity.TYPE_TAG = true;
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.BUNDLE_DEPT_ID, todayResultBean.getDeptId());
            bundle.putInt(Constants.BUNDLE_LEVEL, todayResultBean.getLevel());
            bundle.putBoolean(Constants.BUNDLE_REAL_TIME, true);
            ActivityUtils.startActivity(bundle, AttendanceStatisticsActivity.class);
        }
    }

}
