/*
 * Butter Knife view binding for ReceiversListAdapter.ViewHolder. The constructor looks up the
 * row's five views by id and stores them in the holder's fields. unbind clears them again and may
 * run only once.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ReceiversListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceiversListAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if its id is missing from source or has the wrong type. The error
   * names the field, such as "field 'tvName'".
   */
  public ReceiversListAdapter$ViewHolder_ViewBinding(ReceiversListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rlMainView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvName'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, com.necer.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'headView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.img_member_status, "field 'statusView'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target was set to null by the first.
   * Nulling the fields drops the holder's references to its views.
   */
  @Override
  public void unbind() {
    ReceiversListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMainView = null;
    target.tvName = null;
    target.checkbox = null;
    target.headView = null;
    target.statusView = null;
  }
}
