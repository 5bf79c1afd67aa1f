package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's (com.contrarywind) OnItemSelectedListener: told the index a
 * WheelView settled on after the user moved it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
