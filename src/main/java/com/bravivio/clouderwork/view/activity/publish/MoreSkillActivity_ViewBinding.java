/*
 * Wires the tv_next view of a MoreSkillActivity to its no-argument onClick through a debouncing
 * listener, and undoes that wiring in unbind.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MoreSkillActivity_ViewBinding implements Unbinder {
  private MoreSkillActivity target;

  private View viewNext;

  public MoreSkillActivity_ViewBinding(MoreSkillActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSkillActivity_ViewBinding(final MoreSkillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
