// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of DynamicDetitleActivity's layout (the comment list, the comment input and
 * the refresh layout) to its fields, without any click listeners.
 */
public class DynamicDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicDetitleActivity target;

  @UiThread
  public DynamicDetitleActivity_ViewBinding(DynamicDetitleActivity target) {
    // Passes the window's decor view, so the ids are looked up across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetitleActivity_ViewBinding(DynamicDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    // mRecyclerView is taken from the id recycler_dynamic_comment; a layout without that id makes
    // findRequiredViewAsType throw at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.eitDynamicCommentSend = Utils.findRequiredViewAsType(source, R.id.eit_dynamic_comment_send, "field 'eitDynamicCommentSend'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetitleActivity target = this.target;
    // Throws on a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.eitDynamicCommentSend = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
