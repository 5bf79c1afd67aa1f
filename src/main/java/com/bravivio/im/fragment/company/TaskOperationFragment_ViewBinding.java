/*
 * Binds TaskOperationFragment's annotated fields to views found in the source view and sends
 * clicks on three views to target.click. The constructor finds each required view and stores the
 * three clickable views so that unbind can detach their listeners. unbind clears the fragment's
 * fields and the listeners and may be called only once per binding. After unbind, the fragment's
 * text views are null, which is why its update methods check them.
 */
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskOperationFragment_ViewBinding implements Unbinder {
  private TaskOperationFragment target;

  private View linTaskWeiwanchengClickView;

  private View linTaskYiyanqiClickView;

  private View linParentClickView;

  /**
   * Each required lookup fails with an exception when the id is missing from source, so the layout
   * must contain all seven ids.
   */
  public TaskOperationFragment_ViewBinding(final TaskOperationFragment target, View source) {
    this.target = target;

    target.taskWeiwanchengTxt = Utils.findRequiredViewAsType(source, R.id.task_weiwancheng_txt, "field 'taskWeiwanchengTxt'", TextView.class);
    target.taskDayTxt = Utils.findRequiredViewAsType(source, R.id.task_day_txt, "field 'taskDayTxt'", TextView.class);
    target.taskWeekTxt = Utils.findRequiredViewAsType(source, R.id.task_week_txt, "field 'taskWeekTxt'", TextView.class);
    target.taskDelayTxt = Utils.findRequiredViewAsType(source, R.id.task_delay_txt, "field 'taskDelayTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_task_weiwancheng, "field 'linTaskWeiwancheng' and method 'click'");
    target.linTaskWeiwancheng = Utils.castView(view, R.id.lin_task_weiwancheng, "field 'linTaskWeiwancheng'", LinearLayout.class);
    linTaskWeiwanchengClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, which keeps a fast double tap from running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_task_yiyanqi, "field 'linTaskYiyanqi' and method 'click'");
    target.linTaskYiyanqi = Utils.castView(view, R.id.lin_task_yiyanqi, "field 'linTaskYiyanqi'", LinearLayout.class);
    linTaskYiyanqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_parent, "method 'click'");
    linParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskOperationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskWeiwanchengTxt = null;
    target.taskDayTxt = null;
    target.taskWeekTxt = null;
    target.taskDelayTxt = null;
    target.linTaskWeiwancheng = null;
    target.linTaskYiyanqi = null;

    // Clearing the listeners removes the views' references back to the fragment through the
    // anonymous listeners.
    linTaskWeiwanchengClickView.setOnClickListener(null);
    linTaskWeiwanchengClickView = null;
    linTaskYiyanqiClickView.setOnClickListener(null);
    linTaskYiyanqiClickView = null;
    linParentClickView.setOnClickListener(null);
    linParentClickView = null;
  }
}
