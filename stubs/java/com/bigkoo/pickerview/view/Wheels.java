package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Android-PickerView stand-in: finds the WheelViews a picker layout holds, in layout
 * order, and adds the ones it lacks to the layout, so that WheelTime and WheelOptions work on a
 * layout with its own wheels as well as on an empty LinearLayout.
 */
final class Wheels {

    private Wheels() {
    }

    static WheelView[] inside(View root, int wanted) {
        List<WheelView> found = new ArrayList<>();
        collect(root, found);
        WheelView[] wheels = new WheelView[wanted];
        for (int i = 0; i < wanted; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                WheelView wheel = new WheelView(root.getContext());
                if (root instanceof ViewGroup) {
                    ((ViewGroup) root).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                wheels[i] = wheel;
            }
        }
        return wheels;
    }

    private static void collect(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
