/*
 * Shows sales and finance statistics for either all shops or one chosen shop. initData loads the
 * shop list, puts an all-data entry in front of it and hands the list to ShopListPop. Choosing an
 * entry in that popup, or pulling to refresh, calls getTotal. getTotal clears the shared
 * statistics list and fetches sales figures, then chains getFinance only when no shop id is set,
 * so the list holds a sales item followed by an optional finance item. mTotalRequest numbers each
 * getTotal call, which lets both callbacks drop results from a request that has been superseded.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.ShopDataStatisticsAdapter;
import com.bravivio.im.activity.onlineshop.view.ShopDataSpacesItemDecoration;
import com.bravivio.im.activity.onlineshop.view.ShopListPop;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.ManageShopListBean;
import com.bravivio.tt.retrofit.model.shop.SellDataStatisticBean;
import com.bravivio.tt.retrofit.model.shop.ShopBean;
import com.bravivio.tt.retrofit.model.shop.ShopDataStatisticBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc: 数据统计
 * </pre>
 */
public class ShopDataStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_bottom_refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.ll_data)
    LinearLayout mData;
    @BindView(R.id.data_name)
    TextView mDataName;
    @BindView(R.id.data_jiantou)
    ImageView mDataJiantou;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopDataStatisticsAdapter mAdapter;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Entries shown in the shop popup: index 0 is the all-data entry (type 1) and the rest are the
     * account's shops (type 2); select is 1 for the chosen entry and 2 for all others.
     */
    private List<ShopBean> mListBeans;
    private ShopListPop mShopListPop;
    /**
     * Backing list shared with mAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ShopDataStatisticBean> mDataStatisticdListBeans;
    /**
     * Shop filter of the latest getTotal call; null or empty means all shops, and onRefresh reuses
     * it.
     */
    private String mShopId = null;
    /**
     * Incremented by each getTotal call; callbacks compare their captured number with it. For
     * example, choosing shop A (request 1) and then shop B (request 2) before A answers makes A's
     * sales callback see 1 != 2 and return, so A's figures never land in B's list.
     */
    private int mTotalRequest = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("数据统计");
        mDataName.setText("全部数据");
        mTopBarLine.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.lan));
        // The no-data panel starts hidden; setNoDataView picks between it and the data panel once
        // the shop list arrives.
        mNoData.setVisibility(View.GONE);
        // initView creates the lists and the adapter that the popup and network callbacks use, so
        // it has to run before the other two.
        initView();
        initPopwindow();
        initData();
    }

    @Override
    public void onRefresh() {
        // Reloads only the statistics for the current filter; the shop list is not fetched again.
        getTotal(mShopId);
    }

    @OnClick({R.id.data_name, R.id.tv_bind_shop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.data_name:
                // The popup drops down below the title text, and its show and dismiss callbacks
                // flip the arrow icon.
                mShopListPop.showAsDropDown(mDataName);
                break;
            case R.id.tv_bind_shop:
                BindShopActivity.open(this);
                break;
            default:
                break;
        }
    }

    private void initView() {
        mListBeans = new ArrayList<>();
        mDataStatisticdListBeans = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new ShopDataSpacesItemDecoration(DisplayUtil.dp2px(mContext, 16.0F)));
        mAdapter = new ShopDataStatisticsAdapter(this, mDataStatisticdListBeans);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void initPopwindow() {
        mShopListPop = new ShopListPop(this, mDataJiantou, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShopListPop.setListPopListener(new ShopListPop.ListPopListener() {
            @Override
            public void show() {
                //箭头转换
                mDataJiantou.setImageResource(R.drawable.data_statistics_arrow_up);
            }

            @Override
            public void dismiss() {
                //箭头转换
                mDataJiantou.setImageResource(R.drawable.data_statistics_arrow_down);
            }

            @Override
            public void selectItem(int pos) {
                // Entries of type 3 open the bind-shop screen. Any other entry becomes the only
                // one with select 1, the popup is redrawn with the new marks, and the statistics
                // reload for that entry's shop_sn.
                ShopBean shopBean = mListBeans.get(pos);
                if (shopBean.getType() != 3) {
                    for (int i = 0; i < mListBeans.size(); i++) {
                        ShopBean entity = mListBeans.get(i);
                        if (i == pos) {
                            entity.setSelect(1);
                        } else {
                            entity.setSelect(2);
                        }
                    }
                    mShopListPop.setRecyclerData(mListBeans);
                    mDataName.setText(shopBean.getShop_name());
                    getTotal(shopBean.getShop_sn());
                } else {
                    BindShopActivity.open(ShopDataStatisticsActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getShopList();
    }

    /**
     * 获取经营店铺列表
     */
    public void getShopList() {
        // On failure, or when the account has no shops, the no-data panel replaces the data panel
        // and no statistics are requested.
        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
                setNoDataView(true);
            }

            @Override
            public void onSuccess(ManageShopListBean manageShopListBean) {
                // Cleared before rebuilding so a repeated load does not duplicate entries.
                mListBeans.clear();
                List<ShopBean> shopBeanList = manageShopListBean.getResult().getShops();
                if (shopBeanList.size() <= 0) {
                    setNoDataView(true);
                } else {
                    setNoDataView(false);
                    // 遍历我的店铺 出列表
                    for (ShopBean shopBean : shopBeanList) {
                        shopBean.setType(2);
                        shopBean.setSelect(2);
                    }
                    // 全部类型 1
                    ShopBean shopBean = new ShopBean();
                    shopBean.setShop_name("全部数据");
                    shopBean.setShop_id(null);
                    shopBean.setType(1);
                    shopBean.setSelect(1);
                    // Added before the shops, so it sits at index 0 of the list handed to the
                    // popup.
                    mListBeans.add(shopBean);
                    // 我的店铺
                    mListBeans.addAll(shopBeanList);
                    mShopListPop.setRecyclerData(mListBeans);
                    // The first load always covers all shops, which matches the all-data entry
                    // marked selected above and the title set in onCreate.
                    getTotal(null);
                }
            }
        });
    }


    /**
     * 没有数据展示
     */
    public void setNoDataView(boolean bo) {
        // true shows only the no-data panel and false shows only the data panel; the two are never
        // visible together.
        mNoData.setVisibility(bo ? View.VISIBLE : View.GONE);
        mData.setVisibility(bo ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取销售数据统计
     */
    public void getTotal(String shopId) {
        // Stored before the request so the success callback and later refreshes see the filter of
        // the newest call.
        mShopId = shopId;
        // Pre-incrementing gives this call a number larger than any earlier one, and the final
        // local keeps it for the callbacks after the field moves on.
        final int request = ++mTotalRequest;
        // The list is rebuilt on every request, and the adapter is notified when it is cleared
        // and again when the last request in the chain succeeds.
        mDataStatisticdListBeans.clear();
        mAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        // A null or empty id leaves shop_id out of the map; that is how the figures for all shops
        // are requested.
        if (!StringUtils.isEmpty(shopId)) {
            map.put("shop_id", shopId);
        }
        ShopApi.getTotal(map, new DefaultObserver<SellDataStatisticBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
                // Failure only stops the refresh indicator, and the list stays empty after the
                // clear above.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(SellDataStatisticBean sellDataStatisticBean) {
                // A newer getTotal has started since this request was sent, so this response is
                // discarded and the list is left to that newer call.
                if (request != mTotalRequest) {
                    return;
                }
                ShopDataStatisticBean shopDataStatisticBean = new ShopDataStatisticBean();
                shopDataStatisticBean.setSellDataStatisticBean(sellDataStatisticBean);
                shopDataStatisticBean.setType(1);
                // The sales item, tagged type 1, is always the first entry, because the list was
                // just cleared and finance is requested only after this point.
                mDataStatisticdListBeans.add(shopDataStatisticBean);
                // 全部才显示财务统计
                if (TextUtils.isEmpty(mShopId)) {
                    // In this branch the adapter update and the refresh indicator are left to
                    // getFinance, which ends the chain.
                    getFinance(shopId);
                } else {
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * 获取财务数据统计
     */
    public void getFinance(String shopId) {
        // Reads the counter without incrementing it. This ties the finance response to the
        // getTotal request that started it, and the response is dropped together with that request
        // once a newer one begins.
        final int request = mTotalRequest;
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(shopId)) {
            map.put("shop_id", shopId);
        }
        ShopApi.getFinance(map, new DefaultObserver<FinanceDataStatisticBean>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.d(msg);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(FinanceDataStatisticBean financeDataStatisticBean) {
                if (request != mTotalRequest) {
                    return;
                }
                ShopDataStatisticBean shopDataStatisticBean = new ShopDataStatisticBean();
                shopDataStatisticBean.setFinanceDataStatisticBean(financeDataStatisticBean);
                shopDataStatisticBean.setType(2);
                // Appended after the sales item and tagged type 2; the adapter is then refreshed
                // once for both items.
                mDataStatisticdListBeans.add(shopDataStatisticBean);
                mAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
