// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper), written
// from the app's callers: drives MagicIndicators without a ViewPager. handlePageSelected moves
// every attached indicator to the given tab, as if a pager had scrolled there; an indicator
// attached later starts on the last selected tab.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex;
    private ValueAnimator mScrollAnimator;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
        magicIndicator.onPageSelected(mLastSelectedIndex);
        magicIndicator.onPageScrolled(mLastSelectedIndex, 0f, 0);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth) {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
            return;
        }
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        }
        // The new animation always starts at the previously selected index. The library instead
        // starts an interrupted animation from the value it had reached, so here a second quick
        // selection makes the indicators jump back before they move on.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(150);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            float offset = value - position;
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(position, offset, 0);
            }
            if (animation.getAnimatedFraction() >= 1f) {
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        mScrollAnimator.start();
    }
}
