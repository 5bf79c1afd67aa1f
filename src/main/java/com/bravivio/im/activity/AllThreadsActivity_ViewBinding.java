/*
 * Binds the activity's four view fields from the inflated layout with ButterKnife's required-view
 * lookups, which throw if an id is missing or has the wrong type. unbind nulls those fields again.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class AllThreadsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllThreadsActivity target;

  public AllThreadsActivity_ViewBinding(AllThreadsActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AllThreadsActivity_ViewBinding(AllThreadsActivity target, View source) {
    super(target, source);
    this.target = target;

    // recyclerView and reply_count resolve through bravivio.imsdk.R, the other two through
    // com.bravivio.hotel.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.thread_swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.thread_swipeRefreshLayout, "field 'thread_swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.reply_count = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'reply_count'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AllThreadsActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.thread_swipeRefreshLayout = null;
    target.reply_count = null;
    target.nestedScrollView = null;

    // The superclass unbinds after this class's fields are cleared.
    super.unbind();
  }
}
