/*
 * Connects TeamJoinHolder's fields to the views in its item layout. The constructor looks up each
 * id in source and assigns it to the matching field. Utils.findRequiredViewAsType throws if an id
 * is missing or the view has a different type, so a layout change is caught at bind time rather
 * than at first use. unbind clears all the fields so the holder no longer keeps the views alive.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TeamJoinHolder_ViewBinding implements Unbinder {
  private TeamJoinHolder target;

  /**
   * This must run before setData or initView touch any field, since every field starts out null.
   */
  public TeamJoinHolder_ViewBinding(TeamJoinHolder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.llLayoutMember = Utils.findRequiredViewAsType(source, R.id.ll_layout_member, "field 'llLayoutMember'", LinearLayout.class);
    target.tvInviteConsent = Utils.findRequiredViewAsType(source, R.id.tv_invite_consent, "field 'tvInviteConsent'", TextView.class);
    target.tvInviteRefuse = Utils.findRequiredViewAsType(source, R.id.tv_invite_refuse, "field 'tvInviteRefuse'", TextView.class);
    target.llLayoutInvite = Utils.findRequiredViewAsType(source, R.id.ll_layout_invite, "field 'llLayoutInvite'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamJoinHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call fail at the check above.
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.llLayoutMember = null;
    target.tvInviteConsent = null;
    target.tvInviteRefuse = null;
    target.llLayoutInvite = null;
    target.cardView = null;
    target.imgTeamHeader = null;
    target.layoutTeamInfo = null;
  }
}
