// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.person.TopToBottomFinishLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Implements Unbinder directly instead of extending the base activity binding, so no superclass
 * fields are bound or cleared.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f0d06a0;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    // There is no super call, and binding starts right away.
    this.target = target;

    View view;
    // The list id comes from bravivio.imsdk.R, while the other two ids come from
    // com.bravivio.hotel.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    // Clicks go to target.onclick, in lower case, and the view is not stored on the activity.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_back, "method 'onclick'");
    view7f0d06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFinishLayout = null;

    // Detaching the listener drops the view's hold on the activity.
    view7f0d06a0.setOnClickListener(null);
    view7f0d06a0 = null;
  }
}
