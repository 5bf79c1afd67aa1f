/*
 * Binds SubscribeActivity's views by id and routes clicks on the subscribe layout to its onClick
 * method; unbind reverses this. The one-argument constructor searches the activity's decor view.
 * The required-view lookups fail if an id is missing or a view has the wrong type.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class SubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscribeActivity target;

  private View subscribeLayoutView;

  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.subscribeOpenCheck = Utils.findRequiredViewAsType(source, R.id.subscribe_openCheck, "field 'subscribeOpenCheck'", CheckBox.class);
    target.subscribeIsOpenLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_isOpenLayout, "field 'subscribeIsOpenLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_layout, "field 'subscribeLayout' and method 'onClick'");
    target.subscribeLayout = Utils.castView(view, R.id.subscribe_layout, "field 'subscribeLayout'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener from the same view.
    subscribeLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeOpenCheck = null;
    target.subscribeIsOpenLayout = null;
    target.subscribeLayout = null;

    subscribeLayoutView.setOnClickListener(null);
    subscribeLayoutView = null;

    super.unbind();
  }
}
