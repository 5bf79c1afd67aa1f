/*
 * Binds OverviewActivity's views and clicks: the parent binding runs first, then each annotated
 * field is looked up in the source view, and img_back, tv_more_describe and bt_submit get
 * debouncing listeners that all route to onClick(View), which tells them apart by id. unbind
 * clears the fields and listeners before handing over to the parent.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.taglistview.TagListView;

import bravivio.imsdk.R;

public class OverviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; null after unbind.
   */
  private OverviewActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View viewMoreDescribe;

  private View viewImgBack;

  private View viewSubmit;

  public OverviewActivity_ViewBinding(OverviewActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OverviewActivity_ViewBinding(final OverviewActivity target, View source) {
    // Parent bindings are made before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // tv_title resolves through bravivio.imsdk.R. The other ids use com.bravivio.hotel.R,
    // which matches the ids named in the @BindView annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // tv_more_describe is both a field and a click target, so it is found once as a plain view and
    // then cast, keeping the same reference for the listener.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.tv_more_describe, "field 'tvMoreDescribe' and method 'onClick'");
    target.tvMoreDescribe = Utils.castView(view, com.bravivio.hotel.R.id.tv_more_describe, "field 'tvMoreDescribe'", TextView.class);
    viewMoreDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch can match its id.
        target.onClick(p0);
      }
    });
    target.tvBudget = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_day, "field 'tvDay'", TextView.class);
    // view_indicator and view_line are bound as plain views since the activity only changes their
    // visibility.
    target.mViewIndicator = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_indicator, "field 'mViewIndicator'");
    target.mTagSkill = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tag_skill, "field 'mTagSkill'", TagListView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llLayoutSkill = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.ll_layout_skill, "field 'llLayoutSkill'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_line, "field 'viewLine'");
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.bt_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverviewActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvState = null;
    target.tvDescribe = null;
    target.tvMoreDescribe = null;
    target.tvBudget = null;
    target.tvDay = null;
    target.mViewIndicator = null;
    target.mTagSkill = null;
    target.tvNext = null;
    target.llLayoutSkill = null;
    target.viewLine = null;
    target.tvProjectTitle = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    viewMoreDescribe.setOnClickListener(null);
    viewMoreDescribe = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The parent's bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
