/*
 * Binds the top row holder's title text from its item view and nulls it on unbind. A second unbind
 * finds the target already cleared and throws instead of silently passing.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class BidSendTeamAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private BidSendTeamAdapter.TopViewHolder target;

  @UiThread
  public BidSendTeamAdapter$TopViewHolder_ViewBinding(BidSendTeamAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_send_team_topText, "field 'topText'", TextView.class);
  }

  @Override
  public void unbind() {
    BidSendTeamAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
  }
}
