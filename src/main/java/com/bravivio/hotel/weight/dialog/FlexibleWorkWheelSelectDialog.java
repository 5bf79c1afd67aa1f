/*
 * A bottom-sheet picker with one or two wheels. A show*Only method called before the popup is
 * shown picks the mode: hour and minute, sex, age range, education, or height range. onCreate
 * builds every option list and fills the wheels for the current mode, and the wheel listeners
 * record the selected index and text. Confirm checks that range modes are in order, reports the
 * selection through both listener methods and dismisses. Single-wheel modes hide the second wheel.
 */
package com.bravivio.hotel.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;

import java.util.ArrayList;

public class FlexibleWorkWheelSelectDialog extends BottomPopupView {


    private FlexibleWorkWheelSelectListener mListener;
    private final ArrayList<String> hourS = new ArrayList<>();
    private final ArrayList<String> minS = new ArrayList<>();

    private WheelView wheel_type_one;
    private WheelView wheel_type_two;

    /**
     * Mode codes read by onCreate and by both wheel listeners. Only one mode applies per dialog.
     */
    private final int HOUR_MIN_TYPE = 0;
    private final int SEX_TYPE = 1;
    private final int AGE_TYPE = 2;
    private final int EDUCATION_TYPE = 3;
    private final int HEIGHT_TYPE = 4;

    /**
     * Defaults to hour and minute if no show*Only method is called.
     */
    private int type = HOUR_MIN_TYPE;

    /**
     * Indexes start at 0, matching each wheel's initial item. The values are preset by the
     * show*Only methods or by onCreate.
     */
    private int wheelTypeOneIndex = 0;
    private String wheelTypeOneValue = "";
    private int wheelTypeTwoIndex = 0;
    private String wheelTypeTwoValue = "";
    private String title;

    public FlexibleWorkWheelSelectDialog(Context context) {
        super(context);
    }

    public FlexibleWorkWheelSelectDialog setListener(FlexibleWorkWheelSelectListener listener) {
        this.mListener = listener;
        return this;
    }

    public FlexibleWorkWheelSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        initHourS();
        initMinS();
        ArrayList<String> sex = new ArrayList<>();
        sex.add("不限");
        sex.add("男");
        sex.add("女");

        ArrayList<String> minAge = new ArrayList<>();
        ArrayList<String> maxAge = new ArrayList<>();
        minAge.add("不限");
        maxAge.add("不限");
        // Index 0 is 不限, and index k maps to age 15 + k, giving 56 entries in all. For example,
        // index 5 is "20".
        for (int i = 16; i <= 70; i++) {
            minAge.add("" + i);
            maxAge.add("" + i);
        }

        ArrayList<String> education = new ArrayList<>();
        education.add("不限");
        education.add("初中及以下");
        education.add("中专/中技");
        education.add("高中");
        education.add("大专");
        education.add("本科");
        education.add("硕士");
        education.add("博士");

        ArrayList<String> minHeight = new ArrayList<>();
        ArrayList<String> maxHeight = new ArrayList<>();
        minHeight.add("不限");
        maxHeight.add("不限");
        // Steps of 5 from 150cm to 200cm. Index k above 0 is (145 + 5k)cm, so index 1 is "150cm",
        // and there are 11 heights plus 不限.
        for (int i = 30; i <= 40; i++) {
            int height = i * 5;
            minHeight.add(height + "cm");
            maxHeight.add(height + "cm");
        }

        wheel_type_one = findViewById(R.id.wheel_type_one);
        wheel_type_two = findViewById(R.id.wheel_type_two);
        wheel_type_one.setItemsVisibleCount(5);
        wheel_type_one.setLineSpacingMultiplier(2.8f);
        wheel_type_one.setTextSize(18);
        wheel_type_one.setCyclic(false);
        wheel_type_one.setTextColorCenter(ColorUtils.getColor(R.color.color_black_85));
        wheel_type_two.setItemsVisibleCount(5);
        wheel_type_two.setLineSpacingMultiplier(2.8f);
        wheel_type_two.setTextSize(18);
        wheel_type_two.setCyclic(false);
        wheel_type_two.setTextColorCenter(ColorUtils.getColor(R.color.color_black_85));
        // Only the hour and minute mode resets the values from the lists here. Other modes keep
        // what their show*Only method preset.
        switch (type) {
            case HOUR_MIN_TYPE:
                wheel_type_one.setAdapter(new ArrayWheelAdapter<>(hourS));
                wheel_type_two.setAdapter(new ArrayWheelAdapter<>(minS));
                wheelTypeOneValue = hourS.get(0);
                wheelTypeTwoValue = minS.get(0);
                break;
            case SEX_TYPE:
                // The second wheel is hidden, so its index stays 0 and its value stays as preset,
                // which is empty for this mode.
                wheel_type_two.setVisibility(View.GONE);
                wheel_type_one.setAdapter(new ArrayWheelAdapter<>(sex));
                break;
            case AGE_TYPE:
                wheel_type_one.setAdapter(new ArrayWheelAdapter<>(minAge));
                wheel_type_two.setAdapter(new ArrayWheelAdapter<>(maxAge));
                break;
            case EDUCATION_TYPE:
                wheel_type_two.setVisibility(View.GONE);
                wheel_type_one.setAdapter(new ArrayWheelAdapter<>(education));
                break;
            case HEIGHT_TYPE:
                wheel_type_one.setAdapter(new ArrayWheelAdapter<>(minHeight));
                wheel_type_two.setAdapter(new ArrayWheelAdapter<>(maxHeight));
                break;
        }

