/*
 * Looks up the tab strip and the view pager by id in a root view, assigns them to the activity's
 * package-visible fields, and clears them again on unbind.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class RoomScheduledDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RoomScheduledDetailActivity target;

    public RoomScheduledDetailActivity_ViewBinding(RoomScheduledDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RoomScheduledDetailActivity_ViewBinding(RoomScheduledDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view, or one of the wrong type, makes this throw with the field named in the
        // message.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RoomScheduledDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.mViewpager = null;

        super.unbind();
    }
}
