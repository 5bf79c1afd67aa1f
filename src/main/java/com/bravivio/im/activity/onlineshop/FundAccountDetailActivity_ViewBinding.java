/*
 * Fills FundAccountDetailActivity's annotated view fields by looking up their ids in the layout,
 * and empties them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the root to search. The superclass binds its own fields first. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or the view has another type, so each id below
 * must exist in the layout with the matching widget class.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class FundAccountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundAccountDetailActivity target;

  public FundAccountDetailActivity_ViewBinding(FundAccountDetailActivity target) {
    // Searching from the decor view means the layout must already be set on the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FundAccountDetailActivity_ViewBinding(FundAccountDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is only used in the error message if the lookup fails.
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
    target.mCardNoTv = Utils.findRequiredViewAsType(source, R.id.card_no_tv, "field 'mCardNoTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.fund_total_val_tv, "field 'mTotalTv'", TextView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.card_icon_iv, "field 'mLogoIv'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundAccountDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNameTv = null;
    target.mCardNoTv = null;
    target.mTotalTv = null;
    target.mLogoIv = null;
    target.mSwipeRefreshLayout = null;

    // Subclass fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
