/*
 * Links the thirteen view fields of a TeamMyAdapter row holder to the views in the team row, and
 * clears them all on unbind. Every field is required: if an id is missing, construction throws
 * IllegalStateException naming the field. The typed lookups also throw when the view found is of
 * another class. viewLine is looked up as a plain View, so no class check applies to it.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TeamMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamMyAdapter.ViewHolder target;

  public TeamMyAdapter$ViewHolder_ViewBinding(TeamMyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.llLayoutMember = Utils.findRequiredViewAsType(source, R.id.ll_layout_member, "field 'llLayoutMember'", LinearLayout.class);
    target.tvInviteConsent = Utils.findRequiredViewAsType(source, R.id.tv_invite_consent, "field 'tvInviteConsent'", TextView.class);
    target.tvInviteRefuse = Utils.findRequiredViewAsType(source, R.id.tv_invite_refuse, "field 'tvInviteRefuse'", TextView.class);
    target.llLayoutInvite = Utils.findRequiredViewAsType(source, R.id.ll_layout_invite, "field 'llLayoutInvite'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // This id comes from the R class of the com.uuch.adlibrary package rather than the app's own,
    // so the row layout must contain a view with that library's frame_layout id.
    target.frameLayout = Utils.findRequiredViewAsType(source, com.uuch.adlibrary.R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamMyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call to
    // unbind.
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.viewLine = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.llLayoutMember = null;
    target.tvInviteConsent = null;
    target.tvInviteRefuse = null;
    target.llLayoutInvite = null;
    target.cardView = null;
    target.frameLayout = null;
    target.imgTeamHeader = null;
    target.layoutTeamInfo = null;
  }
}
