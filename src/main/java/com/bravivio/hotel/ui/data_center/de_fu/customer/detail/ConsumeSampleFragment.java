/*
 * Shows a customer's sampling records as a table whose six-column header scrolls sideways in step
 * with every data row. bindView gives the header list and the row list their own adapters.
 * Horizontal offsets then travel both ways: header scrolls are pushed to each row's
 * stockScrollView, and row scrolls reported by the detail adapter through onConsumeSampleScrollTo
 * move the header. Rows load only when updateData is called with arguments holding the customer
 * id, and the response handler drops results whenever the views are not bound.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ConsumeSampleDetailAdapter;
import com.bravivio.hotel.adapter.ConsumeSampleTabAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsumeSampleFragment extends BaseFragment implements ConsumeSampleDetailAdapter.OnConsumeSampleTabScrollViewListener {
    @BindView(R.id.statusCustomerSample)
    StatusLinearLayout statusCustomerSample;

    /**
     * Customer id taken from the arguments; it stays empty until updateData runs, and becomes null
     * if the arguments lack the key.
     */
    private String id = "";

    private ConsumeSampleTabAdapter mConsumeSampleTabAdapter;

    private ConsumeSampleDetailAdapter mConsumeSampleDetailAdapter;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.saleable_rv)
    RecyclerView saleable_rv;

    /**
     * Header column titles in display order; each becomes one cell of the horizontal header list.
     */
    private String[] sampleTitles = {"客户需求", "功效类别", "销售渠道", "期望供样时间", "负责人", "工程师名称"
    };

    /**
     * Rows shown by the detail adapter, which receives this list at construction; each successful
     * load refills it in place rather than replacing it.
     */
    private List<CustomerSampleBean.ContentDTO> mCustomerSample = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_customer_sample;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mConsumeSampleTabAdapter = new ConsumeSampleTabAdapter();
        mConsumeSampleDetailAdapter = new ConsumeSampleDetailAdapter(mCustomerSample);
        // Registers this fragment so a row's horizontal scroll can be mirrored onto the header
        // through onConsumeSampleScrollTo.
        mConsumeSampleDetailAdapter.setOnTabScrollViewListener(this);

        headRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mConsumeSampleTabAdapter);
        mConsumeSampleTabAdapter.setNewData(Arrays.asList(sampleTitles));

        saleable_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        saleable_rv.setHasFixedSize(true);
        saleable_rv.setNestedScrollingEnabled(false);
        saleable_rv.setAdapter(mConsumeSampleDetailAdapter);

        // Dragging the header moves every held row's scroll view to the same x, with y forced to 0
        // so rows only move sideways.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                List<BaseViewHolder> mRecyclerViewHolders = mConsumeSampleDetailAdapter.getRecyclerViewHolder();
                for (BaseViewHolder mRecyclerViewHolder : mRecyclerViewHolders) {
                    mRecyclerViewHolder.getView(R.id.stockScrollView).scrollTo(x, 0);
                }
            }
        });
        // On vertical scroll, rows that come into view may sit at an older offset, so every held
        // row is re-aligned to the adapter's getOffestX value.
        saleable_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<BaseViewHolder> mRecyclerViewHolders = mConsumeSampleDetailAdapter.getRecyclerViewHolder();
                for (BaseViewHolder mRecyclerViewHolder : mRecyclerViewHolders) {
                    mRecyclerViewHolder.getView(R.id.stockScrollView).scrollTo(mConsumeSampleDetailAdapter.getOffestX(), 0);
                }
            }
        });
    }

    /**
     * Reads the id from the arguments and starts the request; without arguments nothing is loaded.
     */
    public void updateData() {
        if (getArguments() != null) {
            id = getArguments().getString(Constants.BUNDLE_ID);
            requestCustomerSample();
        }
    }

    private void requestCustomerSample() {
        HotelApi.requestCustomerSample(id, new DefaultObserver<CustomerSampleBean>() {
            @Override
            public void onSuccess(CustomerSampleBean customerSampleBean) {
                // The response can arrive after the views are unbound or before bindView has run,
                // so the update is dropped when either is missing.
                if (statusCustomerSample == null || mConsumeSampleDetailAdapter == null) {
                    return;
                }
                // A null or empty content list switches to the empty state and leaves any earlier
                // rows in mCustomerSample untouched.
                if (customerSampleBean.getContent() == null || customerSampleBean.getContent().size() == 0) {
                    statusCustomerSample.showEmptyContent();
                } else {
                    statusCustomerSample.showContent();
                    mCustomerSample.clear();
                    mCustomerSample.addAll(customerSampleBean.getContent());
                    mConsumeSampleDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String errorMessage) {

            }
        });
    }

    /**
     * Called by the detail adapter when a row scrolls; only x is copied, so the header stays level
     * with the rows.
     */
    @Override
    public void onConsumeSampleScrollTo(int x, int y) {
        if (headScrollView != null) {
            headScrollView.scrollTo(x, 0);
        }
    }

}
