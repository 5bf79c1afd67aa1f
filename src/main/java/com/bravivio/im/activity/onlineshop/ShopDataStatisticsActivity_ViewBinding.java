/*
 * Connects ShopDataStatisticsActivity's annotated fields to views in its layout and routes clicks
 * on the shop title and the bind-shop button to the activity's click method. Binding must finish
 * before the activity touches those fields, and unbind undoes every field assignment and listener.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ShopDataStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopDataStatisticsActivity target;

    private View dataNameView;
    private View bindShopView;

    public ShopDataStatisticsActivity_ViewBinding(ShopDataStatisticsActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDataStatisticsActivity_ViewBinding(final ShopDataStatisticsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each findRequired call throws with the quoted field name when the id is absent, so a
        // layout missing any of these ids stops binding at once.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
        target.mData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mData'", LinearLayout.class);
        View view;
        // data_name is both a field and a click source, so the view is fetched once, cast for the
        // field and kept in dataNameView for unbind.
        view = Utils.findRequiredView(source, R.id.data_name, "field 'mDataName' and method 'click'");
        target.mDataName = Utils.castView(view, R.id.data_name, "field 'mDataName'", TextView.class);
        dataNameView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted,
        // so a quick double tap triggers click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mDataJiantou = Utils.findRequiredViewAsType(source, R.id.data_jiantou, "field 'mDataJiantou'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // tv_bind_shop has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_bind_shop, "method 'click'");
        bindShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDataStatisticsActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mNoData = null;
        target.mData = null;
        target.mDataName = null;
        target.mDataJiantou = null;
        target.mRecyclerView = null;

        dataNameView.setOnClickListener(null);
        dataNameView = null;
        bindShopView.setOnClickListener(null);
        bindShopView = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
