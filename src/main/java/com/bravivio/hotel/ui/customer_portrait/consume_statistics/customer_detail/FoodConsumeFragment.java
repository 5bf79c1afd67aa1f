/*
 * Shows one customer's food-consumption profile, loaded by the id stored in the fragment's
 * arguments. updateData reads the id and starts a single request. On success, the response fills
 * five summary values, a dish sales/revenue table, two single-color bar charts and a
 * favorite-canteen list. Each card switches between content and an empty state on its own data. A
 * response whose content is null empties every card. A failed request changes nothing.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CanteenFavoriteAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CustomerDetailFoodConsumeBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class FoodConsumeFragment extends BaseFragment {

    @BindView(R.id.dash_statistic)
    ValueTitleLayout dashStatistic;
    @BindView(R.id.dishes_rank)
    DishSheetLayout dishesRank;
    @BindView(R.id.meal_bar_chart)
    BarChart mealBarChart;
    @BindView(R.id.consume_time_bar_chart)
    BarChart consumeTimeBarChart;
    @BindView(R.id.ry_canteen_favorite)
    RecyclerView ryCanteenFavorite;
    @BindView(R.id.dishes_rank_card_layout)
    CardLayout dishesRankCardLayout;
    @BindView(R.id.meal_card_layout)
    CardLayout mealCardLayout;
    @BindView(R.id.consume_time_card_layout)
    CardLayout consumeTimeCardLayout;
    @BindView(R.id.canteen_favorite_card_layout)
    CardLayout canteenFavoriteCardLayout;

    private CanteenFavoriteAdapter canteenFavoriteAdapter;

    /**
     * Customer id read from the arguments; it stays 0 until updateData finds arguments.
     */
    private int id = 0;

    /**
     * Sets up only the static parts: the dish table's tabs and the canteen list's adapter. Data
     * arrives later through updateData.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        ArrayList<String> titles = new ArrayList<>();

        // The tab order, sales then revenue, matches the column tags 0 and 1 used when dish rows
        // are built.
        titles.add("销量");
        titles.add("收入");
        dishesRank.setTabTitles(titles);

        canteenFavoriteAdapter = new CanteenFavoriteAdapter();
        ryCanteenFavorite.setLayoutManager(new LinearLayoutManager(getContext()));
        ryCanteenFavorite.setAdapter(canteenFavoriteAdapter);
    }

    /**
     * Must be called by the owner to load data; without arguments nothing is requested and the
     * views stay as they are.
     */
    public void updateData() {
        if (getArguments() != null) {
            id = getArguments().getInt(Constants.BUNDLE_ID);
            requestCustomerDetailFoodConsume();
        }
    }

    private void requestCustomerDetailFoodConsume() {
        // The fragment's views are updated only in onSuccess; onFail is left empty.
        HttpCompanyApi.requestCustomerDetailFoodConsume(id, new DefaultObserver<CustomerDetailFoodConsumeBean>() {
            @Override
            public void onSuccess(CustomerDetailFoodConsumeBean customerExpenseBean) {
                if (customerExpenseBean.getContent() != null) {
                    ArrayList<ValueTitleBean> titleBeans = new ArrayList<>();

                    // Five summary values are built. Types NORMAL and MONEY pick how each value is
                    // formatted: counts and dates are NORMAL, amounts are MONEY.
                    titleBeans.add(new ValueTitleBean("近一年消费次数", customerExpenseBean.getContent().getYearConsumeTimes(), DataValueType.NORMAL));
                    titleBeans.add(new ValueTitleBean("客单价", customerExpenseBean.getContent().getAvgRate(), DataValueType.MONEY));
                    titleBeans.add(new ValueTitleBean("最近消费时间", customerExpenseBean.getContent().getLastConsumeDate(), DataValueType.NORMAL));
                    titleBeans.add(new ValueTitleBean("上次消费金额", customerExpenseBean.getContent().getLastConsumeAmount(), DataValueType.MONEY));
                    titleBeans.add(new ValueTitleBean("近一年消费金额", customerExpenseBean.getContent().getYearConsumeAmount(), DataValueType.MONEY));
                    // dashStatistic receives the five values with 3 as the second argument.
                    dashStatistic.setData(titleBeans, 3);

                    //菜品销量和排行榜
                    List<CustomerDetailFoodConsumeBean.ContentDTO.PreferDishesDTO> preferDishes = customerExpenseBean.getContent().getPreferDishes();
                    // A null or empty dish list both lead to the empty card.
                    if (preferDishes != null && preferDishes.size() != 0) {
                        dishesRankCardLayout.showContent();
                        dishesRank.setVisibility(View.VISIBLE);
                        List<SheetListContentBean> sheetListContentBeans = new ArrayList<>();
                        for (int i = 0; i < preferDishes.size(); i++) {
                            List<SheetListContentItemBean> itemList = new ArrayList<>();
                            // Each dish becomes one row with two cells tagged by column: sales as
                            // 0 and revenue as 1. For example, the dish at index 2 with sales 15
                            // and revenue 300 becomes row 2 named by getDishesChsName(), with
                            // cells (15, 0) and (300, 1).
                            itemList.add(new SheetListContentItemBean(preferDishes.get(i).getSales(), 0));
                            itemList.add(new SheetListContentItemBean(preferDishes.get(i).getRevenue(), 1));
                            SheetListContentBean contentBean = new SheetListContentBean(i, preferDishes.get(i).getDishesChsName(), itemList);
                            sheetListContentBeans.add(contentBean);
                        }
                        // The single-list setData always turns load-more off, so the whole ranking
                        // is shown in one page.
                        dishesRank.setData(sheetListContentBeans);
                    } else {
                        dishesRank.setVisibility(View.GONE);
                        dishesRankCardLayout.showEmpty();
                    }

                    //餐段偏好
                    List<BarEntry> values = new ArrayList<>();
                    List<String> xValueStrings = new ArrayList<>();
                    List<Integer> colors = new ArrayList<>();
                    // One color applies to every bar of the meal-period chart.
                    colors.add(Color.parseColor("#333FFF"));
                    List<CustomerDetailFoodConsumeBean.ContentDTO.PreferPeriodDTO.DataDTO> preferPeriod
                            = customerExpenseBean.getContent().getPreferPeriod().getData();
                    // getPreferPeriod() itself is dereferenced before this check; only its data
                    // list is tested for null or empty.
                    if (preferPeriod != null && preferPeriod.size() != 0) {
                        mealBarChart.setVisibility(View.VISIBLE);
                        mealCardLayout.showContent();
                        for (int i = 0; i < preferPeriod.size(); i++) {
                            xValueStrings.add(preferPeriod.get(i).getName());
                            // Bars are placed at their list index, each with a one-element value
                            // array. Two periods with rates 30 and 50 become entries (0, {30}) and
                            // (1, {50}), labelled by their names at x 0 and 1.
                            values.add(new BarEntry(i, new float[]{preferPeriod.get(i).getRate()}));
                        }

                        // "%" is passed as the chart's unit text; this call is identical to the
                        // consumption-time chart apart from the data and color.
                        ChartUtil.setSingleBar(mealBarChart, values, xValueStrings, colors, false, "%", false, 0.2f, true, true);
                    } else {
                        mealBarChart.setVisibility(View.GONE);
                        mealCardLayout.showEmpty();
                    }


                    //消费时点
                    List<BarEntry> values1 = new ArrayList<>();
                    List<String> xValueStrings1 = new ArrayList<>();
                    List<Integer> colors1 = new ArrayList<>();
                    colors1.add(Color.parseColor("#F17106"));
                    List<CustomerDetailFoodConsumeBean.ContentDTO.PreferConsumeDateDTO.DataDTO> preferConsumeTimes
                            = customerExpenseBean.getContent().getPreferConsumeDate().getData();
                    if (preferConsumeTimes != null && preferConsumeTimes.size() != 0) {
                        consumeTimeBarChart.setVisibility(View.VISIBLE);
                        consumeTimeCardLayout.showContent();
                        // Built the same way as the meal-period bars: x is the index and the rate
                        // is the single value.
                        for (int i = 0; i < preferConsumeTimes.size(); i++) {
                            xValueStrings1.add(preferConsumeTimes.get(i).getName());
                            values1.add(new BarEntry(i, new float[]{preferConsumeTimes.get(i).getRate()}));
                        }

                        ChartUtil.setSingleBar(consumeTimeBarChart, values1, xValueStrings1, colors1, false, "%", false, 0.2f, true, true);
                    } else {
                        consumeTimeBarChart.setVisibility(View.GONE);
                        consumeTimeCardLayout.showEmpty();
                    }

                    //最爱食堂
                    if (customerExpenseBean.getContent().getPreferRest() != null && customerExpenseBean.getContent().getPreferRest().size() != 0) {
                        canteenFavoriteAdapter.setNewData(customerExpenseBean.getContent().getPreferRest());
                        canteenFavoriteCardLayout.showContent();
                    } else {
                        canteenFavoriteCardLayout.showEmpty();
                    }

                } else {
                    // With no content at all, every card shows empty. dashStatistic is left
                    // untouched and keeps any earlier values.
                    dishesRank.setVisibility(View.GONE);
                    mealBarChart.setVisibility(View.GONE);
                    consumeTimeBarChart.setVisibility(View.GONE);

                    dishesRankCardLayout.showEmpty();
                    mealCardLayout.showEmpty();
                    consumeTimeCardLayout.showEmpty();
                    canteenFavoriteCardLayout.showEmpty();
                }
            }

            // A failed request leaves every view showing whatever it last displayed.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Layout resource holding all the views bound above.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_food_consume;
    }
}
