/*
 * Draws the month shown as six fixed rows of day cells and rebuilds the whole grid on every turn
 * of the month. It finds swipes itself in its touch handlers, where NCalendar's BaseCalendar is a
 * ViewPager that slides between month pages.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NCalendar's BaseCalendar: one month page of 6 weeks, Sunday first, whose day cells
 * come from the CalendarAdapter. Clicking a day checks it (a day of the month before or after
 * turns to that month first), toLastPager/toNextPager or a horizontal swipe turn the month within
 * the date interval; every change is reported to the OnCalendarChangedListener, and the first
 * page shown is reported as INITIALIZE.
 */
public abstract class BaseCalendar extends LinearLayout {

    private static final int WEEKS = 6;

    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate startDate = new LocalDate(1901, 2, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate shownMonth;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private final List<View> cellViews = new ArrayList<>();
    private final List<LocalDate> cellDates = new ArrayList<>();
    private boolean scrollEnable = true;
    private boolean initializeReported;
    private final int touchSlop;
    private float downX;
    private float downY;

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        shownMonth = new LocalDate().withDayOfMonth(1);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.add(new LocalDate());
        }
        buildPage();
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        buildPage();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.add(clampToInterval(new LocalDate()));
        }
        notifyCalendar();
    }

    /**
     * Both dates as "yyyy-MM-dd"; pages and clicks stay between them.
     */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = new LocalDate(startFormatDate);
        endDate = new LocalDate(endFormatDate);
        shownMonth = clampToInterval(shownMonth).withDayOfMonth(1);
        buildPage();
    }

    /**
     * Shows the month of this "yyyy-MM-dd" date; in SINGLE_DEFAULT_CHECKED mode the date is checked.
     */
    public void setInitializeDate(String formatDate) {
        LocalDate date = clampToInterval(new LocalDate(formatDate));
        shownMonth = date.withDayOfMonth(1);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.clear();
            checkedDates.add(date);
        }
        buildPage();
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public void toLastPager() {
        turnTo(shownMonth.minusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        turnTo(shownMonth.plusMonths(1), DateChangeBehavior.PAGE);
    }

    /**
     * Binds every day cell again, e.g. after the adapter's data changed.
     */
    public void notifyCalendar() {
        for (int i = 0; i < cellViews.size(); i++) {
            bind(cellViews.get(i), cellDates.get(i));
        }
    }

    private LocalDate clampToInterval(LocalDate date) {
        if (date.isBefore(startDate)) {
            return startDate;
        }
        if (date.isAfter(endDate)) {
            return endDate;
        }
        return date;
    }

    private boolean inInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private void turnTo(LocalDate month, DateChangeBehavior behavior) {
        LocalDate first = month.withDayOfMonth(1);
        if (first.dayOfMonth().withMaximumValue().isBefore(startDate) || first.isAfter(endDate)) {
            return;
        }
        shownMonth = first;
        LocalDate reported = null;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            LocalDate previous = checkedDates.isEmpty() ? first : checkedDates.get(0);
            int day = Math.min(previous.getDayOfMonth(), first.dayOfMonth().getMaximumValue());
            reported = clampToInterval(first.withDayOfMonth(day));
            checkedDates.clear();
            checkedDates.add(reported);
        }
        buildPage();
        report(reported, behavior);
    }

    private void report(LocalDate date, DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, shownMonth.getYear(), shownMonth.getMonthOfYear(), date, behavior);
        }
    }

    private void buildPage() {
        removeAllViews();
        cellViews.clear();
        cellDates.clear();
        // Sunday first: joda counts Monday as 1 and Sunday as 7.
        int offset = shownMonth.getDayOfWeek() % 7;
        LocalDate day = shownMonth.minusDays(offset);
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < 7; d++) {
                final LocalDate date = day;
                View item = calendarAdapter != null ? calendarAdapter.getCalendarItemView(getContext()) : defaultItem();
                FrameLayout cell = new FrameLayout(getContext());
                cell.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                cell.setOnClickListener(v -> onDayClick(date));
                row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                cellViews.add(item);
                cellDates.add(date);
                bind(item, date);
                day = day.plusDays(1);
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!initializeReported) {
            initializeReported = true;
            // Posted, so a listener set right after the calendar was set up hears of the first page.
            post(() -> report(checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && !checkedDates.isEmpty()
                    ? checkedDates.get(0) : null, DateChangeBehavior.INITIALIZE));
        }
    }

    private View defaultItem() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        return text;
    }

    private void bind(View item, LocalDate date) {
        boolean inMonth = date.getMonthOfYear() == shownMonth.getMonthOfYear() && date.getYear() == shownMonth.getYear();
        if (calendarAdapter == null) {
            TextView text = (TextView) item;
            text.setText(String.valueOf(date.getDayOfMonth()));
            text.setTextColor(checkedDates.contains(date) ? Color.RED : inMonth && inInterval(date) ? Color.BLACK : Color.LTGRAY);
        } else if (!inMonth) {
            calendarAdapter.onBindLastOrNextMonthView(item, date, checkedDates);
        } else if (date.equals(new LocalDate())) {
            calendarAdapter.onBindToadyView(item, date, checkedDates);
        } else {
            calendarAdapter.onBindCurrentMonthOrWeekView(item, date, checkedDates);
        }
    }

    private void onDayClick(LocalDate date) {
        if (!inInterval(date)) {
            return;
        }
        boolean otherMonth = date.getMonthOfYear() != shownMonth.getMonthOfYear() || date.getYear() != shownMonth.getYear();
        if (checkModel == CheckModel.MULTIPLE) {
            if (!checkedDates.remove(date)) {
                checkedDates.add(date);
            }
        } else {
            checkedDates.clear();
            checkedDates.add(date);
        }
        if (otherMonth) {
            shownMonth = date.withDayOfMonth(1);
            buildPage();
        } else {
            notifyCalendar();
        }
        report(date, otherMonth ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnable) {
            return super.onTouchEvent(event);
        }
        // The month changes only when the finger lifts after a horizontal move of more than a
        // fifth of the width, with no drag or slide animation, unlike NCalendar's ViewPager
        // paging.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 5f) {
                if (dx < 0) {
                    toNextPager();
                } else {
                    toLastPager();
                }
            }
        }
        return true;
    }
}
