/*
 * Fills the bottom row holder's footer text and empty-state image from its item view, and clears
 * both on unbind. Unbind works only once, because it nulls the target before the fields.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class BidSendTeamAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.BottomViewHolder target;

  @UiThread
  public BidSendTeamAdapter$BottomViewHolder_ViewBinding(BidSendTeamAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with an error naming the field, if the footer layout lacks that id.
    target.footText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_footText, "field 'footText'", TextView.class);
    target.imgSendEmpty = Utils.findRequiredViewAsType(source, R.id.img_bid_send_team_empty, "field 'imgSendEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    BidSendTeamAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footText = null;
    target.imgSendEmpty = null;
  }
}
