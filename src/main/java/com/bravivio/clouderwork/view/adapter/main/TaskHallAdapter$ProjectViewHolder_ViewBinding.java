/*
 * Connects a job-card holder to fourteen of its views: the constructor looks each id up inside the
 * card's root view, casts it to the declared widget type and stores it in the matching holder
 * field, and unbind reverses this by setting every one of those fields back to null. The holder's
 * layout field is assigned by the holder itself from the root view, not by an id lookup here.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.ProjectViewHolder target;

  public TaskHallAdapter$ProjectViewHolder_ViewBinding(TaskHallAdapter.ProjectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent or its view has
    // another type, so every card layout must supply all fourteen views, including the badge and
    // image views that binding code often hides.
    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectBigImgVip = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImgvip, "field 'adapterTaskhallProjectBigImgVip'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    target.adapterTaskhallProjectVipIcon = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_vipicon, "field 'adapterTaskhallProjectVipIcon'", ImageView.class);
    // The line is looked up without a cast because its holder field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'line'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.img_taskhall_project_type_forcompany = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type_forcompany, "field 'img_taskhall_project_type_forcompany'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.ProjectViewHolder target = this.target;
    // Guards against a second unbind: the target is read and cleared first, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card's views once the binding ends.
    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectBigImgVip = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.adapterTaskhallProjectVipIcon = null;
    target.line = null;
    target.adapterBrowse = null;
    target.imgType = null;
    target.recommentTv = null;
    target.img_taskhall_project_type_forcompany = null;
  }
}
