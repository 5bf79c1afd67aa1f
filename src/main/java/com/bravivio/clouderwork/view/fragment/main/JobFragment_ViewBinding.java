/*
 * Connects JobFragment's annotated fields to the views of an inflated layout, and the title bar
 * click to onClick, then clears them again. The constructor looks up each id in the source view
 * and fails if a view is missing or has the wrong type. unbind nulls the same fields and detaches
 * the listener, and it may run only once per binding.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bravivio.clouderwork.widget.MYSwipeRefreshLayout;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.job.JobSelectViewGroup;
import com.bravivio.clouderwork.widget.job.JobTitleBar;
import com.bravivio.clouderwork.widget.viewpager.LoopViewPager;
import com.bravivio.clouderwork.widget.viewpager.indicator.CirclePageIndicator;
import com.bravivio.hotel.R;

public class JobFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind nulls it, which is how a second unbind is detected.
     */
    private JobFragment target;
    /**
     * Kept only so unbind can remove the click listener from the title bar.
     */
    private View titleBarView;

    public JobFragment_ViewBinding(final JobFragment target, View source) {
        this.target = target;
        target.mViewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.sticky_id_vp, "field 'mViewPager'", ViewPager.class);
        target.mTabView = (TabLayout) Utils.findRequiredViewAsType(source, R.id.sticky_id_tab, "field 'mTabView'", TabLayout.class);
        target.mSwipeRefreshlayout = (MYSwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshlayout'", MYSwipeRefreshLayout.class);
        target.mBannerViewPager = (LoopViewPager) Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'mBannerViewPager'", LoopViewPager.class);
        target.mIndicator = (CirclePageIndicator) Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
        // The title bar id serves both a field and the click handler. It is found once, cast, and
        // given a debouncing listener that forwards to onClick and drops repeated taps arriving in
        // quick succession.
        View view = Utils.findRequiredView(source, R.id.titlebar_ll, "field 'mTitleBar' and method 'onClick'");
        target.mTitleBar = (JobTitleBar) Utils.castView(view, R.id.titlebar_ll, "field 'mTitleBar'", JobTitleBar.class);
        titleBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBannerView = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'mBannerView'", RelativeLayout.class);
        target.mSelectViewGroup = (JobSelectViewGroup) Utils.findRequiredViewAsType(source, R.id.v_select_group, "field 'mSelectViewGroup'", JobSelectViewGroup.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        JobFragment target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mTabView = null;
            target.mSwipeRefreshlayout = null;
            target.mBannerViewPager = null;
            target.mIndicator = null;
            target.mTitleBar = null;
            target.mBannerView = null;
            target.mSelectViewGroup = null;
            target.appBarLayout = null;
            this.titleBarView.setOnClickListener((View.OnClickListener) null);
            this.titleBarView = null;
        }
    }
}
