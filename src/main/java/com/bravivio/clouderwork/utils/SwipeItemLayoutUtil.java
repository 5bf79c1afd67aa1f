/*
 * Keeps one static list of opened SwipeItemLayout rows shared by all callers. Other code adds rows
 * through getmOpenedSil, and closeOpenedSwipeItemLayoutWithAnim closes every listed row with
 * animation.
 */
package com.bravivio.clouderwork.utils;

import com.bravivio.clouderwork.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeItemLayoutUtil {
    private static List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();

    /**
     * 关闭打开的SwipeItemLayout
     */
    public static void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // The list is emptied after the loop, because removing items inside the for-each would
        // throw ConcurrentModificationException.
        mOpenedSil.clear();
    }

    public static List<SwipeItemLayout> getmOpenedSil() {
        return mOpenedSil;
    }
}
