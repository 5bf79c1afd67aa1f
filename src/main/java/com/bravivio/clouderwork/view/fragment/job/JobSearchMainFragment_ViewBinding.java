/*
 * Binds the four view fields of JobSearchMainFragment from a root view and clears them again. Each
 * lookup uses findRequiredViewAsType, which fails when the id is absent or the view has another
 * type. unbind drops its target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.job.AutoLineLayout;
import com.bravivio.hotel.R;

public class JobSearchMainFragment_ViewBinding implements Unbinder {
  private JobSearchMainFragment target;

  public JobSearchMainFragment_ViewBinding(JobSearchMainFragment target, View source) {
    this.target = target;

    target.mHisLayout = Utils.findRequiredViewAsType(source, R.id.auto_his_ll, "field 'mHisLayout'", AutoLineLayout.class);
    target.mHotLayout = Utils.findRequiredViewAsType(source, R.id.auto_hot_ll, "field 'mHotLayout'", AutoLineLayout.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    target.mHisParent = Utils.findRequiredViewAsType(source, R.id.his_rl, "field 'mHisParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JobSearchMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views, since all four fields are null.
    target.mHisLayout = null;
    target.mHotLayout = null;
    target.mDelIv = null;
    target.mHisParent = null;
  }
}
