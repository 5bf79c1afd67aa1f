/*
 * Assigns EduView's three text views and its line view by id from the item view, and clears all
 * four in unbind. The three text lookups also check that each view is a TextView.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class EduView_ViewBinding implements Unbinder {
  private EduView target;

  public EduView_ViewBinding(EduView target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.user_profile_education_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_education_name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_education_message, "field 'message'", TextView.class);
    // findRequiredView only checks that the id exists and does no cast, which fits because line is
    // declared as View.
    target.line = Utils.findRequiredView(source, R.id.user_profile_education_line, "field 'line'");
  }

  @Override
  public void unbind() {
    EduView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw, not clear an already cleared
    // holder again.
    this.target = null;

    target.time = null;
    target.name = null;
    target.message = null;
    target.line = null;
  }
}
