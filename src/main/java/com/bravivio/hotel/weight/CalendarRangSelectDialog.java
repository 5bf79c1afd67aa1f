/*
 * Bottom popup that hosts a CalendarList and reports the chosen range when the user confirms. The
 * chainable setters only store settings, and onCreate copies them into the calendar, so they must
 * be set before the popup is first created. The calendar's callbacks keep the latest finished
 * range in fields. The confirm button passes those fields to the listener through both of its
 * methods and then dismisses; cancel only dismisses.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;

public class CalendarRangSelectDialog extends BottomPopupView {

    /**
     * The last finished range from the calendar, so a half-made new selection isn't reported. The
     * fields stay null, with a zero day span, if confirm comes before any range is finished.
     */
    private String startTime = null;
    private String endTime = null;
    private long mDistanceDay = 0;
    private Boolean mSelectTimeLimit = true;
    private String startTimeDesc;
    private String endTimeDesc;

    private int startDateAmount = -12;
    private int endDateAmount = 24;

    private boolean canSelectPassDate = true;

    public CalendarRangSelectDialog(@NonNull Context context) {
        super(context);
    }

    private CalendarRangSelectListener mListener;

    public CalendarRangSelectDialog setSelectListener(CalendarRangSelectListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 设置表头的文本
     */
    public CalendarRangSelectDialog setStartAndEndTimeDesc(String startTimeDesc, String endTimeDesc) {
        this.startTimeDesc = startTimeDesc;
        this.endTimeDesc = endTimeDesc;
        return this;
    }

    /**
     * 设置是否限制选择30天以上的时间
     */
    public CalendarRangSelectDialog setSelectTimeLimit(Boolean mSelectTimeLimit) {
        this.mSelectTimeLimit = mSelectTimeLimit;
        return this;
    }

    public CalendarRangSelectDialog setDateAmount(int startDateAmount, int endDateAmount) {
        this.startDateAmount = startDateAmount;
        this.endDateAmount = endDateAmount;
        return this;
    }

    public CalendarRangSelectDialog setCanSelectPassDate(boolean canSelectPassDate){
        this.canSelectPassDate = canSelectPassDate;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        CalendarList calendarList = findViewById(R.id.calendar_range_select);
        // Rebuilds the calendar's list, replacing the one built with default offsets when the view
        // was inflated.
        calendarList.setDateAmount(startDateAmount, endDateAmount);
        calendarList.setSelectTimeLimit(mSelectTimeLimit);
        calendarList.setCanSelectPassDate(canSelectPassDate);
        calendarList.setStartAndEndTimeDesc(startTimeDesc, endTimeDesc);
        // Both overloads are overridden because CalendarList calls both for each finished range.
        // Only the second one records the day span.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void selected(String start, String end) {
                startTime = start;
                endTime = end;
            }

            @Override
            public void selected(String start, String end, long distanceDay) {
                startTime = start;
                endTime = end;
                mDistanceDay = distanceDay;
            }
        });

        findViewById(R.id.st_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.st_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listener methods do nothing by default, so a listener may implement either.
                // Without a listener nothing is reported, but the popup still closes.
                if (mListener!=null) {
                    mListener.onSelect(startTime, endTime);
                    mListener.selected(startTime, endTime, mDistanceDay);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_calendar_rang_select;
    }

    public interface CalendarRangSelectListener {
        default void onSelect(String startTime, String endTime) {

        }
        default void selected(String start, String end, long mDistanceDay) {

        }
    }

}
