/*
 * Connects EachCostFragment's fields to views found inside a given root view, wires two of those
 * views to the fragment's onClick, and later undoes both. The constructor looks up each view by
 * resource id, checks its class where a specific type is expected, and stores it straight into the
 * fragment's fields. unbind may run at most once. Afterwards the fragment holds no view
 * references, and the two clickable views hold no listener that points back at it.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.OverviewLayout;

public class EachCostFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; the first unbind sets it to null, which is what
   * makes a second call fail.
   */
  private EachCostFragment target;

  /**
   * Holds the time_select view so unbind can detach its click listener; the fragment gets no field
   * for this view.
   */
  private View view7f0906dd;

  private View view7f090546;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent from source,
   * and typed lookups also throw when the view has another class. A layout that drops or retypes
   * one of these views therefore fails here, not later as a NullPointerException in the fragment.
   * target is final so the anonymous listeners can capture it.
   */
  public EachCostFragment_ViewBinding(final EachCostFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rv_chart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'rv_chart1'", RecyclerView.class);
    // Empty placeholders, roots and the five buttons are bound as plain View, so any view class
    // with that id is accepted and no type check runs.
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmpty2'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.mBtn1 = Utils.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn2 = Utils.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
    target.mBtn3 = Utils.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
    target.mBtn4 = Utils.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
    target.mBtn5 = Utils.findRequiredView(source, R.id.btn5, "field 'mBtn5'");
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.rv_chart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'rv_chart2'", RecyclerView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    // The description names the method rather than a field because this view is looked up only to
    // attach a click handler; the local view variable is reused for root3.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0906dd = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once. Both listeners pass the tapped view,
    // leaving the single onClick to tell time_select and root3 apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.root3, "method 'onClick'");
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local lets this.target be cleared first, so a repeated call throws instead of
    // nulling the fields again.
    EachCostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.overview = null;
    target.mRadioGroup = null;
    target.lineChart = null;
    target.rv_chart1 = null;
    target.mEmpty1 = null;
    target.root1 = null;
    target.mEmpty2 = null;
    target.root2 = null;
    target.title1 = null;
    target.title2 = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mBtn5 = null;
    target.lineChart2 = null;
    target.rv_chart2 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;

    // Removing the listeners breaks the path from each view through its anonymous listener to the
    // fragment, which would otherwise keep the fragment reachable as long as the views live.
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
