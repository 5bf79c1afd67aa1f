/*
 * Connects MyAlipayActivity to its layout. It fills the four account views into the activity's
 * fields and sends clicks on both cards to the activity's single onClick, which tells them apart
 * by view id. unbind reverses this and may be called only once.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class MyAlipayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAlipayActivity target;

  private View cardPersonageView;
  private View cardEnterpriseView;

  /**
   * Uses the window's decor view as the root, so every id below is looked up across the whole
   * activity window.
   */
  public MyAlipayActivity_ViewBinding(MyAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAlipayActivity_ViewBinding(final MyAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted text names the field in that error.
    target.tvPersonageAccount = Utils.findRequiredViewAsType(source, R.id.tv_personage_account, "field 'tvPersonageAccount'", TextView.class);
    target.tvPersonageIcon = Utils.findRequiredViewAsType(source, R.id.tv_personage_icon, "field 'tvPersonageIcon'", ImageView.class);
    target.tvEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_account, "field 'tvEnterpriseAccount'", TextView.class);
    target.tvEnterpriseIcon = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_icon, "field 'tvEnterpriseIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_personage, "method 'onClick'");
    // The card views are kept only so unbind can remove their listeners.
    cardPersonageView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_enterprise, "method 'onClick'");
    cardEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call, because the first call sets target to null. It clears the activity's
   * view fields and both card listeners before the base class unbinds its own views.
   */
  @Override
  public void unbind() {
    MyAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonageAccount = null;
    target.tvPersonageIcon = null;
    target.tvEnterpriseAccount = null;
    target.tvEnterpriseIcon = null;

    cardPersonageView.setOnClickListener(null);
    cardPersonageView = null;
    cardEnterpriseView.setOnClickListener(null);
    cardEnterpriseView = null;

    super.unbind();
  }
}
