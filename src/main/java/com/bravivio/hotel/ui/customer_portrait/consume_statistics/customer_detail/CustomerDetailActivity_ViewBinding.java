// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CustomerDetailActivity's title bar, profile texts, food-label list, pager and indicator
 * from a root view. Taps on tv_edit_label go to target.click. unbind nulls all eleven fields and
 * removes that listener.
 */
public class CustomerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerDetailActivity target;

  /**
   * Holds tv_edit_label only so unbind can remove its listener. The activity keeps no field for
   * that view.
   */
  private View view7f0d03c0;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // With no root given, the window's decor view is used, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing or of
    // another type. A layout change therefore breaks here and not later with a null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    // The food-label list and the pager come from ids that differ from their field names:
    // ry_food_label, view_pager and consume_indicator.
    target.ryFoodLabel = Utils.findRequiredViewAsType(source, R.id.ry_food_label, "field 'ryFoodLabel'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.consume_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    // The label view is needed only for its click, so the error text names the method 'click' and
    // no field.
    view = Utils.findRequiredView(source, R.id.tv_edit_label, "method 'click'");
    view7f0d03c0 = view;
    // Repeated rapid taps are filtered before target.click is called. The handler here is click
    // and not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops holding its views.
    target.toolbarTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvVip = null;
    target.tvScore = null;
    target.tvAge = null;
    target.tvBirthday = null;
    target.tvRegisterTime = null;
    target.ryFoodLabel = null;
    target.mViewpager = null;
    target.mMagicIndicator = null;

    // The listener is removed so the view no longer refers back to the activity.
    view7f0d03c0.setOnClickListener(null);
    view7f0d03c0 = null;

    super.unbind();
  }
}
