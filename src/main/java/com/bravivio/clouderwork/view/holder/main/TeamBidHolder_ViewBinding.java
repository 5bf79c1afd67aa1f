/*
 * Connects a TeamBidHolder to its row layout. The constructor finds each required view in the
 * source view by id and assigns it to the holder's matching field, and unbind later clears those
 * fields so the holder no longer references the views.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TeamBidHolder_ViewBinding implements Unbinder {
  private TeamBidHolder target;

  public TeamBidHolder_ViewBinding(TeamBidHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing or its view is not
    // the requested type; the quoted field name goes into that message.
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.textTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'textTeamName'", TextView.class);
    target.textTeamInfo = Utils.findRequiredViewAsType(source, R.id.text_team_info, "field 'textTeamInfo'", TextView.class);
    target.rlayoutMemberHeader = Utils.findRequiredViewAsType(source, R.id.rlayout_member_header, "field 'rlayoutMemberHeader'", RelativeLayout.class);
    target.textMemberNumber = Utils.findRequiredViewAsType(source, R.id.text_member_number, "field 'textMemberNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamBidHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeamHeader = null;
    target.textTeamName = null;
    target.textTeamInfo = null;
    target.rlayoutMemberHeader = null;
    target.textMemberNumber = null;
  }
}
