package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView's WheelTime: year, month, day, hour, minute and second wheels in
 * a layout (type[] says which are shown). The month and day wheels follow the chosen year and
 * month and the range set by setRangDate/setStartYear/setEndYear; getTime() gives the chosen
 * moment as "yyyy-M-d H:m:s", which dateFormat parses.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels;
    private final boolean[] type;
    private ISelectTimeCallback selectChangeCallback;
    private boolean lunar;

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;

    /** Chosen values; month is 1-based here. */
    private int year;
    private int month = 1;
    private int day = 1;
    private int hour;
    private int minute;
    private int second;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type;
        // Unlike the library's WheelTime, which looks up its wheels by the year, month, day, hour,
        // min and second view ids, this stub takes the first six WheelViews found in layout order
        // and adds new wheels for any that are missing.
        this.wheels = Wheels.inside(view, 6);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i].setGravity(gravity);
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelMoved(column));
        }
    }

    /**
     * Lunar display is not rebuilt here: the wheels always show the solar calendar.
     */
    public void setLunarMode(boolean isLunarCalendar) {
        this.lunar = isLunarCalendar;
    }

    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    /**
     * @param month 0-based, as Calendar.MONTH gives it
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        this.year = year;
        this.month = month + 1;
        this.day = day;
        this.hour = h;
        this.minute = m;
        this.second = s;
        refresh();
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year != 0) {
            refresh();
        }
    }

    private void onWheelMoved(int column) {
        year = valueOf(0);
        month = valueOf(1);
        day = valueOf(2);
        hour = valueOf(3);
        minute = valueOf(4);
        second = valueOf(5);
        refresh();
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    private int valueOf(int column) {
        WheelView wheel = wheels[column];
        if (wheel.getAdapter() == null || wheel.getItemsCount() == 0) {
            return 0;
        }
        Object item = wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item instanceof Integer ? (Integer) item : 0;
    }

    /**
     * Clamps the chosen values into the range and gives each wheel the numbers it may offer.
     */
    private void refresh() {
        int yearMin = Math.min(startYear, endYear);
        int yearMax = Math.max(startYear, endYear);
        year = bound(year, yearMin, yearMax);
        int monthMin = year == startYear ? startMonth : 1;
        int monthMax = year == endYear ? endMonth : 12;
        month = bound(month, monthMin, monthMax);
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayMin = year == startYear && month == startMonth ? startDay : 1;
        int dayMax = year == endYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth;
        day = bound(day, dayMin, dayMax);
        hour = bound(hour, 0, 23);
        minute = bound(minute, 0, 59);
        second = bound(second, 0, 59);
        show(0, yearMin, yearMax, year);
        show(1, monthMin, monthMax, month);
        show(2, dayMin, dayMax, day);
        show(3, 0, 23, hour);
        show(4, 0, 59, minute);
        show(5, 0, 59, second);
    }

    private static int bound(int value, int min, int max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }

    private void show(int column, int min, int max, int value) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(min, Math.max(min, max));
        wheels[column].setAdapter(adapter);
        wheels[column].setCurrentItem(value - min);
    }

    public String getTime() {
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.selectChangeCallback = callback;
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(itemsVisibleCount);
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(alphaGradient);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }
}
