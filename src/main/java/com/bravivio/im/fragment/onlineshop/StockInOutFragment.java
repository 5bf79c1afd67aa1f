/*
 * Shows a paged list of stock-in or stock-out records, chosen by the "type" argument (1 for in,
 * any other value for out), which can be filtered by keyword, category and operator. getStockList
 * builds a request map from the current page and filters, then calls the in or out endpoint. Both
 * responses go into handlerStockList, which replaces or appends the list and decides whether more
 * pages can load. Two GoodsManagerPop drop-downs, built by initPop, hold the category and operator
 * choices; picking an item stores it and reloads from page 1. Category options are built locally
 * on first open, while operator options are fetched once from member_list.
 */
package com.bravivio.im.fragment.onlineshop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.GoodsManagerPop;
import com.bravivio.im.fragment.onlineshop.adapter.InventoryAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.MemberListBean;
import com.bravivio.tt.retrofit.model.shop.StockInBean;
import com.bravivio.tt.retrofit.model.shop.StockInOrOutBean;
import com.bravivio.tt.retrofit.model.shop.StockOutBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInOutFragment extends Fragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_category)// 类型
            RelativeLayout rlCategory;
    @BindView(R.id.tv_menu_category)
    TextView tvMenuCategory;
    @BindView(R.id.iv_menu_category)
    ImageView ivMenuCategory;
    @BindView(R.id.rl_person)// 操作人
            RelativeLayout rlPerson;
    @BindView(R.id.tv_menu_person)
    TextView tvMenuPerson;
    @BindView(R.id.iv_menu_person)
    ImageView ivMenuPerson;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private Unbinder unbinder;
    private GoodsManagerPop popCategory;
    /**
     * Null until the user picks a category. After any pick, including the "all" entry, its id is
     * sent as in_type or out_type.
     */
    private CommonSelectedBean selectedCategoryItem;
    private ArrayList<CommonSelectedBean> mDatasCategory = new ArrayList<>();
    private GoodsManagerPop popPerson;
    /**
     * Null until an operator is picked; once set, its id is sent as "creator".
     */
    private CommonSelectedBean selectedPersonItem;
    private ArrayList<CommonSelectedBean> mDatasPerson = new ArrayList<>();
    private InventoryAdapter mAdapter;
    /**
     * One-based page number. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Sent as "size", and also compared with the returned count to decide whether a full page
     * arrived.
     */
    private int pageSize = 20;
    private List<StockInOrOutBean> mDatas = new ArrayList<>();
    /**
     * Only the value 1 selects stock-in; every other value, including 0, is handled as stock-out.
     */
    private int type;// 1-入库 其他-出库
    private View inflate;

    public static StockInOutFragment newInstance(int type) {
        StockInOutFragment fragment = new StockInOutFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments() != null) {
            // Defaults to 1 if the key is missing. If no arguments bundle was set at all, type
            // stays 0 and the fragment behaves as stock-out.
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_stock_inout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initViews(inflate);

        // The initial load starts as soon as the view exists, always from page 1.
        getStockList(false);

        return inflate;
    }

    private void initViews(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.main);
        // Pull-to-refresh discards the loaded pages and reloads page 1 with the current filters.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getStockList(false);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(16));
        recyclerView.addItemDecoration(spacesItemDecoration);
        mAdapter = new InventoryAdapter(mDatas);
        // The adapter is told the direction so it can render rows for stock-in or stock-out.
        mAdapter.setStockIn(type == 1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Guards against a load-more callback arriving after handlerStockList has called
            // loadMoreEnd.
            if (!mAdapter.isLoadMoreEnable()) {
                return;
            }
            getStockList(true);
        }, recyclerView);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads the unfiltered list at once. Typed text is only
                // applied when the search IME action fires.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    getStockList(false);
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getStockList(false);
            }
            // Returning false leaves the default editor-action handling in place after the search
            // is started.
            return false;
        });

        // Both pops must exist before any header click, because onViewClicked and selectItem use
        // popCategory and popPerson without null checks.
        initPop(0);
        initPop(1);
    }

    private void getStockList(boolean isLoadmore) {
        // A load-more asks for the next page; any other call resets to page 1 so the result
        // replaces the list.
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("keyword", etSearch.getText().toString());
        // Filters are added only once a selection has been made. The category key name depends on
        // direction: in_type for stock-in, out_type for stock-out.
        if (selectedCategoryItem != null)
            map.put(type == 1 ? "in_type" : "out_type", selectedCategoryItem.getId());
        if (selectedPersonItem != null)
            map.put("creator", selectedPersonItem.getId());

        if (type == 1) {
            ShopApi.getStockInList(map, new DefaultObserver<StockInBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                    // The response can arrive after onDestroyView, when ButterKnife's unbind has
                    // nulled the bound views, so nothing in the UI is touched then.
                    if (swipeRefreshLayout == null) return;

                    if (isLoadmore) {
                        // Rolling the page back makes the next load-more request the same page
                        // again instead of skipping it.
                        page--;
                        mAdapter.loadMoreComplete();
                    } else
                        swipeRefreshLayout.setRefreshing(false);

                    initEmptyView();
                }

                @Override
                public void onSuccess(StockInBean stockInBean) {
                    // Both endpoints return the same StockInOrOutBean rows, so the two branches
                    // share handlerStockList.
                    int total = stockInBean.getResult().getTotal();
                    List<StockInOrOutBean> datas = stockInBean.getResult().getData();

                    handlerStockList(isLoadmore, total, datas);
                }
            });
        } else {
            ShopApi.getStockOutList(map, new DefaultObserver<StockOutBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                    if (swipeRefreshLayout == null) return;

                    if (isLoadmore) {
                        page--;
                        mAdapter.loadMoreComplete();
                    } else
                        swipeRefreshLayout.setRefreshing(false);

                    initEmptyView();
                }

                @Override
                public void onSuccess(StockOutBean stockOutBean) {
                    int total = stockOutBean.getResult().getTotal();
                    List<StockInOrOutBean> datas = stockOutBean.getResult().getData();

                    handlerStockList(isLoadmore, total, datas);
                }
            });
        }
    }

    /**
     * Example with total 45 and pageSize 20: the first load gives 20 rows, and since 20 < 45 with
     * a full page, more can load. The second gives 40 and continues. The third returns 5, giving
     * 45, which is not < 45, so loadMoreEnd stops paging.
     */
    private void handlerStockList(boolean isLoadmore, int total, List<StockInOrOutBean> datas) {
        if (swipeRefreshLayout == null)
            return;
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        if (isLoadmore) {
            if (datas != null)
                mDatas.addAll(datas);
        } else {
            // On refresh the list becomes the response list itself, so later load-more pages are
            // appended into that same list.
            mDatas = datas;
        }
        // A refresh that returns null data leaves an empty list, so the empty view can show.
        if (mDatas == null)
            mDatas = new ArrayList<>();

        mAdapter.replaceData(mDatas);
        // A short page ends paging even if total claims more rows, which keeps the list from
        // requesting pages forever.
        if (mDatas.size() < total && datas != null && datas.size() == pageSize) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        initEmptyView();
    }

    /**
     * The empty view is installed only once, with text that depends on direction. Any exception
     * while setting it up is swallowed so a layout mismatch cannot crash the list.
     */
    private void initEmptyView() {
        try {
            if (mAdapter != null && mAdapter.getEmptyView() == null) {
                mAdapter.setEmptyView(R.layout.adapter_inventory_manager_no_data, recyclerView);
                mAdapter.getEmptyView().findViewById(R.id.no_date_root).setBackground(null);
                TextView txt = mAdapter.getEmptyView().findViewById(R.id.txt_no_data);
                if (txt != null)
                    txt.setText(type == 1 ? "暂无入库单" : "暂无出库单");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus keeps the fragment for its whole
        // lifetime, not just while its view exists.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the network callbacks check swipeRefreshLayout for this
        // reason.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_category, R.id.rl_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_category:
                //分类筛选
                if (mDatasCategory == null || mDatasCategory.size() == 0) {
                    mDatasCategory = new ArrayList<>();
                    if (type == 1) {
                        mDatasCategory.add(new CommonSelectedBean("", "全部类型", true));
                        mDatasCategory.add(new CommonSelectedBean("1", "采购入库", false));
                        mDatasCategory.add(new CommonSelectedBean("2", "其他入库", false));
                    } else {
                        mDatasCategory.add(new CommonSelectedBean("", "全部类型", true));
                        mDatasCategory.add(new CommonSelectedBean("1", "销售出库", false));
                        mDatasCategory.add(new CommonSelectedBean("2", "报损出库", false));
                        mDatasCategory.add(new CommonSelectedBean("3", "其他出库", false));
                    }

                    popCategory.setRecyclerData(mDatasCategory);
                }
                popCategory.showAsDropDown(rlCategory);
                break;
            case R.id.rl_person:
                // The operator list is fetched only while it is empty. A failed fetch caches
                // nothing, so the next tap tries again.
                if (mDatasPerson == null || mDatasPerson.size() == 0) {
                    MyProgressUtil.showProgress(getContext());
                    ShopApi.member_list(new DefaultObserver<MemberListBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToast(msg);
                            MyProgressUtil.hideProgress();
                        }

                        @Override
                        public void onSuccess(MemberListBean memberListBean) {
                            MyProgressUtil.hideProgress();
                            mDatasPerson = new ArrayList<>();
                            // The "all" entry goes first and starts selected, so position 0 in the
                            // popup always clears the operator filter.
                            mDatasPerson.add(new CommonSelectedBean("", "全部操作人", true));

                            List<MemberListBean.ResultEntity> memberList = memberListBean.getResult();
                            for (MemberListBean.ResultEntity resultEntity : memberList) {
                                String uuid = resultEntity.getUuid();
                                String name = resultEntity.getName();

                                // Each member's uuid becomes the id later sent as "creator", and
                                // its name becomes the label.
                                mDatasPerson.add(new CommonSelectedBean(uuid, name, false));
                            }
                            popPerson.setRecyclerData(mDatasPerson);
                            popPerson.showAsDropDown(rlPerson);
                        }
                    });
                } else {
                    popPerson.showAsDropDown(rlPerson);
                }


                break;
        }
    }

    /**
     * This type parameter shadows the stock-direction field: here 0 builds the category pop and 1
     * builds the operator pop.
     */
    private void initPop(int type) {
        GoodsManagerPop pop = new GoodsManagerPop(getContext(), llType, -1, -2);
        pop.setListPopListener(new GoodsManagerPop.ListPopListener() {
            @Override
            public void show() {
                // The header arrow points up while the matching popup is open and turns back down
                // when it closes.
                if (type == 0)
                    ivMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_up);
                else if (type == 1)
                    ivMenuPerson.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                if (type == 0)
                    ivMenuCategory.setBackgroundResource(R.drawable.search_order_arrow_down);
                else if (type == 1)
                    ivMenuPerson.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                if (type == 0) {
                    // Only the tapped position stays selected. For example, position 2 on
                    // stock-out selects the entry with id "2", which is then sent as out_type.
                    for (int i = 0; i < mDatasCategory.size(); i++) {
                        if (i == position)
                            mDatasCategory.get(i).setSelected(true);
                        else
                            mDatasCategory.get(i).setSelected(false);
                    }
                    popCategory.setRecyclerData(mDatasCategory);
                    selectedCategoryItem = mDatasCategory.get(position);
                    tvMenuCategory.setText(selectedCategoryItem.getName());
                } else if (type == 1) {
                    for (int i = 0; i < mDatasPerson.size(); i++) {
                        if (i == position)
                            mDatasPerson.get(i).setSelected(true);
                        else
                            mDatasPerson.get(i).setSelected(false);
                    }
                    popPerson.setRecyclerData(mDatasPerson);
                    selectedPersonItem = mDatasPerson.get(position);
                    tvMenuPerson.setText(selectedPersonItem.getName());
                }

                // Every selection, even of the entry already chosen, reloads the list from page 1
                // with the new filter.
                getStockList(false);
            }
        });
        if (type == 0)
            popCategory = pop;
        else if (type == 1)
            popPerson = pop;
    }
}
