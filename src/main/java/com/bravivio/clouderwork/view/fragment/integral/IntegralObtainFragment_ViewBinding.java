// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.integral;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's TabLayout and ViewPager from source, with no click handlers, and nulls both
 * in unbind(). TabLayout is the app's own widget class, so the view at tab_layout must be of that
 * type or the cast check fails.
 */
public class IntegralObtainFragment_ViewBinding implements Unbinder {
  private IntegralObtainFragment target;

  @UiThread
  public IntegralObtainFragment_ViewBinding(IntegralObtainFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the view is absent or of the wrong type.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralObtainFragment target = this.target;
    // Guards against a second unbind(); the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mViewPager = null;
  }
}
