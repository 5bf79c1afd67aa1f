package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectChangeListener: told the selected row of each
 * options wheel whenever one of them moves.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
