// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ExmailActivity: the mAccountEt EditText field, and the tv_setting click, which is routed
 * to the target's onClick(). That method takes no arguments.
 */
public class ExmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExmailActivity target;

  /**
   * Held only so unbind can take the tv_setting listener away again.
   */
  private View view7f0d01fc;

  @UiThread
  public ExmailActivity_ViewBinding(ExmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExmailActivity_ViewBinding(final ExmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if et_account is missing or is not an EditText.
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view7f0d01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no View, so it cannot tell which view was clicked. This is the
        // only view routed to it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExmailActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEt = null;

    // Removing the listener frees the captured activity before the view reference is dropped.
    view7f0d01fc.setOnClickListener(null);
    view7f0d01fc = null;

    super.unbind();
  }
}
