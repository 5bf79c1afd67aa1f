/*
 * Connects WorkerInfoDetailActivity's annotated fields to the views in its layout by resource id,
 * failing with the field name when a view is missing or of the wrong type. It also wires the hire
 * button's clicks to the activity's onClick. unbind reverses this: it nulls every field, detaches
 * the click listener and hands off to the base binding, and it may run only once.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.RadarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class WorkerInfoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkerInfoDetailActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View tvEmployView;

  @UiThread
  public WorkerInfoDetailActivity_ViewBinding(WorkerInfoDetailActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerInfoDetailActivity_ViewBinding(WorkerInfoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.ryWorkType = Utils.findRequiredViewAsType(source, R.id.ry_work_type, "field 'ryWorkType'", CommonListLayout.class);
    target.tvSeverPoints = Utils.findRequiredViewAsType(source, R.id.tv_sever_points, "field 'tvSeverPoints'", TextView.class);
    target.tvSeverHotelNum = Utils.findRequiredViewAsType(source, R.id.tv_sever_hotel_num, "field 'tvSeverHotelNum'", TextView.class);
    target.tvOftenSeverHotel = Utils.findRequiredViewAsType(source, R.id.tv_often_sever_hotel, "field 'tvOftenSeverHotel'", TextView.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'radarChart'", RadarChart.class);
    target.ryCoreCondition = Utils.findRequiredViewAsType(source, R.id.ry_core_condition, "field 'ryCoreCondition'", CommonListLayout.class);
    target.ryExclusionCondition = Utils.findRequiredViewAsType(source, R.id.ry_exclusion_condition, "field 'ryExclusionCondition'", CommonListLayout.class);
    target.statusCoreCondition = Utils.findRequiredViewAsType(source, R.id.status_core_condition, "field 'statusCoreCondition'", StatusLinearLayout.class);
    View view;
    // The hire button is fetched as a plain View first because it serves both as a field and as
    // the click source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_employ, "field 'tvEmploy' and method 'onClick'");
    target.tvEmploy = Utils.castView(view, R.id.tv_employ, "field 'tvEmploy'", TextView.class);
    tvEmployView = view;
    // A debouncing listener drops quick repeat taps instead of passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.statusWorkExpLayout = Utils.findRequiredViewAsType(source, R.id.status_work_exp_layout, "field 'statusWorkExpLayout'", StatusLinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkerInfoDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvInfo = null;
    target.tvEducation = null;
    target.ryWorkType = null;
    target.tvSeverPoints = null;
    target.tvSeverHotelNum = null;
    target.tvOftenSeverHotel = null;
    target.radarChart = null;
    target.ryCoreCondition = null;
    target.ryExclusionCondition = null;
    target.statusCoreCondition = null;
    target.tvEmploy = null;
    target.statusWorkExpLayout = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    tvEmployView.setOnClickListener(null);
    tvEmployView = null;

    super.unbind();
  }
}
