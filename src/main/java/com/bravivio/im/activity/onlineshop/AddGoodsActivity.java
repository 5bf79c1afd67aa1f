/*
 * A goods-picking screen loads a paged SKU list from the shop API, filtered by category, keyword
 * and the launch `type`, and lets the user build a cart of `AddGoodsCarBean` entries. Tapping a
 * list item opens a quantity/price dialog whose confirmation replaces any cart entry for the same
 * SKU id, and every cart change goes through `updateTotalMoneyAndCarCount` to refresh the count,
 * total and bottom bar. Swipe, search, clear and category selection all reload from page 1, while
 * scrolling to the end fetches the next page. The cart can also be edited in a cart dialog or
 * replaced by the scan screen's result. Confirming returns the cart to the caller under the
 * "result" extra with `RESULT_OK`.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.AddGoodsAdapter;
import com.bravivio.im.activity.onlineshop.view.AddGoodsCategoryPop;
import com.bravivio.im.activity.onlineshop.view.AddGoodsInfoDialog;
import com.bravivio.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuListNewBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGoodsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AddGoodsAdapter mAdapter;
    /**
     * Read from the "type" extra, with 1 when it is absent; it is sent as `search_type` on every
     * list request and handed to the adapter, the dialogs and the scan screen.
     */
    private int type = 1;
    private List<GoodsSkuBean> mDatas = new ArrayList<>();
    private List<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    /**
     * One-based page of the goods list: reset to 1 on a fresh load, incremented for load-more and
     * decremented again if that request fails.
     */
    private int page = 1;
    private TextView mTvCategoryTitle;
    private ImageView mIvCategoryArrow;
    private LinearLayout mLlCategory;
    private AddGoodsCategoryPop goodsCategoryPop;
    private ClearEditText mEtSearch;
    private RelativeLayout mRlTopMenu;
    private TextView mTvShoppingCarNum;
    private RelativeLayout mRlShoppingCar;
    private TextView mTvTotalMoney;
    private Button mBtnFinalOk;
    private RelativeLayout mRlBottomMenu;
    /**
     * Replaced by the "shoppingCarDatas" extra in `initIntent`, which may be null;
     * `updateTotalMoneyAndCarCount` runs in `onCreate` and swaps a null for an empty list before
     * any click can use it.
     */
    private ArrayList<AddGoodsCarBean> mShoppingCarDatas = new ArrayList<>();
    /**
     * Stays null until a category is picked in the pop; the "all" entry has an empty id, so
     * choosing it sends no category filter.
     */
    private CommonSelectedBean selectedCategoryItem; //选中的商品分类
    private ImageView mImgScan;
    private LinearLayout mLlBottomRight;

    /**
     * Opens the screen with no cart, so it starts empty.
     */
    public static void open(AppCompatActivity activity, int type, int requestCode) {
        open(activity, type, requestCode, null);
    }

    /**
     * The cart list travels as a Serializable extra, and the caller receives the result through
     * its own `onActivityResult` with `requestCode`.
     */
    public static void open(AppCompatActivity activity, int type, int requestCode, ArrayList<AddGoodsCarBean> mShoppingCarDatas) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shoppingCarDatas", mShoppingCarDatas);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read first because `initView` builds the adapter with `type`.
        initIntent();
        setTitle("添加商品");
        setTopLineVisible(View.GONE);//除去topLine
        initView();
        // Runs after `initView` because the pop is anchored on `mRlTopMenu`, which is only looked
        // up there.
        initPop();
        // Needs `mAdapter` and the bottom views from `initView`, and also turns a null incoming
        // cart into an empty list.
        updateTotalMoneyAndCarCount();
        getGoodsList(false);
    }

    private void initIntent() {
        type = getIntent().getIntExtra("type", 1);
        // The cast is unchecked; when the caller used the three-argument `open`, this yields null.
        mShoppingCarDatas = (ArrayList<AddGoodsCarBean>) getIntent().getSerializableExtra("shoppingCarDatas");

    }

    private void initPop() {
        // Full width and content height under the top menu; the listener below switches the arrow
        // icon and title colour as the pop opens and closes.
        goodsCategoryPop = new AddGoodsCategoryPop(mContext, mRlTopMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsCategoryPop.setListPopListener(new AddGoodsCategoryPop.ListPopListener() {

            @Override
            public void show() {
                mIvCategoryArrow.setImageResource(R.drawable.icon_goods_arrow_up_origin);
                mTvCategoryTitle.setTextColor(getResources().getColor(R.color.color_shop_main));
            }

            @Override
            public void dismiss() {
                mIvCategoryArrow.setImageResource(R.drawable.icon_goods_arrow_down_gray);
                mTvCategoryTitle.setTextColor(Color.parseColor("#A6000000"));
            }

            @Override
            public void selectItem(CommonSelectedBean item, int position) {
                // The choice is kept so the pop can mark it next time and so the request below
                // filters by its id.
                selectedCategoryItem = item;
                mTvCategoryTitle.setText(item.getName());
                // A new category always reloads from page 1 rather than appending.
                getGoodsList(false);
            }
        });
    }

    /**
     * Fetches one page of SKUs: `isLoadmore` true appends the next page, false shows progress and
     * restarts at page 1, and the result replaces or extends `mDatas` and sets the adapter's
     * load-more state.
     */
    private void getGoodsList(boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        HashMap<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("size", httpPageSize);
        // An empty id, as on the "all" entry, leaves the `category` key out entirely.
        if (selectedCategoryItem != null && !TextUtils.isEmpty(selectedCategoryItem.getId())) {
            map.put("category", selectedCategoryItem.getId());
        }
        // The keyword is always sent, as an empty string when the search box is empty.
        map.put("keyword", mEtSearch.getText().toString());
        map.put("search_type", type);
        ShopApi.getSkuListNew(map, new DefaultObserver<GoodsSkuListNewBean>() {

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                if (isLoadmore) {
                    // Undoes the increment above so the next load-more asks for the same page
                    // again.
                    page--;
                    mAdapter.loadMoreComplete();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(GoodsSkuListNewBean skuListBean) {
                GoodsSkuListNewBean.ResultEntity result = skuListBean.getResult();
                int total = result.getTotal();
                List<GoodsSkuBean> skus = result.getData();
                if (isLoadmore) {
                    if (skus != null) {
                        mDatas.addAll(skus);
                    }
                } else {
                    // A fresh load swaps in the server's list object itself, which may be null;
                    // the guard below covers that.
                    mDatas = skus;
                }
                if (mDatas == null) {
                    mDatas = new ArrayList<>();
                }
                mAdapter.replaceData(mDatas);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // More pages exist only if fewer items than `total` are held and this page came
                // back full; e.g. with a page size of 10 and total 25, pages 1 and 2 leave
                // load-more open, and page 3 returns 5 items, so it ends.
                if (mDatas.size() < total && skus != null && skus.size() == httpPageSize) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                // The empty view is built once, on the first successful response, and its link
                // opens the screen for adding new goods.
                if (mAdapter.getEmptyView() == null) {
                    View mEmptyView = LayoutInflater.from(mAppActivity).inflate(R.layout.add_goods_no_data_layout, null);
                    TextView tv_go_add = (TextView) mEmptyView.findViewById(R.id.tv_go_add);
                    tv_go_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsAddActivity.open(mAppActivity);
                        }
                    });
                    mAdapter.setEmptyView(mEmptyView);
                }
            }
        });
    }

    private void initCategoryDatas() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryList(new DefaultObserver<GoodsCategoryListBean>() {

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsCategoryListBean categoryListBean) {
                GoodsCategoryListBean.ResultEntity result = categoryListBean.getResult();
                if (result == null) {
                    return;
                }
                // Category data is only cached after a successful response, so a failure or a null
                // result leaves the list empty and the next tap on the category bar fetches it
                // again.
                mDatasCategory = new ArrayList<>();
                // The synthetic "all categories" entry comes first, with an empty id that
                // `getGoodsList` treats as no filter.
                CommonSelectedBean itemAll = new CommonSelectedBean();
                itemAll.setId("");
                itemAll.setType(0);
                itemAll.setName("全部分类");
                mDatasCategory.add(itemAll);
                List<GoodsBrandCategoryInfoBean> datas = result.getData();
                for (GoodsBrandCategoryInfoBean entity : datas) {
                    CommonSelectedBean item = new CommonSelectedBean();
                    item.setId(entity.getId());
                    item.setType(0);
                    item.setName(entity.getName());
                    item.setChild_count(entity.getChild_count());
                    mDatasCategory.add(item);
                }
                // The pop opens as soon as the data arrives, with the current selection passed in
                // for marking.
                goodsCategoryPop.setRecyclerData(mDatasCategory, selectedCategoryItem);
                goodsCategoryPop.showAsDropDown(mRlTopMenu);
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_goods;
    }

    private void initView() {
        mTvCategoryTitle = (TextView) findViewById(R.id.tv_category_title);
        mIvCategoryArrow = (ImageView) findViewById(R.id.iv_category_arrow);
        mLlCategory = (LinearLayout) findViewById(R.id.ll_category);
        mLlCategory.setOnClickListener(this);
        mEtSearch = (ClearEditText) findViewById(R.id.et_searh);
        mRlTopMenu = (RelativeLayout) findViewById(R.id.rl_top_menu);
        mTvShoppingCarNum = (TextView) findViewById(R.id.tv_shopping_car_num);
        mRlShoppingCar = (RelativeLayout) findViewById(R.id.rl_shopping_car);
        mRlShoppingCar.setOnClickListener(this);

        mTvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        mBtnFinalOk = (Button) findViewById(R.id.btn_final_ok);
        mBtnFinalOk.setOnClickListener(this);
        mRlBottomMenu = (RelativeLayout) findViewById(R.id.rl_bottom_menu);


        mRecyclerView = (RecyclerView) findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getGoodsList(false);
            }
        });

        // The adapter starts with the empty `mDatas`; later loads go through `replaceData`, since
        // `mDatas` may be reassigned to a new list.
        mAdapter = new AddGoodsAdapter(this, type, mDatas);
        mAdapter.setOnAddGoodsListener(new AddGoodsAdapter.OnAddGoodsListener() {

            @Override
            public void onCLick(int position, GoodsSkuBean item) {
                // The dialog gets a fresh cart bean wrapping the tapped SKU rather than any
                // existing cart entry.
                AddGoodsInfoDialog addGoodsInfoDialog = AddGoodsInfoDialog.newInstance(new AddGoodsCarBean(item), type);
                addGoodsInfoDialog.setOnConfirmListener(new AddGoodsInfoDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int num, double onePrice, double totalProce) {
                        AddGoodsCarBean addGoodsCarBean = new AddGoodsCarBean(num, onePrice, totalProce, item);
                        // Any entry with the same SKU id is removed before the new one is
                        // appended, so re-confirming a SKU replaces its quantity and price and
                        // moves it to the end of the cart.
                        for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                            if (mShoppingCarDatas.get(i).getGoodsSkuBean().getId().equals(item.getId())) {
                                mShoppingCarDatas.remove(i);
                                break;
                            }
                        }
                        mShoppingCarDatas.add(addGoodsCarBean);
                        updateTotalMoneyAndCarCount();
                    }
                });
                addGoodsInfoDialog.showDialog(mAppActivity);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off while the first page doesn't fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guards against a load-more callback after `loadMoreEnd` has switched it off.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getGoodsList(true);
            }
        }, mRecyclerView);
        mEtSearch.setOnClearClickListener(new ClearEditText.OnClearClickListener() {

            @Override
            public void onClick() {
                getGoodsList(false);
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
                // Emptying the box by typing reloads the unfiltered first page; non-empty text
                // waits for the search key.
                if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    getGoodsList(false);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGoodsList(false);
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
        mImgScan = (ImageView) findViewById(R.id.img_scan);
        mImgScan.setOnClickListener(this);
        mLlBottomRight = (LinearLayout) findViewById(R.id.ll_bottom_right);
    }

    /**
     * Never returns null, creating an empty cart if none exists yet.
     */
    public ArrayList<AddGoodsCarBean> getShoppingCarDatas() {
        if (mShoppingCarDatas == null) {
            mShoppingCarDatas = new ArrayList<>();
        }
        return mShoppingCarDatas;
    }

    /**
     * Every cart change funnels through here: count, formatted total, bottom-right visibility and
     * the adapter's copy of the cart are all refreshed from `mShoppingCarDatas`.
     */
    private void updateTotalMoneyAndCarCount() {
        if (mShoppingCarDatas == null) {
            mShoppingCarDatas = new ArrayList<>();
        }
        mTvShoppingCarNum.setText(mShoppingCarDatas.size() + "");
        mTvTotalMoney.setText(DecimalFormatUtils.addCommaDots(String.valueOf(getTotalPrice()), true));
        // The bottom-right area, which holds the confirm button, is hidden while the cart is
        // empty.
        if (mShoppingCarDatas.size() > 0) {
            mLlBottomRight.setVisibility(View.VISIBLE);
        } else {
            mLlBottomRight.setVisibility(View.GONE);
        }
        mAdapter.setShoppingCarDatas(mShoppingCarDatas);
    }

    /**
     * Sums each entry's own total; e.g. entries of 30.5 and 12.0 give 42.5, which is then
     * formatted as a string for display.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (AddGoodsCarBean carBean : mShoppingCarDatas) {
            totalPrice += carBean.getTotalPrice();
        }
        return totalPrice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_final_ok:
                if (mShoppingCarDatas == null) {
                    mShoppingCarDatas = new ArrayList<>();
                }
                // Each entry's skuId is copied from its wrapped SKU before the list is returned to
                // the caller.
                for (int i = 0; i < mShoppingCarDatas.size(); i++) {
                    AddGoodsCarBean carBean = mShoppingCarDatas.get(i);
                    carBean.setSkuId(carBean.getGoodsSkuBean().getId());
                }
                Intent intent = new Intent();
                intent.putExtra("result", mShoppingCarDatas);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_shopping_car:
                // The cart dialog opens only when there is something in it.
                if (mShoppingCarDatas == null || mShoppingCarDatas.size() == 0) {
                    return;
                }
                AddGoodsShoppingCarDialog addGoodsShoppingCarDialog = AddGoodsShoppingCarDialog.newInstance(type);
                addGoodsShoppingCarDialog.setDatas(mShoppingCarDatas);
                addGoodsShoppingCarDialog.setOnShoppingCarDataChangeListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
                    @Override
                    public void onDataChangeed(ArrayList<AddGoodsCarBean> mDatas) {
                        // The dialog's list replaces the cart outright, and the dialog closes
                        // itself here once the last item is removed.
                        mShoppingCarDatas = mDatas;
                        if (mShoppingCarDatas == null) {
                            mShoppingCarDatas = new ArrayList<>();
                        }
                        if (mShoppingCarDatas.size() == 0) {
                            addGoodsShoppingCarDialog.dismiss();
                        }
                        updateTotalMoneyAndCarCount();
                    }
                });
                addGoodsShoppingCarDialog.setOnShoppingCarOkListener(new AddGoodsShoppingCarDialog.OnShoppingCarOkListener() {
                    @Override
                    public void onChooseOk() {
                        // Confirming inside the cart dialog reuses the final button's path, so
                        // both ways return the same result.
                        mBtnFinalOk.performClick();
                    }
                });
                addGoodsShoppingCarDialog.showDialog(mAppActivity);
                break;
            case R.id.ll_category:
                // The first tap loads categories from the server and shows the pop when they
                // arrive; later taps reuse the cached list.
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    initCategoryDatas();
                } else {
                    goodsCategoryPop.setRecyclerData(mDatasCategory, selectedCategoryItem);
                    goodsCategoryPop.showAsDropDown(mRlTopMenu);
                }
                break;
            case R.id.img_scan:
                // 666 is the request code that `onActivityResult` checks for the scan screen; the
                // current cart is passed along so the scan screen starts from it.
                GoodsScanActivity.open(mAppActivity, type, 666, mShoppingCarDatas);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result is used; anything else leaves the cart unchanged.
        if (resultCode == RESULT_OK && requestCode == 666) {
            ArrayList<AddGoodsCarBean> result = (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
            Log.i("----", "666--result:" + result);
            if (result == null) {
                return;
            }
            // The scan screen's list replaces the whole cart rather than merging into it.
            mShoppingCarDatas = result;
            updateTotalMoneyAndCarCount();
        }
    }
}
