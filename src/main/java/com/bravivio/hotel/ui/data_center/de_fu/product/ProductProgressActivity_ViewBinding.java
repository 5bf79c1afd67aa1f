/*
 * Butter Knife view binding for ProductProgressActivity. The constructor looks up each required
 * view by id, assigns it to the activity's matching field, and wires the time selector to the
 * activity's onClick through a debouncing listener. unbind may run only once: it clears those
 * fields and the listener, then lets the base binding unbind.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;

public class ProductProgressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProductProgressActivity target;

    private View timeSelectView;

    public ProductProgressActivity_ViewBinding(ProductProgressActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ProductProgressActivity_ViewBinding(final ProductProgressActivity target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredViewAsType throws when a view is missing or has a different type, naming the
        // field in the message, so the layout ids and field types must match.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", HotelTitleBar.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.ryType = Utils.findRequiredViewAsType(source, R.id.ryType,"field 'ryType'",RecyclerView.class);
        target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
        target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.imgFinishRate = Utils.findRequiredViewAsType(source, R.id.imgFinishRate, "field 'imgFinishRate'", ImageView.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.listContent,"field 'listContent'", RelativeLayout.class);
        target.empty_today = Utils.findRequiredViewAsType(source, R.id.empty_today,"field 'empty_today'", LinearLayout.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout,"field 'headLayout'", LinearLayout.class);

        // The view is kept in a field so unbind can detach its listener. The debouncing listener
        // ignores rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
        timeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProductProgressActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mTvTime = null;
        target.ryType = null;
        target.headHorizontalScrollView = null;
        target.mHeadRecyclerView = null;
        target.mContentRecyclerView = null;
        target.refresh = null;
        target.tvName = null;
        target.imgFinishRate = null;
        target.listContent = null;
        target.empty_today = null;
        target.headLayout = null;

        // Removing the listener drops its reference to the activity, which the click callback
        // captured.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;

        super.unbind();
    }
}
