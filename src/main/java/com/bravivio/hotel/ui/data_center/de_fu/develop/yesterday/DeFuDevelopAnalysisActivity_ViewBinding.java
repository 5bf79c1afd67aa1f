/*
 * Finds the four views of the analysis activity's layout by id and stores them in the activity's
 * fields, then clears them again on unbind. The root is either a given view or the activity
 * window's decor view.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class DeFuDevelopAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeFuDevelopAnalysisActivity target;

    public DeFuDevelopAnalysisActivity_ViewBinding(DeFuDevelopAnalysisActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public DeFuDevelopAnalysisActivity_ViewBinding(DeFuDevelopAnalysisActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
        target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        DeFuDevelopAnalysisActivity target = this.target;
        // Clearing target first means a second unbind call is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mVp = null;

        target.ll_no_permission = null;

        // The base class clears its own bindings after this class has cleared its fields.
        super.unbind();
    }
}
