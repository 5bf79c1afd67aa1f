/*
 * Shows one stock-in or stock-out document as a header, an item list and a footer, and lets the
 * user pull down to reload it. Callers start it through openIn or openOut, which put the direction
 * enum and the document id into the Intent. initView reads them back, sets up the views and makes
 * the first request, and getDatas feeds each response into the header, footer and adapter. A
 * response that is null, carries a nonzero error code or has no result resets all three to empty;
 * a failed request only stops the refresh spinner.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.onlineshop.adpater.StockDetailAdapter;
import com.bravivio.im.activity.onlineshop.view.StockDetailFooterView;
import com.bravivio.im.activity.onlineshop.view.StockDetailHeaderView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.StockDetailBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

public class StockDetailActivity extends BaseActivity {
    @BindView(com.bravivio.hotel.R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private StockType mType;
    private String mStockId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private StockDetailAdapter mAdapter;
    private StockDetailHeaderView mHeadView;
    private StockDetailFooterView mFooterView;

    /**
     * Direction of the document. It travels as a Serializable extra, and its ordinal is used as
     * the page style, so in gives 0 and out gives 1; reordering the constants changes that style.
     */
    public enum StockType {
        in,
        out,
    }

    /**
     * Both launchers differ only in the enum they store, and the "type" and "stockId" keys must
     * match what initView reads.
     */
    public static void openIn(Context context, String stockId) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("type", StockType.in);
        intent.putExtra("stockId", stockId);
        context.startActivity(intent);
    }

    public static void openOut(Context context, String stockId) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("type", StockType.out);
        intent.putExtra("stockId", stockId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_storage_detail;
    }

    private void setTitleValue() {
        // Any value other than in, including a missing one, gets the stock-out title.
        if (mType == StockType.in) {
            setTitle("入库单");
        } else {
            setTitle("出库单");
        }
    }

    private void initView() {
        mType = (StockType) getIntent().getSerializableExtra("type");
        mStockId = getIntent().getStringExtra("stockId");
        setTitleValue();
        mHeadView = new StockDetailHeaderView(this);
        mHeadView.setPageStyle(mType.ordinal());
        mFooterView = new StockDetailFooterView(this);
        mFooterView.setPageStyle(mType.ordinal());
        mAdapter = new StockDetailAdapter(this, new ArrayList<>());
        // The header goes at index 0 and the footer after the items, so setNewData later replaces
        // only the rows between them.
        mAdapter.addHeaderView(mHeadView,0);
        mAdapter.addFooterView(mFooterView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        //获取数据
        mSwipeRefreshLayout.setColorSchemeResources(com.bravivio.hotel.R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same request, and both callbacks turn the spinner
                // off.
                getDatas();
            }
        });
        // The first load shows a progress dialog instead of the swipe spinner.
        MyProgressUtil.showProgress(this);
        getDatas();
    }

    private void getDatas() {
        // Turns the enum into the query string the API expects: in becomes "in", and anything
        // else, including null, becomes "out".
        String type = "out";
        if (mType == StockType.in) {
            type = "in";
        }
        ShopApi.getStockDetail(type, mStockId, new DefaultObserver<StockDetailBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(StockDetailBean stockDetailBean) {
                // The spinner is stopped first so that it ends on every success path, including
                // the early returns below.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (stockDetailBean == null) {
                    setEmptyData();
                    return;
                }
                // A nonzero error_code is treated as failure: the screen is cleared and the
                // server's message is shown as a toast.
                if (stockDetailBean.getError_code() != 0) {
                    setEmptyData();
                    ToastUtils.showToast(stockDetailBean.getMsg());
                } else {
                    if (stockDetailBean.getResult() != null) {
                        mHeadView.setData(stockDetailBean.getResult());
                        mFooterView.setData(stockDetailBean.getResult());
                        List<StockDetailBean.ResultBean.DatasBean> skuList = stockDetailBean.getResult().getDatas();
                        // A null or empty item list clears the items the adapter already shows.
                        mAdapter.setNewData(skuList != null ? skuList : new ArrayList<>());

                    } else {
                        // Header and footer get a blank ResultBean rather than null, the same
                        // reset that setEmptyData performs.
                        mHeadView.setData(new StockDetailBean.ResultBean());
                        mFooterView.setData(new StockDetailBean.ResultBean());
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            }
        });
    }

    /**
     * This resets the header and footer to an empty ResultBean and clears the item list.
     */
    private void setEmptyData() {
        mHeadView.setData(new StockDetailBean.ResultBean());
        mFooterView.setData(new StockDetailBean.ResultBean());
        mAdapter.setNewData(new ArrayList<>());
    }
}
