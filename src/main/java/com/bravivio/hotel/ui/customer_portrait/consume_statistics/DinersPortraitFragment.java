/*
 * Shows a diner portrait dashboard of five permission-gated cards: customer proportion, customer
 * info by tab, consumption distribution, consumption preferences and a top-spender list. Each card
 * is filled from its own HttpCompanyApi request. The time window comes from the fragment arguments
 * begin, end and dateType, read in updateData, which then sends every card's request with the tab
 * the user last picked. Tab listeners store the chosen tab in fields and reload only their own
 * card, and two reply handlers compare the tab they were sent with against the current field so a
 * late reply does not overwrite a newer tab. The first load waits for onResume, and the "more"
 * links pass the same window on to list and detail screens.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.bean.FoodFavoriteBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.CustomerDetailActivity;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.DishSheetLayout;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.PermissionUiControlUtils;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Views are bound by ButterKnife from fragment_eat_portrait; the int fields below hold tab
 * selections that the request methods read when they build their calls, so a field must be set
 * before its request is sent.
 */
public class DinersPortraitFragment extends BaseFragment {
    /**
     * Card content views; the CardLayout fields further down wrap the cards and are hidden in
     * bindView when the user lacks the matching permission code.
     */
    @BindView(R.id.vip_info)
    IndicatorCustomerInfoLayout customerInfoLayout;
    @BindView(R.id.customer_proportion)
    PieChartLayout customerProportion;
    @BindView(R.id.diners_customer_consume)
    IndicatorConsumeLayout dinersCustomerConsume;
    @BindView(R.id.consume_favorite_indicator)
    MagicIndicator consumeFavoriteIndicator;
    @BindView(R.id.dishes_rank)
    DishSheetLayout dishesRank;
    @BindView(R.id.consume_favorite_bar_chart)
    BarChart consumeFavoriteBarChart;
    @BindView(R.id.consume_favorite_pie_chart)
    PieChartLayout consumeFavoritePieChart;
    @BindView(R.id.consume_favorite_empty_data)
    LinearLayout consumeFavoriteEmptyData;

    @BindView(R.id.status_layout)
    StatusLinearLayout statusLayout;
    @BindView(R.id.portrait_consume_top)
    PortraitConsumeTopLayout portraitConsumeTopLayout;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Card wrappers used only for permission-driven visibility; the top-spender card is gated
     * through portraitConsumeTopLayout itself.
     */
    @BindView(R.id.cl_customer_proportion)
    CardLayout clCustomerProportion;
    @BindView(R.id.cl_customer_info)
    CardLayout clCustomerInfo;
    @BindView(R.id.cl_customer_consume)
    CardLayout clCustomerConsume;
    @BindView(R.id.cl_consume_favorite)
    CardLayout clConsumeFavorite;

