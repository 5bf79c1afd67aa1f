/*
 * Finds the tab strip and the view pager by id under a root view, which defaults to the activity's
 * decor view, and assigns them to the activity's fields. unbind clears both fields and then calls
 * the base class's unbind.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class CanteenBanquetDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CanteenBanquetDetailActivity target;

    public CanteenBanquetDetailActivity_ViewBinding(CanteenBanquetDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CanteenBanquetDetailActivity_ViewBinding(CanteenBanquetDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has the wrong type. The quoted
        // field name identifies the field in that error.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CanteenBanquetDetailActivity target = this.target;
        // The target is cleared on the first unbind, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.mViewpager = null;

        super.unbind();
    }
}
