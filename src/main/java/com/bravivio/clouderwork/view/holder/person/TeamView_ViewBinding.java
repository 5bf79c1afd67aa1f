/*
 * Performs the TeamView binding. It finds each team row view by id and assigns it to the holder,
 * and unbind nulls those fields and allows only one call.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamView_ViewBinding implements Unbinder {
  private TeamView target;

  public TeamView_ViewBinding(TeamView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_team_name, "field 'name'", TextView.class);
    // The avatar must be a CircleImageView in the layout, or this lookup throws.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_team_avatar, "field 'avatar'", CircleImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_team_desc, "field 'desc'", TextView.class);
    target.memuber = Utils.findRequiredViewAsType(source, R.id.user_profile_team_memuber, "field 'memuber'", TextView.class);
    // line1 is taken as a plain View with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.user_profile_team_line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    TeamView target = this.target;
    // Nulling target first means a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.desc = null;
    target.memuber = null;
    target.line1 = null;
  }
}
