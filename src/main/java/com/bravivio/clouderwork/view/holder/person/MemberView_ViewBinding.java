/*
 * Assigns MemberView's five bound children by id from the item view and clears them in unbind. The
 * avatar must be a CircleImageView and the rest must be TextViews.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class MemberView_ViewBinding implements Unbinder {
  private MemberView target;

  public MemberView_ViewBinding(MemberView target, View source) {
    // layout is not touched here. It comes from MemberView's constructor and stays set after
    // unbind.
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.team_member_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.team_member_name, "field 'name'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.team_member_creator, "field 'creator'", TextView.class);
    target.ttitle = Utils.findRequiredViewAsType(source, R.id.team_member_title, "field 'ttitle'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.team_member_overview, "field 'overview'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null after the first call.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.creator = null;
    target.ttitle = null;
    target.overview = null;
  }
}
