// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ContactUsActivity's views with Butter Knife. Four contact rows are stored on the activity
 * as LinearLayouts and also call onViewClicked with the clicked row. Four text views are stored
 * without listeners. Lookups start at the given root, so a missing id or a view of another type
 * stops the constructor with an exception. unbind undoes all of it once: it nulls the eight
 * activity fields, detaches the four listeners, then lets the base binding clean up.
 */
public class ContactUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactUsActivity target;

  /**
   * Each of these four holds a clicked row so that unbind can still reach it after the activity's
   * own field is nulled.
   */
  private View view7f0d0334;

  private View view7f0d0335;

  private View view7f0d0336;

  private View view7f0d0337;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The row is found once and used twice: it is cast into the activity's field and given the
    // listener, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_qq, "field 'itemQq' and method 'onViewClicked'");
    target.itemQq = Utils.castView(view, R.id.item_qq, "field 'itemQq'", LinearLayout.class);
    view7f0d0334 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wechat, "field 'itemWechat' and method 'onViewClicked'");
    target.itemWechat = Utils.castView(view, R.id.item_wechat, "field 'itemWechat'", LinearLayout.class);
    view7f0d0335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address, "field 'itemAddress' and method 'onViewClicked'");
    target.itemAddress = Utils.castView(view, R.id.item_address, "field 'itemAddress'", LinearLayout.class);
    view7f0d0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_email, "field 'itemEmail' and method 'onViewClicked'");
    target.itemEmail = Utils.castView(view, R.id.item_email, "field 'itemEmail'", LinearLayout.class);
    view7f0d0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only show values and get no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // The first call cleared target, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQq = null;
    target.itemWechat = null;
    target.itemAddress = null;
    target.itemEmail = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvQq = null;

    view7f0d0334.setOnClickListener(null);
    view7f0d0334 = null;
    view7f0d0335.setOnClickListener(null);
    view7f0d0335 = null;
    view7f0d0336.setOnClickListener(null);
    view7f0d0336 = null;
    view7f0d0337.setOnClickListener(null);
    view7f0d0337 = null;

    super.unbind();
  }
}
