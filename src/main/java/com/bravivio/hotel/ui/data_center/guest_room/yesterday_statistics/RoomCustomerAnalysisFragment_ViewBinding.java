/*
 * Connects RoomCustomerAnalysisFragment's annotated fields to views in an inflated layout, and
 * later clears them again. The constructor looks up each id in source and assigns the result to
 * the matching field on target. unbind sets every one of those fields to null and drops target,
 * and calling it a second time throws. Butterknife's findRequiredView methods fail when an id is
 * missing, naming the field in the message, and the AsType variant also casts the view to the
 * given class.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.MapScrollView;
import com.wxy.chinamapview.view.ChinaMapView;

public class RoomCustomerAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private RoomCustomerAnalysisFragment target;

  /**
   * Must run after the layout is inflated, because every lookup searches source. A single missing
   * id stops the binding at that field.
   */
  public RoomCustomerAnalysisFragment_ViewBinding(RoomCustomerAnalysisFragment target,
      View source) {
    this.target = target;

    // Fields declared as plain View take the result as is. TextView, PieChart, RecyclerView,
    // MapScrollView and ChinaMapView fields are cast to their exact class.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mRootSv = Utils.findRequiredViewAsType(source, R.id.root_sv, "field 'mRootSv'", MapScrollView.class);
    target.mRootProvince = Utils.findRequiredView(source, R.id.root_province, "field 'mRootProvince'");
    target.mChinaMap = Utils.findRequiredViewAsType(source, R.id.customer_map, "field 'mChinaMap'", ChinaMapView.class);
    target.mChartNationality = Utils.findRequiredViewAsType(source, R.id.chart_nationality, "field 'mChartNationality'", PieChart.class);
    target.mChartGender = Utils.findRequiredViewAsType(source, R.id.gender_chart, "field 'mChartGender'", PieChart.class);
    target.mChartAge = Utils.findRequiredViewAsType(source, R.id.age_chart, "field 'mChartAge'", PieChart.class);
    target.mChartResource = Utils.findRequiredViewAsType(source, R.id.resource_chart, "field 'mChartResource'", PieChart.class);
    target.mChartMarket = Utils.findRequiredViewAsType(source, R.id.market_chart, "field 'mChartMarket'", PieChart.class);
    target.mRvResource = Utils.findRequiredViewAsType(source, R.id.resource_rv, "field 'mRvResource'", RecyclerView.class);
    target.mRvNation = Utils.findRequiredViewAsType(source, R.id.nation_rv, "field 'mRvNation'", RecyclerView.class);
    target.mRvGender = Utils.findRequiredViewAsType(source, R.id.gender_rv, "field 'mRvGender'", RecyclerView.class);
    target.mRvAge = Utils.findRequiredViewAsType(source, R.id.age_rv, "field 'mRvAge'", RecyclerView.class);
    target.mRvMarket = Utils.findRequiredViewAsType(source, R.id.market_rv, "field 'mRvMarket'", RecyclerView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    target.mTitle6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'mTitle6'", TextView.class);
    // The rootN and emptyN containers are only needed as plain Views, since the fragment just
    // changes their visibility.
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty3 = Utils.findRequiredView(source, R.id.empty3, "field 'empty3'");
    target.empty4 = Utils.findRequiredView(source, R.id.empty4, "field 'empty4'");
    target.empty5 = Utils.findRequiredView(source, R.id.empty5, "field 'empty5'");
  }

  @Override
  public void unbind() {
    RoomCustomerAnalysisFragment target = this.target;
    // Guards against a second unbind, which would otherwise find this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the fragment before its fields are cleared, so this binding no longer
    // holds on to it.
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list must also be
    // added to the other.
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mRootSv = null;
    target.mRootProvince = null;
    target.mChinaMap = null;
    target.mChartNationality = null;
    target.mChartGender = null;
    target.mChartAge = null;
    target.mChartResource = null;
    target.mChartMarket = null;
    target.mRvResource = null;
    target.mRvNation = null;
    target.mRvGender = null;
    target.mRvAge = null;
    target.mRvMarket = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mTitle6 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mRoot3 = null;
    target.mRoot4 = null;
    target.mRoot5 = null;
    target.empty1 = null;
    target.empty2 = null;
    target.empty3 = null;
    target.empty4 = null;
    target.empty5 = null;
  }
}
