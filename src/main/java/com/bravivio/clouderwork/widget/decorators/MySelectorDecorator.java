/*
 * Highlights calendar days whose date key appears in a comma-separated list, giving them an orange
 * drawable background and disabling them. The constructor splits the list once and loads the
 * drawable. For each day the calendar asks shouldDecorate, which builds a key with showCalendarDay
 * and compares it against every entry. decorate then applies the look to the days that matched.
 */
package com.bravivio.clouderwork.widget.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.bravivio.hotel.R;

/**
 * 选择哪天 工作日期
 */
public class MySelectorDecorator implements DayViewDecorator {

    private String[] date;
    private final Drawable drawable;

    public MySelectorDecorator(Activity context, String content) {
        // Entries must equal the built key exactly, so spaces around commas or another date format
        // mean no match.
        date = content.split(",");
        drawable = ContextCompat.getDrawable(context, R.drawable.bg_member_singin_orange);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if (date == null) {
            return false;
        }
        String s = showCalendarDay(day);
        for (String stemp : date) {
            if (stemp.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds year, then two-digit month, then two-digit day; for year Y, month index 2 and day 5
     * it gives Y followed by 0305.
     */
    private String showCalendarDay(CalendarDay day) {
        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(day.getYear());
        // The month index gets one added before formatting, so index 2 prints as 03.
        int m = day.getMonth() + 1;
        if (m < 10) {
            // Values 1 to 9 never contain a 0, so a leading zero is always added for them.
            if (!String.valueOf(m).contains("0")) {
                mBuilder.append(0);
            }
        }
        mBuilder.append(m);
        if (day.getDay() < 10) {
            if (!String.valueOf(day.getDay()).contains("0")) {
                mBuilder.append(0);
            }
        }
        mBuilder.append(day.getDay());
        return mBuilder.toString();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        // Matched days are also disabled as well as coloured, so they can't be picked.
        view.setDaysDisabled(true);
    }

}
