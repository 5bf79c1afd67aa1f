/*
 * Links the avatar, name and overview views of a TeamInfoAdapter base profile holder to the
 * matching ids in its item view, and unbind clears them again. A lookup throws
 * IllegalStateException if an id is missing or holds a view of another class. A second unbind
 * throws the same exception because the target is already cleared.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamInfoAdapter$BaseProfileView_ViewBinding implements Unbinder {
  private TeamInfoAdapter.BaseProfileView target;

  public TeamInfoAdapter$BaseProfileView_ViewBinding(TeamInfoAdapter.BaseProfileView target,
      View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.team_profile_avatar, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.team_profile_nameText, "field 'nameText'", TextView.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.team_profile_overviewText, "field 'overviewText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamInfoAdapter.BaseProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.overviewText = null;
  }
}
