/*
 * Links the fragment's annotated fields to the views in an inflated layout, and clears them again.
 * The constructor looks up each view by id and casts it to the field's type. unbind nulls the
 * stored target and every bound field, so the fragment drops its view references. A second call to
 * unbind throws.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;

public class FoodConsumeFragment_ViewBinding implements Unbinder {
    private FoodConsumeFragment target;

    /**
     * Each lookup requires the id to exist in source with the given type; otherwise it throws. The
     * quoted field name is used in that error message.
     */
    public FoodConsumeFragment_ViewBinding(FoodConsumeFragment target, View source) {
        this.target = target;

        target.dashStatistic = Utils.findRequiredViewAsType(source, R.id.dash_statistic, "field 'dashStatistic'", ValueTitleLayout.class);
        target.dishesRank = Utils.findRequiredViewAsType(source, R.id.dishes_rank, "field 'dishesRank'", DishSheetLayout.class);
        target.mealBarChart = Utils.findRequiredViewAsType(source, R.id.meal_bar_chart, "field 'mealBarChart'", BarChart.class);
        target.consumeTimeBarChart = Utils.findRequiredViewAsType(source, R.id.consume_time_bar_chart, "field 'consumeTimeBarChart'", BarChart.class);
        target.ryCanteenFavorite = Utils.findRequiredViewAsType(source, R.id.ry_canteen_favorite, "field 'ryCanteenFavorite'", RecyclerView.class);
        target.dishesRankCardLayout = Utils.findRequiredViewAsType(source, R.id.dishes_rank_card_layout, "field 'dishesRankCardLayout'", CardLayout.class);
        target.mealCardLayout = Utils.findRequiredViewAsType(source, R.id.meal_card_layout, "field 'mealCardLayout'", CardLayout.class);
        target.consumeTimeCardLayout = Utils.findRequiredViewAsType(source, R.id.consume_time_card_layout, "field 'consumeTimeCardLayout'", CardLayout.class);
        target.canteenFavoriteCardLayout = Utils.findRequiredViewAsType(source, R.id.canteen_favorite_card_layout, "field 'canteenFavoriteCardLayout'", CardLayout.class);
    }

    /**
     * Clears the target before the fields, so a repeated call sees null and fails fast.
     */
    @Override
    public void unbind() {
        FoodConsumeFragment target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any later use of them throws
        // NullPointerException.
        target.dashStatistic = null;
        target.dishesRank = null;
        target.mealBarChart = null;
        target.consumeTimeBarChart = null;
        target.ryCanteenFavorite = null;
        target.dishesRankCardLayout = null;
        target.mealCardLayout = null;
        target.consumeTimeCardLayout = null;
        target.canteenFavoriteCardLayout = null;
    }
}
