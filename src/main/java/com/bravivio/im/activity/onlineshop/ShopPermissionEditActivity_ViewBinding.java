/*
 * Binds ShopPermissionEditActivity. It stores the switch view in mTvSwitch and sends taps on both
 * the switch and the permission arrow to the activity's click method through debouncing listeners.
 * The two clickable views are kept in fields so that unbind can remove their listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ShopPermissionEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopPermissionEditActivity target;

  private View tvSwitchView;
  private View tvPermissionArrowView;

  public ShopPermissionEditActivity_ViewBinding(ShopPermissionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPermissionEditActivity_ViewBinding(final ShopPermissionEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The switch view is looked up once and serves both as the field and as a click source.
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'click'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", ImageView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The arrow view gets no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_permission_arrow, "method 'click'");
    tvPermissionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPermissionEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSwitch = null;

    // Removing the listeners drops the references from these views back to the activity.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvPermissionArrowView.setOnClickListener(null);
    tvPermissionArrowView = null;

    // The base binding is released last.
    super.unbind();
  }
}
