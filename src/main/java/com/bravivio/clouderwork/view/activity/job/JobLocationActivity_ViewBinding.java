/*
 * Connects JobLocationActivity's view fields and click handlers to its layout, and undoes this in
 * unbind. The constructor looks up each required view by id and assigns it to the activity's
 * package-visible fields. Clicks on reset and confirm go to the activity's onClick through a
 * DebouncingOnClickListener. unbind clears those fields and listeners, then lets the base binding
 * clear its own.
 */
package com.bravivio.clouderwork.view.activity.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class JobLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JobLocationActivity target;

    private View resetTvView;
    private View confirmTvView;

    public JobLocationActivity_ViewBinding(JobLocationActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public JobLocationActivity_ViewBinding(final JobLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type makes this throw, and the message names the
        // field.
        target.mSearchItemView = Utils.findRequiredViewAsType(source, R.id.search_item_ll, "field 'mSearchItemView'", LinearLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLl'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onClick'");
        target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
        // The clicked views are kept so unbind can remove their listeners.
        resetTvView = view;
        // The debouncing listener drops a second click that arrives before the first one has
        // finished being handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.confrim_tv, "field 'mConfirmTv' and method 'onClick'");
        target.mConfirmTv = Utils.castView(view, R.id.confrim_tv, "field 'mConfirmTv'", TextView.class);
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobLocationActivity target = this.target;

        // target is cleared first, so a second call to unbind throws instead of clearing things
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mSearchItemView = null;
        target.mBottomLl = null;
        target.mResetTv = null;
        target.mConfirmTv = null;

        resetTvView.setOnClickListener(null);
        resetTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;

        // The base class is unbound last, after this class has released its own fields.
        super.unbind();
    }
}
