/*
 * Assigns the activity's bound view fields from a source view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. The parent binding handles the fields declared by the base class.
 */
package com.bravivio.hotel.ui.data_center.de_fu.sales;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class SaleYesterdayAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SaleYesterdayAnalysisActivity target;

    public SaleYesterdayAnalysisActivity_ViewBinding(SaleYesterdayAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaleYesterdayAnalysisActivity_ViewBinding(SaleYesterdayAnalysisActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
        target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SaleYesterdayAnalysisActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mVp = null;
        target.ll_no_permission = null;

        // Base-class fields are cleared after this class's own fields.
        super.unbind();
    }
}
