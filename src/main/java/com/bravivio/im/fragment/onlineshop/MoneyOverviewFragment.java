/*
 * Shows the account money overview for the user's shops, or an empty view that leads to shop
 * binding. bindView registers with RxBus and builds the adapter and the empty view. getResq first
 * asks for the shop list and requests the account overview only when at least one shop exists. The
 * single overview result is wrapped in a one-item list for the adapter, and each failure or empty
 * answer along the way clears the adapter and shows the empty view.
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
import com.bravivio.im.fragment.onlineshop.adapter.MoneyOverviewAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AcountOverviewDeatilBean;
import com.bravivio.tt.retrofit.model.shop.ShopListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class MoneyOverviewFragment extends BaseFragment {
    //总览消息

    private List<AcountOverviewDeatilBean.ResultBean> list = new ArrayList<>();
    //适配器
    private MoneyOverviewAdapter moneyOverviewAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Inflated once in initView and reused for every empty or failed state.
     */
    private View emptyView;

    /**
     * Must be called after bindView, because the adapter is created there and is null until then.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        //绑定主导航栏对应的bean
        moneyOverviewAdapter.setAppContentBean(appContentBean);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_money_overview;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        RxBus.get().register(this);
        initView();
    }


    /**
     * 初始化View的相关信息
     */
    public void initView() {
        moneyOverviewAdapter = new MoneyOverviewAdapter(list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // bindToRecyclerView attaches the adapter to the recycler itself, so no separate
        // setAdapter call is made.
        moneyOverviewAdapter.bindToRecyclerView(recycler);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView txt_adddianpu = emptyView.findViewById(R.id.txt_adddianpu);
        txt_adddianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the add-shop text in the empty view opens the shop binding screen.
                BindShopActivity.open(getContext());
            }
        });
    }

    @Override
    public void getResq() {

        // Two chained requests: the overview is fetched only after the shop list comes back
        // non-empty.
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {

            @Override
            public void onFail(int code, String msg) {
                moneyOverviewAdapter.setNewData(new ArrayList<>());
                moneyOverviewAdapter.setEmptyView(emptyView);
            }

            @Override
            public void onSuccess(ShopListBean shopListBean) {

                // A null response, a null result, a null shop list and an empty shop list all
                // count as having no shop.
                if (shopListBean == null || shopListBean.getResult() == null
                        || shopListBean.getResult().getShops() == null
                        || shopListBean.getResult().getShops().isEmpty()) {
                    moneyOverviewAdapter.setNewData(new ArrayList<>());
                    moneyOverviewAdapter.setEmptyView(emptyView);
                    moneyOverviewAdapter.notifyDataSetChanged();
                    return;
                }
                getMoneyOverview();
            }
        });
    }

    private void getMoneyOverview() {
        ShopApi.getAccountOverviewForDetail(new DefaultObserver<AcountOverviewDeatilBean>() {

            @Override
            public void onFail(int code, String msg) {
                moneyOverviewAdapter.setNewData(new ArrayList<>());
                moneyOverviewAdapter.setEmptyView(emptyView);
            }

            @Override
            public void onSuccess(AcountOverviewDeatilBean acountOverviewDeatilBean) {
                if (acountOverviewDeatilBean == null || acountOverviewDeatilBean.getResult() == null) {
                    moneyOverviewAdapter.setNewData(new ArrayList<>());
                    moneyOverviewAdapter.setEmptyView(emptyView);
                    return;
                }
                // The server returns one overview object, so it is wrapped in a single-item list
                // for the adapter; this local list shadows the field of the same name.
                List<AcountOverviewDeatilBean.ResultBean> list = new ArrayList<>();
                list.add(acountOverviewDeatilBean.getResult());
                moneyOverviewAdapter.setNewData(list);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus registration made in bindView.
        RxBus.get().unregister(this);
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}
