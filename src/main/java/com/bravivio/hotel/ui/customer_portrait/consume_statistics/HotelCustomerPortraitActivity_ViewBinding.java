// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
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
 * Binds HotelCustomerPortraitActivity's title bar, indicator, pager and time text, and routes taps
 * on time_select to target.onClick. unbind nulls the fields and removes that listener.
 */
public class HotelCustomerPortraitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HotelCustomerPortraitActivity target;

  /**
   * Holds the time_select view only so unbind can remove its listener. The activity gets no field
   * for it.
   */
  private View view7f0d026e;

  @UiThread
  public HotelCustomerPortraitActivity_ViewBinding(HotelCustomerPortraitActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelCustomerPortraitActivity_ViewBinding(final HotelCustomerPortraitActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing or of
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    // time_select is bound only for its click, so the error text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0d026e = view;
    // Repeated rapid taps are filtered before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelCustomerPortraitActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mMagicIndicator = null;
    target.mViewpager = null;
    target.mTvTime = null;

    // The listener is removed so the view no longer references the activity.
    view7f0d026e.setOnClickListener(null);
    view7f0d026e = null;

    super.unbind();
  }
}
