/*
 * Assigns EmpsView's six fields by id from the item view and clears them in unbind. Each lookup
 * fails if its id is missing. The four typed lookups also fail if the view is not a TextView or a
 * LinearLayout.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class EmpsView_ViewBinding implements Unbinder {
  private EmpsView target;

  public EmpsView_ViewBinding(EmpsView target, View source) {
    this.target = target;

    // The two dividers use findRequiredView with no cast, because both fields are typed as View.
    target.line = Utils.findRequiredView(source, R.id.user_profile_employment_line, "field 'line'");
    target.line_top = Utils.findRequiredView(source, R.id.user_profile_employment_linetop, "field 'line_top'");
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_message, "field 'message'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_desc, "field 'desc'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmpsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, unbind cannot run again: a second call finds target null and throws. Until
    // then, every field is still set.
    this.target = null;

    target.line = null;
    target.line_top = null;
    target.message = null;
    target.name = null;
    target.desc = null;
    target.linearLayout = null;
  }
}
