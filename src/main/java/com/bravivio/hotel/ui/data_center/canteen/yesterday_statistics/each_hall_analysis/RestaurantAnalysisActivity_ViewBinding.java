/*
 * Binds the four views of RestaurantAnalysisActivity by id through ButterKnife's Utils and clears
 * them again on unbind, while the base binding handles the shared parts.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RestaurantAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RestaurantAnalysisActivity target;

    public RestaurantAnalysisActivity_ViewBinding(RestaurantAnalysisActivity target){
        // When no root view is given, the lookups run against the decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public RestaurantAnalysisActivity_ViewBinding(RestaurantAnalysisActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name if no view has this id or the
        // view is of another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
        target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RestaurantAnalysisActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mVp = null;
        target.ll_no_permission=null;

        // The base binding is released only after this class has cleared its own fields.
        super.unbind();
    }
}
