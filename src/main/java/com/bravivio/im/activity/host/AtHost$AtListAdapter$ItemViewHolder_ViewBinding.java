/*
 * Connects the five view fields of an at-list row holder to the views with matching ids in a row
 * view, and releases them again. The constructor looks up each view through
 * Utils.findRequiredViewAsType, which requires the id to be present and the view to have the
 * stated type. unbind nulls those fields and the stored target.
 */
package com.bravivio.im.activity.host;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class AtHost$AtListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AtHost.AtListAdapter.ItemViewHolder target;

  public AtHost$AtListAdapter$ItemViewHolder_ViewBinding(AtHost.AtListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'nickNameView'", TextView.class);
    // The name view's id comes from the bravivio.imsdk R class, while the other four ids come from
    // com.bravivio.hotel.R.
    target.nameView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'nameView'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusView'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AtHost.AtListAdapter.ItemViewHolder target = this.target;
    // Because target is nulled below, a second unbind call ends here with an exception rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameView = null;
    target.nameView = null;
    target.headView = null;
    target.statusView = null;
    target.mainView = null;
  }
}
