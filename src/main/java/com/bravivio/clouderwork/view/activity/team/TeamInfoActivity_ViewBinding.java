/*
 * Binds TeamInfoActivity's RecyclerView field to the view with id team_info_recyclerview when
 * constructed, and clears it on unbind. The base binding handles the rest.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamInfoActivity target;

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // Without an explicit source view, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.team_info_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
