// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's frame layout and recycler view from the inflated layout into its fields,
 * and nulls them again in unbind.
 */
public class ChatCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ChatCollectActivity target;

  @UiThread
  public ChatCollectActivity_ViewBinding(ChatCollectActivity target) {
    // The lookups search the whole window, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatCollectActivity_ViewBinding(ChatCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    // The root view id comes from the imsdk module's R, while the list id below comes from the
    // app's R. If a view is missing or has the wrong type, the call throws, and the quoted text
    // names the field in the message.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatCollectActivity target = this.target;
    // A second unbind stops here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mRecyclerView = null;

    // The base class clears its own bindings after this class's.
    super.unbind();
  }
}
