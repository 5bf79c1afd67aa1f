/*
 * Looks up the activity's RecyclerView and bottom layout by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ClientDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClientDetitleActivity target;

  public ClientDetitleActivity_ViewBinding(ClientDetitleActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetitleActivity_ViewBinding(ClientDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclelistview = Utils.findRequiredViewAsType(source, R.id.person_detile_rectclelistview, "field 'recyclelistview'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.person_detile_bottomlayout, "field 'bottomLayout'");
  }

  @Override
  public void unbind() {
    ClientDetitleActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclelistview = null;
    target.bottomLayout = null;

    super.unbind();
  }
}
