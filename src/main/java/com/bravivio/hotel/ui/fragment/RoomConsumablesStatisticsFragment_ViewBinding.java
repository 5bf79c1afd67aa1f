/*
 * Connects a RoomConsumablesStatisticsFragment to the views of its layout and routes taps on the
 * time selector to the fragment's onClick; unbind undoes both. The constructor looks up every
 * field by id in the source view, using ButterKnife's required-view lookups, and stores the one
 * clickable view so unbind can later detach it. The binding must be constructed before the
 * fragment touches these fields, and unbind may run only once.
 */
package com.bravivio.hotel.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.OverviewLayout;

/**
 * Holds the fragment only between construction and unbind; a null target afterwards marks the
 * bindings as cleared.
 */
public class RoomConsumablesStatisticsFragment_ViewBinding implements Unbinder {
  private RoomConsumablesStatisticsFragment target;

  /**
   * Keeps the time_select view after binding so unbind can remove the click listener installed on
   * it.
   */
  private View view7f080121;

  public RoomConsumablesStatisticsFragment_ViewBinding(final RoomConsumablesStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type; the quoted description names the field in that error, so the layout must contain every
    // id bound here.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    // root1, root2 and the empty views are bound as plain View without a type check, so any view
    // type with these ids is accepted.
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    target.overview1 = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview1'", OverviewLayout.class);
    target.overview2 = Utils.findRequiredViewAsType(source, R.id.overview2, "field 'overview2'", OverviewLayout.class);
    target.combinedChart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'combinedChart1'", CombinedChart.class);
    target.combinedChart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'combinedChart2'", CombinedChart.class);
    target.horizontalBarChart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'horizontalBarChart3'", HorizontalBarChart.class);
    target.horizontalBarChart4 = Utils.findRequiredViewAsType(source, R.id.chart4, "field 'horizontalBarChart4'", HorizontalBarChart.class);
    target.mRvChart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'mRvChart1'", RecyclerView.class);
    target.mRvChart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'mRvChart2'", RecyclerView.class);
    target.mRvChart3 = Utils.findRequiredViewAsType(source, R.id.rv_chart3, "field 'mRvChart3'", RecyclerView.class);
    target.mRvChart4 = Utils.findRequiredViewAsType(source, R.id.rv_chart4, "field 'mRvChart4'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmpty2'");
    target.mEmpty3 = Utils.findRequiredView(source, R.id.empty3, "field 'mEmpty3'");
    target.mEmpty4 = Utils.findRequiredView(source, R.id.empty4, "field 'mEmpty4'");
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f080121 = view;
    // The debouncing listener drops rapid repeat taps and forwards the accepted tap's view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomConsumablesStatisticsFragment target = this.target;
    // The fragment is read into a local before the field is cleared, so a second unbind reaches
    // the null check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so they are not held
    // once the view hierarchy is gone.
    target.mTvTime = null;
    target.title1 = null;
    target.title2 = null;
    target.root1 = null;
    target.root2 = null;
    target.overview1 = null;
    target.overview2 = null;
    target.combinedChart1 = null;
    target.combinedChart2 = null;
    target.horizontalBarChart3 = null;
    target.horizontalBarChart4 = null;
    target.mRvChart1 = null;
    target.mRvChart2 = null;
    target.mRvChart3 = null;
    target.mRvChart4 = null;
    target.mEmpty = null;
    target.mEmpty1 = null;
    target.mEmpty2 = null;
    target.mEmpty3 = null;
    target.mEmpty4 = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // fragment after unbind.
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
