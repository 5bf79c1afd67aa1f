/*
 * Binds InviteToGroupForOneActivity's search box and list by id on top of the bindings done by
 * BaseActivity_ViewBinding, and clears them on unbind.
 */
package com.bravivio.im.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;

public class InviteToGroupForOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteToGroupForOneActivity target;

  @UiThread
  public InviteToGroupForOneActivity_ViewBinding(InviteToGroupForOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteToGroupForOneActivity_ViewBinding(InviteToGroupForOneActivity target, View source) {
    // The base binding runs first, so fields it owns are set before this class binds its own two.
    super(target, source);

    this.target = target;

    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    // This id comes from bravivio.imsdk.R, not the app's R, matching the @BindView.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteToGroupForOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running twice.
    this.target = null;

    target.etSearh = null;
    target.recyclerView = null;

    // The superclass is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
