/*
 * Binds the views of an EachRealtimeActivity to the activity's fields and sends taps on six views
 * to the activity's single onClick method. The constructor looks up each view by id under a root
 * view. Where a field has a concrete type, it casts the view. It also keeps the six clickable
 * views in fields of its own, so unbind can later detach their listeners. The required order is
 * the constructor first, then unbind once. A second unbind throws, because by then the target
 * reference has already been cleared.
 */
package com.bravivio.hotel.ui.data_center.canteen.real_time_monitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.OverviewLayout;

public class EachRealtimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and set to null by unbind, so a null value here means the bindings are
   * already gone.
   */
  private EachRealtimeActivity target;

  /**
   * Holds one clickable view so unbind can remove its listener; the five view fields below do the
   * same for the other click targets.
   */
  private View view7f090524;

  private View view7f090363;

  private View view7f090398;

  private View view7f09055c;

  private View view7f090551;

  private View view7f090638;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity window.
   */
  public EachRealtimeActivity_ViewBinding(EachRealtimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; source limits the id search
   * to that view's subtree.
   */
  public EachRealtimeActivity_ViewBinding(final EachRealtimeActivity target, View source) {
    // The base binding runs before this class fills in its own fields.
    super(target, source);

    this.target = target;

    // A scratch reference, reused for each clickable view before that view is stored in its own
    // field.
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is not under
    // source, and the AsType form also throws if the view is not the given class, so removing or
    // retyping a view in the layout fails here rather than as a null later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", HotelTitleBar.class);
    // mRoot1, mRoot2, empty_root1 and empty_root2 are bound without a cast, so any view type is
    // accepted for them.
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.realtime_income = Utils.findRequiredViewAsType(source, R.id.realtime_income, "field 'realtime_income'", TextView.class);
    target.realtime_unsettle = Utils.findRequiredViewAsType(source, R.id.realtime_unsettle, "field 'realtime_unsettle'", TextView.class);
    target.realtime_settle = Utils.findRequiredViewAsType(source, R.id.realtime_settle, "field 'realtime_settle'", TextView.class);
    target.realtime_tabNum = Utils.findRequiredViewAsType(source, R.id.realtime_tabNum, "field 'realtime_tabNum'", TextView.class);
    target.realtime_openRate = Utils.findRequiredViewAsType(source, R.id.realtime_openRate, "field 'realtime_openRate'", TextView.class);
    target.realtime_settleNum = Utils.findRequiredViewAsType(source, R.id.realtime_settleNum, "field 'realtime_settleNum'", TextView.class);
    target.realtime_unsettleNum = Utils.findRequiredViewAsType(source, R.id.realtime_unsettleNum, "field 'realtime_unsettleNum'", TextView.class);
    target.day_total = Utils.findRequiredViewAsType(source, R.id.day_total, "field 'day_total'", TextView.class);
    target.day_unsettle = Utils.findRequiredViewAsType(source, R.id.day_unsettle, "field 'day_unsettle'", TextView.class);
    target.day_settle = Utils.findRequiredViewAsType(source, R.id.day_settle, "field 'day_settle'", TextView.class);
    target.day_avg = Utils.findRequiredViewAsType(source, R.id.day_avg, "field 'day_avg'", TextView.class);
    target.day_tabNum = Utils.findRequiredViewAsType(source, R.id.day_tabNum, "field 'day_tabNum'", TextView.class);
    target.day_openRate = Utils.findRequiredViewAsType(source, R.id.day_openRate, "field 'day_openRate'", TextView.class);
    target.day_settleNum = Utils.findRequiredViewAsType(source, R.id.day_settleNum, "field 'day_settleNum'", TextView.class);
    target.day_unsettleNum = Utils.findRequiredViewAsType(source, R.id.day_unsettleNum, "field 'day_unsettleNum'", TextView.class);
    target.overview1 = Utils.findRequiredViewAsType(source, R.id.overview1, "field 'overview1'", OverviewLayout.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    target.overview_period_guest = Utils.findRequiredViewAsType(source, R.id.overview_period_guest, "field 'overview_period_guest'", OverviewLayout.class);
    target.overview_day_stats_guest = Utils.findRequiredViewAsType(source, R.id.overview_day_stats_guest, "field 'overview_day_stats_guest'", OverviewLayout.class);
    target.currentEatNum = Utils.findRequiredViewAsType(source, R.id.current_eat_num, "field 'currentEatNum'", TextView.class);
    target.tvTodayPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_today_per_capita_output, "field 'tvTodayPerCapitaOutput'", TextView.class);
    target.ll_root1_content = Utils.findRequiredViewAsType(source, R.id.ll_root1_content, "field 'll_root1_content'", LinearLayout.class);
    target.empty_root1 = Utils.findRequiredView(source, R.id.empty_root1, "field 'empty_root1'");
    target.ll_root2_content = Utils.findRequiredViewAsType(source, R.id.ll_root2_content, "field 'll_root2_content'", LinearLayout.class);
    target.empty_root2 = Utils.findRequiredView(source, R.id.empty_root2, "field 'empty_root2'");
    target.tvTodayAttendanceNum = Utils.findRequiredViewAsType(source, R.id.tv_today_attendance_num, "field 'tvTodayAttendanceNum'", TextView.class);
    target.tvOnDutyNum = Utils.findRequiredViewAsType(source, R.id.tv_on_duty_num, "field 'tvOnDutyNum'", TextView.class);
    target.mImgSales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'mImgSales'", ImageView.class);
    target.mImgIncome = Utils.findRequiredViewAsType(source, R.id.img_income, "field 'mImgIncome'", ImageView.class);
    target.statusRank = Utils.findRequiredViewAsType(source, R.id.status_rank, "field 'statusRank'", StatusLinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    // For click targets, the error description names the method 'onClick' instead of a field,
    // because only the listener needs the view.
    view = Utils.findRequiredView(source, R.id.roomMonitor_analysis, "method 'onClick'");
    view7f090524 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets call this one method, so onClick has to tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTodayAttendance, "method 'onClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_on_duty, "method 'onClick'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sales, "method 'onClick'");
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_income, "method 'onClick'");
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the six click targets; if a new one is added, it also needs its own
    // field and a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.sort_select, "method 'onClick'");
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the activity's fields can still be cleared after this.target is
    // set to null.
    EachRealtimeActivity target = this.target;
    // A second call stops here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references means the activity no longer holds the view tree after unbinding;
    // code that reads these fields after unbind gets null.
    target.mTitle = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.realtime_income = null;
    target.realtime_unsettle = null;
    target.realtime_settle = null;
    target.realtime_tabNum = null;
    target.realtime_openRate = null;
    target.realtime_settleNum = null;
    target.realtime_unsettleNum = null;
    target.day_total = null;
    target.day_unsettle = null;
    target.day_settle = null;
    target.day_avg = null;
    target.day_tabNum = null;
    target.day_openRate = null;
    target.day_settleNum = null;
    target.day_unsettleNum = null;
    target.overview1 = null;
    target.overview = null;
    target.overview_period_guest = null;
    target.overview_day_stats_guest = null;
    target.currentEatNum = null;
    target.tvTodayPerCapitaOutput = null;
    target.ll_root1_content = null;
    target.empty_root1 = null;
    target.ll_root2_content = null;
    target.empty_root2 = null;
    target.tvTodayAttendanceNum = null;
    target.tvOnDutyNum = null;
    target.mImgSales = null;
    target.mImgIncome = null;
    target.statusRank = null;
    target.tvSort = null;
    target.mRecyclerView = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // the activity and would otherwise keep it reachable through the view.
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
