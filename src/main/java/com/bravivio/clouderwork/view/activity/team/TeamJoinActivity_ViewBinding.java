// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the RecyclerView found by id to TeamJoinActivity.mRecyclerView and clears it in unbind.
 */
public class TeamJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamJoinActivity target;

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target) {
    // Searches from the window's decor view, so the content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamJoinActivity_ViewBinding(TeamJoinActivity target, View source) {
    super(target, source);

    this.target = target;

    // The id is read from the imported imsdk R class, not from the app's own.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamJoinActivity target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
