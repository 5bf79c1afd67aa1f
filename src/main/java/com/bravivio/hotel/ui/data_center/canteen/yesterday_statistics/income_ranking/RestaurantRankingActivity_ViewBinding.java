/*
 * Butter Knife binding for RestaurantRankingActivity: it finds five views by id under a root view
 * and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RestaurantRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RestaurantRankingActivity target;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole activity
     * layout.
     */
    public RestaurantRankingActivity_ViewBinding(RestaurantRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RestaurantRankingActivity_ViewBinding(RestaurantRankingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted field name goes into the error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RestaurantRankingActivity target = this.target;
        // A second call to unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mVp = null;
        target.mTimeSelect = null;
        target.mTvTime = null;

        super.unbind();
    }
}
