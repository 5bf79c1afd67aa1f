// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  /**
   * Held for the conversion text view so unbind can take its listener off.
   */
  private View view7f0d0628;

  /**
   * Held for the checkbox, which is bound only for clicks and gets no field.
   */
  private View view7f0d0629;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    // Base-class views are bound first from the same tree.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has a different type, so the layout must keep all of these ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The two conversion layouts are bound only as fields, with no click handling here.
    target.mConversionLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_conversion_employ, "field 'mConversionLayout'", LinearLayout.class);
    target.mConversionNotLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_conversion_no_employ, "field 'mConversionNotLayout'", LinearLayout.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_member_coupon_number, "field 'editNumber'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.text_member_coupon_conversion, "field 'textConversion' and method 'onClick'");
    target.textConversion = Utils.castView(view, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
    view7f0d0628 = view;
    // The conversion tap goes to the activity's onClick. A quick second tap is dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is looked up only for its click, so the error text names just the method and no
    // field is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.checkbox_member_coupon, "method 'onClick'");
    view7f0d0629 = view;
    // Shares the same onClick as the conversion view, so the activity must branch on the view id
    // to tell a checkbox tap from a conversion tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mConversionLayout = null;
    target.mConversionNotLayout = null;
    target.editNumber = null;
    target.textConversion = null;

    // Both listeners capture the activity, so they are detached before their views are dropped.
    view7f0d0628.setOnClickListener(null);
    view7f0d0628 = null;
    view7f0d0629.setOnClickListener(null);
    view7f0d0629 = null;

    // Base bindings are cleared after this class's own.
    super.unbind();
  }
}
