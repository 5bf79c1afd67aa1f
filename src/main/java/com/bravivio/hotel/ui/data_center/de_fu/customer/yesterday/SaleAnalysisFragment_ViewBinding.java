/*
 * Binds the views of a SaleAnalysisFragment layout to that fragment's fields, and clears them
 * again on unbind. The constructor looks up each view in source by resource id. It fails with the
 * quoted field name if a required view is missing or, for typed lookups, of the wrong class.
 * unbind nulls the same fields so the fragment stops holding the view tree, and it may be called
 * only once per binding.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;

public class SaleAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SaleAnalysisFragment target;

  public SaleAnalysisFragment_ViewBinding(SaleAnalysisFragment target, View source) {
    this.target = target;

    // These first three lookups keep the plain View type, so no class check is made; the typed
    // lookups below cast to the given class.
    target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
    target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.saleInfo = Utils.findRequiredViewAsType(source, R.id.saleInfo, "field 'saleInfo'", DeFuValueTitleLayout.class);
    target.mTrendLineChart = Utils.findRequiredViewAsType(source, R.id.trendLineChart, "field 'mTrendLineChart'", LineChart.class);
    target.ryTrend = Utils.findRequiredViewAsType(source, R.id.ryTrend, "field 'ryTrend'", RecyclerView.class);
    target.rySaleTop = Utils.findRequiredViewAsType(source, R.id.rySaleTop, "field 'rySaleTop'", RecyclerView.class);
    target.rySalePrice = Utils.findRequiredViewAsType(source, R.id.rySalePrice, "field 'rySalePrice'", RecyclerView.class);
    target.rySaleProduct = Utils.findRequiredViewAsType(source, R.id.rySaleProduct, "field 'rySaleProduct'", RecyclerView.class);
    target.trendTitle = Utils.findRequiredViewAsType(source, R.id.trendTitle, "field 'trendTitle'", TextView.class);
    target.rySaleTopStatus = Utils.findRequiredViewAsType(source, R.id.rySaleTopStatus, "field 'rySaleTopStatus'", StatusLinearLayout.class);
    target.rySalePriceStatus = Utils.findRequiredViewAsType(source, R.id.rySalePriceStatus, "field 'rySalePriceStatus'", StatusLinearLayout.class);
    target.rySaleProductStatus = Utils.findRequiredViewAsType(source, R.id.rySaleProductStatus, "field 'rySaleProductStatus'", StatusLinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleAnalysisFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor field by field; a field bound there but missing here
    // stays referenced after unbind.
    target.mRootNopermission = null;
    target.mRootEmpty = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.saleInfo = null;
    target.mTrendLineChart = null;
    target.ryTrend = null;
    target.rySaleTop = null;
    target.rySalePrice = null;
    target.rySaleProduct = null;
    target.trendTitle = null;
    target.rySaleTopStatus = null;
    target.rySalePriceStatus = null;
    target.rySaleProductStatus = null;
  }
}
