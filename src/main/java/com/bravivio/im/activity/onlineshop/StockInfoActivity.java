/*
 * Shows a paged, pull-to-refresh list of stock snapshots that the user can filter by goods
 * category, order by quantity or cost price, and search by goods text. Every trigger funnels into
 * getStockSnapshotList, which rebuilds the request from the current selections and the search box:
 * first open, swipe refresh, a popup selection, the search key, clearing the search box, or
 * scrolling to the end. A fresh load resets page to 1 and bumps listGeneration, while load-more
 * only advances page. Each callback drops itself if the generation has moved on, so a slow reply
 * cannot overwrite newer results. Category options are fetched on the first tap of the category
 * menu, while the four sort options are built locally.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.StockSnapshotAdapter;
import com.bravivio.im.activity.onlineshop.view.GoodsManagerPop;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.model.shop.StockSnapshopListBean;
import com.bravivio.tt.retrofit.model.shop.StockSnapshotResultBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：库存管理
 */
public class StockInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private TextView mTvMenuCategory;
    private ImageView mIvMenuCategory;
    private RelativeLayout mRlCategory;
    private TextView mTvMenuSort;
    private ImageView mIvMenuSort;
    private RelativeLayout mRlSort;
    private RecyclerView mRecyclerView;
    private GoodsManagerPop popCategory, popSort;
    private LinearLayout mLlType;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasSort = new ArrayList<>();
    private StockSnapshotAdapter mAdapter;
    /**
     * One-based number of the last requested page; every fresh load resets it to 1, and a failed
     * load-more steps it back by one.
     */
    private int page = 1;
    /**
     * Counts fresh loads; each request captures the value, so replies from a superseded load are
     * ignored, including load-more replies that arrive after a refresh.
     */
    private int listGeneration;
    public static void open(Context context) {
        Intent intent = new Intent(context, StockInfoActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        MyProgressUtil.showProgress(mContext);
        // initView must run before the first fetch, because getStockSnapshotList reads the search
        // box and fills mAdapter.
        getStockSnapshotList(false);
    }

    /**
     * Current category filter; it stays null until the user picks one, and an item with an empty
     * id sends no category parameter.
     */
    private CommonSelectedBean selectedCategoryItem;//类别
    /**
     * Current sort choice; initView sets it to the first sort option, quantity ascending.
     */
    private CommonSelectedBean selectedSortItem;//排序
    /**
     * Backing list for the adapter; a fresh load replaces this reference with the returned list,
     * while load-more appends to it.
     */
    private ArrayList<StockSnapshopListBean> mDatas = new ArrayList<>();//库存列表

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initTitle() {
        statusBar(R.color.color_shop_main);
        setTitleCor(bravivio.imui.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("库存信息");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.color_shop_main);

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_stock_info;
    }

    private void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mTvMenuCategory = findViewById(R.id.tv_menu_category);
        mIvMenuCategory = findViewById(R.id.iv_menu_category);
        mRlCategory = findViewById(R.id.rl_category);
        mRlCategory.setOnClickListener(this);
        mTvMenuSort = findViewById(R.id.tv_menu_sort);
        mIvMenuSort = findViewById(R.id.iv_menu_sort);
        mRlSort = findViewById(R.id.rl_sort);
        mRlSort.setOnClickListener(this);
        mLlType = findViewById(R.id.ll_type);
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // 刷新时，指示器旋转后变化的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        // Pulling down always restarts from the first page with the current filters and search
        // text.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStockSnapshotList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        mRecyclerView.addItemDecoration((spacesItemDecoration));
        mAdapter = new StockSnapshotAdapter(mDatas);
        mAdapter.setType(0);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignores the callback once load-more has been switched off, for example after
                // loadMoreEnd.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getStockSnapshotList(true);
            }
        }, mRecyclerView);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone does not search; only when the box becomes empty is the list
                // reloaded from page 1, so clearing the text brings back the unfiltered list.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    getStockSnapshotList(false);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the query with the current text; returning
                // false leaves the event to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getStockSnapshotList(false);
                }
                return false;
            }
        });
        // Both popups must exist before the sort data below is handed to popSort and before any
        // click reaches onClick.
        initPop(0);
        initPop(1);
        //排序
        mDatasSort = new ArrayList<>();
        // getStockSnapshotList maps ids 1 to 4 to ordering parameters. The first entry starts
        // selected, matching selectedSortItem below.
        mDatasSort.add(new CommonSelectedBean("1", "库存数量升序", true));
        mDatasSort.add(new CommonSelectedBean("2", "库存数量降序", false));
        mDatasSort.add(new CommonSelectedBean("3", "成本价升序", false));
        mDatasSort.add(new CommonSelectedBean("4", "成本价降序", false));
        popSort.setRecyclerData(mDatasSort);
        selectedSortItem = mDatasSort.get(0);
    }

    /**
     * 库存快照
     *
     * @param isLoadmore
     */
    private void getStockSnapshotList(boolean isLoadmore) {
        // Load-more advances to the next page. Any other call starts over at page 1 and opens a
        // new generation, which invalidates every request still in flight.
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
            listGeneration++;
        }
        // Captured per request so both callbacks can compare it with the live counter.
        final int generation = listGeneration;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", httpPageSize);
        map.put("zero_visible", 0);
        // The "all categories" entry has an empty id, so choosing it drops the category filter
        // instead of sending an empty value.
        if (selectedCategoryItem != null && !TextUtils.isEmpty(selectedCategoryItem.getId())) {
            map.put("category", selectedCategoryItem.getId());
        }
        if (selectedSortItem != null) {
            // "1" gives order_by quantity asc, "2" quantity desc, "3" cost_price asc and "4"
            // cost_price desc; any other id adds no ordering parameters.
            String id = selectedSortItem.getId();
            /* 库存数量升序 库存数量降序
                1：升序，2：降序*/
            if ("1".equals(id) || "2".equals(id)) {
                map.put("order_by", "quantity");
                if ("1".equals(id)) {
                    map.put("sort", "asc");
                } else {
                    map.put("sort", "desc");
                }
            } else if ("3".equals(id) || "4".equals(id)) {
                //成本价升序 成本价降序
                map.put("order_by", "cost_price");
                if ("3".equals(id)) {
                    map.put("sort", "asc");
                } else {
                    map.put("sort", "desc");
                }
            }
        }
        // Non-empty search text is sent as typed under "goods".
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            map.put("goods", mEtSearch.getText().toString());
        }
        ShopApi.getStockSnapshotList(map, new DefaultObserver<StockSnapshotResultBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failure from a superseded load is dropped, leaving the UI to the newer
                // request.
                if (generation != listGeneration) {
                    return;
                }
                ToastUtils.showToast(msg);
                initEmptyView();
                if (isLoadmore) {
                    // Stepping page back makes the next scroll to the end request the same page
                    // again instead of skipping it.
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(StockSnapshotResultBean entity) {
                if (generation != listGeneration) {
                    return;
                }
                int total = entity.getResult().getTotal();
                List<StockSnapshopListBean> list = entity.getResult().getData().getList();
                if (isLoadmore) {
                    if (list != null) {
                        mDatas.addAll(list);
                    }
                } else {
                    // On a fresh load the returned list becomes mDatas itself; if the server sends
                    // no list, mDatas is null here and is replaced by an empty list just below.
                    mDatas = (ArrayList<StockSnapshopListBean>) list;
                }

                if (mDatas == null) {
                    mDatas = new ArrayList<>();
                }
                mAdapter.replaceData(mDatas);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // More pages are offered only while fewer rows are held than the total and the
                // last page came back full. For example, with a total of 45 and a page size of 20,
                // the list holds 20 and then 40 rows, so loading continues; the next 5 bring it to
                // 45, which ends loading.
                if ((mDatas.size() < total) && (list != null) && (list.size() == httpPageSize)) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

                initEmptyView();
            }
        });
    }

    /**
     * Builds the empty-state view only once; later calls find it already set and do nothing. It
     * clears the root background and sets the no-stock text.
     */
    private void initEmptyView() {
        if (mAdapter != null && mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, mRecyclerView);
            mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
            TextView mNoDataTv = mAdapter.getEmptyView().findViewById(R.id.txt_no_data);
            if (mNoDataTv != null) {
                mNoDataTv.setText("暂无库存信息");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_category:
                // The category list is loaded on the first tap, and getGoodsCategoryList opens the
                // popup itself once the data arrives; later taps just show the list already held.
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    getGoodsCategoryList();
                } else {
                    popCategory.showAsDropDown(mLlType);
                }
                break;
            case R.id.rl_sort:
                popSort.showAsDropDown(mLlType);
                break;
        }
    }

    /**
     * Creates one popup: type 0 is the category menu and type 1 the sort menu. Its listener flips
     * that menu's arrow on show and dismiss and applies a selection to that menu's state.
     */
    private void initPop(int type) {
        GoodsManagerPop temPop = new GoodsManagerPop(mContext, mLlType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        temPop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else if (type == 1) {
                    mIvMenuSort.setBackgroundResource(R.drawable.search_order_arrow_up);
                }
            }

            @Override
            public void dismiss() {
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else if (type == 1) {
                    mIvMenuSort.setBackgroundResource(R.drawable.search_order_arrow_down);
                }
            }

            @Override
            public void selectItem(int position) {
                // Marks only the tapped row as selected and pushes the list back so the popup
                // redraws. It then stores the choice and shows its name in the menu header.
                if (type == 0) {
                    for (int i = 0; i < mDatasCategory.size(); i++) {
                        if (i == position) {
                            mDatasCategory.get(i).setSelected(true);
                        } else {
                            mDatasCategory.get(i).setSelected(false);
                        }
                    }
                    popCategory.setRecyclerData(mDatasCategory);
                    selectedCategoryItem = mDatasCategory.get(position);
                    mTvMenuCategory.setText(selectedCategoryItem.getName());
                } else if (type == 1) {
                    for (int i = 0; i < mDatasSort.size(); i++) {
                        if (i == position) {
                            mDatasSort.get(i).setSelected(true);
                        } else {
                            mDatasSort.get(i).setSelected(false);
                        }
                    }
                    popSort.setRecyclerData(mDatasSort);
                    selectedSortItem = mDatasSort.get(position);
                    mTvMenuSort.setText(selectedSortItem.getName());
                }
                // A selection in either menu reloads from page 1 with the new filters.
                getStockSnapshotList(false);
            }


        });
        if (type == 0) {
            popCategory = temPop;
        } else if (type == 1) {
            popSort = temPop;
        }
    }

    /**
     * 商品分类列表
     */
    private void getGoodsCategoryList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryList(new DefaultObserver<GoodsCategoryListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBean entity) {
                GoodsCategoryListBean.ResultEntity result = entity.getResult();
                // A null result leaves mDatasCategory unchanged, so while it is still empty the
                // next tap fetches again.
                if (result == null) return;
                List<GoodsBrandCategoryInfoBean> data = result.getData();
                mDatasCategory = new ArrayList<>();
                // Puts an "all categories" entry with an empty id first, selected by default, so
                // the user can clear the filter; the server's categories follow in their returned
                // order.
                CommonSelectedBean item1 = new CommonSelectedBean();
                item1.setId("");
                item1.setName("全部类别");
                item1.setSelected(true);
                mDatasCategory.add(item1);
                for (GoodsBrandCategoryInfoBean datum : data) {
                    CommonSelectedBean item = new CommonSelectedBean();
                    item.setId(datum.getId());
                    item.setName(datum.getName());
                    item.setSelected(false);
                    mDatasCategory.add(item);
                }
                popCategory.setRecyclerData(mDatasCategory);
                // This first showing is anchored to the category button, while later taps anchor
                // the popup to mLlType.
                popCategory.showAsDropDown(mRlCategory);
            }
        });
    }


}
