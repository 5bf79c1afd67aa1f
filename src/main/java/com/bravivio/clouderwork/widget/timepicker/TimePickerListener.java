/*
 * Callback that gets the confirmed start, end, display text and tab type.
 */
package com.bravivio.clouderwork.widget.timepicker;

public interface TimePickerListener {
    void onTimeConfirm(String time1, String time2, String time3, String type);
}
