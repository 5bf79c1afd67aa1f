/*
 * Drives a daily check-in screen. On creation it fetches the current month's check-in record and
 * shows it three ways: on a calendar, as a monthly score line, and as three streak reward rows for
 * 3, 7 and 15 days. Tapping the check-in view or a reward button posts to ClouderWorkApi. Each
 * successful post broadcasts a ScoreBean on RxBus and then refetches the current month. Paging the
 * calendar either fetches the month shown or, for months after the launch month, shows an empty
 * placeholder with every reward button disabled.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.decorators.MySelectorDecorator;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.CheckinBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Calendar;
import java.util.HashMap;

/**
 * @desc 每日一签
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.text_member_sign_today)
    TextView textSignToday;
    @BindView(R.id.text_member_sign_three_day)
    TextView textThreeDay;
    @BindView(R.id.text_member_sign_seven_day)
    TextView textSevenDay;
    @BindView(R.id.text_member_sign_fifteen_day)
    TextView textFifteenDay;
    @BindView(R.id.text_member_sign_accumulative_num)
    TextView textAccumulativeNum;
    @BindView(R.id.calendarView_member_sign)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.text_member_sign_three_get_day)
    TextView textThreeGetDay;
    @BindView(R.id.text_member_sign_seven_get_day)
    TextView textSevenGetDay;
    @BindView(R.id.text_member_sign_fifteen_get_day)
    TextView textFifteenGetDay;
    @BindView(R.id.member_sign_today_layout)
    RelativeLayout mSignTodayLayout;

    @BindView(R.id.text_member_today_date)
    TextView textTodayDate;

    /**
     * 当前查询的月份
     */
    private int mTodayMonth;
    /**
     * Zero-based month (Calendar.MONTH) of the device clock at onCreate; the month-change listener
     * compares against it to choose between fetching and showing the placeholder.
     */
    private int mNewMonth;
    /**
     * Shared request map: initData writes session_token, start and end, and postAwardData adds t.
     * Entries are overwritten but never removed, so each request also carries whatever keys
     * earlier calls left behind.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    private String token;
    private int mDayScore;
    /**
     * Today's date as yyyy/MM/dd, set in initView. It is shown on screen and is also appended to
     * the username in the sing_day preference to mark today as checked in.
     */
    private String mDay;

    @Override
    public int getViewId() {
        return R.layout.activity_member_sign_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("每日一签");
        initView();
        // The token must be read before initData runs, because the check-in and fetch requests
        // send it.
        token = SharedPreferencesUtil.instance().getSession_token();
        Calendar mCalendar = Calendar.getInstance();
        mNewMonth = mCalendar.get(Calendar.MONTH);
        // Gets a fresh Calendar because initData moves its day-of-month field while building the
        // range.
        initData(mCalendar);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * post 每日签到
     */
    private void postDayData() {

        // Only the token and an empty map are sent, and the returned BaseBean is not read.
        ClouderWorkApi.post_member_checkin(token, new HashMap<>(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                textSignToday.setVisibility(View.GONE);
                mSignTodayLayout.setVisibility(View.VISIBLE);
                // Stores username plus today's date so that initView hides the check-in view when
                // the screen is reopened the same day.
                SharedPreferencesUtil.instance().saveString("sing_day", SharedPreferencesUtil.instance().getUsername() + mDay);
                ToastUtils.showToast("签到成功");
                Calendar mCalendar = Calendar.getInstance();
                // Refetches the current month, not the month the calendar is showing, to refresh
                // the decorators and reward rows.
                initData(mCalendar);

            }

            @Override
            public void onFail(int code, String msg) {
                // Failure also swaps to the checked-in layout but writes no preference, so the
                // check-in view reappears on the next launch.
                textSignToday.setVisibility(View.GONE);
                mSignTodayLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * POST 连续打卡成功奖励
     *
     * @param scope 连续签到天数
     */
    private void postAwardData(String scope) {
        // t carries the tier string; the map also still holds session_token and the month range
        // from the latest initData call.
        mParams.put("t", scope);

        ClouderWorkApi.post_member_award(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                // The toast text comes from the server's message.
                ToastUtils.showToast(mBean.getMsg());
                Calendar mCalendar = Calendar.getInstance();
                initData(mCalendar);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Get 获取每月签到数据
     */
    private void initData(Calendar mCalendar) {

        // Adds one to get the month number used in the label; this field is overwritten on each
        // call and read later by the success callback.
        mTodayMonth = mCalendar.get(Calendar.MONTH) + 1;
        // Sets the first and then the last day of the calendar's month. For a 30-day month, the
        // range is day 01 to day 30, both formatted as yyyyMMdd.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        String stat_time = DateUtil.getDateToString("yyyyMMdd", mCalendar.getTime());

        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end_time = DateUtil.getDateToString("yyyyMMdd", mCalendar.getTime());
        mParams.put("session_token", token);
        mParams.put("start", stat_time);
        mParams.put("end", end_time);
        ClouderWorkApi.get_member_checkin(mParams, new DefaultObserver<CheckinBean>() {

            @Override
            public void onSuccess(CheckinBean mBean) {
                showDayView(mBean);
                // The monthly total comes from getLast().getScore().
                showTotalScore(textAccumulativeNum, mTodayMonth + "月累计获得：", mBean.getLast().getScore());
                // Marks the days in the returned checkin list on the calendar through
                // MySelectorDecorator.
                mCalendarView.addDecorators(new MySelectorDecorator(SignInActivity.this, mBean.getCheckin()));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    private void showTotalScore(TextView textView, String total, Integer total_score) {
        // Colours only the score and the trailing 分. For "奖励：" (3 chars) and 20, the text is
        // 奖励：20分 and the span runs from 3 to 3+2+1=6.
        ContextUtils.reseTextColour(textView, (total + total_score + "分")
                , ContextCompat.getColor(this, R.color.main)
                , total.length(), total.length() + String.valueOf(total_score).length() + 1);
    }

    /**
     * @param mBean 显示连续签到奖励状态
     */
    private void showDayView(CheckinBean mBean) {
        // For each tier N: when isIs_N is true, show the reward text with get_$N and hide the
        // button; otherwise show the button, enabled only when last.getDays() is at least N.
        if (mBean.isIs_3()) {
            textThreeDay.setVisibility(View.VISIBLE);
            textThreeGetDay.setVisibility(View.GONE);
            showTotalScore(textThreeDay, "奖励：", mBean.get_$3());
        } else {
            textThreeDay.setVisibility(View.GONE);
            textThreeGetDay.setVisibility(View.VISIBLE);
            // Example: with days = 8, the 3 and 7 buttons are enabled and the 15 button is
            // disabled.
            if (mBean.getLast().getDays() >= 3) {
                textThreeGetDay.setEnabled(true);
            } else {
                textThreeGetDay.setEnabled(false);
            }
        }
        if (mBean.isIs_7()) {
            textSevenDay.setVisibility(View.VISIBLE);
            textSevenGetDay.setVisibility(View.GONE);

            showTotalScore(textSevenDay, "奖励：", mBean.get_$7());

        } else {
            textSevenDay.setVisibility(View.GONE);
            textSevenGetDay.setVisibility(View.VISIBLE);
            if (mBean.getLast().getDays() >= 7) {
                textSevenGetDay.setEnabled(true);
            } else {
                textSevenGetDay.setEnabled(false);
            }
        }
        if (mBean.isIs_15()) {
            textFifteenDay.setVisibility(View.VISIBLE);
            textFifteenGetDay.setVisibility(View.GONE);

            showTotalScore(textFifteenDay, "奖励：", mBean.get_$15());

        } else {
            textFifteenDay.setVisibility(View.GONE);
            textFifteenGetDay.setVisibility(View.VISIBLE);

            if (mBean.getLast().getDays() >= 15) {
                textFifteenGetDay.setEnabled(true);
            } else {
                textFifteenGetDay.setEnabled(false);
            }
        }
    }


    private void initView() {

        // Buttons start disabled until the first fetch decides their state.
        textThreeGetDay.setEnabled(false);
        textSevenGetDay.setEnabled(false);
        textFifteenGetDay.setEnabled(false);
        mDay = DateUtil.getCurrentDate("yyyy/MM/dd");
        textTodayDate.setText(mDay);

        // 关闭选择功能
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        // A white selection colour, together with SELECTION_MODE_NONE, keeps tapped days from
        // looking selected.
        mCalendarView.setSelectionColor(ContextCompat.getColor(this, bravivio.imui.R.color.white));

        Calendar min_calendar = Calendar.getInstance();
        // Limits the calendar range to 1 January through 31 December of the current year, so
        // paging never leaves this year.
        min_calendar.set(min_calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);

        Calendar max_calendar = Calendar.getInstance();
        max_calendar.set(max_calendar.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        mCalendarView.state().edit().setMinimumDate(min_calendar.getTime()).setMaximumDate(max_calendar.getTime()).commit();
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                Calendar mCalendar = date.getCalendar();
                int mNewMonths = mCalendar.get(Calendar.MONTH) + 1;
                // Example: launched in March (mNewMonth = 2), paging to May gives getMonth() 4 >
                // 2, so the placeholder shows "5月". Paging back to March or earlier calls initData
                // instead.
                if (date.getMonth() > mNewMonth) {
                    showDataView(mNewMonths);
                } else {
                    // Passes the widget's calendar, which initData moves to the last day of that
                    // month.
                    initData(mCalendar);
                }
            }
        });

        // The default "no" never equals username plus date, so the check-in view stays visible
        // until a successful check-in has been recorded for today.
        if (SharedPreferencesUtil.instance().getString("sing_day", "no").equals(SharedPreferencesUtil.instance().getUsername() + mDay))
        {
            textSignToday.setVisibility(View.GONE);
            mSignTodayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Placeholder for months after the launch month: the total shows 0 and all three reward
     * buttons are visible but disabled, with no request made.
     */
    private void showDataView(int mNewMonths) {

        showTotalScore(textAccumulativeNum, mNewMonths + "月累计获得：", 0);

        textFifteenDay.setVisibility(View.GONE);
        textFifteenGetDay.setVisibility(View.VISIBLE);
        textFifteenGetDay.setEnabled(false);

        textSevenDay.setVisibility(View.GONE);
        textSevenGetDay.setVisibility(View.VISIBLE);
        textSevenGetDay.setEnabled(false);

        textThreeDay.setVisibility(View.GONE);
        textThreeGetDay.setVisibility(View.VISIBLE);
        textThreeGetDay.setEnabled(false);

    }

    /**
     * Each reward button posts its tier as the t value; the check-in view posts the daily
     * check-in.
     */
    @OnClick({R.id.text_member_sign_fifteen_get_day, R.id.text_member_sign_seven_get_day, R.id.text_member_sign_three_get_day, R.id.text_member_sign_today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_member_sign_fifteen_get_day:
                postAwardData("15");
                break;
            case R.id.text_member_sign_seven_get_day:
                postAwardData("7");
                break;
            case R.id.text_member_sign_three_get_day:
                postAwardData("3");
                break;
            case R.id.text_member_sign_today:
                postDayData();
                break;
            default:
                break;
        }
    }
}
