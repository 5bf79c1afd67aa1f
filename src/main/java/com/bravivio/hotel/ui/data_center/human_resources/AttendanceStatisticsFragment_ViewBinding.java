/*
 * Wires the fragment's annotated fields and click handler to views found in the inflated layout,
 * and undoes that wiring in unbind. The constructor must run after the layout exists, and unbind
 * may run once only.
 */
package com.bravivio.hotel.ui.data_center.human_resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class AttendanceStatisticsFragment_ViewBinding implements Unbinder {
  private AttendanceStatisticsFragment target;

  /**
   * Kept so unbind can remove the click listeners from the two clickable rows.
   */
  private View viewLlOnDuty;

  private View viewLlAttendance;

  public AttendanceStatisticsFragment_ViewBinding(final AttendanceStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a changed layout fails when
    // it is bound, not later at use.
    view = Utils.findRequiredView(source, R.id.ll_on_duty, "field 'llOnDuty' and method 'onClick'");
    target.llOnDuty = Utils.castView(view, R.id.ll_on_duty, "field 'llOnDuty'", LinearLayout.class);
    viewLlOnDuty = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attendance, "field 'llAttendance' and method 'onClick'");
    target.llAttendance = Utils.castView(view, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
    viewLlAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    target.mTvAttendanceMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_attendance_number_count, "field 'mTvAttendanceMemberCount'", TextView.class);
    target.mRyAttendanceTypeCount = Utils.findRequiredViewAsType(source, R.id.ryAttendanceTypeCount, "field 'mRyAttendanceTypeCount'", RecyclerView.class);
    target.ivOnDutyArrow = Utils.findRequiredViewAsType(source, R.id.iv_on_duty_arrow, "field 'ivOnDutyArrow'", ImageView.class);
    target.ivAttendanceArrow = Utils.findRequiredViewAsType(source, R.id.iv_attendance_arrow, "field 'ivAttendanceArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatisticsFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOnDuty = null;
    target.llAttendance = null;
    target.tvOnDuty = null;
    target.mTvAttendanceMemberCount = null;
    target.mRyAttendanceTypeCount = null;
    target.ivOnDutyArrow = null;
    target.ivAttendanceArrow = null;

    // The listeners are cleared so the views no longer hold a reference to the fragment through
    // its onClick.
    viewLlOnDuty.setOnClickListener(null);
    viewLlOnDuty = null;
    viewLlAttendance.setOnClickListener(null);
    viewLlAttendance = null;
  }
}
