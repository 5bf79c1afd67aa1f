/*
 * Looks up the six views of a team member row in the item view and stores them in the holder's
 * fields, checking each typed view's class. Unbind nulls all six fields so the holder no longer
 * keeps the views, and it may run only once.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class BidSendTeamAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.UserViewHolder target;

  @UiThread
  public BidSendTeamAdapter$UserViewHolder_ViewBinding(BidSendTeamAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_nameText, "field 'nameText'", TextView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_skillLayout, "field 'skillLayout'", FluidLayout.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_overviewText, "field 'overviewText'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_selectImg, "field 'selectImg'", ImageView.class);
    // The divider is looked up as a plain View with no type check, matching the holder field's
    // declared type.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_bid_send_team_bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    BidSendTeamAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the null check and
    // throws.
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.skillLayout = null;
    target.overviewText = null;
    target.selectImg = null;
    target.bottomLine = null;
  }
}
