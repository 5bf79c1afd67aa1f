/*
 * Attaches ZoneDetailActivity's header, tab and pager views to its fields and clears them on
 * unbind. The base binding's constructor runs first and its unbind runs last, so the base views
 * are bound before these and released after them. The one-argument constructor looks up views in
 * the window's decor view, so the content view must already be set.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ZoneDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by the first unbind; a second unbind finds it null and throws.
   */
  private ZoneDetailActivity target;

  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.zone_detail_avatarImg, "field 'avatarImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.zone_detail_nameText, "field 'nameText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.zone_detail_followNumText, "field 'followNumText'", TextView.class);
    target.dynamicNumText = Utils.findRequiredViewAsType(source, R.id.zone_detail_dynamicNumText, "field 'dynamicNumText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.zone_detail_followText, "field 'followText'", TextView.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.zone_detail_overviewText, "field 'overviewText'", TextView.class);
    target.overviewLabelText = Utils.findRequiredViewAsType(source, R.id.zone_detail_overviewLabelText, "field 'overviewLabelText'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.zone_detail_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.zone_detail_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZoneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameText = null;
    target.followNumText = null;
    target.dynamicNumText = null;
    target.followText = null;
    target.overviewText = null;
    target.overviewLabelText = null;
    target.tablayout = null;
    target.viewpager = null;

    // Called last so the base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
