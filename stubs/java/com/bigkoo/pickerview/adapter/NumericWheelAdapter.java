package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for Android-PickerView's NumericWheelAdapter: the whole numbers from min to max, used
 * by WheelTime for its year, month, day, hour, minute and second wheels.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return minValue;
        }
        return minValue + index;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null || o < minValue || o > maxValue) {
            return -1;
        }
        return o - minValue;
    }
}
