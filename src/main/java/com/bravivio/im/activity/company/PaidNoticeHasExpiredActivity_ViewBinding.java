// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the time text and close icon of PaidNoticeHasExpiredActivity, on top of the base activity
 * binding.
 */
public class PaidNoticeHasExpiredActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaidNoticeHasExpiredActivity target;

  @UiThread
  public PaidNoticeHasExpiredActivity_ViewBinding(PaidNoticeHasExpiredActivity target) {
    // The activity's decor view is searched when no other source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidNoticeHasExpiredActivity_ViewBinding(PaidNoticeHasExpiredActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so binding fails if either id is missing or has a different view
    // type.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // img_close is only bound here; no click handler is attached, so any click handling for it is
    // set elsewhere.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaidNoticeHasExpiredActivity target = this.target;
    // target being null marks a finished unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared before the base binding releases its own views.
    target.txtTime = null;
    target.img_close = null;

    super.unbind();
  }
}
