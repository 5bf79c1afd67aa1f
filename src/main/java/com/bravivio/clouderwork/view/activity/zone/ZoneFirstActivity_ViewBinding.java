/*
 * Attaches ZoneFirstActivity's pager, three page dots and open button to its fields, and sends
 * open-button clicks to onclick through a debouncing listener. The base bindings are made before
 * these and released after them in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ZoneFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZoneFirstActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's openText field has been
   * cleared.
   */
  private View openTextView;

  public ZoneFirstActivity_ViewBinding(ZoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoneFirstActivity_ViewBinding(final ZoneFirstActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager, "field 'viewpager'", ViewPager.class);
    target.guide1Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide1Img, "field 'guide1Img'", ImageView.class);
    target.guide2Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide2Img, "field 'guide2Img'", ImageView.class);
    target.guide3Img = Utils.findRequiredViewAsType(source, R.id.zone_first_viewpager_guide3Img, "field 'guide3Img'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so the
    // error message says which one failed if the view is missing.
    view = Utils.findRequiredView(source, R.id.zone_first_openText, "field 'openText' and method 'onclick'");
    target.openText = Utils.castView(view, R.id.zone_first_openText, "field 'openText'", TextView.class);
    openTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZoneFirstActivity target = this.target;
    // A second unbind throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guide1Img = null;
    target.guide2Img = null;
    target.guide3Img = null;
    target.openText = null;

    openTextView.setOnClickListener(null);
    openTextView = null;

    super.unbind();
  }
}
