// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives WorkLineWebActivity its frame view from the layout and releases it in unbind(); the base
 * binding runs first when binding and last when unbinding.
 */
public class WorkLineWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkLineWebActivity target;

  @UiThread
  public WorkLineWebActivity_ViewBinding(WorkLineWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLineWebActivity_ViewBinding(WorkLineWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkLineWebActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;

    super.unbind();
  }
}
