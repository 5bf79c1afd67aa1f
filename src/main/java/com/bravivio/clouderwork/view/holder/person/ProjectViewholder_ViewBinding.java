/*
 * Performs the binding for ProjectViewholder: it looks up each annotated view by id, casts it to
 * the field's declared type and stores it on the holder. unbind later nulls the same fields. The
 * constructor runs once per holder, and unbind may follow at most once.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ProjectViewholder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ProjectViewholder target;

  /**
   * Each lookup throws at construction if its id is absent from source or the view is not of the
   * declared class. Binding either completes for all fields or stops at the first failure.
   */
  public ProjectViewholder_ViewBinding(ProjectViewholder target, View source) {
    this.target = target;

    target.adapterTaskhallProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterTaskhallProjectType'", TextView.class);
    target.adapterTaskhallProjectBigImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImg, "field 'adapterTaskhallProjectBigImg'", ImageView.class);
    target.adapterTaskhallProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_title, "field 'adapterTaskhallProjectTitle'", TextView.class);
    target.adapterTaskhallProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_desc, "field 'adapterTaskhallProjectDesc'", TextView.class);
    target.adapterTaskhallProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_smallImg, "field 'adapterTaskhallProjectSmallImg'", ImageView.class);
    target.adapterTaskhallProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_price, "field 'adapterTaskhallProjectPrice'", TextView.class);
    target.adapterTaskhallProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterTaskhallProjectTime'", TextView.class);
    // bottomLine is fetched as a plain View with no cast, matching its View field type in the
    // holder.
    target.bottomLine = Utils.findRequiredView(source, R.id.adapter_taskhall_project_line, "field 'bottomLine'");
    target.adapterBrowse = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_browse, "field 'adapterBrowse'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.adapterTaskhallProjectBigImgVip = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_bigImgvip, "field 'adapterTaskhallProjectBigImgVip'", ImageView.class);
    target.adapterTaskhallProjectVipIcon = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_vipicon, "field 'adapterTaskhallProjectVipIcon'", ImageView.class);
    // The field name quoted here matches the holder field, so an error for this id names the right
    // field.
    target.img_taskhall_project_type_forcompany=Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type_forcompany, "field 'img_taskhall_project_type_forcompany'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field nulled before clearing. This makes a second
    // unbind throw instead of silently repeating the work.
    ProjectViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the id-bound fields are cleared. The holder's layout field, which the holder sets
    // itself, keeps its reference.
    target.adapterTaskhallProjectType = null;
    target.adapterTaskhallProjectBigImg = null;
    target.adapterTaskhallProjectTitle = null;
    target.adapterTaskhallProjectDesc = null;
    target.adapterTaskhallProjectSmallImg = null;
    target.adapterTaskhallProjectPrice = null;
    target.adapterTaskhallProjectTime = null;
    target.bottomLine = null;
    target.adapterBrowse = null;
    target.imgType = null;
    target.recommentTv = null;
    target.adapterTaskhallProjectBigImgVip = null;
    target.adapterTaskhallProjectVipIcon = null;
    target.img_taskhall_project_type_forcompany=null;
  }
}