        // The lambda captures the lists built in this onCreate, so the index is looked up in the
        // same list the wheel shows for this mode.
        wheel_type_one.setOnItemSelectedListener(index -> {
            wheelTypeOneIndex = index;
            switch (type) {
                case HOUR_MIN_TYPE:
                    wheelTypeOneValue = hourS.get(index);
                    break;
                case SEX_TYPE:
                    wheelTypeOneValue = sex.get(index);
                    break;
                case AGE_TYPE:
                    wheelTypeOneValue = minAge.get(index);
                    break;
                case EDUCATION_TYPE:
                    wheelTypeOneValue = education.get(index);
                    break;
                case HEIGHT_TYPE:
                    wheelTypeOneValue = minHeight.get(index);
                    break;
            }
        });
        // Only two-wheel modes have a branch here. Single-wheel modes leave the second value
        // untouched.
        wheel_type_two.setOnItemSelectedListener(index -> {
            wheelTypeTwoIndex = index;
            switch (type) {
                case HOUR_MIN_TYPE:
                    wheelTypeTwoValue = minS.get(index);
                    break;
                case AGE_TYPE:
                    wheelTypeTwoValue = maxAge.get(index);
                    break;
                case HEIGHT_TYPE:
                    wheelTypeTwoValue = maxHeight.get(index);
                    break;
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            // Without a listener, the confirm button does nothing and the dialog stays open.
            if (mListener != null) {
                if (type == AGE_TYPE || type == HEIGHT_TYPE) {
                    // Both wheels use identical lists, so comparing indexes compares values. A 不限
                    // end at index 0 allows any start, and a 不限 start is never greater. Example:
                    // start index 5 (age 20) with end index 3 (age 18) is rejected with a toast,
                    // and the dialog stays open.
                    if (wheelTypeTwoIndex > 0 && wheelTypeOneIndex > wheelTypeTwoIndex) {
                        ToastUtils.showShort("开始值不能小于结束值!");
                        return;
                    }
                }
                // Both callbacks fire, in this order. Callers override the one they need, since
                // both default to doing nothing.
                mListener.onSingleSelect(wheelTypeOneIndex, wheelTypeOneValue);
                mListener.onSelect(wheelTypeOneIndex, wheelTypeTwoIndex, wheelTypeOneValue, wheelTypeTwoValue);
                dismiss();
            }
        });
    }

    /**
     * Must be called before showing, because onCreate reads type when the popup is built. The same
     * applies to the other show*Only methods.
     */
    public FlexibleWorkWheelSelectDialog showHourMinOnly() {
        wheelTypeOneValue = "00";
        wheelTypeTwoValue = "00";
        type = HOUR_MIN_TYPE;
        return this;
    }

    public FlexibleWorkWheelSelectDialog showSexOnly() {
        wheelTypeOneValue = "不限";
        type = SEX_TYPE;
        return this;
    }

    public FlexibleWorkWheelSelectDialog showAgeOnly() {
        wheelTypeOneValue = "不限";
        wheelTypeTwoValue = "不限";
        type = AGE_TYPE;
        return this;
    }

    public FlexibleWorkWheelSelectDialog showEducationOnly() {
        wheelTypeOneValue = "不限";
        type = EDUCATION_TYPE;
        return this;
    }

    public FlexibleWorkWheelSelectDialog showHeightOnly() {
        wheelTypeOneValue = "不限";
        wheelTypeTwoValue = "不限";
        type = HEIGHT_TYPE;
        return this;
    }

    private void initHourS() {
        hourS.clear();
        // Zero-padded hours from "00" to "23", 24 entries.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourS.add("0" + i);
            } else {
                hourS.add(i + "");
            }
        }
    }

    /**
     * Every fifth minute, zero-padded: "00", "05" through "55", 12 entries.
     */
    private void initMinS() {
        for (int i = 0; i < 60; i++) {
            if (i % 5 == 0) {
                if (i < 10) {
                    minS.add("0" + i);
                } else {
                    minS.add(i + "");
                }
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet height at 270dp, converted to pixels for the device density.
        return ConvertUtils.dp2px(270f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wheel_select;
    }

    /**
     * Both methods have defaults, so the interface has no abstract method and cannot be a lambda
     * target. Callers use an anonymous class and override the method they need.
     */
    public interface FlexibleWorkWheelSelectListener {
        default void onSelect(int typeOneIndex, int typeTwoIndex, String wheelTypeOneValue, String wheelTypeTwoValue) {
        }

        default void onSingleSelect(int typeOneIndex, String wheelTypeOneValue) {
        }
    }
}
