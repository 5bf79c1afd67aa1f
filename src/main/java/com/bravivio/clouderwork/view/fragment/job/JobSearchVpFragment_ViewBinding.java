/*
 * Binds the pager, tab strip, filter bar and refresh layout of JobSearchVpFragment from a root
 * view, and clears them on unbind. Each lookup uses findRequiredViewAsType, which fails when the
 * id is absent or the view has another type. unbind drops its target before nulling the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.JobSwipeRefreshLayout;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.job.JobSelectViewGroup;
import com.bravivio.hotel.R;

public class JobSearchVpFragment_ViewBinding implements Unbinder {
  private JobSearchVpFragment target;

  public JobSearchVpFragment_ViewBinding(JobSearchVpFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.sticky_id_tab, "field 'mTabView'", TabLayout.class);
    target.mSelectViewGroup = Utils.findRequiredViewAsType(source, R.id.v_select_group, "field 'mSelectViewGroup'", JobSelectViewGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", JobSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JobSearchVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's listeners and methods must not reach these views, since all four
    // fields are null.
    target.mViewPager = null;
    target.mTabView = null;
    target.mSelectViewGroup = null;
    target.mSwipeRefreshLayout = null;
  }
}
