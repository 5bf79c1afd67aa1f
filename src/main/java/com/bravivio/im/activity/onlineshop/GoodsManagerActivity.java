/*
 * Shows a paged goods list fetched from ShopApi, narrowed by a keyword box and three dropdown
 * filters (category, brand, place). The filter options are fetched from the server on the first
 * tap of each header and then kept. A filter pick, the search action, clearing the search text,
 * pull-to-refresh and the RxBus "GOODS_ADD_EDIT_DONE" event each restart the list at page 1
 * through getGoodsList(false). Scrolling to the end calls getGoodsList(true) for the next page.
 * listGeneration lets any response from a superseded request be dropped, so only the latest query
 * fills the list.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.GoodsManagerAdapter;
import com.bravivio.im.activity.onlineshop.view.GoodsManagerPop;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsPlaceListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSpuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSpuListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 商品管理列表
* */
public class GoodsManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 1-based number of the page last requested. It is reset to 1 by a fresh load, raised before a
     * load-more request, and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Raised on every fresh load. Each callback compares the value it captured with this one and
     * returns if they differ. Example: a load runs with generation 1, then the user picks a brand,
     * so generation becomes 2; the late generation-1 reply is ignored. A load-more reply that
     * arrives after a fresh load started is dropped the same way.
     */
    private int listGeneration;

    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText mEtSearch;
    private LinearLayout mLlType;
    private TextView mTvMenuCategory;
    private ImageView mIvMenuCategory;
    private RelativeLayout mRlCategory;
    private TextView mTvMenuBrand;
    private ImageView mIvMenuBrand;
    private RelativeLayout mRlBrand;
    private TextView mTvMenuPlace;
    private ImageView mIvMenuPlace;
    private RelativeLayout mRlPlace;
    private RecyclerView mRecyclerView;
    private GoodsManagerAdapter mAdapter;
    private ImageView mIvAddGoods;
    private GoodsManagerPop popCategory;
    private GoodsManagerPop popBrand;
    private GoodsManagerPop popPlace;
    /**
     * These stay null until the user picks an entry, and while null the matching filter key is
     * left out of the query. Picking the leading "all" entry stores it, and its empty id is then
     * sent.
     */
    private CommonSelectedBean selectedCategoryItem;
    private CommonSelectedBean selectedBrandItem;
    private CommonSelectedBean selectedPlaceItem;
    /**
     * Option lists for the three dropdowns. They stay empty until their fetch succeeds, and
     * onClick uses that emptiness to decide between fetching and showing. A fetch replaces the
     * list with a new one whose first element is the preselected "all" entry.
     */
    private ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasBrand = new ArrayList<>();
    private ArrayList<CommonSelectedBean> mDatasPlace = new ArrayList<>();
    /**
     * Backs the adapter: a fresh load replaces it with the server's list and a load-more appends
     * to it. Item clicks index into it, so it must stay the same list last handed to replaceData.
     */
    private List<GoodsSpuBean> mDatas = new ArrayList<>();

    public static void open(Context context) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets editDone receive bus events. It is paired with unregister in onDestroy so the bus
        // holds no reference after the activity is gone.
        RxBus.get().register(this);

        initTitle();
        initView();
        // Must come after initView, because getGoodsList reads mEtSearch and swipeRefreshLayout,
        // which initView assigns.
        getGoodsList(false);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initTitle() {
        statusBar(R.color.color_shop_main);
        setTitleCor(bravivio.imui.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("商品管理");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.color_shop_main);
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh keeps the current filters and keyword but starts again at page
                // 1.
                getGoodsList(false);
            }
        });

        mEtSearch = (EditText) findViewById(R.id.et_search);
        mLlType = (LinearLayout) findViewById(R.id.ll_type);
        mTvMenuCategory = (TextView) findViewById(R.id.tv_menu_category);
        mIvMenuCategory = (ImageView) findViewById(R.id.iv_menu_category);
        mRlCategory = (RelativeLayout) findViewById(R.id.rl_category);
        mRlCategory.setOnClickListener(this);

        mTvMenuBrand = (TextView) findViewById(R.id.tv_menu_brand);
        mIvMenuBrand = (ImageView) findViewById(R.id.iv_menu_brand);
        mRlBrand = (RelativeLayout) findViewById(R.id.rl_brand);
        mRlBrand.setOnClickListener(this);

        mTvMenuPlace = (TextView) findViewById(R.id.tv_menu_place);
        mIvMenuPlace = (ImageView) findViewById(R.id.iv_menu_place);
        mRlPlace = (RelativeLayout) findViewById(R.id.rl_place);
        mRlPlace.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(bravivio.imsdk.R.id.recyclerView);
        mIvAddGoods = (ImageView) findViewById(R.id.tv_goods_add);
        mIvAddGoods.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));// 线性，默认垂直布局
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new GoodsManagerAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Asks the adapter not to fire load-more while the loaded rows do not fill the
        // RecyclerView.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        // 加载更多数据
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Extra guard so no page request goes out once the adapter has switched load-more
                // off, for example after loadMoreEnd.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getGoodsList(true);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position lines up with mDatas because getGoodsList passes that same list to
                // replaceData after every response.
                GoodsDetailInfoActivity.open(mContext, mDatas.get(position).getId());
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a reload, which drops the keyword from the query.
                // Typing non-empty text sends nothing until the IME search action.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    getGoodsList(false);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 进行搜索操作
                    getGoodsList(false);
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });

        // Type codes 0, 1 and 2 mean category, brand and place. initPop and selectedItem share
        // these codes.
        initPop(0);
        initPop(1);
        initPop(2);
    }

    /**
     * Builds the dropdown for one type code. Its show and dismiss callbacks flip that filter's
     * arrow icon up or down, and a picked row goes to selectedItem. Any code other than 0 or 1 is
     * handled as place.
     */
    private void initPop(final int type) {
        GoodsManagerPop pop = new GoodsManagerPop(mContext, mLlType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                } else if (type == 1) {
                    mIvMenuBrand.setBackgroundResource(R.drawable.search_order_arrow_up);

                } else {
                    mIvMenuPlace.setBackgroundResource(R.drawable.search_order_arrow_up);

                }
            }

            @Override
            public void dismiss() {
                if (type == 0) {
                    mIvMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else if (type == 1) {
                    mIvMenuBrand.setBackgroundResource(R.drawable.search_order_arrow_down);
                } else {
                    mIvMenuPlace.setBackgroundResource(R.drawable.search_order_arrow_down);
                }
            }

            @Override
            public void selectItem(int position) {
                selectedItem(type, position);
            }
        });

        if (type == 0) {
            popCategory = pop;
        } else if (type == 1) {
            popBrand = pop;
        } else {
            popPlace = pop;
        }
    }

    /**
     * For the given type, marks only the chosen position as selected and clears the rest, then
     * pushes the list back to its dropdown. It also stores the picked item and shows its name in
     * the header, then restarts the list at page 1. position must be inside the list, because
     * get(position) throws otherwise. Example: picking row 0 of category stores the "全部类别" entry.
     */
    private void selectedItem(int type, int position) {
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
            for (int i = 0; i < mDatasBrand.size(); i++) {
                if (i == position) {
                    mDatasBrand.get(i).setSelected(true);
                } else {
                    mDatasBrand.get(i).setSelected(false);
                }
            }
            popBrand.setRecyclerData(mDatasBrand);
            selectedBrandItem = mDatasBrand.get(position);
            mTvMenuBrand.setText(selectedBrandItem.getName());
        } else {
            for (int i = 0; i < mDatasPlace.size(); i++) {
                if (i == position) {
                    mDatasPlace.get(i).setSelected(true);
                } else {
                    mDatasPlace.get(i).setSelected(false);
                }
            }
            popPlace.setRecyclerData(mDatasPlace);
            selectedPlaceItem = mDatasPlace.get(position);
            mTvMenuPlace.setText(selectedPlaceItem.getName());
        }

        getGoodsList(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_category:
                // On the first tap there are no options yet, so the fetch runs, and its success
                // callback opens the dropdown. If the fetch fails the list stays empty, so the
                // next tap tries again.
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    getGoodsCategoryList();
                } else {
                    // 显示PopupWindow列表
                    popCategory.showAsDropDown(mRlCategory);
                }
                break;
            case R.id.rl_brand:
                if (mDatasBrand == null || mDatasBrand.size() == 0) {
                    getGoodsBrandList();
                } else {
                    // 显示PopupWindow列表
                    popBrand.showAsDropDown(mRlBrand);
                }
                break;
            case R.id.rl_place:
                if (mDatasPlace == null || mDatasPlace.size() == 0) {
                    getGoodsPlaceList();
                } else {
                    // 显示PopupWindow列表
                    popPlace.showAsDropDown(mRlPlace);
                }

                break;
            case R.id.tv_goods_add:
                // The list reloads when the add or edit screen posts GOODS_ADD_EDIT_DONE, which
                // reaches editDone.
                GoodsAddActivity.open(this);

                break;
        }
    }

    /**
     * The query holds page, httpPageSize from BaseActivity, any selected filter ids, the current
     * keyword and status 1. Only fresh loads show the progress dialog and start a new generation.
     */
    private void getGoodsList(final boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
            listGeneration++;
        }
        // Captured now so the callbacks can tell whether a newer fresh load has started since this
        // request was sent.
        final int generation = listGeneration;

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", httpPageSize);
        if (selectedCategoryItem != null) {
            map.put("category_id", selectedCategoryItem.getId());
        }
        if (selectedBrandItem != null) {
            map.put("brand_id", selectedBrandItem.getId());
        }
        if (selectedPlaceItem != null) {
            map.put("place_id", selectedPlaceItem.getId());
        }
        map.put("keyword", mEtSearch.getText().toString());
        map.put("status", 1);
        ShopApi.getGoodsSpuList(map, new DefaultObserver<GoodsSpuListBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (generation != listGeneration) {
                    return;
                }
                ToastUtils.showToast(msg);

                if (isLoadmore) {
                    // Undoes the increment so the next load-more asks for the same page again.
                    // Example: a request for page 3 fails, page goes back to 2, and the retry
                    // requests 3.
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    // A failed fresh load only stops the refresh spinner and leaves the rows
                    // already shown unchanged.
                    swipeRefreshLayout.setRefreshing(false);
                }
                initEmptyView();
            }

            @Override
            public void onSuccess(GoodsSpuListBean goodsSpuListBean) {
                if (generation != listGeneration) {
                    return;
                }
                GoodsSpuListBean.ResultEntity result = goodsSpuListBean.getResult();
                final int total = result.getTotal();
                final List<GoodsSpuBean> spus = result.getSpus();

                if (isLoadmore) {
                    if (spus != null) {
                        mDatas.addAll(spus);
                    }
                } else {
                    // A fresh load takes the server's list as the new mDatas, which may be null;
                    // the null check below covers that.
                    mDatas = spus;
                }
                if (mDatas == null) {
                    mDatas = new ArrayList<>();
                }
                // Hands the adapter the current mDatas, so its rows and mDatas stay the same list
                // after the reassignment above.
                mAdapter.replaceData(mDatas);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Load-more stays on only if fewer rows than total are loaded and the last page
                // came back full. Example with httpPageSize 20 and total 45: 20 rows, then 40,
                // stay on, and the third page of 5 ends it. With total 40, the second page makes
                // 40, which is not below 40, so it ends there.
                if (mDatas.size() < total &&
                        (spus != null) && (
                        spus.size()
                                == httpPageSize)) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // Runs after success and failure alike, so the adapter has its empty placeholder
                // whenever the list has no rows.
                initEmptyView();
            }
        });
    }

    // 暂无数据
    private void initEmptyView() {
        // The placeholder is installed only once. Later calls find getEmptyView non-null and do
        // nothing.
        if (mAdapter != null && (mAdapter.getEmptyView() == null)) {
            mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, mRecyclerView);
            mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
            TextView txt = (TextView) (mAdapter.getEmptyView().findViewById(R.id.txt_no_data));
            if (txt != null) {
                txt.setText("暂无商品数据");
            }

        }
    }

    /**
     * Fetches brand options and builds a new list: a preselected "全部品牌" entry first, then one
     * unselected entry per brand. It then loads the list into the brand dropdown and opens it
     * under its header. On failure it only shows a toast, so mDatasBrand stays as it was.
     */
    private void getGoodsBrandList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsBrandList(new DefaultObserver<GoodsCategoryListBean>() {

            @Override
            public void onFail(int code,String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBean resultBean) {
                GoodsCategoryListBean.ResultEntity result = resultBean.getResult();
                // With no result the options stay empty and no dropdown opens, so the next tap
                // fetches again.
                if (result == null) {
                    return;
                }
                List<GoodsBrandCategoryInfoBean> datas = result.getData();
                mDatasBrand = new ArrayList<>();

                CommonSelectedBean itemAll = new CommonSelectedBean();
                itemAll.setId("");
                itemAll.setName("全部品牌");
                itemAll.setSelected(true);
                mDatasBrand.add(itemAll);

                for (GoodsBrandCategoryInfoBean entity : datas) {
                    CommonSelectedBean item = new CommonSelectedBean();
                    item.setId(entity.getId());
                    item.setName(entity.getName());
                    item.setSelected(false);
                    mDatasBrand.add(item);
                }

                popBrand.setRecyclerData(mDatasBrand);
                // 显示PopupWindow列表
                popBrand.showAsDropDown(mRlBrand);
            }
        });
    }


    /**
     * Works like getGoodsBrandList but for categories. The leading entry is "全部类别", and the result
     * goes to popCategory under mRlCategory.
     */
    private void getGoodsCategoryList() {
        MyProgressUtil.showProgress(mContext);

        ShopApi.getGoodsCategoryList(new DefaultObserver<GoodsCategoryListBean>() {

            @Override
            public void onFail(int code,String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBean categoryListBean) {
                GoodsCategoryListBean.ResultEntity result = categoryListBean.getResult();
                // A missing result leaves mDatasCategory empty, so the next tap on the category
                // header fetches again.
                if (result == null) {
                    return;
                }
                List<GoodsBrandCategoryInfoBean> datas = result.getData();
                mDatasCategory = new ArrayList<>();

                CommonSelectedBean itemAll = new CommonSelectedBean();
                itemAll.setId("");
                itemAll.setName("全部类别");
                itemAll.setSelected(true);
                mDatasCategory.add(itemAll);

                for (GoodsBrandCategoryInfoBean entity : datas) {
                    CommonSelectedBean item = new CommonSelectedBean();
                    item.setId(entity.getId());
                    item.setName(entity.getName());
                    item.setSelected(false);
                    mDatasCategory.add(item);
                }


                popCategory.setRecyclerData(mDatasCategory);
                // 显示PopupWindow列表
                popCategory.showAsDropDown(mRlCategory);

            }
        });
    }

    /**
     * Works like the brand fetch, but the response's result is the place list itself. The leading
     * entry is "全部产地" and the options go to popPlace.
     */
    private void getGoodsPlaceList() {
        MyProgressUtil.showProgress(mContext);

        ShopApi.getGoodsPlaceList(new DefaultObserver<GoodsPlaceListBean>() {

            @Override
            public void onFail(int code,String msg) {
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(GoodsPlaceListBean goodsPlaceListBean) {
                // Here the whole response is checked for null, not its result, before the result
                // is walked.
                if (goodsPlaceListBean == null) {
                    return;
                }
                mDatasPlace = new ArrayList<>();

                CommonSelectedBean itemAll = new CommonSelectedBean();
                itemAll.setId("");
                itemAll.setName("全部产地");
                itemAll.setSelected(true);
                mDatasPlace.add(itemAll);

                for (GoodsPlaceListBean.ResultEntity entity : goodsPlaceListBean.getResult()) {
                    CommonSelectedBean item = new CommonSelectedBean();
                    item.setId(entity.getId());
                    item.setName(entity.getName());
                    item.setSelected(false);
                    mDatasPlace.add(item);
                }

                popPlace.setRecyclerData(mDatasPlace);
                // 显示PopupWindow列表
                popPlace.showAsDropDown(mRlPlace);
            }
        });

    }

    // 编辑保存完成数据刷新 或者新增
    @Subscribe(
            tags = {
                    @Tag("GOODS_ADD_EDIT_DONE")
            }
    )
    public void editDone(String s) {
        // Reloads from page 1 with the current filters and keyword after a goods item is added or
        // edited elsewhere. The event string is not read.
        getGoodsList(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches the activity while it is
        // being torn down.
        RxBus.get().unregister(this);
        super.onDestroy();

    }
}
