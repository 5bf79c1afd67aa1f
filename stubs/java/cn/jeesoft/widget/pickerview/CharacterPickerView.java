package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

/**
 * Stand-in for jeesoft's CharacterPickerView (Android-PickerView fork): up to three linked string
 * wheels side by side, built on the wheels of the Android-PickerView stand-in.
 */
public class CharacterPickerView extends LinearLayout {

    private final WheelOptions<String> wheelOptions;

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        wheelOptions = new WheelOptions<>(this, true);
        wheelOptions.setCyclic(false);
    }

    public void setPicker(List<String> options1Items) {
        wheelOptions.setPicker(options1Items, null, null);
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items, List<List<List<String>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public int[] getCurrentItems() {
        return wheelOptions.getCurrentItems();
    }
}
