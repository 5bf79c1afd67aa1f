/*
 * Shows sales totals on the overview by the same two-step path as the money overview: the shop
 * list first, then the sales totals only when at least one shop exists. Unlike that fragment,
 * bindView here calls getResq itself right after initView, so loading starts as soon as the view
 * is bound. A missing or empty shop list and any failed request clear the adapter and show the
 * empty view that leads to shop binding. A successful totals call with no result leaves the
 * current rows as they are.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.BindShopActivity;
import com.bravivio.im.fragment.onlineshop.adapter.SalesDatasAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.SalesOverviewBean;
import com.bravivio.tt.retrofit.model.shop.ShopListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * describe　　　这个是概览里包含的销售数据
 */
public class SaleDatasFragment extends BaseFragment {
    //总览消息
    private List<SalesOverviewBean.ResultBean> list = new ArrayList<>();
    //适配器
    private SalesDatasAdapter overviewCommonAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View emptyView;


    /**
     * Valid only after bindView, since the adapter is created in initView.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        //绑定主导航栏对应的bean
        overviewCommonAdapter.setAppContentBean(appContentBean);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sale_data;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        RxBus.get().register(this);
        initView();
        // Runs after initView because its callbacks use the adapter and the empty view created
        // there.
        getResq();
    }


    /**
     * 初始化数据和绑定
     */
    public void initView() {
        overviewCommonAdapter = new SalesDatasAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses plain setAdapter here, where the money overview uses bindToRecyclerView.
        recycler.setAdapter(overviewCommonAdapter);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView txt_adddianpu = emptyView.findViewById(R.id.txt_adddianpu);
        txt_adddianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view's add-shop text opens the shop binding screen.
                BindShopActivity.open(getContext());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus registration made in bindView.
        RxBus.get().unregister(this);
    }

    @Override
    public void getResq() {
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {

            @Override
            public void onFail(int code, String msg) {
                // The null check covers a failure reported before initView has built the adapter.
                if (overviewCommonAdapter != null) {
                    overviewCommonAdapter.setNewData(new ArrayList<>());
                    overviewCommonAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onSuccess(ShopListBean shopListBean) {
                if (shopListBean == null || shopListBean.getResult() == null
                        || shopListBean.getResult().getShops() == null
                        || shopListBean.getResult().getShops().isEmpty()) {
                    // With no shop, no totals request is made, and the empty view offers the
                    // binding screen instead.
                    overviewCommonAdapter.setNewData(new ArrayList<>());
                    overviewCommonAdapter.setEmptyView(emptyView);
                    return;
                }
                getSaleTotals();
            }
        });
    }

    private void getSaleTotals() {
        ShopApi.getSaleTotals(new DefaultObserver<SalesOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (overviewCommonAdapter != null) {
                    overviewCommonAdapter.setNewData(new ArrayList<>());
                    overviewCommonAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onSuccess(SalesOverviewBean salesOverviewBean) {

                if (salesOverviewBean == null || salesOverviewBean.getResult() == null) {
                    // A response without a result returns without touching the adapter, so rows
                    // from the last good load stay on screen.
                    return;
                }
                List<SalesOverviewBean.ResultBean> list = new ArrayList<>();
                // The single totals object is wrapped in a one-item list because the adapter takes
                // a list.
                list.add(salesOverviewBean.getResult());
                overviewCommonAdapter.setNewData(list);
            }
        });
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}
