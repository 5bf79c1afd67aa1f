// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.main;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.ShapeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity target;

  /**
   * Holds the enter button so unbind can remove its listener later.
   */
  private View view7f0d04ed;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Looks views up from the decor view, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    // The base binding runs first on the same source tree, before this class sets its fields.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the pager is missing or not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'enterBtn' and method 'onClick'");
    target.enterBtn = Utils.castView(view, R.id.btn_enter, "field 'enterBtn'", ShapeTextView.class);
    view7f0d04ed = view;
    // A tap on the enter button reaches the activity's onClick. A second tap arriving before the
    // first is handled is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.enterBtn = null;

    // Detaching the listener releases the captured activity. The reference is then nulled so a
    // stale view is not kept.
    view7f0d04ed.setOnClickListener(null);
    view7f0d04ed = null;

    super.unbind();
  }
}
