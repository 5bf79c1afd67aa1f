// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.VerticalSwipeRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for InventoryManagerActivity. It binds four views from the layout into the
 * activity's fields: imgClose, recycler, nestedScrolling and swipeRefreshLayout. unbind nulls the
 * same four fields before the base binding is released, so the activity no longer holds these
 * views.
 */
public class InventoryManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InventoryManagerActivity target;

  @UiThread
  public InventoryManagerActivity_ViewBinding(InventoryManagerActivity target) {
    // Uses the decor view as the lookup root; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryManagerActivity_ViewBinding(InventoryManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks both the id and the class. A missing id, or a view that is not the
    // declared type, throws an IllegalStateException.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The nested_scrolling view must be a NestedScrollingParent2LayoutImpl3, and
    // swipeRefreshLayout must be a VerticalSwipeRefreshLayout, or binding fails.
    target.nestedScrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nestedScrolling'", NestedScrollingParent2LayoutImpl3.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManagerActivity target = this.target;
    // Throws when unbind runs a second time, since the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.recycler = null;
    target.nestedScrolling = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
