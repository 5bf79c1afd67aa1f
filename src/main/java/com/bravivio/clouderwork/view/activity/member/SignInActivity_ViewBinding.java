/*
 * Connects SignInActivity's annotated fields to their views by id and routes clicks on the
 * check-in view and on the three reward buttons to its onClick. The four clickable views are kept
 * in fields so that unbind can detach their listeners. unbind clears the activity's fields, then
 * the listeners, and then calls the parent's unbind.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private SignInActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View textSignTodayView;

  private View textThreeGetDayView;

  private View textSevenGetDayView;

  private View textFifteenGetDayView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the layout or has
    // the wrong type, so a layout change surfaces at bind time.
    target.textTodayDate = Utils.findRequiredViewAsType(source, R.id.text_member_today_date, "field 'textTodayDate'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.text_member_sign_today, "field 'textSignToday' and method 'onClick'");
    target.textSignToday = Utils.castView(view, R.id.text_member_sign_today, "field 'textSignToday'", TextView.class);
    textSignTodayView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textThreeDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_three_day, "field 'textThreeDay'", TextView.class);
    target.textSevenDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_seven_day, "field 'textSevenDay'", TextView.class);
    target.textFifteenDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_fifteen_day, "field 'textFifteenDay'", TextView.class);
    target.textAccumulativeNum = Utils.findRequiredViewAsType(source, R.id.text_member_sign_accumulative_num, "field 'textAccumulativeNum'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_member_sign, "field 'mCalendarView'", MaterialCalendarView.class);
    view = Utils.findRequiredView(source, R.id.text_member_sign_three_get_day, "field 'textThreeGetDay' and method 'onClick'");
    target.textThreeGetDay = Utils.castView(view, R.id.text_member_sign_three_get_day, "field 'textThreeGetDay'", TextView.class);
    textThreeGetDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_member_sign_seven_get_day, "field 'textSevenGetDay' and method 'onClick'");
    target.textSevenGetDay = Utils.castView(view, R.id.text_member_sign_seven_get_day, "field 'textSevenGetDay'", TextView.class);
    textSevenGetDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_member_sign_fifteen_get_day, "field 'textFifteenGetDay' and method 'onClick'");
    target.textFifteenGetDay = Utils.castView(view, R.id.text_member_sign_fifteen_get_day, "field 'textFifteenGetDay'", TextView.class);
    textFifteenGetDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, but before any of the activity's own view code runs.
    target.mSignTodayLayout = Utils.findRequiredViewAsType(source, R.id.member_sign_today_layout, "field 'mSignTodayLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Calling unbind a second time throws here rather than failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTodayDate = null;
    target.textSignToday = null;
    target.textThreeDay = null;
    target.textSevenDay = null;
    target.textFifteenDay = null;
    target.textAccumulativeNum = null;
    target.mCalendarView = null;
    target.textThreeGetDay = null;
    target.textSevenGetDay = null;
    target.textFifteenGetDay = null;
    target.mSignTodayLayout = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // target.onClick.
    textSignTodayView.setOnClickListener(null);
    textSignTodayView = null;
    textThreeGetDayView.setOnClickListener(null);
    textThreeGetDayView = null;
    textSevenGetDayView.setOnClickListener(null);
    textSevenGetDayView = null;
    textFifteenGetDayView.setOnClickListener(null);
    textFifteenGetDayView = null;

    // The parent's bindings are released after this class's own bindings.
    super.unbind();
  }
}
