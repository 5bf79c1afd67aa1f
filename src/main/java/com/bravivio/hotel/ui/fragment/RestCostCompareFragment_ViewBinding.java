/*
 * Binds the views of a RestCostCompareFragment layout into that fragment's fields and sends clicks
 * from four views to its onClick, and unbind undoes all of it. The constructor looks up every view
 * in the given source view and stores it on the target. It keeps its own reference to each
 * clickable view so the listener can be taken off later. The constructor must run before unbind,
 * and unbind can succeed only once per binding.
 */
package com.bravivio.hotel.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;

/**
 * Holds the fragment between construction and unbind; a null here marks the binding as already
 * cleared.
 */
public class RestCostCompareFragment_ViewBinding implements Unbinder {
  private RestCostCompareFragment target;

  /**
   * Keeps the time_select view so unbind can remove its listener; the three fields below do the
   * same for select1, select2 and select3.
   */
  private View view7f0906dd;

  private View view7f090607;

  private View view7f090608;

  private View view7f090609;

  /**
   * Each lookup fails straight away if the id is absent from source, and the quoted description
   * names the field or method in that error, so a layout without any of these ids cannot be bound.
   */
  public RestCostCompareFragment_ViewBinding(final RestCostCompareFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.chartTop = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'chartTop'", HorizontalBarChart.class);
    target.mRvChartTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvChartTop'", RecyclerView.class);
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.open_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.select_tv1 = Utils.findRequiredViewAsType(source, R.id.select_tv1, "field 'select_tv1'", TextView.class);
    target.select_tv2 = Utils.findRequiredViewAsType(source, R.id.select_tv2, "field 'select_tv2'", TextView.class);
    target.select_tv3 = Utils.findRequiredViewAsType(source, R.id.select_tv3, "field 'select_tv3'", TextView.class);
    target.select_line1 = Utils.findRequiredView(source, R.id.select_line1, "field 'select_line1'");
    target.select_line2 = Utils.findRequiredView(source, R.id.select_line2, "field 'select_line2'");
    target.select_line3 = Utils.findRequiredView(source, R.id.select_line3, "field 'select_line3'");
    // The local view is reused for each clickable view, and it is copied into its field before the
    // listener is set, because unbind reaches these views only through the fields.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0906dd = view;
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier one is
    // still being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onClick, so the fragment must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select1, "method 'onClick'");
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "method 'onClick'");
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "method 'onClick'");
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind call fails on the check instead of clearing the views twice.
    RestCostCompareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.chartTop = null;
    target.mRvChartTop = null;
    target.empty1 = null;
    target.mRoot1 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mRoot2 = null;
    target.empty2 = null;
    target.headHorizontalScrollView = null;
    target.mHeadRecyclerView = null;
    target.mContentRecyclerView = null;
    target.select_tv1 = null;
    target.select_tv2 = null;
    target.select_tv3 = null;
    target.select_line1 = null;
    target.select_line2 = null;
    target.select_line3 = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so the views no
    // longer keep it reachable after unbind.
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
  }
}
