package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's WheelOptions: up to three linked option wheels in a layout.
 * The second wheel lists options2.get(row of the first), the third options3.get(first).get(second);
 * a wheel without a list is hidden. Every move is reported to the OnOptionsSelectChangeListener.
 */
public class WheelOptions<T> {

    private final WheelView[] wheels;
    private final boolean isRestoreItem;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private OnOptionsSelectChangeListener changeListener;

    /**
     * @param isRestoreItem true: when a wheel moves, the wheels after it go back to their first row.
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        // Unlike the library's WheelOptions, which looks up its three wheels by the options1,
        // options2 and options3 view ids, this stub takes the first three WheelViews found in
        // layout order and adds new wheels for any that are missing.
        this.wheels = Wheels.inside(view, 3);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i].setOnItemSelectedListener(index -> onWheelMoved(column));
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1));
        wheels[0].setCurrentItem(0);
        wheels[0].setVisibility(options1 == null ? View.GONE : View.VISIBLE);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheels[1].setCurrentItem(0);
        wheels[2].setCurrentItem(0);
        refreshLinked();
    }

    private void refreshLinked() {
        int o1 = wheels[0].getCurrentItem();
        if (options2 != null) {
            List<T> second = o1 < options2.size() ? options2.get(o1) : null;
            wheels[1].setAdapter(new ArrayWheelAdapter<>(second));
            wheels[1].setCurrentItem(wheels[1].getCurrentItem());
        }
        int o2 = wheels[1].getCurrentItem();
        if (options3 != null) {
            List<List<T>> thirdGroup = o1 < options3.size() ? options3.get(o1) : null;
            List<T> third = thirdGroup != null && o2 < thirdGroup.size() ? thirdGroup.get(o2) : null;
            wheels[2].setAdapter(new ArrayWheelAdapter<>(third));
            wheels[2].setCurrentItem(wheels[2].getCurrentItem());
        }
    }

    private void onWheelMoved(int column) {
        if (isRestoreItem) {
            for (int i = column + 1; i < 3; i++) {
                wheels[i].setCurrentItem(0);
            }
        }
        refreshLinked();
        if (changeListener != null) {
            int[] items = getCurrentItems();
            changeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    public int[] getCurrentItems() {
        return new int[]{
                wheels[0].getCurrentItem(),
                options2 == null ? 0 : wheels[1].getCurrentItem(),
                options3 == null ? 0 : wheels[2].getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        refreshLinked();
        wheels[1].setCurrentItem(option2);
        refreshLinked();
        wheels[2].setCurrentItem(option3);
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setTextContentSize(int textSize) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(textSize);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(alphaGradient);
        }
    }
}
