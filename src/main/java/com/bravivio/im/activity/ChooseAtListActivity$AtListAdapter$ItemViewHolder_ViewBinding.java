/*
 * Binds the six views of one member row's holder to its inflated layout, then releases them. The
 * constructor looks up each view by id in the source view and casts it to the field's type.
 * unbind() nulls the same fields and clears the target, so only the first unbind() call succeeds.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class ChooseAtListActivity$AtListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChooseAtListActivity.AtListAdapter.ItemViewHolder target;

  public ChooseAtListActivity$AtListAdapter$ItemViewHolder_ViewBinding(ChooseAtListActivity.AtListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing from the row
    // layout or the view has another type.
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'nickNameView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'nameView'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusView'", ImageView.class);
    target.iv_choose_status = Utils.findRequiredViewAsType(source, R.id.iv_choose_status, "field 'iv_choose_status'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseAtListActivity.AtListAdapter.ItemViewHolder target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameView = null;
    target.nameView = null;
    target.headView = null;
    target.statusView = null;
    target.iv_choose_status = null;
    target.mainView = null;
  }
}
