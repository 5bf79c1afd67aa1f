/*
 * Connects FoodDetailActivity's annotated fields to the views in its layout and routes taps on
 * time_select to the activity's onClick. The constructor looks up each view by id under the given
 * root and fails if one is missing. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.OverviewLayout;

public class FoodDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FoodDetailActivity target;

  private View timeSelectView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails immediately when an id is absent from the layout, and its message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.max_min = Utils.findRequiredViewAsType(source, R.id.max_min, "field 'max_min'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", CombinedChart.class);
    target.rvChart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'rvChart2'", RecyclerView.class);
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.mLlMainContent = Utils.findRequiredView(source, R.id.ll_main_content, "field 'mLlMainContent'");
    target.mLlNoPermission = Utils.findRequiredView(source, R.id.ll_no_permission, "field 'mLlNoPermission'");
    // The view is kept so unbind can detach the listener. The debouncing listener drops repeated
    // taps that arrive close together before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTime = null;
    target.overview = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.max_min = null;
    target.chart2 = null;
    target.rvChart2 = null;
    target.root1 = null;
    target.root2 = null;
    target.empty2 = null;
    target.mLlMainContent = null;
    target.mLlNoPermission = null;

    timeSelectView.setOnClickListener(null);
    timeSelectView = null;

    // Base-class bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
