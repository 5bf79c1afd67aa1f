/*
 * Connects a TeamBidsHolder to its row layout, including the bid badge. The constructor finds each
 * required view in the source view by id and assigns it to the holder's matching field, and unbind
 * clears all six fields once the row is finished with.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TeamBidsHolder_ViewBinding implements Unbinder {
  private TeamBidsHolder target;

  public TeamBidsHolder_ViewBinding(TeamBidsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing or its view is not
    // the requested type; the quoted field name goes into that message.
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.textTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'textTeamName'", TextView.class);
    target.textTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'textTeamInfo'", TextView.class);
    target.rlayoutMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlayoutMemberHeader'", RelativeLayout.class);
    target.textMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'textMemberNumber'", TextView.class);
    // tvTeamBid is requested as an ImageView to match the field's type, so any other view type
    // under iv_team_bid makes the lookup throw.
    target.tvTeamBid = Utils.findRequiredViewAsType(source, R.id.iv_team_bid, "field 'tvTeamBid'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamBidsHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTeamHeader = null;
    target.textTeamName = null;
    target.textTeamInfo = null;
    target.rlayoutMemberHeader = null;
    target.textMemberNumber = null;
    target.tvTeamBid = null;
  }
}
