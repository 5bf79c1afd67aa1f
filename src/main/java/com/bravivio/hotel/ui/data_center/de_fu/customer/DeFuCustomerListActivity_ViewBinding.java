/*
 * Binds DeFuCustomerListActivity's view fields by resource id from a root view, and on unbind sets
 * them back to null. The one-argument constructor uses the activity window's decor view as that
 * root. The base binding handles its own fields before the fields here are set and after they are
 * cleared.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;

public class DeFuCustomerListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeFuCustomerListActivity target;

    public DeFuCustomerListActivity_ViewBinding(DeFuCustomerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeFuCustomerListActivity_ViewBinding(DeFuCustomerListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is a required one, so a missing view or one of the wrong type throws and
        // stops binding.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", HotelTitleBar.class);
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
        target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.listContent, "field 'listContent'", RelativeLayout.class);
        target.empty_today = Utils.findRequiredViewAsType(source, R.id.empty_today, "field 'empty_today'", LinearLayout.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.imgFinishRate = Utils.findRequiredViewAsType(source, R.id.imgFinishRate, "field 'imgFinishRate'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeFuCustomerListActivity target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTimeSelect = null;
        target.mTvTime = null;
        target.headHorizontalScrollView = null;
        target.mHeadRecyclerView = null;
        target.mContentRecyclerView = null;
        target.refresh = null;
        target.llTime = null;
        target.listContent = null;
        target.empty_today = null;
        target.headLayout = null;
        target.tvName = null;
        target.imgFinishRate = null;

        // The base class's fields are released only after this class's fields are cleared.
        super.unbind();
    }
}
