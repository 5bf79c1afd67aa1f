/*
 * Looks up the activity's four views by id in a source view, casts each to its field's type and
 * stores it on the activity, then clears them again on unbind. The base class handles whatever
 * bindings it owns.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class DeFuFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeFuFeedbackActivity target;

    public DeFuFeedbackActivity_ViewBinding(DeFuFeedbackActivity activity) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    public DeFuFeedbackActivity_ViewBinding(DeFuFeedbackActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
        target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeFuFeedbackActivity target = this.target;
        // A second unbind fails here because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mVp = null;
        target.ll_no_permission = null;

        // Base bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
