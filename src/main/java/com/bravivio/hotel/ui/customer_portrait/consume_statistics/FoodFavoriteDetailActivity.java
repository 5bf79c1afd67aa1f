/*
 * Shows a paged ranking of dishes in a three-column table that grows through load-more. The date
 * range and type come from the intent extras. initWidgetView sets the tab titles and fires the
 * request for page 1. Each load-more callback from the table bumps pageNo and requests the next
 * page. Each response is turned into rows of sales volume, revenue and repurchase rate and handed
 * to dishesRank with the page number. The refresh layout is known only after the first load-more,
 * so the first request never touches load-more state.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DashSheetListContentAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.FoodFavoriteBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.DishSheetLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentItemBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class FoodFavoriteDetailActivity extends BaseActivity {
    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;
    @BindView(R.id.dishes_rank)
    DishSheetLayout dishesRank;
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Page counter shared by loadMore and the request callbacks: raised before each load-more
     * request and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 20;
    /**
     * Null until the first loadMore call; while null, responses skip every load-more state update.
     */
    private RefreshLayout mRefreshLayout;
    @Override
    protected int getViewId() {
        return R.layout.activity_food_favorite_detail;
    }

    @Override
    public void statusBar() {
       statusBar(R.color.hui8);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        toolbarTitle.setTitleName("菜品偏好详情",true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Without extras the three range fields stay null and are sent to the request as they are.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            beginTime=bundle.getString("begin");
            endTime=bundle.getString("end");
            dateType=bundle.getString("dateType");
        }
        // Tab order matches the column types 0, 1 and 2 used when the rows are built.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("销量");
        tabTitles.add("收入");
        tabTitles.add("复购率");
        dishesRank.setTabTitles(tabTitles);
        dishesRank.setNestedScrollingEnabled(false);
        dishesRank.setOnItemDataClickListener(new DashSheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int row, SheetListContentBean sheetListBean) {

            }

            @Override
            public void loadMore(RefreshLayout view) {
                mRefreshLayout=view;
                pageNo++;
                requestDinnerPortraitFoodFavorite();
            }
        });
        requestDinnerPortraitFoodFavorite();
    }
    /**
     * Uses the current pageNo, pageSize and range fields, so loadMore must change pageNo before
     * calling it.
     */
    private void requestDinnerPortraitFoodFavorite() {
        HttpCompanyApi.requestDinnerPortraitFoodFavorite(pageNo, pageSize,beginTime,endTime,dateType, new DefaultObserver<FoodFavoriteBean>() {
            @Override
            public void onSuccess(FoodFavoriteBean foodFavoriteBean) {
                // A null content or an empty list both fall to the else branch; on the first
                // request that branch does nothing, because mRefreshLayout is still null.
                if (foodFavoriteBean.getContent() != null && foodFavoriteBean.getContent().getData().size() != 0) {
                    if (mRefreshLayout!=null){
                        mRefreshLayout.finishLoadMore();
                    }
                    // Example: with pageSize 20, a page of 12 rows first ends the load-more, then
                    // marks that there is no more data; a full page of 20 leaves paging open.
                    if (foodFavoriteBean.getContent().getData().size()<pageSize && mRefreshLayout!=null){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dishesRank.setVisibility(View.VISIBLE);
                    ArrayList<SheetListContentBean> sheetListBeans = new ArrayList<>();
                    for (int i = 0; i < foodFavoriteBean.getContent().getData().size(); i++) {
                        List<SheetListContentItemBean> resultsBean = new ArrayList<>();
                        // column types: 0 sales volume, 1 revenue, 2 repurchase rate
                        resultsBean.add(new SheetListContentItemBean(foodFavoriteBean.getContent().getData().get(i).getSalesVolume(),
                                0));
                        resultsBean.add(new SheetListContentItemBean(foodFavoriteBean.getContent().getData().get(i).getRevenue(),
                                1));
                        resultsBean.add(new SheetListContentItemBean(foodFavoriteBean.getContent().getData().get(i).getRepurchaseRate(),
                                2));
                        // The row index i restarts at 0 for each page; the page number passed to
                        // setData below goes with these rows.
                        sheetListBeans.add(new SheetListContentBean(i,foodFavoriteBean.getContent().getData().get(i).getDishesChsName(),resultsBean));
                    }
                    dishesRank.setData(sheetListBeans,pageNo,true);
                } else if (mRefreshLayout!=null){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // pageNo is rolled back only after a load-more has happened; a failure on the
                // first request leaves pageNo at 1 and changes nothing on screen.
                if (mRefreshLayout!=null){
                    pageNo--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
