/*
 * Binds BidSendActivity's view fields and its click handling. The constructor looks up each
 * required view by ID inside the source view and casts it to the field's type. It routes clicks on
 * the send button and on the background image to target.onClick through ButterKnife's
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing both
 * listeners.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.viewpager.FixedIndicator;
import com.bravivio.hotel.R;

public class BidSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidSendActivity target;

  /**
   * Kept so unbind can remove the send button's click listener.
   */
  private View view7f09008d;

  /**
   * Kept so unbind can remove the background image's click listener.
   */
  private View view7f09022a;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public BidSendActivity_ViewBinding(BidSendActivity target) {
    this(target, target.getWindow().getDecorView())
    ;
  }

  public BidSendActivity_ViewBinding(BidSendActivity target, View source) {
    super(target, source);
    this.target = target;

    target.fixedIndica = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_fixedIndi
        , "field 'fixedIndica'", FixedIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // findRequiredView fails with the given description when the ID is missing from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.activity_bid_send_bid, "field 'sendBid' and method 'onClick'")
    ;
    target.sendBid = Utils.castView(view, R.id.activity_bid_send_bid
          , "field 'sendBid'", TextView.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    })
    ;
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_bottomlayout
        , "field 'bottomlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bid_send_backgroudImg, "field 'backgroudImg' and method 'onClick'")
    ;
    target.backgroudImg = Utils.castView(view, R.id.bid_send_backgroudImg
          , "field 'backgroudImg'", ImageView.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    })
    ;
  }

  @Override
  public void unbind() {
    BidSendActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndica = null;
    target.viewpager = null;
    target.sendBid = null;
    target.bottomlayout = null;
    target.backgroudImg = null;

    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;

    // The parent's bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
