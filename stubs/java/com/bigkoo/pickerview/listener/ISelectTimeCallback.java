package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's ISelectTimeCallback: told each time a WheelTime wheel moves.
 */
public interface ISelectTimeCallback {

    void onTimeSelectChanged();
}
