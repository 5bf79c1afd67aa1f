/*
 * Shows one customer's dynamic records in a pull-to-refresh list. The host calls updateData, which
 * reads the customer id from the fragment arguments and requests the records. Pulling down repeats
 * the same request with the stored id. Each non-empty response replaces the whole adapter list
 * through setNewData, and load-more is switched off.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.enlogy.statusview.StatusLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ConsumeDynamicAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CustomerDynamicBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ConsumeDynamicFragment extends BaseFragment {

    private ConsumeDynamicAdapter mConsumeRecordAdapter;

    @BindView(R.id.statusCustomerDynamic)
    StatusLinearLayout statusCustomerDynamic;

    @BindView(R.id.ryCustomerDynamic)
    RecyclerView ryCustomerDynamic;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refresh;

    private String id = "";

    private int mPageNo = 1;
    private final int pageSize = 20;
    private int pages = 1;
    private int currentYearIndex = 0;
    private final List<Integer> yearList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_customer_dynamic;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // bindView only wires the list and the refresh listener; no data is requested until
        // updateData is called.
        mConsumeRecordAdapter = new ConsumeDynamicAdapter();
        ryCustomerDynamic.setNestedScrollingEnabled(false);
        ryCustomerDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        ryCustomerDynamic.setAdapter(mConsumeRecordAdapter);

        // A pull-down reuses the id stored by the last updateData call.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestCustomerDynamic();
            }
        });


        refresh.setEnableLoadMore(false);
    }

    /**
     * Without arguments nothing is requested, and the list keeps whatever it already showed.
     */
    public void updateData() {
        if (getArguments() != null) {
            id = getArguments().getString(Constants.BUNDLE_ID);
            requestCustomerDynamic();
        }
    }

    private void requestCustomerDynamic() {
        HotelApi.getDeFuCustomerDynamic(id, new DefaultObserver<CustomerDynamicBean>() {
            @Override
            public void onFail(int status, String message) {
                // On failure only the refresh spinner is stopped; the status view and existing
                // rows stay as they were.
                refresh.finishRefresh();
            }

            @Override
            public void onSuccess(CustomerDynamicBean customerDynamicBean) {
                // Finishing the refresh first makes the spinner stop on the empty path too.
                refresh.finishRefresh();
                // For a null or empty list, the empty view is shown but the adapter is not given
                // new data, so earlier rows stay in it.
                if (customerDynamicBean.getContent() == null || customerDynamicBean.getContent().size() == 0) {
                    statusCustomerDynamic.showEmptyContent();
                    return;
                }
                statusCustomerDynamic.showContent();
                mConsumeRecordAdapter.setNewData(customerDynamicBean.getContent());
            }
        });
    }


}
