/*
 * Connects BillDetailActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view and assigns the six text views to the activity's fields.
 * It also routes clicks on the edit and delete views through debouncing listeners to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class BillDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BillDetailActivity target;

    private View view2131297309;
    private View view2131297235;

    public BillDetailActivity_ViewBinding(BillDetailActivity target) {
        // With the window's decor view as the root, the lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has the wrong type, and the
        // quoted text names the field in that error.
        target.mAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.amount_title_tv, "field 'mAmountTitleTv'", TextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
        target.mOperatorTv = Utils.findRequiredViewAsType(source, R.id.operator_tv, "field 'mOperatorTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
        view2131297309 = view;
        // The debouncing listener drops rapid repeat taps; both views call the same onClick, which
        // branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillDetailActivity target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmountTitleTv = null;
        target.mAmountTv = null;
        target.mCategoryTv = null;
        target.mAccountTv = null;
        target.mOperatorTv = null;
        target.mDateTv = null;

        // Removing the listeners stops these views from keeping a reference to the activity.
        view2131297309.setOnClickListener(null);
        view2131297309 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;

        super.unbind();
    }
}
