/*
 * Shows one customer's sales records as a table. A horizontal header list holds four fixed column
 * titles, and each row of the vertical list has its own horizontal scroll view. The fragment keeps
 * the header and the rows at the same horizontal offset whichever one scrolls: the header's
 * listener moves every row, the row adapter reports row scrolls through onConsumeSampleScrollTo to
 * move the header, and vertical scrolls re-apply the adapter's stored offset. updateData reads the
 * customer id from the arguments and loads rows into the list shared with the adapter.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ConsumeSalesDetailAdapter;
import com.bravivio.hotel.adapter.ConsumeSalesTabAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CustomerSalesBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsumeSalesFragment extends BaseFragment implements ConsumeSalesDetailAdapter.OnConsumeSampleTabScrollViewListener {

    private ConsumeSalesDetailAdapter mConsumeSampleDetailAdapter;
    private ConsumeSalesTabAdapter mConsumeSampleTabAdapter;
    @BindView(R.id.saleable_rv)
    RecyclerView saleable_rv;

    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;

    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;

    @BindView(R.id.statusCustomerSample)
    StatusLinearLayout statusCustomerSample;

    private String id = "";
    /**
     * These four strings are the header list's entire data, set once in bindView.
     */
    private String[] sampleTitles = {"销售订单金额", "产品类别", "负责人", "所属部门"};

    /**
     * This list is handed to the row adapter's constructor and later refilled in place, which is
     * why the request path clears and adds to it rather than assigning a new list.
     */
    private List<CustomerSalesBean.ContentDTO> mCustomerSample = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_customer_sales;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mConsumeSampleTabAdapter = new ConsumeSalesTabAdapter();
        mConsumeSampleDetailAdapter = new ConsumeSalesDetailAdapter(mCustomerSample);

        // Registering this fragment lets the adapter call onConsumeSampleScrollTo when a row is
        // scrolled sideways.
        mConsumeSampleDetailAdapter.setOnTabScrollViewListener(this);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mConsumeSampleTabAdapter);
        mConsumeSampleTabAdapter.setNewData(Arrays.asList(sampleTitles));

        // 销售
        saleable_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        saleable_rv.setHasFixedSize(true);
        saleable_rv.setNestedScrollingEnabled(false);
        saleable_rv.setAdapter(mConsumeSampleDetailAdapter);

        // Scrolling the header moves every row scroll view the adapter holds to the same x, with y
        // fixed at 0.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldxY, int oldy) {
                for (BaseViewHolder holder : mConsumeSampleDetailAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView)
                            .scrollTo(x, 0);
                }
            }
        });


        // Every vertical scroll step re-applies the adapter's stored x offset to each held row.
        // Rows bound during the scroll then line up with the rest and the header.
        saleable_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder holder : mConsumeSampleDetailAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(mConsumeSampleDetailAdapter.getOffestX(), 0);
                }
            }
        });
    }

    /**
     * Without arguments nothing is requested.
     */
    public void updateData() {
        if (getArguments() != null) {
            id = getArguments().getString(Constants.BUNDLE_ID);
            requestCustomerSales();
        }
    }


    private void requestCustomerSales() {
        HotelApi.requestCustomerSales(id, new DefaultObserver<CustomerSalesBean>() {
            @Override
            public void onFail(int status, String message) {

            }

            @Override
            public void onSuccess(CustomerSalesBean customerSalesBean) {
                // A null or empty list shows the empty view and leaves mCustomerSample with its
                // previous rows.
                if (customerSalesBean.getContent() == null || customerSalesBean.getContent().size() == 0) {
                    statusCustomerSample.showEmptyContent();
                    return;
                }
                statusCustomerSample.showContent();
                // The shared list is cleared and refilled, and notifyDataSetChanged then tells the
                // row adapter to redraw from it.
                mCustomerSample.clear();
                mCustomerSample.addAll(customerSalesBean.getContent());
                mConsumeSampleDetailAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Only the x offset is mirrored; the header is always kept at y 0.
     */
    @Override
    public void onConsumeSampleScrollTo(int scrollX, int scrollY) {
        if (null != headScrollView) {
            headScrollView.scrollTo(scrollX, 0);
        }
    }
}
