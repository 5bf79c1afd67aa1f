package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener: gets the date picked when the time
 * picker's submit button is pressed.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
