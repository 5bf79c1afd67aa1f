/*
 * Lists the member's coupons requested with t=2 page by page, loading the next page as the user
 * scrolls near the bottom. It reloads from page 1 on pull-to-refresh or after a code is redeemed.
 * showData sends pageNo and pageSize; a response for page 1 replaces the adapter data, and later
 * pages are appended by loadMore. isLoadingMore allows only one scroll-triggered request at a
 * time, and canLoadMore stops scroll loading after a page shorter than pageSize. All requests
 * share the mParams map.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.member.CouponHolder;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class CouponDueActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;

    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Set when a scroll starts a page load and cleared in both response callbacks.
     */
    private boolean isLoadingMore;
    /**
     * A 1-based page number sent as pagenum; onScrolled raises it, and refresh or redemption sets
     * it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private HashMap<String, String> mParams;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon_due;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已过期");
        initView();
        showData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a short page has arrived, canLoadMore stays false and scrolling no longer
                // triggers loads, until a reload from page 1 sets it again.
                if (canLoadMore) {
                    CouponDueActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mParams = new HashMap<>();
    }

    /**
     * 获取优惠券
     **/
    private void showData() {
        // The page keys are rewritten on every call from the current pageNo, and t is set back to
        // 2, which overwrites the t=1 written by post_member_redpack.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "2");
        mParams.put("pagenum", String.valueOf(pageNo));
        mParams.put("pagesize", String.valueOf(pageSize));
        ClouderWorkApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
                onLoadMoreComplete();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(RedpackBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // pageNo is read when the response arrives, not when the request was sent; page 1
                // replaces the list and any later page is appended.
                if (pageNo == 1) {
                    setAdapter(mBean.getData());
                } else {

                    loadMore(mBean.getData());
                }
            }
        });
    }

    /**
     * 兑换优惠券
     **/
    private void post_member_redpack() {
        // Puts t=1 and the trimmed code into the shared map; the code key stays in mParams for
        // later list requests, while showData resets t.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        mParams.put("code", editNumber.getText().toString().trim());
        ClouderWorkApi.post_member_redpack(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                ToastUtils.showToast("兑换成功");
                // Reloads from page 1 with scroll loading turned on again, so the refreshed list
                // replaces what was shown.
                pageNo = 1;
                canLoadMore = true;
                showData();
            }
        });
    }


    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Fires when scrolling down (dy > 0) and the last visible position is within two of the
        // end; with 10 items, position 8 or 9 qualifies. The flag is set before pageNo++ and
        // showData, so further scroll events wait for the response.
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore) {
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                isLoadingMore = true;
                pageNo++;
                showData();
            }
        }
    }

    /**
     * A page shorter than pageSize ends scroll loading; for example, page 3 with 4 of 10 items is
     * appended and canLoadMore becomes false. An empty page appends nothing, and a null list or a
     * missing adapter is ignored.
     */
    public void loadMore(List<?> list) {
        if (mRecyclerView != null) {
            if (mAdapter != null && list != null) {
                if (list.size() < pageSize) {
                    canLoadMore = false;
                }
                if (list.size() <= 0) {
                    return;
                }
                mAdapter.addAll(list);
            }
        }
    }

    /**
     * The first page creates the adapter with adapter_mumber_coupon_due rows and CouponHolder, and
     * later page-1 responses swap its data. When the adapter has no item at position 0 and the new
     * list is empty, the adapter is left unchanged.
     */
    public void setAdapter(List<RedpackBean.DataBean> data) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(data, R.layout.adapter_mumber_coupon_due, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && data.size() == 0) {
                return;
            }
            mAdapter.setmDatas(data);
        }
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 with scroll loading turned on; the response callback stops the
        // spinner.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }


    @OnClick(R.id.text_member_coupon_conversion)
    public void onClick() {
        post_member_redpack();
    }
}
