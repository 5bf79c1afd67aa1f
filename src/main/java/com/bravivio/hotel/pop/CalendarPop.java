/*
 * A bottom popup that shows a single-selection month calendar and returns the picked day as a
 * string. pop() builds it and shows it through XPopup; onCreate then finds the views, attaches
 * CustomCalendarAdapter and sets up the calendar from the stored date. The arrow buttons page
 * months, the header follows the visible month, and a pick inside the 30-day limit goes to
 * CalendarListener before the popup closes.
 */
package com.bravivio.hotel.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomCalendarAdapter;
import com.bravivio.hotel.utils.DateUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.Date;

import org.joda.time.LocalDate;

public class CalendarPop extends BottomPopupView implements View.OnClickListener {

    private ImageView mIvMonthLeft;
    private TextView mTvDate;
    private ImageView mIvMonthRight;
    private LinearLayout mLlDayMode;
    private MonthCalendar mMonthCalendar;
    private CustomCalendarAdapter customCalendarAdapter;
    /**
     * The date to mark as chosen and to open on; initDayUI replaces null with the current time.
     */
    private Date mDate;
    private CalendarListener mCalendarListener;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_month_left) {
            mMonthCalendar.toLastPager();
        } else if (v.getId() == R.id.iv_month_right) {
            mMonthCalendar.toNextPager();
        }
    }

    /**
     * Creates and shows the popup in one step; its views are only looked up once onCreate runs, so
     * clicks and calendar calls depend on that having happened.
     */
    public static CalendarPop pop(Context context, int type, Date date, CalendarListener calendarListener) {
        CalendarPop calendarPop = new CalendarPop(context,type, date,calendarListener);
        new XPopup.Builder(context).asCustom(calendarPop).show();
        return calendarPop;
    }


    public CalendarPop(Context context, int type, Date date,CalendarListener calendarListener) {
        super(context);
        mDate = date;
        mCalendarListener = calendarListener;
    }

    public CalendarPop(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initDayUI();
    }

    private void initView() {
        mIvMonthLeft = findViewById(R.id.iv_month_left);
        mTvDate = findViewById(R.id.tv_date);
        mIvMonthRight = findViewById(R.id.iv_month_right);
        mLlDayMode = findViewById(R.id.ll_day_mode);
        mMonthCalendar = findViewById(R.id.monthCalendar);
        customCalendarAdapter = new CustomCalendarAdapter();
        mMonthCalendar.setCalendarAdapter(customCalendarAdapter);


        mIvMonthLeft.setOnClickListener(this);
        mIvMonthRight.setOnClickListener(this);
    }
    private void initDayUI() {
        if (mDate == null) {
            mDate = new Date();
        }
        mLlDayMode.setVisibility(View.VISIBLE);
        customCalendarAdapter.setChooseDate(mMonthCalendar,mDate);
        mMonthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        mMonthCalendar.setDateInterval("1949-10-01","2099-12-31");
        // A date later than now opens on the month from getCurrentMonthFirstDay; any other date
        // opens on its own month from getMonthFirstDay, so a past date shows its month rather than
        // the current one.
        if (mDate.getTime() > new Date().getTime()){
            mMonthCalendar.setInitializeDate(HotelTimeUtil.getCurrentMonthFirstDay());
        }else{
            mMonthCalendar.setInitializeDate(HotelTimeUtil.getMonthFirstDay(mDate));
        }

        mMonthCalendar.setScrollEnable(true);
        mTvDate.setText(DateUtil.getDateToString("yyyy年MM月",mDate));

        // Fires on paging as well as on selection; the header is always rewritten from year and
        // month, but only a non-null localDate counts as a pick.
        mMonthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                mTvDate.setText(year + "年" + month + "月");
                if (localDate != null) {
                    if (mCalendarListener != null) {
                        String selectDateStr = HotelTimeUtil.getDate(localDate.toDate());
                        String after30Day = HotelTimeUtil.getAfterDate(HotelTimeUtil.getCurrentDay(),30);

                        LogUtils.e("myLog", "selectDateStr: " + selectDateStr + " after30Day: " + after30Day +
                                " HotelTimeUtil.getCurrentDay(): " + HotelTimeUtil.getCurrentDay());
                        // The dates are compared as strings: when the limit string sorts before
                        // the selected one, a toast is shown and the method returns, so the
                        // listener gets nothing and the popup stays open.
                        if (after30Day.compareTo(selectDateStr)<0){
                            ToastUtils.showToast("选择日期不能超过30天");
                            return;
                        }
                        mCalendarListener.dateSelected(selectDateStr);
                    }
                    // Any accepted pick closes the popup, even when no listener is set.
                    dismiss();
                }

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_month_calendar;
    }

    /**
     * 本接口 只返回 日期
     */
    public interface CalendarListener {
        /**
         * Receives the selected day as formatted by HotelTimeUtil.getDate.
         */
        void dateSelected(String beginTime);
    }
}
