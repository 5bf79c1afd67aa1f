package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: a bottom picker of up to three linked
 * option wheels; submit reports the chosen rows to the builder's OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheelOptions = new WheelOptions<>(wheelsLayout, true);
        wheelOptions.setTextContentSize(options.textSizeContent);
        wheelOptions.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelOptions.setCyclic(options.cyclic1, options.cyclic2, options.cyclic3);
        wheelOptions.isCenterLabel(options.isCenterLabel);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    protected void onSubmit(View submit) {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], submit);
        }
    }
}
