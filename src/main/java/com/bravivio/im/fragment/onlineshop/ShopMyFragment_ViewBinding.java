// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three profile views of the fragment and sends clicks on four more views, kept only here,
 * to its click method.
 */
public class ShopMyFragment_ViewBinding implements Unbinder {
  private ShopMyFragment target;

  /**
   * Held so unbind can clear their listeners; the fragment gets no reference to these four views.
   */
  private View view7f0d0d82;

  private View view7f0d0d83;

  private View view7f0d0d84;

  private View view7f0d0d85;

  @UiThread
  public ShopMyFragment_ViewBinding(final ShopMyFragment target, View source) {
    this.target = target;

    View view;
    // avatar must be a CircleImageView from the clouderwork.widget package, or the type check
    // throws IllegalStateException.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    // Described as method 'click' only, so a missing shop_manage produces an error that names that
    // method.
    view = Utils.findRequiredView(source, R.id.shop_manage, "method 'click'");
    view7f0d0d82 = view;
    // Debounced: while one debounced click is pending, any other click, on these views or on
    // others using the same listener type, is dropped until the main thread catches up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call click with the tapped view, which is what tells them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_member, "method 'click'");
    view7f0d0d83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_collect, "method 'click'");
    view7f0d0d84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_setting, "method 'click'");
    view7f0d0d85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.userCompany = null;

    // The listeners hold target, so removing them keeps these views from holding the fragment
    // after unbind.
    view7f0d0d82.setOnClickListener(null);
    view7f0d0d82 = null;
    view7f0d0d83.setOnClickListener(null);
    view7f0d0d83 = null;
    view7f0d0d84.setOnClickListener(null);
    view7f0d0d84 = null;
    view7f0d0d85.setOnClickListener(null);
    view7f0d0d85 = null;
  }
}
