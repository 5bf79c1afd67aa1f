/*
 * Binds the view fields of DinersPortraitFragment to views in an inflated layout and later clears
 * them. The constructor looks up each view id inside the given source view with
 * Utils.findRequiredViewAsType and assigns the result to the matching fragment field. It fails at
 * once if a view is missing or has the wrong type. unbind then nulls the same fields. It can run
 * only once per binding: a second call throws, because the saved target is cleared first.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.DishSheetLayout;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DinersPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private DinersPortraitFragment target;

  /**
   * source must be the root of the fragment's inflated layout, since every id below is looked up
   * inside it; the quoted field name is used in the error message when a lookup fails.
   */
  public DinersPortraitFragment_ViewBinding(DinersPortraitFragment target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLinearLayout.class);
    target.customerProportion = Utils.findRequiredViewAsType(source, R.id.customer_proportion, "field 'customerProportion'", PieChartLayout.class);
    // Several ids differ from the field names they fill (vip_info feeds customerInfoLayout), so a
    // layout id and its field must be renamed together.
    target.customerInfoLayout = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'customerInfoLayout'", IndicatorCustomerInfoLayout.class);
    target.dinersCustomerConsume = Utils.findRequiredViewAsType(source, R.id.diners_customer_consume, "field 'dinersCustomerConsume'", IndicatorConsumeLayout.class);
    target.portraitConsumeTopLayout = Utils.findRequiredViewAsType(source, R.id.portrait_consume_top, "field 'portraitConsumeTopLayout'", PortraitConsumeTopLayout.class);
    target.consumeFavoriteIndicator = Utils.findRequiredViewAsType(source, R.id.consume_favorite_indicator, "field 'consumeFavoriteIndicator'", MagicIndicator.class);
    target.dishesRank = Utils.findRequiredViewAsType(source, R.id.dishes_rank, "field 'dishesRank'", DishSheetLayout.class);
    target.consumeFavoriteBarChart = Utils.findRequiredViewAsType(source, R.id.consume_favorite_bar_chart, "field 'consumeFavoriteBarChart'", BarChart.class);
    target.consumeFavoritePieChart = Utils.findRequiredViewAsType(source, R.id.consume_favorite_pie_chart, "field 'consumeFavoritePieChart'", PieChartLayout.class);
    target.consumeFavoriteEmptyData = Utils.findRequiredViewAsType(source, R.id.consume_favorite_empty_data, "field 'consumeFavoriteEmptyData'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.clCustomerProportion = Utils.findRequiredViewAsType(source, R.id.cl_customer_proportion, "field 'clCustomerProportion'", CardLayout.class);
    target.clCustomerInfo = Utils.findRequiredViewAsType(source, R.id.cl_customer_info, "field 'clCustomerInfo'", CardLayout.class);
    target.clCustomerConsume = Utils.findRequiredViewAsType(source, R.id.cl_customer_consume, "field 'clCustomerConsume'", CardLayout.class);
    target.clConsumeFavorite = Utils.findRequiredViewAsType(source, R.id.cl_consume_favorite, "field 'clConsumeFavorite'", CardLayout.class);
  }

  @Override
  public void unbind() {
    DinersPortraitFragment target = this.target;
    // Checking and clearing target before touching any field makes a repeated unbind fail loudly
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding the old view hierarchy after
    // its views are torn down.
    target.statusLayout = null;
    target.customerProportion = null;
    target.customerInfoLayout = null;
    target.dinersCustomerConsume = null;
    target.portraitConsumeTopLayout = null;
    target.consumeFavoriteIndicator = null;
    target.dishesRank = null;
    target.consumeFavoriteBarChart = null;
    target.consumeFavoritePieChart = null;
    target.consumeFavoriteEmptyData = null;
    target.tvMore = null;
    target.clCustomerProportion = null;
    target.clCustomerInfo = null;
    target.clCustomerConsume = null;
    target.clConsumeFavorite = null;
  }
}
