/*
 * Binds MyPersonZxActivity's QR image, avatar and name fields in addition to the base activity's
 * bindings. The one-argument constructor uses the window's decor view as the root for the lookups.
 * unbind nulls these fields, then lets the parent clear its own.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class MyPersonZxActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPersonZxActivity target;

    @UiThread
    public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or has another type, and the quoted field name
        // appears in the message.
        target.layoutMyZxingImageview = Utils.findRequiredViewAsType(source, R.id.layout_my_zxing_imageview, "field 'layoutMyZxingImageview'", ImageView.class);
        target.personHeadimg = Utils.findRequiredViewAsType(source, R.id.person_headimg, "field 'personHeadimg'", CircleImageView.class);
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPersonZxActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMyZxingImageview = null;
        target.personHeadimg = null;
        target.personName = null;

        super.unbind();
    }
}
