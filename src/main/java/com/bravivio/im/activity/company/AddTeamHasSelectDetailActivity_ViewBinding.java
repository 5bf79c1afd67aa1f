/*
 * Assigns AddTeamHasSelectDetailActivity's five view fields from a root view, and each lookup
 * fails if its id is missing or the view has the wrong type. It installs no listeners, because the
 * activity attaches its own in initView(). unbind() only nulls the fields.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class AddTeamHasSelectDetailActivity_ViewBinding implements Unbinder {
  private AddTeamHasSelectDetailActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public AddTeamHasSelectDetailActivity_ViewBinding(AddTeamHasSelectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTeamHasSelectDetailActivity_ViewBinding(AddTeamHasSelectDetailActivity target,
      View source) {
    this.target = target;

    target.topBarLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTeamHasSelectDetailActivity target = this.target;
    // Guards against a second unbind(), since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLeft = null;
    target.topBatTitle = null;
    target.sure = null;
    target.title = null;
    target.recyclerView = null;
  }
}
