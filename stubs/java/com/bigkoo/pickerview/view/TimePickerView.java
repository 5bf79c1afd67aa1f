package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a bottom picker of the date/time wheels the
 * builder's type[] asks for, within its range; submit reports the chosen Date to the builder's
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(wheelsLayout, options.type, Gravity.CENTER, options.textSizeContent);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
        wheelTime.setLabels(options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds);
        wheelTime.setCyclic(options.cyclic1);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelTime.isCenterLabel(options.isCenterLabel);
    }

    @Override
    protected void onSubmit(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), submit);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
