/*
 * Shows a paged, pull-to-refresh list of stock-warning items fetched from the shop API.
 * onCreateView binds the views, wires the refresh and load-more listeners in initViews, then
 * requests the first page. Both listeners go through getStockList, which builds the page query; a
 * success goes to handlerStockList, and a failure rolls the paging back and shows a toast.
 * handlerStockList merges or replaces mDatas, pushes it into the adapter and decides whether
 * another page may be requested.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.im.activity.onlineshop.adpater.StockSnapshotAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.StockSnapshopListBean;
import com.bravivio.tt.retrofit.model.shop.StockWarningResultBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

public class StockWarningFragment extends Fragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.bravivio.hotel.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StockSnapshotAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * 1-based page index: raised before each load-more request, lowered again if that request
     * fails, and reset to 1 by every refresh.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * List handed to the adapter; a refresh replaces this reference with the list returned by the
     * server.
     */
    private List<StockSnapshopListBean> mDatas = new ArrayList<>();
    private View inflate;
    /**
     * Value sent as warning_type; when it is 0 or less the request carries no filter.
     */
    private int type = 0;
    /**
     * The type travels in the arguments Bundle so that onCreate can read it back.
     */
    public static StockWarningFragment newInstance(int type) {
        StockWarningFragment fragment = new StockWarningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (this.getArguments() != null) {
            // With arguments present but no "type" key the fallback is 1; with no arguments at all
            // the field keeps 0, so no filter is sent.
            this.type = this.getArguments().getInt("type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(com.bravivio.hotel.R.layout.fragment_stock_warning, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initViews(inflate);
        // The first load is a refresh, so page is reset to 1.
        getStockList(false);
        return inflate;
    }


    private void initViews(View view) {
        swipeRefreshLayout.setColorSchemeResources(com.bravivio.hotel.R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStockList(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));

        recyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new StockSnapshotAdapter(mDatas);
        mAdapter.setType(1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignores callbacks that arrive after loadMoreEnd has switched load-more off.
                if (!mAdapter.isLoadMoreEnable()) return;
                getStockList(true);
            }
        },recyclerView);
    }

    private void getStockList(boolean isLoadmore) {
        // Example: after two load-mores page is 3; a pull-to-refresh sets it back to 1.
        if (isLoadmore) page++;
        else page = 1;

            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("size", pageSize);
            if (type>0){
                map.put("warning_type", type);
            }
            ShopApi.getStockWarningList(map, new DefaultObserver<StockWarningResultBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                    // ButterKnife clears bound fields on unbind, so a response that arrives after
                    // onDestroyView stops here before it touches views.
                    if (swipeRefreshLayout == null) return;
                    if (isLoadmore) {
                        // Undoes the earlier increment, so the next load-more asks for the same
                        // page again.
                        page--;
                        mAdapter.loadMoreComplete();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    initEmptyView();
                }

                @Override
                public void onSuccess(StockWarningResultBean stockInBean) {
                    if (swipeRefreshLayout == null) return;
                    int total = stockInBean.getResult().getTotal();
                    List<StockSnapshopListBean> datas =stockInBean.getResult().getData();
                    handlerStockList(isLoadmore, total, datas);
                }
            });

    }

    private void handlerStockList(boolean isLoadmore, int total, List<StockSnapshopListBean> datas) {

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (isLoadmore) {
            if (datas != null) {
                mDatas.addAll(datas);
            }
        } else {
            // The server's list object becomes the backing list itself; the null check below
            // covers a response with no data field.
            mDatas = datas;

        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mAdapter.replaceData(mDatas);
        // Load-more stays open only while fewer items than total are held and the last page came
        // back full. Example: total 45, pageSize 20: after page 2 the list holds 40 (< 45) with a
        // full page, so loading continues; page 3 returns 5 items, so loadMoreEnd is called.
        if(mDatas.size() < total && datas!=null&&datas.size()==pageSize){
            mAdapter.loadMoreComplete();
        }else {

            mAdapter.loadMoreEnd();
        }

        initEmptyView();

    }

    private void initEmptyView() {


        // The placeholder is built only once; later calls leave it as it is, and the adapter shows
        // it whenever the list is empty.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(com.bravivio.hotel.R.layout.adapter_inventory_manager_no_data, recyclerView);
            // Clears the placeholder root's background.
            mAdapter.getEmptyView().findViewById(com.bravivio.hotel.R.id.no_date_root).setBackground(null);
            TextView txt_no_data = mAdapter.getEmptyView().findViewById(com.bravivio.hotel.R.id.txt_no_data);
            if (txt_no_data != null) {
                txt_no_data.setText("库存健康\n没有需要预警的商品");
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings here because the view is torn down; the next onCreateView
        // binds again.
        unbinder.unbind();
    }

}
