/*
 * Binds the close icon, bottom layout and tip text of PaidNoticeHasNotPayActivity to its fields by
 * view id, and clears them again on unbind.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class PaidNoticeHasNotPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaidNoticeHasNotPayActivity target;

  public PaidNoticeHasNotPayActivity_ViewBinding(PaidNoticeHasNotPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaidNoticeHasNotPayActivity_ViewBinding(PaidNoticeHasNotPayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the error names the
    // field.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidNoticeHasNotPayActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.linBottom = null;
    target.txtTip = null;

    super.unbind();
  }
}
