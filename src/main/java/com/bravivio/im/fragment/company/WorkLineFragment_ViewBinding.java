/*
 * Binds the work-line fragment's views for ButterKnife: the constructor looks up each view in the
 * given source view by resource id, checks it against the field's type and stores it in the
 * matching fragment field, and unbind sets every one of those fields back to null. The binder
 * keeps the fragment until unbind, which may run only once; a second call throws.
 */
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.workconsole.WorkLineAppStoreView;
import com.bravivio.clouderwork.view.workconsole.WorkLineManagerViewNew;
import com.bravivio.clouderwork.view.workconsole.WorkLineNoticeView;
import com.bravivio.clouderwork.view.workconsole.WorkLineNotifycationView;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class WorkLineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WorkLineFragment target;

  public WorkLineFragment_ViewBinding(WorkLineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.mBgHead = Utils.findRequiredViewAsType(source, R.id.bg_workLine, "field 'mBgHead'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.worklineNotice = Utils.findRequiredViewAsType(source, R.id.workline_notice, "field 'worklineNotice'", WorkLineNoticeView.class);
    target.worklineAppStore = Utils.findRequiredViewAsType(source, R.id.workline_app_store, "field 'worklineAppStore'", WorkLineAppStoreView.class);
    target.worklinManager = Utils.findRequiredViewAsType(source, R.id.worklin_manager, "field 'worklinManager'", WorkLineManagerViewNew.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.worklineNotify = Utils.findRequiredViewAsType(source, R.id.workline_notify, "field 'worklineNotify'", WorkLineNotifycationView.class);
  }

  @Override
  public void unbind() {
    WorkLineFragment target = this.target;
    // Because target is cleared before the fields, a second unbind finds null here and throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds these views once unbound.
    target.mBgHead = null;
    target.avatar = null;
    target.rlTitle = null;
    target.worklineNotice = null;
    target.worklineAppStore = null;
    target.worklinManager = null;
    target.txtName = null;
    target.txtCompanyName = null;
    target.txtIntegral = null;
    target.framelayout = null;
    target.worklineNotify = null;
  }
}
