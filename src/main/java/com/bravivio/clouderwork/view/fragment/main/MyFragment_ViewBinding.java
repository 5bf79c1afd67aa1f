// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.main;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.bravivio.clouderwork.widget.HorWheelView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyFragment's view pager, HorWheelView and BGARefreshLayout from source, and sends clicks
 * on the back view to target.onClick() with no argument. unbind() clears the three fields and the
 * back listener, and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view7f0d0410;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.horwheel = Utils.findRequiredViewAsType(source, R.id.fragment_my_project_horwheel, "field 'horwheel'", HorWheelView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // The back view gets no field on the fragment; view7f0d0410 is its only reference, used to
    // detach the listener in unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0d0410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is called with no arguments; in this binding it is reached only from the back
        // view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The first unbind() sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.horwheel = null;
    target.refreshLayout = null;

    // Detaching the listener drops its captured reference to the fragment.
    view7f0d0410.setOnClickListener(null);
    view7f0d0410 = null;
  }
}
