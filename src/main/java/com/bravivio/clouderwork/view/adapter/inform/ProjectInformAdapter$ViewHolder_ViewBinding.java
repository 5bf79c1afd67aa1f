/*
 * Connects the view fields of a ProjectInformAdapter row holder to the inflated row layout and
 * later releases them. The constructor fills every field from source by id. unbind nulls those
 * fields and the stored target, so it works only once per binding.
 */
package com.bravivio.clouderwork.view.adapter.inform;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.SwipeItemLayout;
import com.bravivio.hotel.R;

public class ProjectInformAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectInformAdapter.ViewHolder target;

  public ProjectInformAdapter$ViewHolder_ViewBinding(ProjectInformAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted field name appears in that error message.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.imgReadState = Utils.findRequiredViewAsType(source, R.id.img_read_state, "field 'imgReadState'", ImageView.class);
    // Resolved from bravivio.imsdk.R, matching the id in the tvName annotation.
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_inform_icon, "field 'imageIcon'", ImageView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_collectl, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.itemContactDelete = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'itemContactDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectInformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call finds null at the check above and
    // throws instead of clearing twice.
    this.target = null;

    target.rlLayout = null;
    target.imgReadState = null;
    target.tvName = null;
    target.tvDetails = null;
    target.tvTime = null;
    target.imageIcon = null;
    target.swipeItemLayout = null;
    target.itemContactDelete = null;
  }
}
