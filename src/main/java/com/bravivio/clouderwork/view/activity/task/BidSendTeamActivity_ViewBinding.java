/*
 * Connects the activity's annotated fields to views in its layout by id, and routes clicks on the
 * avatar and the bid text to its onClick. Lookups use findRequiredView, which throws when an id is
 * absent. Each click listener is a debouncing one, which ignores rapid repeat clicks. unbind
 * reverses all of this and may run only once.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class BidSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidSendTeamActivity target;

  private View selectAvatarImgView;
  private View bidTextView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  public BidSendTeamActivity_ViewBinding(BidSendTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BidSendTeamActivity_ViewBinding(final BidSendTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg' and method 'onClick'");
    target.selectAvatarImg = Utils.castView(view, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg'", CircleImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    selectAvatarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectNumText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_bidText, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.activity_bid_send_team_bidText, "field 'bidText'", TextView.class);
    bidTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avaPriceText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapriceText, "field 'avaPriceText'", TextView.class);
    target.avaPriceLabelText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapricelabelText, "field 'avaPriceLabelText'", TextView.class);
    target.sendTeamLayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team, "field 'sendTeamLayout'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field and detaches both click listeners. A second call throws because target
   * is already null.
   */
  @Override
  public void unbind() {
    BidSendTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.selectAvatarImg = null;
    target.selectNumText = null;
    target.bidText = null;
    target.avaPriceText = null;
    target.avaPriceLabelText = null;
    target.sendTeamLayout = null;

    selectAvatarImgView.setOnClickListener(null);
    selectAvatarImgView = null;
    bidTextView.setOnClickListener(null);
    bidTextView = null;

    // The parent clears its own bindings after this class clears its own.
    super.unbind();
  }
}
