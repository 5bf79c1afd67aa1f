/*
 * Binds a TeamStayJoinAdapter.ViewHolder to the avatar image and name text found in an inflated
 * row, then nulls both fields on unbind. The constructor does all the binding, and unbind may run
 * only once.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TeamStayJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamStayJoinAdapter.ViewHolder target;

  public TeamStayJoinAdapter$ViewHolder_ViewBinding(TeamStayJoinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type,
    // so the layout and the holder fields must stay in step.
    target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
    target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStayJoinAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJoinHeader = null;
    target.tvJoinNaem = null;
  }
}
