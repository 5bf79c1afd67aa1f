/*
 * Looks up the avatar, name, location and overview views of a profile header by id and assigns
 * them to a BaseProfileView. unbind clears them again. The avatar must be a CircleImageView and
 * the other three must be TextViews. A missing id or a wrong type makes the constructor fail.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class BaseProfileView_ViewBinding implements Unbinder {
  private BaseProfileView target;

  public BaseProfileView_ViewBinding(BaseProfileView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.user_profile_location, "field 'location'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.user_profile_overview, "field 'overview'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the holder reachable so its fields can be cleared after the shared
    // reference is set to null. A second unbind throws.
    BaseProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.location = null;
    target.overview = null;
  }
}
