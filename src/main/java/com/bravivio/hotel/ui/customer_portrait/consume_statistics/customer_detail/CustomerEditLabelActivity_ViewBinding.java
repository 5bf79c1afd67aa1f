/*
 * Binds CustomerEditLabelActivity's annotated fields and its save click to views in the layout.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * one looks up each required view by id, assigns it to the target's field and attaches a debounced
 * listener on st_save that calls target.click. unbind reverses this by clearing the fields and the
 * listener, then calls the base unbind.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class CustomerEditLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CustomerEditLabelActivity target;

    private View stSaveView;

    public CustomerEditLabelActivity_ViewBinding(CustomerEditLabelActivity target) {
        // Searching from the decor view means binding has to happen after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerEditLabelActivity_ViewBinding(final CustomerEditLabelActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
        target.rySelectLabel = Utils.findRequiredViewAsType(source, R.id.ry_select_label, "field 'rySelectLabel'", RecyclerView.class);
        target.ryLabel = Utils.findRequiredViewAsType(source, R.id.ry_label, "field 'ryLabel'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.st_save, "method 'click'");
        stSaveView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
        // target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerEditLabelActivity target = this.target;
        // target is nulled below, so a second unbind throws here instead of clearing the views
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rySelectLabel = null;
        target.ryLabel = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        stSaveView.setOnClickListener(null);
        stSaveView = null;

        super.unbind();
    }
}
