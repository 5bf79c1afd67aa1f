/*
 * Performs the TitleView binding. It finds the title TextView by id and assigns it, and unbind
 * nulls it and rejects a second call.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    target.userProfileTitle = Utils.findRequiredViewAsType(source, R.id.user_profile_title, "field 'userProfileTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleView target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileTitle = null;
  }
}
