package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's (com.contrarywind) IPickerViewData: an item that gives the
 * text a wheel shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
