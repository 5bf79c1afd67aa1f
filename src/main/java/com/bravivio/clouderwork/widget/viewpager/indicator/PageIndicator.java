package com.bravivio.clouderwork.widget.viewpager.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Note, however, that while the PageIndicator can be used independent of a {@link ViewPager}
 * , the caller must manually send {@link ViewPager.OnPageChangeListener} callbacks to the
 * indicator. Alternatively, the indicator can be attach to the {@link ViewPager} directly via either {@link PageIndicator#setViewPager(ViewPager)} or {@link PageIndicator#setViewPager(ViewPager, int)} (if you need to set the initial scroll position)
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view  The ViewPager to which the indicator should be bound.
	 */
	void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 * @param view  The ViewPager to which the indicator should be bound.
	 * @param initialPosition  The initial scroll position of the ViewPager.
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>Set the current page of both the ViewPager and indicator.
	 *
	 * <p>This <strong>must</strong> be used if you need to set the page before
	 * the views are drawn on screen (e.g., default start page).
	 */
	void setCurrentItem(int item);

	/**
	 * Set a page change listener which will receive forwarded events.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the fragment list has changed.
	 */
	void notifyDataSetChanged();
}
