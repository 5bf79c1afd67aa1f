// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's list and its nested-scrolling container; unbind has nothing to detach
 * beyond nulling the two fields.
 */
public class WorklineOnShopFragment_ViewBinding implements Unbinder {
  private WorklineOnShopFragment target;

  @UiThread
  public WorklineOnShopFragment_ViewBinding(WorklineOnShopFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field named with Impl1 is typed as NestedScrollingParent2LayoutImpl3, so the view at
    // this id in the layout must be that class or the lookup fails.
    target.nestedScrollingParent2LayoutImpl1 = Utils.findRequiredViewAsType(source, R.id.nested_scrolling_parent2_layout_impl1, "field 'nestedScrollingParent2LayoutImpl1'", NestedScrollingParent2LayoutImpl3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorklineOnShopFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nestedScrollingParent2LayoutImpl1 = null;
  }
}
