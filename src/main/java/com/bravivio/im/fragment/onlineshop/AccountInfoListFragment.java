/*
 * Shows a paged list of account flow records grouped under sticky date headers, and passes each
 * first-page result to a listener. A full load starts with getResq: it asks the shop list whether
 * any shop is bound, stores the answer in mIsHasShop, then requests page 1 of records with the
 * stored account id and date. Load-more calls getMoreDatas, which fetches the next page with the
 * same filters. The page counter, the filters and the list field are shared by all requests, and
 * each request records the page it was sent for so that a late reply for a page that is no longer
 * current is ignored.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.BindShopActivity;
import com.bravivio.im.adapter.AccountFlowAdapter;
import com.bravivio.im.widget.AdapterLoadMoreView;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AccountRecordsBean;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.bravivio.tt.retrofit.model.shop.ShopListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfoListFragment extends BaseFragment {
    /**
     * Number of records per page, sent as the "size" parameter.
     */
    private static final int PAGE_SIZE = 20;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * One-based page of the latest request; every refresh resets it to 1 and a failed later page
     * moves it back.
     */
    private int page = 1;

    private AccountFlowAdapter mAccountFlowAdapter;
    /**
     * Holds the adapter's data after each successful load; the sticky header listener reads row
     * dates from it by position.
     */
    private List<AssetRecordsDetailsBean> list;

    private PowerfulStickyDecoration decoration;

    /**
     * Set by getResq from the shop list reply; when false, record replies reach the listener but
     * leave the list untouched.
     */
    private boolean mIsHasShop;

    /**
     * One empty view offers to bind a shop, the other offers a retry.
     */
    private View mNoBindEmptyView, mNoDataEmptyView;

    /**
     * Records filters; an id of 0 or an empty date leaves that filter out of the query.
     */
    private int mAccountId = 0;
    private String mDate = "";

    /**
     * Forwards to the adapter, so it works only after initView has created it.
     */
    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        mAccountFlowAdapter.setAppContentBean(appContentBean);
    }

    public void setIsOnShopLine(boolean isOnLine) {
        mAccountFlowAdapter.setOnShopWorkLine(isOnLine);
    }

    private OnLoadDataListener listener;

    public void setListener(OnLoadDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_account_list;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();
    }



    private void initView() {
        // Arguments are optional; a missing "accountId" gives 0, which leaves the account filter
        // off.
        if (getArguments() != null) {
            mAccountId = getArguments().getInt("accountId");
            mDate = getArguments().getString("date");
        }
        PowerGroupListener groupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // A row's header name is its formatted date, so consecutive rows with the same
                // name share one sticky header; positions past the end get null.
                if (list != null && (list.size() > position)) {
                    String name = DateUtil.formateStringDate(list.get(position).getDate());
                    name = name == null ? "" : name;
                    return name.trim();
                } else {
                    return null;
                }
            }

            @Override
            public View getGroupView(int position) {
                if (list != null && (list.size() > position)) {
                    View view = getLayoutInflater().inflate(R.layout.adapter_account_item_date, null, false);
                    TextView date_tv = view.findViewById(R.id.date_tv);
                    String name = DateUtil.formateStringDate(list.get(position).getDate());
                    date_tv.setText(name);
                    return view;
                } else {
                    return null;
                }
            }
        };
        // Header height is 47 dp converted to pixels for the current screen.
        decoration = PowerfulStickyDecoration.Builder.init(groupListener)
                .setGroupHeight(DisplayUtil.dp2px(getContext(), 47))
                .setCacheEnable(false)
                .setGroupBackground(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                    }
                })
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts from the list field, which holds no records until the first
        // successful load.
        mAccountFlowAdapter = new AccountFlowAdapter(list);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(decoration);
        mAccountFlowAdapter.bindToRecyclerView(mRecyclerView);
        mAccountFlowAdapter.setEnableLoadMore(false);
        mAccountFlowAdapter.disableLoadMoreIfNotFullPage();
        mAccountFlowAdapter.setLoadMoreView(new AdapterLoadMoreView());
        // Load-more goes through getMoreDatas, which advances the page and reuses the stored
        // filters.
        mAccountFlowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);

        initEmptyView();

    }

    private void initEmptyView() {
        // Shown when no shop is bound or a first load fails with nothing on screen; its link opens
        // the shop-binding screen.
        mNoBindEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_workonshop_empty, null);
        TextView addShopTv = mNoBindEmptyView.findViewById(R.id.txt_adddianpu);
        addShopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindShopActivity.open(getContext());
            }
        });
        mNoDataEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_no_data_empty, null);
        TextView reTryTv = mNoDataEmptyView.findViewById(R.id.txt_retry);
        // Retry reruns the whole load, shop check first, behind a progress dialog.
        reTryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyProgressUtil.showProgress(getContext());
                getResq();
            }
        });
    }

    /**
     * Refreshes with a new date and the current account id, going through getResq so the shop
     * check runs again.
     */
    public void getNewDatas(String date) {
        page = 1;
        mDate = date;
        getResq();
    }

    /**
     * These overloads skip the shop check and rely on the mIsHasShop value from the last getResq.
     */
    public void getNewDatas(int accountId, String date) {
        page = 1;
        getData(accountId, date);
    }

    public void getNewDatas(int accountId) {
        page = 1;
        // An empty date clears the date filter for this page and for later pages.
        getData(accountId, "");
    }

    public void getMoreDatas() {
        // The page is advanced before the request; onFail moves it back if this page is still
        // current.
        page++;
        getData();
    }

    private void getData() {
        getData(mAccountId, mDate);
    }

    private void getData(int accountId, String date) {
        // Stored so that load-more pages reuse the same filters.
        this.mAccountId = accountId;
        this.mDate = date;
        Map<String, Object> params = new HashMap<>();
        if (accountId > 0) {
            params.put("account", accountId);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        // Lets the callbacks detect a newer request: page 3 is requested, a refresh resets page to
        // 1, and the late page-3 reply sees 3 != 1 and is dropped.
        final int requestPage = page;

        ShopApi.getAccountRecords(params, new DefaultObserver<AccountRecordsBean>() {
            @Override
            public void onFail(int code, String message) {
                // Each failure reports null so the parent can stop its refresh indicator.
                if (listener != null) {
                    listener.onLoadDone(null);
                }
                if (mAccountFlowAdapter != null) {
                    // Only a failed later page that is still current is undone, so the next
                    // load-more asks for the same page again; a failed first page leaves page at
                    // 1.
                    if (requestPage > 1 && requestPage == page) {
                        page--;
                        mAccountFlowAdapter.loadMoreFail();
                    }
                    // If nothing is shown at all, the bind-shop empty view takes over.
                    if (mAccountFlowAdapter.isEmpty()) {
                        clearData();
                    }
                }
            }

            @Override
            public void onSuccess(AccountRecordsBean detailsBean) {
                if (requestPage != page) {
                    return;
                }
                boolean isRefresh = page == 1;
                // Only first-page replies reach the listener, so the totals are not sent again on
                // every load-more.
                if (listener != null && isRefresh) {
                    listener.onLoadDone(detailsBean);
                }
                // Without a bound shop, the list stays as clearData left it.
                if (!mIsHasShop) {
                    return;
                }
                // A reply without data ends paging; the no-data view appears only when the list is
                // already empty.
                if (detailsBean == null || detailsBean.getResult() == null
                        || detailsBean.getResult().getData() == null) {
                    mAccountFlowAdapter.loadMoreEnd();
                    mAccountFlowAdapter.setEnableLoadMore(false);
                    if (mAccountFlowAdapter.getData().size() == 0) {
                        mAccountFlowAdapter.setEmptyView(mNoDataEmptyView);
                    }
                    return;
                }
                // clearData removes the decoration, so it is added back once data arrives; the
                // count check keeps it from being added twice.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(decoration);
                }
                // Cached headers may point to old positions after the data changes.
                decoration.clearCache();
                // Total is the server's record count across all pages for the current filters.
                int totalSize = detailsBean.getResult().getTotal();
                List<AssetRecordsDetailsBean> dataBeans = detailsBean.getResult().getData();
                // The first page replaces the data; later pages are inserted into the existing
                // data.
                if (isRefresh) {
                    mAccountFlowAdapter.setNewData(dataBeans);
                } else {
                    mAccountFlowAdapter.addData(mAccountFlowAdapter.getItemCount() - 1, dataBeans);
                }
                // Keeps the header listener reading the same data the adapter shows.
                list = mAccountFlowAdapter.getData();
                int dataSize = list == null ? 0 : list.size();
                // Paging continues while the loaded count is below the total: with a total of 45
                // and 40 loaded, load-more stays open, and once all 45 are loaded paging ends.
                if (totalSize > dataSize) {
                    mAccountFlowAdapter.loadMoreComplete();
                } else {
                    // A total of 0 means nothing matches the filters, so the retry empty view is
                    // shown.
                    if (totalSize == 0) {
                        mAccountFlowAdapter.setEmptyView(mNoDataEmptyView);
                    }
                    mAccountFlowAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void getResq() {
        // Resets the page so the records request that follows is treated as a refresh.
        page = 1;
        ShopApi.shop_list(new DefaultObserver<ShopListBean>() {
            @Override
            public void onFail(int code, String message) {
                // On failure an empty list falls back to the bind-shop view; otherwise the
                // existing rows stay and the listener gets null.
                if (mAccountFlowAdapter != null) {
                    if (mAccountFlowAdapter.isEmpty()) {
                        clearData();
                    } else {
                        refreshComplete();
                    }
                }
            }


            @Override
            public void onSuccess(ShopListBean shopListBeans) {
                if (shopListBeans != null && shopListBeans.getResult() != null &&
                        shopListBeans.getResult().getShops() != null && !shopListBeans.getResult().getShops().isEmpty()) {
                    mIsHasShop = true;
                } else {
                    // With no shop the list is emptied now, but the records request below still
                    // runs, so the listener still gets the page-1 totals.
                    clearData();
                    mIsHasShop = false;
                }
                getData();
            }
        });
    }

    /**
     * Puts a fresh empty list into both the field and the adapter, shows the bind-shop view,
     * removes the sticky headers from the empty screen and reports null to the listener.
     */
    private void clearData() {
        list = new ArrayList<>();
        mAccountFlowAdapter.setNewData(list);
        mAccountFlowAdapter.setEmptyView(mNoBindEmptyView);
        if (mRecyclerView.getItemDecorationCount() != 0) {
            mRecyclerView.removeItemDecoration(decoration);
        }
        refreshComplete();
    }

    private void refreshComplete() {
        if (listener != null) {
            listener.onLoadDone(null);
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return mRecyclerView;
    }

    /**
     * Callback for the host; it gets the first-page reply, or null after a failure or a reset.
     */
    public interface OnLoadDataListener {
        void onLoadDone(AccountRecordsBean bean);
    }

}
