/*
 * Binds MyProjectActivity's framelayout field to the view with id activity_myproject_framelayout
 * and clears it again on unbind. The parent binding handles the base class's fields in both steps.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class MyProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyProjectActivity target;

    public MyProjectActivity_ViewBinding(MyProjectActivity target) {
        // With no source view given, the lookup searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the view is missing or is not a FrameLayout.
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.activity_myproject_framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyProjectActivity target = this.target;
        // A second unbind throws. The target is dropped first, then the field is nulled before the
        // parent's unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.framelayout = null;

        super.unbind();
    }
}
