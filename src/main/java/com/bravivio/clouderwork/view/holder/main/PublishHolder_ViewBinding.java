// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import bravivio.imsdk.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PublishHolder's single name view, using an id from bravivio.imsdk.R, the only R this
 * class imports.
 */
public class PublishHolder_ViewBinding implements Unbinder {
  private PublishHolder target;

  @UiThread
  public PublishHolder_ViewBinding(PublishHolder target, View source) {
    this.target = target;

    // Fails naming mName when the id is absent or the view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
