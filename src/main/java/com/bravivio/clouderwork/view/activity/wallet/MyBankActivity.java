/*
 * Shows the user's bank cards in a pull-to-refresh list and keeps it current. showData requests
 * the card list with the stored session token and hands the cards to setAdapter, which creates the
 * adapter on the first response and replaces its data afterwards. Pull-to-refresh, a CloseEvent on
 * the RxBus and a successful result with request code 100 all end in another showData call.
 * Scrolling near the end bumps pageNo and calls showData again, gated by canLoadMore and
 * isLoadingMore. The RxBus subscription is created in onCreate and disposed in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.BankHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyBankBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyBankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 下拉刷新默认加载第一页
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private boolean isLoadingMore;
    private HashMap<String, String> mParams;
    private Disposable rxSubscription;

    @Override
    public int getViewId() {
        return R.layout.activity_my_bank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的银行卡");
        setRightButton(R.drawable.me_icon_wallet_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(AddBankActivity.class);
            }
        });

        // initView runs before showData so the refresh listener and layout manager are in place
        // when the first response arrives.
        initView();
        showData();
        initRxBus();
    }

    /**
     * 接收通知
     */
    private void initRxBus() {
        // Any CloseEvent posted on the bus reloads the list on the main thread; because an error
        // consumer is supplied, a stream error ends the subscription without an unhandled-error
        // crash.
        rxSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.CloseEvent>() {
                    @Override
                    public void accept(RxBusBean.CloseEvent mEvent) {
                        onRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Kept in a field because onScrolled reads its last visible position and item count.
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canLoadMore turns false only in loadMore, when a page is shorter than pageSize.
                // After that, scrolling no longer triggers loads until a refresh.
                if (canLoadMore) {
                    MyBankActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });


        mParams = new HashMap<>();
    }

    private void showData() {
        // Both callbacks stop the refresh spinner, so a pull-to-refresh never stays spinning after
        // a reply, whether it succeeds or fails.
        ClouderWorkApi.get_margin_card(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MyBankBean>() {
            @Override
            public void onFail(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(MyBankBean mBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                setAdapter(mBean.getCards());

            }
        });
    }

    /**
     * Starts the next load when the user scrolls down and the last visible item is within two of
     * the end. Example: with 10 items, lastVisibleItem 8 satisfies 8 >= 10 - 2 when dy > 0, so
     * pageNo goes from 1 to 2 and loadPage runs; isLoadingMore then blocks further triggers.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            loadPage();
        }
    }

    private void loadPage() {
        showData();
    }


    /**
     * Appends a page to the existing adapter. A page shorter than pageSize stops scroll loading
     * through canLoadMore; an empty page clears that flag and returns before addAll. Example: a
     * page of 4 items sets canLoadMore false and still appends the 4.
     */
    public void loadMore(List<String> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() <= 0) {
            return;
        }
        mAdapter.addAll(list);
    }

    /**
     * The first response creates the adapter with the adapter_my_bank row layout and BankHolder;
     * later responses replace the whole list. If the adapter's first item is null and the new list
     * is empty, the existing data is left as it is.
     */
    public void setAdapter(List<BankCardInfoBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_my_bank, BankHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null) {
                if (list.size() == 0) {
                    return;
                }
            }
            mAdapter.setmDatas(list);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo and canLoadMore re-enables scroll loading that loadMore may have turned
        // off.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 100 whose "data" extra equals the unbind text leads to
        // a card deletion.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data.getStringExtra("data").equals("解除绑定")) {
                delete_margin_card();
            }
        }
    }

    private void delete_margin_card() {
        // The card id comes from a sticky IdEvent on the RxBus, so that event must have been
        // posted before this runs.
        PublishBean.IdEvent mBena=RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class);
        ClouderWorkApi.delete_margin_card(mBena.id, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Both outcomes reload the list so it matches the server; a failure also shows the
                // server's message.
                ToastUtils.showToast(msg);
                onRefresh();
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops CloseEvents from calling onRefresh after the activity is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
