/*
 * Connects AttendanceStatisticsActivity's bound fields to views looked up by id under a root view,
 * and sends clicks on time_select to its onClick through ButterKnife's debouncing listener. Each
 * lookup is required, so a missing view or one of the wrong type fails during binding. unbind
 * reverses the work: it clears the fields, removes the click listener, then lets the base binding
 * unbind.
 */
package com.bravivio.hotel.ui.data_center.human_resources;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class AttendanceStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AttendanceStatisticsActivity target;

    private View timeSelectView;

    public AttendanceStatisticsActivity_ViewBinding(AttendanceStatisticsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceStatisticsActivity_ViewBinding(final AttendanceStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", HotelTitleBar.class);
        target.mTimeSelect = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'mTimeSelect'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", LinearLayout.class);

        timeSelectView = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
        // The debouncing listener filters rapid repeat clicks, so one burst of taps opens a single
        // time picker.
        timeSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceStatisticsActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTimeSelect = null;
        target.mTvTime = null;
        target.mStlTab = null;
        target.mViewPager = null;
        target.emptyData = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // points back to the activity.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;

        super.unbind();
    }
}
