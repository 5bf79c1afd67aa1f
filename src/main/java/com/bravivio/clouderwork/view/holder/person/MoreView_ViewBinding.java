/*
 * Binds only moreText from the look_more id. layout is left to MoreView's constructor and is not
 * cleared by unbind. unbind can run only once, and a second call throws.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MoreView_ViewBinding implements Unbinder {
  private MoreView target;

  public MoreView_ViewBinding(MoreView target, View source) {
    this.target = target;

    target.moreText = Utils.findRequiredViewAsType(source, R.id.look_more, "field 'moreText'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreText = null;
  }
}
