/*
 * Shows a paged, searchable customer list for a time range that the launching screen passes in its
 * extras. initData wires the list, reads that range and makes the first request. The typing,
 * pull-to-refresh and load-more listeners change the search key or page number and then call
 * requestCustomerList, and a tapped row opens the detail screen with its customer id. Every
 * request carries a sequence number, so only the reply to the newest request touches the shared
 * page number and the views.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomerListAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CustomerListBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.CustomerDetailActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Paging and search state live in fields that the listeners change and the request callbacks read,
 * so the UI thread keeps them consistent.
 */
public class CustomerListActivity extends BaseActivity {
    @BindView(R.id.status_layout)
    StatusFrameLayout statusLayout;
    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ry_rank)
    RecyclerView ryRank;
    /**
     * 客户 adapter
     */
    private CustomerListAdapter mCustomerListAdapter;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 时间类型
     */
    private String dateType;

    /**
     * Sent unchanged with the time values as one more request filter.
     */
    private String type;
    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * 每页多少条
     */
    private int pageSize = 20;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Null while the search box is empty, so the request is then sent with no key.
     */
    private String searchKey = null;

    /**
     * 最近一次请求的序号
     */
    private int requestSeq = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected void initData() {
        super.initData();
        mCustomerListAdapter = new CustomerListAdapter();
        ryRank.setLayoutManager(new LinearLayoutManager(this));
        ryRank.setAdapter(mCustomerListAdapter);
        Bundle bundleData = getIntent().getExtras();
        // Without extras no request is made and no loading state is shown, but the listeners are
        // still attached, so typing or pulling down can still load the list.
        if (bundleData != null) {
            beginTime = bundleData.getString(Constants.BUNDLE_BEGIN);
            endTime = bundleData.getString(Constants.BUNDLE_END);
            dateType = bundleData.getString(Constants.BUNDLE_DATE_TYPE);
            type = bundleData.getString(Constants.BUNDLE_TYPE);
            requestCustomerList();
            statusLayout.showLoadingContent();
        }
        initListener();
    }

    private void initListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A changed search replaces the whole list, so paging restarts at 1. Every
                // keystroke starts its own request, and the sequence check drops replies to the
                // older ones.
                pageNo = 1;
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchKey = editable.toString();
                } else {
                    searchKey = null;
                }
                statusLayout.showLoadingContent();
                requestCustomerList();
            }
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            requestCustomerList();

        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. onFail steps it back, so the next load-more
            // asks for the same page again.
            pageNo++;
            requestCustomerList();
        });
        mCustomerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, and only the customer id is
                // handed to the detail screen.
                bundle.putInt(Constants.BUNDLE_ID, mCustomerListAdapter.getData().get(position).getCustomerId());
                ActivityUtils.startActivity(bundle, CustomerDetailActivity.class);
            }
        });

    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The left button closes this screen, and the right button does nothing.
        toolbarTitle.setTitleName("客户列表", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * 请求客户列表
     */
    private void requestCustomerList() {
        // Tags this request as the newest. For example, typing "ab" sends request 1 and then
        // request 2. If the reply to 1 comes back after request 2 was sent, it no longer matches
        // and is ignored.
        final int seq = ++requestSeq;
        HttpCompanyApi.requestCustomerList(searchKey, pageNo, pageSize, beginTime, endTime, dateType,type, new DefaultObserver<CustomerListBean>() {
            @Override
            public void onFail(int i, String s) {
                // A stale reply also leaves the refresh spinner alone, because the newer request
                // will finish it.
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 means a refresh or a new search. Any later page is a load-more whose page
                // number must be rolled back.
                if (pageNo == 1) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                    pageNo--;
                }
                statusLayout.showContent();

            }

            @Override
            public void onSuccess(CustomerListBean customerListBean) {
                if (seq != requestSeq) {
                    return;
                }
                if (customerListBean.getContent() != null && customerListBean.getContent().getData() != null) {
                    // The count comes from the server's total, not from the number of rows loaded
                    // so far.
                    tvCount.setText("共" + customerListBean.getContent().getTotal() + "人");
                    ryRank.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.VISIBLE);
                    if (pageNo == 1) {
                        refresh.finishRefresh();
                        // Page 1 replaces the adapter's rows, while later pages are appended
                        // through addData.
                        mCustomerListAdapter.setNewData(customerListBean.getContent().getData());
                        if (customerListBean.getContent().getData().size() == 0) {
                            statusLayout.showEmptyContent();
                        } else {
                            statusLayout.showContent();
                        }
                    } else {
                        statusLayout.showContent();
                        refresh.finishLoadMore();
                        mCustomerListAdapter.addData(customerListBean.getContent().getData());
                    }
                    // A short page marks the end of the data. With pageSize 20, a reply holding 13
                    // rows turns off further load-more, and this holds on page 1 as well.
                    if (customerListBean.getContent().getData().size() < pageSize) {
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A reply missing content or its data list shows the empty state for page 1;
                    // on later pages the rows already loaded stay shown.
                    if (pageNo == 1) {
                        refresh.finishRefresh();
                        statusLayout.showEmptyContent();
                    } else {
                        refresh.finishLoadMore();
                        statusLayout.showContent();
                    }
                }
            }
        });

    }
}
