/*
 * Receives the confirmed selection as three formatted strings plus the tab type.
 */
package com.bravivio.hotel.weight.timepicker;

public interface TimePickerListener {
    void onTimeConfirm(String time1, String time2,String time3, String type);
}
