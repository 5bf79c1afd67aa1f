/*
 * Connects a CreateTaskActivity to its layout, which holds a ProgressBar and three LinearLayout
 * sections. The constructor looks up every required view under one root and stores twenty-nine of
 * them in activity fields. It attaches debounced listeners to fifteen views, all of which call the
 * activity's onClick. Three views (st_next_step, tv_work_start_time, tv_work_end_time) are both
 * stored and clickable. unbind undoes the binding in two passes, fields first and then listeners,
 * and can run only once.
 */
package com.bravivio.hotel.ui.flexible_work.creat_task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class CreateTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set for the life of the binding and cleared first in unbind, which is how a repeated unbind is
   * detected.
   */
  private CreateTaskActivity target;

  /**
   * These fifteen View fields hold every view that received a click listener, so unbind can detach
   * them. Twelve of these views have no matching activity field, which makes these fields their
   * only references.
   */
  private View stNextStepView;

  private View tvWorkStartTimeView;

  private View tvWorkEndTimeView;

  private View ivBackView;

  private View stPreStepView;

  private View rlWorkTimeView;

  private View llAgeView;

  private View llSexView;

  private View llEducationView;

  private View llHeightView;

  private View rlSeverTimeView;

  private View rlSelectDepartmentView;

  private View tvClearWorkContentView;

  private View tvClearWorkRequireView;

  private View tvCustomizeWelfareView;

  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups run in this fixed order, and the first missing id throws. Any activity fields
    // assigned before the failure stay set.
    target.stepProgress = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'stepProgress'", ProgressBar.class);
    target.stepOne = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'stepOne'", LinearLayout.class);
    target.stepTwo = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'stepTwo'", LinearLayout.class);
    target.stepThree = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'stepThree'", LinearLayout.class);
    target.ryWelfare = Utils.findRequiredViewAsType(source, R.id.ry_welfare, "field 'ryWelfare'", RecyclerView.class);
    View view;
    // The next-step view is both a field and a click source. It is cast to TextView so the
    // activity can reach it directly while onClick still handles its taps.
    view = Utils.findRequiredView(source, R.id.st_next_step, "field 'stNextStep' and method 'onClick'");
    target.stNextStep = Utils.castView(view, R.id.st_next_step, "field 'stNextStep'", TextView.class);
    stNextStepView = view;
    // Every listener in this constructor delegates to the same onClick, so that method must branch
    // on the clicked view, for instance by comparing v.getId() with R.id.st_next_step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.llHourDay = Utils.findRequiredViewAsType(source, R.id.ll_hour_day, "field 'llHourDay'", LinearLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    // Each time view is looked up once, and the same View object is used for the activity field,
    // the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'tvWorkStartTime' and method 'onClick'");
    target.tvWorkStartTime = Utils.castView(view, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
    tvWorkStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_end_time, "field 'tvWorkEndTime' and method 'onClick'");
    target.tvWorkEndTime = Utils.castView(view, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
    tvWorkEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvServerTimeSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_server_time_select_tip, "field 'tvServerTimeSelectTip'", TextView.class);
    target.llServerTime = Utils.findRequiredViewAsType(source, R.id.ll_server_time, "field 'llServerTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.stTotalTime = Utils.findRequiredViewAsType(source, R.id.st_total_time, "field 'stTotalTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvWorkDepartment = Utils.findRequiredViewAsType(source, R.id.tv_work_department, "field 'tvWorkDepartment'", TextView.class);
    target.tvWorkTypeName = Utils.findRequiredViewAsType(source, R.id.tv_work_type_name, "field 'tvWorkTypeName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // These two are cast only to TextView, so any TextView subclass in the layout satisfies them.
    // The three inputs that follow must be EditText, or the cast fails.
    target.edtWorkContent = Utils.findRequiredViewAsType(source, R.id.edt_work_content, "field 'edtWorkContent'", TextView.class);
    target.edtWorkRequire = Utils.findRequiredViewAsType(source, R.id.edt_work_require, "field 'edtWorkRequire'", TextView.class);
    target.edtInputPoint = Utils.findRequiredViewAsType(source, R.id.edt_input_point, "field 'edtInputPoint'", EditText.class);
    target.edtInputPeoples = Utils.findRequiredViewAsType(source, R.id.edt_input_peoples, "field 'edtInputPeoples'", EditText.class);
    target.edtHourPeopleNum = Utils.findRequiredViewAsType(source, R.id.edt_hour_people_num, "field 'edtHourPeopleNum'", EditText.class);
    target.tvPointsCost = Utils.findRequiredViewAsType(source, R.id.tv_points_cost, "field 'tvPointsCost'", TextView.class);
    // From here on the views are click-only. Their lookup descriptions mention only the method,
    // and this class is the only place that keeps them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_pre_step, "method 'onClick'");
    stPreStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_time, "method 'onClick'");
    rlWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onClick'");
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onClick'");
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is used as spelled and is a different view from ll_server_time bound above.
    view = Utils.findRequiredView(source, R.id.rl_sever_time, "method 'onClick'");
    rlSeverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_department, "method 'onClick'");
    rlSelectDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_work_content, "method 'onClick'");
    tvClearWorkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_work_require, "method 'onClick'");
    tvClearWorkRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last listener registered, and its view is the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_customize_welfare, "method 'onClick'");
    tvCustomizeWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTaskActivity target = this.target;
    // Throws on a second unbind, so the View fields, already null by then, are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the twenty-nine fields assigned in the constructor is cleared here. A field
    // added to the constructor needs a matching line here, or the activity keeps a reference to
    // that view after unbinding.
    target.stepProgress = null;
    target.stepOne = null;
    target.stepTwo = null;
    target.stepThree = null;
    target.ryWelfare = null;
    target.stNextStep = null;
    target.llPoints = null;
    target.llHourDay = null;
    target.tvWorkTime = null;
    target.tvWorkStartTime = null;
    target.tvWorkEndTime = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvEducation = null;
    target.tvHeight = null;
    target.tvServerTimeSelectTip = null;
    target.llServerTime = null;
    target.tvStartTime = null;
    target.stTotalTime = null;
    target.tvEndTime = null;
    target.tvWorkDepartment = null;
    target.tvWorkTypeName = null;
    target.tvCost = null;
    target.edtWorkContent = null;
    target.edtWorkRequire = null;
    target.edtInputPoint = null;
    target.edtInputPeoples = null;
    target.edtHourPeopleNum = null;
    target.tvPointsCost = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, and
    // nulling the View field releases the view from this binding.
    stNextStepView.setOnClickListener(null);
    stNextStepView = null;
    tvWorkStartTimeView.setOnClickListener(null);
    tvWorkStartTimeView = null;
    tvWorkEndTimeView.setOnClickListener(null);
    tvWorkEndTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stPreStepView.setOnClickListener(null);
    stPreStepView = null;
    rlWorkTimeView.setOnClickListener(null);
    rlWorkTimeView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    rlSeverTimeView.setOnClickListener(null);
    rlSeverTimeView = null;
    rlSelectDepartmentView.setOnClickListener(null);
    rlSelectDepartmentView = null;
    tvClearWorkContentView.setOnClickListener(null);
    tvClearWorkContentView = null;
    tvClearWorkRequireView.setOnClickListener(null);
    tvClearWorkRequireView = null;
    tvCustomizeWelfareView.setOnClickListener(null);
    tvCustomizeWelfareView = null;

    // Base binding cleanup runs last, after all references owned by this class are gone.
    super.unbind();
  }
}