    /**
     * Server tab code for the preference card: 1 and 2 draw the bar chart, 3 the pie chart; it is
     * only read when consumeFavoriteIndex is not 0.
     */
    private int consumeFavoriteTab = 1;
    /**
     * Selected preference tab position; 0 means the dish table, which is loaded by a separate
     * request that ignores consumeFavoriteTab.
     */
    private int consumeFavoriteIndex = 0;
    /**
     * Server tab code for the customer-info card, 1 to 4; the province tab (position 3) loads a
     * map instead and leaves this value at its previous code.
     */
    private int customerInfoTab = 1;
    /**
     * Server tab code for the distribution card, always the selected tab index plus one.
     */
    private int consumeDistributionTab = 1;
    /**
     * Selected customer-info tab position, kept so updateData can tell the province map (3) from
     * the pie tabs.
     */
    private int customerInfoIndex = 0;
    /**
     * Dish table page; reset to 1 on every updateData and sent with pageSize, which also decides
     * whether the "more" link shows.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Guards the one-time load in onResume; it must already be false when updateData runs, because
     * updateData only sends requests when it is false.
     */
    private Boolean isFirstLoad = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_eat_portrait;
    }

    /**
     * Query window from the fragment arguments, sent with every request and forwarded to the list
     * screens; null until updateData has read arguments.
     */
    private String beginTime;
    private String endTime;
    private String dateType;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Each card is shown or hidden by its own permission code; hidden cards still have their
        // requests sent in updateData.
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010201"), clCustomerProportion);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010202"), clCustomerInfo);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010203"), clCustomerConsume);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010204"), clConsumeFavorite);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010205"), portraitConsumeTopLayout);

        // Tab positions map to server codes 1, 2, 3 and 4, with the province position skipped in
        // the numbering because it uses a map request; for example tapping the fifth tab (city,
        // index 4) sends customerInfoTab 4.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("性别");
        tabTitles.add("年龄");
        tabTitles.add("VIP等级");
        tabTitles.add("省份");
        tabTitles.add("城市");
        customerInfoLayout.setTitles(tabTitles);
        customerInfoLayout.setIndicatorListener(index -> {
            customerInfoIndex = index;
            switch (index) {
                case 0:
                    customerInfoTab = 1;
                    requestDinerPortraitCustomerInfo();
                    break;
                case 1:
                    customerInfoTab = 2;
                    requestDinerPortraitCustomerInfo();
                    break;
                case 2:
                    customerInfoTab = 3;
                    requestDinerPortraitCustomerInfo();
                    break;
                // The province tab leaves customerInfoTab untouched, so each other tab sets its
                // own code before requesting.
                case 3:
                    requestDinerPortraitProvince();
                    break;
                case 4:
                    customerInfoTab = 4;
                    requestDinerPortraitCustomerInfo();
                    break;
            }
        });

        // Distribution tabs: position 0 gives the progress view (code 1), positions 1 and 2 give a
        // bar chart of rates (codes 2 and 3).
        List<String> titles = new ArrayList<>();
        titles.add("消费金额区间");
        titles.add("消费频次");
        titles.add("客单区间");
        dinersCustomerConsume.setTitles(titles);
        dinersCustomerConsume.setIndicatorListener(index -> {
            if (index == 0) {
                consumeDistributionTab = 1;
            } else if (index == 1) {
                consumeDistributionTab = 2;
            } else if (index == 2) {
                consumeDistributionTab = 3;
            }
            // The request reads consumeDistributionTab, so the field is set first; an index
            // outside 0 to 2 would resend the previous code.
            requestDinerPortraitConsumeDistribution();
        });

        // Builds the four-tab preference indicator and its click handling; it uses the bound chart
        // views, so it runs after binding.
        initConsumeFavoriteIndicator();

        // Column headings of the dish table, in the same order as the sales volume (cell 0) and
        // revenue (cell 1) values built in requestDinnerPortraitFoodFavorite.
        ArrayList<String> mTabTitles = new ArrayList<>();
        mTabTitles.add("销量");
        mTabTitles.add("收入");
        dishesRank.setTabTitles(mTabTitles);
        dishesRank.setNestedScrollingEnabled(false);
        portraitConsumeTopLayout.setPortraitConsumeListener(new PortraitConsumeTopLayout.PortraitConsumeListener() {
            @Override
            public void showAll() {
                //查看全部
                Bundle bundle = new Bundle();
                // The list screen receives the current window under the Constants keys plus a type
                // of "rest"; if no window has been read yet the values are null.
                bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                bundle.putString(Constants.BUNDLE_END, endTime);
                bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                bundle.putString(Constants.BUNDLE_TYPE, "rest");
                ActivityUtils.startActivity(bundle, CustomerListActivity.class);
            }

            @Override
            public void onItemClick(ConsumeTopBean.ContentDTO contentDTO, int position) {
                //查看详情
                Bundle bundle = new Bundle();
                // Only the selected row's id is passed to the detail screen.
                bundle.putInt(Constants.BUNDLE_ID, contentDTO.getId());
                ActivityUtils.startActivity(bundle, CustomerDetailActivity.class);
            }

        });
        tvMore.setOnClickListener(v -> {
            // 查看全部菜品
            Bundle bundle = new Bundle();
            // The dish list screen gets the window under the literal keys begin, end and dateType,
            // the same keys updateData reads from this fragment's arguments.
            bundle.putString("begin", beginTime);
            bundle.putString("end", endTime);
            bundle.putString("dateType", dateType);
            ActivityUtils.startActivity(bundle, FoodFavoriteDetailActivity.class);
        });
    }

    @Override
    public void onResume() {
        // Loading waits for the first resume; after that, reloads happen only when updateData is
        // called again.
        super.onResume();
        // 首次显示时加载数据
        if (isFirstLoad) {
            // The flag is cleared before updateData so its !isFirstLoad check passes; in the other
            // order the first load would send nothing.
            isFirstLoad = false;
            updateData();
        }
    }

    /**
     * Refreshes every card for the window in the arguments. Called before the first resume, it
     * only stores the window and resets the page, and onResume then does the loading; missing
     * arguments keep the previous window.
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            beginTime = bundle.getString("begin");
            endTime = bundle.getString("end");
            dateType = bundle.getString("dateType");
        }
        pageNo = 1;
        // 不是第一次加载
        if (!isFirstLoad) {
            // Only the proportion request ends this loading state, in both its success and failure
            // handlers, so the page leaves loading when that reply arrives whatever the other
            // requests do.
            statusLayout.showLoadingContent();
            requestDinerPortraitCustomerProportion();
            //请求客户信息
            if (customerInfoIndex == 3) {
                requestDinerPortraitProvince();
            } else {
                requestDinerPortraitCustomerInfo();
            }
            //请求消费分布
            requestDinerPortraitConsumeDistribution();
            // Position 0 is the dish table; positions 1 to 3 reuse the stored consumeFavoriteTab.
            if (consumeFavoriteIndex == 0) {
                requestDinnerPortraitFoodFavorite();
            } else {
                requestDinerPortraitConsumeFavorite();
            }
            //请求消费排行
            requestDinerPortraitConsumeTop();
        }
    }

    /**
     * Selection is tracked by a FragmentContainerHelper with no ViewPager: it starts at position 0
     * without animation, and each title click moves it, swaps which chart view is visible and then
     * requests that tab's data.
     */
    private void initConsumeFavoriteIndicator() {
        final List<String> mTitles = new ArrayList<>();
        mTitles.add("菜品偏好");
        mTitles.add("餐段偏好");
        mTitles.add("消费时间偏好");
        mTitles.add("餐厅偏好");
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.handlePageSelected(0, false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_85));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_0096FE));
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // The helper moves the indicator line; consumeFavoriteIndex is saved so
                    // updateData reloads the same tab.
                    mFragmentContainerHelper.handlePageSelected(index);
                    consumeFavoriteIndex = index;
                    switch (index) {
                        // The dish tab leaves the "more" link and the empty view to the dish
                        // reply, which sets both.
                        case 0:
                            //菜品偏好
                            consumeFavoriteBarChart.setVisibility(View.GONE);
                            dishesRank.setVisibility(View.VISIBLE);
                            consumeFavoritePieChart.setVisibility(View.GONE);
                            requestDinnerPortraitFoodFavorite();
                            break;
                        case 1:
                            //餐段偏好
                            consumeFavoriteBarChart.setVisibility(View.VISIBLE);
                            dishesRank.setVisibility(View.GONE);
                            consumeFavoritePieChart.setVisibility(View.GONE);
                            consumeFavoriteTab = 1;
                            requestDinerPortraitConsumeFavorite();
                            tvMore.setVisibility(View.GONE);
                            break;
                        case 2:
                            //消费时间偏好
                            consumeFavoriteBarChart.setVisibility(View.VISIBLE);
                            dishesRank.setVisibility(View.GONE);
                            consumeFavoritePieChart.setVisibility(View.GONE);
                            consumeFavoriteTab = 2;
                            requestDinerPortraitConsumeFavorite();
                            tvMore.setVisibility(View.GONE);
                            break;
                        case 3:
                            //餐厅偏好
                            consumeFavoriteBarChart.setVisibility(View.GONE);
                            dishesRank.setVisibility(View.GONE);
                            consumeFavoritePieChart.setVisibility(View.VISIBLE);
                            consumeFavoriteTab = 3;
                            requestDinerPortraitConsumeFavorite();
                            tvMore.setVisibility(View.GONE);
                            break;
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY draws a line of fixed width, 20dp here, under the selected title
                // instead of matching the title width; a radius of half the 3dp height gives round
                // ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(20f));
                return indicator;
            }
        });
        consumeFavoriteIndicator.setNavigator(commonNavigator);
        // Once attached, handlePageSelected calls on the helper update this indicator's selected
        // title and line.
        mFragmentContainerHelper.attachMagicIndicator(consumeFavoriteIndicator);
    }

    /**
     * Fills the customer-info pie for customerInfoTab; a null content, missing list or empty list
     * shows the empty state, otherwise each row becomes a PieContent of value, rate and name in
     * server order.
     */
    private void requestDinerPortraitCustomerInfo() {
        HttpCompanyApi.requestDinerPortraitCustomerInfo(beginTime, endTime, dateType, customerInfoTab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onSuccess(CommonPortraitBean model) {
                if (model.getContent() == null || model.getContent().getData() == null || model.getContent().getData().size() == 0) {
                    customerInfoLayout.showEmptyData();
                    return;
                }
                ArrayList<PieContent> mSummaryData = new ArrayList<>();
                for (int i = 0; i < model.getContent().getData().size(); i++) {
                    mSummaryData.add(new PieContent(model.getContent().getData().get(i).getValue(), model.getContent().getData().get(i).getRate(), model.getContent().getData().get(i).getName(), DataValueType.NORMAL));
                }
                customerInfoLayout.setPieChartData(mSummaryData);
            }

            // Failures are ignored and leave the card showing its previous data, as in the other
            // empty failure handlers below.
            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }

    /**
     * The province tab draws a map instead of a pie; a reply with null content is ignored, so the
     * card keeps what it showed before.
     */
    private void requestDinerPortraitProvince() {
        HttpCompanyApi.requestDinerPortraitProvince(beginTime, endTime, dateType, new DefaultObserver<Province>() {
            @Override
            public void onSuccess(Province model) {
                if (model.getContent() != null) {
                    customerInfoLayout.setChinaMapViewData(model.getContent());
                }
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the customer proportion pie and is the request that clears the page loading state set
     * in updateData.
     */
    private void requestDinerPortraitCustomerProportion() {
        HttpCompanyApi.requestDinerPortraitCustomerProportion(beginTime, endTime, dateType, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int resultCode, String errorMessage) {
                statusLayout.showContent();
            }

            @Override
            public void onSuccess(CommonPortraitBean model) {
                // showContent runs before the empty check so an empty reply still ends loading.
                statusLayout.showContent();
                if (model.getContent() == null || model.getContent().getData() == null || model.getContent().getData().size() == 0) {
                    customerProportion.showEmptyData();
                    return;
                }
                ArrayList<PieContent> mSummaryData = new ArrayList<>();
                for (int i = 0; i < model.getContent().getData().size(); i++) {
                    mSummaryData.add(new PieContent(model.getContent().getData().get(i).getValue(), model.getContent().getData().get(i).getRate(), model.getContent().getData().get(i).getName(), DataValueType.NORMAL));
                }
                customerProportion.setData(mSummaryData);
            }
        });
    }

    /**
     * A reply for a tab that is no longer selected is ignored.
     */
    private void requestDinerPortraitConsumeDistribution() {
        // The tab is copied at send time so the reply can be matched against the selection current
        // when it arrives; for example sending code 2 then tapping the third tab (code 3) makes
        // the code-2 reply fail the check below.
        final int tab = consumeDistributionTab;
        HttpCompanyApi.requestDinerPortraitConsumeDistribution(beginTime, endTime, dateType, tab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onSuccess(CommonPortraitBean model) {
                if (tab != consumeDistributionTab) {
                    return;
                }
                if (model.getContent() == null || model.getContent().getData() == null || model.getContent().getData().size() == 0) {
                    dinersCustomerConsume.showEmptyData();
                    return;
                }
                // Code 1 hands the raw rows to the progress view; codes 2 and 3 chart each row's
                // rate as a bar at x position i, labelled by its name.
                if (consumeDistributionTab == 1) {
                    dinersCustomerConsume.setProgressData(model.getContent().getData());
                } else {
                    ArrayList<BarEntry> yValues = new ArrayList<>();
                    ArrayList<String> xValues = new ArrayList<>();
                    ArrayList<Integer> colorValues = new ArrayList<>();
                    // One colour is passed for every bar, along with a "%" unit string.
                    colorValues.add(Color.parseColor("#333FFF"));
                    for (int i = 0; i < model.getContent().getData().size(); i++) {
                        float v;
                        v = model.getContent().getData().get(i).getRate();
                        // Each BarEntry holds a one-element array, so every bar has a single
                        // segment.
                        yValues.add(new BarEntry(i, new float[]{v}));
                        xValues.add(model.getContent().getData().get(i).getName());
                    }
                    dinersCustomerConsume.setBarData(yValues, xValues, colorValues, false, "%");
                }
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the first page of dishes, since pageNo is 1 after every refresh, and shows either the
     * table or the card's empty view.
     */
    private void requestDinnerPortraitFoodFavorite() {
        HttpCompanyApi.requestDinnerPortraitFoodFavorite(pageNo, pageSize, beginTime, endTime, dateType, new DefaultObserver<FoodFavoriteBean>() {
            @Override
            public void onSuccess(FoodFavoriteBean model) {
                if (model.getContent() == null || model.getContent().getData() == null || model.getContent().getData().size() == 0) {
                    // An empty reply hides the table and shows the shared empty view of the
                    // preference card.
                    dishesRank.setVisibility(View.GONE);
                    consumeFavoriteEmptyData.setVisibility(View.VISIBLE);
                    return;
                }

                // For example, with pageSize 20 a total of 35 means more dishes exist than
                // this page holds, so the "more" link is shown.
                if (model.getContent().getTotal() > pageSize) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }

                dishesRank.setVisibility(View.VISIBLE);
                consumeFavoriteEmptyData.setVisibility(View.GONE);
                ArrayList<SheetListContentBean> mData = new ArrayList<>();
                for (int i = 0; i < model.getContent().getData().size(); i++) {
                    List<SheetListContentItemBean> mContent = new ArrayList<>();
                    // Cell index 0 is sales volume and 1 is revenue, matching the two tab titles
                    // set in bindView; the row key is the position i, so the first dish gets 0.
                    mContent.add(new SheetListContentItemBean(model.getContent().getData().get(i).getSalesVolume(), 0));
                    mContent.add(new SheetListContentItemBean(model.getContent().getData().get(i).getRevenue(), 1));

                    mData.add(new SheetListContentBean(i, model.getContent().getData().get(i).getDishesChsName(), mContent));
                }
                dishesRank.setData(mData, pageNo, false);
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }

    /**
     * Bar or pie data for consumeFavoriteTab; a reply for a tab that is no longer selected is
     * ignored.
     */
    private void requestDinerPortraitConsumeFavorite() {
        final int tab = consumeFavoriteTab;
        HttpCompanyApi.requestDinerPortraitConsumeFavorite(beginTime, endTime, dateType, tab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onSuccess(CommonPortraitBean model) {
                // For example, tapping meal period (code 1) then restaurant (code 3) before the
                // first reply lands drops the code-1 reply, so no bar data is drawn while the pie
                // is shown.
                if (tab != consumeFavoriteTab) {
                    return;
                }
                // Only a null content or a missing data list counts as empty here. A present list
                // is drawn as returned, even with no rows.
                if (model.getContent() != null && model.getContent().getData() != null) {
                    // Codes 1 and 2 chart each row's rate at x position i in the bar chart, with
                    // one colour and a "%" unit string as in the distribution card.
                    if (consumeFavoriteTab == 1 || consumeFavoriteTab == 2) {
                        consumeFavoriteEmptyData.setVisibility(View.GONE);
                        ArrayList<BarEntry> yValues = new ArrayList<>();
                        ArrayList<String> xValues = new ArrayList<>();
                        ArrayList<Integer> colorValues = new ArrayList<>();
                        colorValues.add(Color.parseColor("#333FFF"));
                        for (int i = 0; i < model.getContent().getData().size(); i++) {
                            float v;
                            v = model.getContent().getData().get(i).getRate();
                            yValues.add(new BarEntry(i, new float[]{v}));
                            xValues.add(model.getContent().getData().get(i).getName());
                        }
                        ChartUtil.setSingleBar(consumeFavoriteBarChart, yValues, xValues, colorValues, false, "%", false, 0.2f, true, true);
                    }

                    // Code 3 builds the same value, rate and name PieContent list as the customer
                    // cards.
                    if (consumeFavoriteTab == 3) {
                        consumeFavoriteEmptyData.setVisibility(View.GONE);
                        ArrayList<PieContent> mSummaryData = new ArrayList<>();
                        for (int i = 0; i < model.getContent().getData().size(); i++) {
                            mSummaryData.add(new PieContent(model.getContent().getData().get(i).getValue(), model.getContent().getData().get(i).getRate(), model.getContent().getData().get(i).getName(), DataValueType.NORMAL));
                        }
                        consumeFavoritePieChart.setData(mSummaryData);
                    }
                } else {
                    // With no data every view of the card is hidden, the dish table included, and
                    // only the empty view remains until a later reply or tab click shows a chart
                    // again.
                    consumeFavoriteBarChart.setVisibility(View.GONE);
                    consumeFavoritePieChart.setVisibility(View.GONE);
                    dishesRank.setVisibility(View.GONE);
                    consumeFavoriteEmptyData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the top-spender list; null content shows its empty state and any non-null content is
     * passed to the layout as returned.
     */
    private void requestDinerPortraitConsumeTop() {
        HttpCompanyApi.requestDinerPortraitConsumeTop(beginTime, endTime, dateType,new DefaultObserver<ConsumeTopBean>() {
            @Override
            public void onSuccess(ConsumeTopBean model) {
                if (model.getContent()!=null){
                    portraitConsumeTopLayout.setData(model.getContent());
                }else {
                    portraitConsumeTopLayout.showEmpty();
                }
            }

            @Override
            public void onFail(int resultCode, String errorMessage) {

            }
        });
    }
}
