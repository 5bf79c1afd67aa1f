/*
 * Shows a searchable, filterable, paged list of shop sale orders and opens an order's detail
 * screen when a row is tapped. Four drop-down popups (shop, time range, tag, order type) and the
 * search box each write one filter field of the activity. A change of filter or a keyboard search
 * re-requests page 1 through getOrderList with all current filters. getOrderList builds the query
 * map, and its callbacks replace or extend mShopOrderList and drive the adapter's load-more state,
 * while onLoadMoreRequested asks for the next page from sPage. The shop popup is filled only after
 * the asynchronous shop list request succeeds; the other three popups get fixed entries in
 * initData.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.ShopOrderAdapter;
import com.bravivio.im.activity.onlineshop.view.SearchOrderPop;
import com.bravivio.im.activity.onlineshop.view.SearchShopListPop;
import com.bravivio.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.shop.ManageShopListBean;
import com.bravivio.tt.retrofit.model.shop.ShopBean;
import com.bravivio.tt.retrofit.model.shop.ShopOrderListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's load-more listener and item-click listener, so the list pages through
 * results 20 rows at a time and each row opens its detail.
 */
public class ShopOrderActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.top_bar_left)
    ImageView mTopBarLeft;
    @BindView(R.id.top_bat_title)
    TextView mTopBarTitle;
    @BindView(R.id.top_bar_layout)
    RelativeLayout mTopBarLayout;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.et_search)
    EditText mSearch;

    /**
     * Each popup is backed by the matching list below. An item's select value is 1 when it is
     * chosen and 2 otherwise, and selectItem rewrites these values before handing the list back to
     * its popup.
     */
    private SearchShopListPop mSearchShopListPop;
    private SearchOrderPop mSearchTimePop;
    private SearchOrderPop mSearchTagPop;
    private SearchOrderPop mSearchOrderPop;
    /**
     * The time, tag and order lists are built once in initData; the shop list is built when the
     * shop request returns.
     */
    private ArrayList<ShopBean> mListShopBeans, mListTimeBeans, mListTagBeans, mListOrderBeans;

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set as the adapter's empty view when the first page comes back with no rows, and on every
     * failed request.
     */
    private View mNoBindEmptyView;
    /**
     * Rows shown by mAdapter. The adapter is created over this same list, so it is cleared and
     * appended in place and the adapter then notified, rather than replaced.
     */
    private List<ShopOrderListBean.ShopOrderBean.ShopOrderData> mShopOrderList;
    private ShopOrderAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private String start = null;//开始时间
    private String end = null;//结束时间
    private Integer flag = null;//有无标签 flag - 标签标志 1-有标签 0-无标签
    private String shopId = null;//店铺id
    private Integer saleType = null;//销售类型 1-销售单 2-退货单
    private String keyWord = null;//关键字
    /**
     * Next page to request on load-more. getOrderList sets it to the page being asked for, and a
     * successful reply adds one, so after page 1 succeeds it is 2 and the next scroll asks for
     * page 2.
     */
    private int sPage = 1;
    // Counts order-list requests so that only the response to the latest one is applied.
    private int mRequestSeq = 0;

    @Override
    protected int getViewId() {
        return R.layout.activiity_shop_order;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.add_shop_my_status_bar);
        mTopBarLayout.setBackgroundColor(getResources().getColor(R.color.add_shop_my_status_bar));
        mTopBarLeft.setImageResource(R.drawable.nav_white_icon_returns);
        mTopBarTitle.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
        setTopLineVisible(View.GONE);
        setTitle("订单查询");
        initListener();
    }

    // initView must run first. It creates the lists and popups that initData fills through
    // setRecyclerData; the base calls this before initData.
    @Override
    protected void initWidgetView() {
        initView();
        initEmptyView();
    }

    /**
     * Keeps keyWord in step with the search box on every edit, but only the keyboard's search
     * action starts a query on its own. Until then, typed text is still sent with the next filter
     * change or load-more, since those read keyWord too.
     */
    private void initListener() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored as typed, even when empty; getOrderList leaves an empty keyword out of
                // the request.
                keyWord = s.toString();
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search always starts over from page 1 with the other current filters.
                // Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
                }
                return false;
            }
        });
    }

    /**
     * Opens the popup for the tapped filter header, anchored under the filter bar, so all four
     * drop down from the same place.
     */
    @OnClick({R.id.rl_shop, R.id.rl_time, R.id.rl_tag, R.id.rl_order})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_shop:
                mSearchShopListPop.showAsDropDown(mLlType);
                break;
            case R.id.rl_time:
                mSearchTimePop.showAsDropDown(mLlType);
                break;
            case R.id.rl_tag:
                mSearchTagPop.showAsDropDown(mLlType);
                break;
            case R.id.rl_order:
                mSearchOrderPop.showAsDropDown(mLlType);
                break;
        }
    }

    /**
     * Creates the data lists before the popups and the recycler view, so the adapter and the later
     * setRecyclerData calls get real lists rather than null.
     */
    private void initView() {
        mListShopBeans = new ArrayList<>();
        mListTimeBeans = new ArrayList<>();
        mListTagBeans = new ArrayList<>();
        mListOrderBeans = new ArrayList<>();
        mShopOrderList = new ArrayList<>();
        initShopPopwindow();
        initTimePopwindow();
        initTagPopwindow();
        initOrderPopwindow();
        initRecyclerView();

    }

    /**
     * Inflated once with no parent and reused for every empty or failed result.
     */
    private void initEmptyView() {
        mNoBindEmptyView = LayoutInflater.from(ShopOrderActivity.this).inflate(R.layout.adapter_shop_order_empty, null);
    }

    /**
     * bindToRecyclerView attaches the adapter to mRecyclerView. setOnLoadMoreListener, given the
     * same view, makes the adapter call onLoadMoreRequested as the user scrolls to the end.
     */
    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOrderAdapter(this, mShopOrderList);
        // 12 dp, converted to pixels for the screen density, is passed to the item spacing
        // decoration.
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 12)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Fills the three fixed popups, requests the shop list and loads the first page of orders with
     * no filters. In each fixed list the first entry "全部" starts selected (select 1, type 1) and
     * the rest start unselected (select 2, type 4). The selectItem handlers match on these exact
     * labels, so a label changed here must also be changed there.
     */
    @Override
    protected void initData() {
        ShopBean shopBean1 = new ShopBean();
        shopBean1.setShop_name("全部");
        shopBean1.setType(1);
        shopBean1.setSelect(1);
        ShopBean shopBean2 = new ShopBean();
        shopBean2.setShop_name("今天");
        shopBean2.setType(4);
        shopBean2.setSelect(2);
        ShopBean shopBean3 = new ShopBean();
        shopBean3.setShop_name("最近7天");
        shopBean3.setType(4);
        shopBean3.setSelect(2);
        ShopBean shopBean4 = new ShopBean();
        shopBean4.setShop_name("最近30天");
        shopBean4.setType(4);
        shopBean4.setSelect(2);
        mListTimeBeans.add(shopBean1);
        mListTimeBeans.add(shopBean2);
        mListTimeBeans.add(shopBean3);
        mListTimeBeans.add(shopBean4);
        // Handed over after all four entries are added, so the popup first sees the complete list.
        mSearchTimePop.setRecyclerData(mListTimeBeans);
        ShopBean shopBean5 = new ShopBean();
        shopBean5.setShop_name("全部");
        shopBean5.setType(1);
        shopBean5.setSelect(1);
        ShopBean shopBean6 = new ShopBean();
        shopBean6.setShop_name("有标签");
        shopBean6.setType(4);
        shopBean6.setSelect(2);
        ShopBean shopBean7 = new ShopBean();
        shopBean7.setShop_name("无标签");
        shopBean7.setType(4);
        shopBean7.setSelect(2);
        mListTagBeans.add(shopBean5);
        mListTagBeans.add(shopBean6);
        mListTagBeans.add(shopBean7);
        mSearchTagPop.setRecyclerData(mListTagBeans);
        ShopBean shopBean8 = new ShopBean();
        shopBean8.setShop_name("全部");
        shopBean8.setType(1);
        shopBean8.setSelect(1);
        ShopBean shopBean9 = new ShopBean();
        shopBean9.setShop_name("销售单");
        shopBean9.setType(4);
        shopBean9.setSelect(2);
        ShopBean shopBean10 = new ShopBean();
        shopBean10.setShop_name("退货单");
        shopBean10.setType(4);
        shopBean10.setSelect(2);
        mListOrderBeans.add(shopBean8);
        mListOrderBeans.add(shopBean9);
        mListOrderBeans.add(shopBean10);
        mSearchOrderPop.setRecyclerData(mListOrderBeans);
        // Runs alongside the first order request below. The shop popup gets no data until this
        // succeeds, and on failure only the message is logged.
        ShopApi.getShopList(new DefaultObserver<ManageShopListBean>() {
            @Override
            public void onFail(int errcode, String errmsg) {
                Logger.d(errmsg);
            }

            @Override
            public void onSuccess(ManageShopListBean manageShopListBean) {
                // Shops from the server are marked type 2 and unselected, so the "全部" entry added
                // ahead of them is the only one selected at first.
                List<ShopBean> shopBeanList = manageShopListBean.getResult().getShops();
                for (ShopBean shopBean : shopBeanList) {
                    shopBean.setType(2);
                    shopBean.setSelect(2);
                }
                // Prepended so that "全部" is the first row of the shop popup, ahead of every server
                // shop.
                ShopBean shopBean = new ShopBean();
                shopBean.setShop_name("全部");
                shopBean.setShop_id(null);
                shopBean.setType(1);
                shopBean.setSelect(1);
                mListShopBeans.add(shopBean);
                mListShopBeans.addAll(shopBeanList);
                mSearchShopListPop.setRecyclerData(mListShopBeans);
            }
        });
//     订单列表请求
        getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
    }

    /**
     * Sends one page request with every set filter and applies the reply. Null or empty strings
     * and null integers are left out of the map, so a cleared filter sends no key at all; page and
     * size are always sent. Each call takes a new sequence number. For example, choosing 今天 and
     * then 最近7天 in quick succession issues numbers 1 and 2, and if reply 1 arrives last, its
     * callbacks return without touching the list.
     */
    private void getOrderList(String start, String end, Integer saleType, String shopId, String keyword, Integer flag, int page, int pageSize) {
        // Set before the request, so the success callback and onLoadMoreRequested see the page
        // this call asked for.
        sPage = page;
        final int seq = ++mRequestSeq;
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(start)) {
            map.put("start", start);
        }
        if (!StringUtils.isEmpty(end)) {
            map.put("end", end);
        }
        if (saleType != null) {
            map.put("sale_type", saleType);
        }
        if (shopId != null) {
            map.put("shop_uuid", shopId);
        }
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (flag != null) {
            map.put("flag", flag);
        }
        // Matches the "< 20" checks in onSuccess, which treat a shorter page as the last one;
        // every caller passes 20.
        map.put("page", page);
        map.put("size", pageSize);
        ShopApi.getSaleList(map, new DefaultObserver<ShopOrderListBean>() {
            @Override
            public void onFail(int errcode, String errmsg) {
                if (seq != mRequestSeq) {
                    return;
                }
                // A failed later page marks load-more as failed. The empty view is then set
                // whatever the page.
                if (page > 1) {
                    mAdapter.loadMoreFail();
                }
                mAdapter.setEmptyView(mNoBindEmptyView);
                Logger.d(errmsg);
            }

            @Override
            public void onSuccess(ShopOrderListBean shopOrderListBean) {
                if (seq != mRequestSeq) {
                    return;
                }
                List<ShopOrderListBean.ShopOrderBean.ShopOrderData> shopOrderDataList =
                        shopOrderListBean.getResult().getData();
                // Only the response to the most recent call to this method gets here, so sPage
                // is its page. A page-1 response replaces the old rows instead of appending to
                // them.
                if (sPage == 1) {
                    // Clearing here, before the addAll below, is what makes a page-1 reply replace
                    // the rows: with 20 old rows and 5 new ones, the list ends with 5 rows, not
                    // 25.
                    mShopOrderList.clear();
                    // Nothing matched: the empty view is set and the load-more state is left as it
                    // was.
                    if (shopOrderDataList.size() <= 0) {
                        mAdapter.setEmptyView(mNoBindEmptyView);
                    } else if (shopOrderDataList.size() < 20) {
                        // Fewer than 20 rows means this was the last page, so load-more ends and
                        // is switched off; a full 20 rows keeps it on for the next scroll.
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.setEnableLoadMore(true);
                    }
                } else {
                    // For later pages the same 20-row rule decides whether more pages follow. For
                    // example, 20 rows on page 3 leaves load-more on, while 7 rows ends it.
                    if (shopOrderDataList.size() < 20) {
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.setEnableLoadMore(true);
                    }
                }
                // Moves sPage to the next page to fetch: after page 3 succeeds it becomes 4, which
                // onLoadMoreRequested then requests.
                sPage++;
                mShopOrderList.addAll(shopOrderDataList);
                // A full refresh, because a page-1 reply may have replaced every row.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Time-range popup. Choosing an entry marks it alone as selected, shows its label in the
     * header, turns it into start and end dates in yyyy-MM-dd form and reloads from page 1 with
     * the other filters unchanged.
     */
    private void initTimePopwindow() {
        mSearchTimePop = new SearchOrderPop(ShopOrderActivity.this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSearchTimePop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvTime.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvTime.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                // position indexes mListTimeBeans, the same list given to the popup, so the two
                // stay in step.
                ShopBean select = mListTimeBeans.get(position);
//                改变recyclerview选中状态
                for (int i = 0; i < mListTimeBeans.size(); i++) {
                    ShopBean shopBean = mListTimeBeans.get(i);
                    if (i == position) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                // Sent again so the popup redraws with the new selection marks.
                mSearchTimePop.setRecyclerData(mListTimeBeans);
                mTvTime.setText(select.getShop_name());
//                筛选订单
                if (select.getShop_name().equals("全部")) {
                    // "全部" clears both dates, so getOrderList leaves start and end out of the
                    // request.
                    start = null;
                    end = null;
                } else if (select.getShop_name().equals("今天")) {
                    // Today only: start and end are the same date string, taken from the device
                    // clock.
                    long timestamp1 = System.currentTimeMillis();
                    String todayDate = DateUtil.getDateToString("yyyy-MM-dd", timestamp1);
                    start = todayDate;
                    end = todayDate;
                } else if (select.getShop_name().equals("最近7天")) {
                    long timestamp1 = System.currentTimeMillis();
                    String todayDate = DateUtil.getDateToString("yyyy-MM-dd", timestamp1);
                    // Six days back plus today gives seven calendar days: on day 15 of a month,
                    // start is day 9 and end is day 15. The product is 518,400,000 ms, which fits
                    // in an int.
                    long timestamp7 = timestamp1 - 60 * 1000 * 60 * 24 * 6;
                    String lastWeekDate = DateUtil.getDateToString("yyyy-MM-dd", timestamp7);
                    start = lastWeekDate;
                    end = todayDate;
                } else if (select.getShop_name().equals("最近30天")) {
                    long timestamp1 = System.currentTimeMillis();
                    String todayDate = DateUtil.getDateToString("yyyy-MM-dd", timestamp1);
                    // Twenty-nine days back plus today gives 30 days. The 60L makes this product
                    // long: 29 days is 2,505,600,000 ms, above the int limit of 2,147,483,647, so
                    // int arithmetic would wrap.
                    long timestamp30 = timestamp1 - 60L * 1000 * 60 * 24 * 29;
                    String lastWeekDate = DateUtil.getDateToString("yyyy-MM-dd", timestamp30);
                    start = lastWeekDate;
                    end = todayDate;
                }
                // Restarts at page 1, since the page count built up under the old range no longer
                // applies.
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * Tag popup, built like the time popup. Its choice sets flag to null for "全部", 1 for "有标签" and
     * 0 for "无标签", then reloads page 1.
     */
    private void initTagPopwindow() {
        mSearchTagPop = new SearchOrderPop(ShopOrderActivity.this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSearchTagPop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvTag.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvTag.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                ShopBean select = mListTagBeans.get(position);
//                改变recyclerview选中状态
                for (int i = 0; i < mListTagBeans.size(); i++) {
                    ShopBean shopBean = mListTagBeans.get(i);
                    if (i == position) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchTagPop.setRecyclerData(mListTagBeans);
                mTvTag.setText(select.getShop_name());
//                筛选订单
                if (select.getShop_name().equals("全部")) {
                    // A null flag is left out of the request map entirely. 0 is still sent,
                    // because the check is for null, not zero.
                    flag = null;
                } else if (select.getShop_name().equals("有标签")) {
                    flag = 1;
                } else if (select.getShop_name().equals("无标签")) {
                    flag = 0;
                }
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * Shop popup. Unlike the others, its list comes from the server, so its positions are only
     * valid after the shop request has filled mListShopBeans.
     */
    private void initShopPopwindow() {
        mSearchShopListPop = new SearchShopListPop(ShopOrderActivity.this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSearchShopListPop.setListPopListener(new SearchShopListPop.ListPopListener() {
            @Override
            public void show() {
                mIvShop.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvShop.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                ShopBean select = mListShopBeans.get(position);
//                改变recyclerview选中状态
                for (int i = 0; i < mListShopBeans.size(); i++) {
                    ShopBean shopBean = mListShopBeans.get(i);
                    if (i == position) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchShopListPop.setRecyclerData(mListShopBeans);
                mTvShop.setText(select.getShop_name());
//                筛选订单
                shopId = select.getShop_sn();
                // shopId, just taken from the chosen entry's shop_sn, is sent as shop_uuid.
                // getOrderList drops it only when it is null, so an empty string would still be
                // sent.
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * Order-type popup. "全部" clears saleType, "销售单" sets 1 and "退货单" sets 2, and each is followed
     * by a page-1 reload.
     */
    private void initOrderPopwindow() {
        mSearchOrderPop = new SearchOrderPop(ShopOrderActivity.this, mTvTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSearchOrderPop.setListPopListener(new SearchOrderPop.ListPopListener() {
            @Override
            public void show() {
                mIvOrder.setBackgroundResource(R.drawable.search_order_arrow_up);
            }

            @Override
            public void dismiss() {
                mIvOrder.setBackgroundResource(R.drawable.search_order_arrow_down);
            }

            @Override
            public void selectItem(int position) {
                ShopBean select = mListOrderBeans.get(position);
//                改变recyclerview选中状态
                for (int i = 0; i < mListOrderBeans.size(); i++) {
                    ShopBean shopBean = mListOrderBeans.get(i);
                    if (i == position) {
                        shopBean.setSelect(1);
                    } else {
                        shopBean.setSelect(2);
                    }
                }
                mSearchOrderPop.setRecyclerData(mListOrderBeans);
                mTvOrder.setText(select.getShop_name());
//                筛选订单
                if (select.getShop_name().equals("全部")) {
                    // Matching uses the exact strings from initData. A label that matches none of
                    // the three branches leaves saleType unchanged but still reloads.
                    saleType = null;
                } else if (select.getShop_name().equals("销售单")) {
                    saleType = 1;
                } else if (select.getShop_name().equals("退货单")) {
                    saleType = 2;
                }
                getOrderList(start, end, saleType, shopId, keyWord, flag, 1, 20);
            }
        });
    }

    /**
     * Uses sPage, as advanced by the last successful reply, together with the current filters, so
     * the next page matches the rows already shown.
     */
    @Override
    public void onLoadMoreRequested() {
        getOrderList(start, end, saleType, shopId, keyWord, flag, sPage, 20);
    }

    /**
     * position is an index into mShopOrderList, the adapter's own list. The order's uuid is passed
     * to the detail screen as the "uuid" extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopOrderListBean.ShopOrderBean.ShopOrderData shopOrderData = mShopOrderList.get(position);
        Intent intent = new Intent(ShopOrderActivity.this, ShopOrderDetailActivity.class);
        intent.putExtra("uuid", shopOrderData.getUuid());
        startActivity(intent);
    }
}
