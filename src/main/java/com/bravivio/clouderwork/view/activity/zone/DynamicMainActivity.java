/*
 * Shows the circle feed as a header placeholder, message items and a block of hot zones, with
 * pull-to-refresh and paging on scroll. A refresh chains the hot-zones request into the first
 * message page, rebuilds the adapter list and stores the last message id in max_id. Reaching the
 * end of the list then requests pages from that id until an empty page sets it to 0. isLoadData
 * stops scrolling from starting a page while another load is running. Events on both buses trigger
 * reloads, change the follow state of a hot zone or remove a deleted message. Both subscriptions
 * and the refresh requests are released in onDestroy.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.discover.DynamicMainAdapter;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子界面首页
 */

public class DynamicMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(com.bravivio.hotel.R.id.activity_dynamic_main_swipelayout)
    SwipeRefreshLayout swipelayout;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Its object list mixes an Integer header placeholder, message DataBean items and the
     * ZoneHotsBean block.
     */
    private DynamicMainAdapter adapter;
    /**
     * Kept so that follow and unfollow events can edit its zones in place.
     */
    private ZoneHotsBean zoneHotsBean;

    /**
     * Id of the last message loaded, used as the paging cursor. A value of 0 means no further page
     * is requested, both after an empty page and after a refresh that failed or returned nothing.
     */
    private int max_id;
    /**
     * Set while a request is running, and checked only by the scroll trigger. Refreshes do not
     * check it.
     */
    private boolean isLoadData;
    private Disposable rxSubscription;
    /**
     * Holds every refresh chain, so disposing it in onDestroy stops callbacks from arriving after
     * destroy.
     */
    private final CompositeDisposable firstDataDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        setRightButton(com.bravivio.hotel.R.drawable.discovery_icon_circle_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty token sends the user to login instead of the compose screen.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(DynamicMainActivity.this);
                } else {
                    startIntent(SendMessageActivity.class);
                }
            }
        });
        swipelayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DynamicMainAdapter(this);
        recyclerView.setAdapter(adapter);
        // Remove-then-add keeps the listener from being registered twice.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        // Registers the @Subscribe methods on the hwangjr bus. onDestroy unregisters them.
        RxBus.get().register(this);
        loadData(true);
        initRxBus();
    }

    private void initRxBus(){
        // Any notifyEvent on the project RxBus triggers a full reload on the main thread.
        rxSubscription = com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault()
                .toObservable(RxBusBean.notifyEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.notifyEvent>() {
                    @Override
                    public void accept(RxBusBean.notifyEvent mEvent) throws Exception {
                        loadData(true);
                    }
                });
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //获取是否已经滑到底部
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //刷新
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {//到达顶
                        swipelayout.setEnabled(true);
                    } else {
                        swipelayout.setEnabled(false);
                    }

                    //自动加载
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // Example: with 22 items, a last visible index of 20 or more starts the next
                    // page, provided a cursor exists and no load is running.
                    if (max_id > 0 && lastVisibleItemPosition >= adapter.getItemCount() - 2 && !isLoadData) {
                        loadData(false);
                    }
                    break;
            }
        }
    };

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            getFirstData();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("max_id", "" + max_id);
            if (SharedPreferencesUtil.instance().getSession_token() != null) {
                map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            }
            isLoadData = true;
            FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean messageListBeans) {
                    if (messageListBeans != null && messageListBeans.getData() != null && messageListBeans.getData().size() != 0) {
                        adapter.getObjectList().addAll(messageListBeans.getData());
                        adapter.notifyDataSetChanged();
                        // The next request starts after this page's last id. An empty page sets
                        // the cursor to 0, which stops paging.
                        max_id = messageListBeans.getData().get(messageListBeans.getData().size() - 1).getId();
                    } else {
                        max_id = 0;
                    }
                    //刷新结束
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }

                @Override
                public void onFail(int code, String msg) {
                    //刷新结束
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }
            });
        }
    }

    /**
     * 获取第一页数据包括热门
     */
    private void getFirstData() {
        // Resets the cursor before the request, so a failed or empty refresh leaves paging off.
        max_id = 0;
        Map<String, String> map = new HashMap<>();
        // The count parameter reaches only the hot-zones request, because the map is cleared
        // before the message request.
        map.put("count", "100");
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        }
        isLoadData = true;
        // The hot-zones response arrives before the messages are requested, so zoneHotsBean is set
        // by the time onNext builds the list. Both requests run on the io scheduler and deliver
        // results on the main thread.
        firstDataDisposables.add(FindApi.findRestApi.get_zone_hot(map)//获取热门
                .flatMap(new Function<ZoneHotsBean, ObservableSource<? extends MessageListBean>>() {
                    @Override
                    public Observable<MessageListBean> apply(ZoneHotsBean zoneHotsBeans) {
                        zoneHotsBean = zoneHotsBeans;
                        map.clear();
                        if (SharedPreferencesUtil.instance().getSession_token() != null) {
                            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                        }
                        return FindApi.findRestApi.get_message_message(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MessageListBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from either request ends the spinner and leaves the current
                        // list as it was.
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }

                    @Override
                    public void onNext(MessageListBean messageListBeans) {
                        adapter.getObjectList().clear();
                        // Index 0 always holds this header placeholder.
                        adapter.getObjectList().add(0);//第一条空数据 代表头部
                        adapter.getObjectList().addAll(messageListBeans.getData());
                        // The hot block goes at index 4, after the header and the first three
                        // messages. Example: header plus 10 messages gives size 11, so it is
                        // inserted at 4. With three or fewer messages it is appended at the end.
                        if (adapter.getObjectList().size() > 4) {
                            adapter.getObjectList().add(4, zoneHotsBean);
                        } else {
                            adapter.getObjectList().add(zoneHotsBean);
                        }
                        adapter.notifyDataSetChanged();
                        if (messageListBeans.getData().size() > 0) {
                            max_id = messageListBeans.getData().get(messageListBeans.getData().size() - 1).getId();
                        }
                        //刷新结束
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }
                }));
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_dynamic_main;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("zone_up_delete")})
    public void onZoneUpdelete(String zone_id) {
        // Matches ids as strings and updates only the first matching zone, marking it unfollowed
        // and lowering its count by one.
        if (zoneHotsBean != null && zoneHotsBean.getData() != null) {
            for (ZoneBean zoneBean : zoneHotsBean.getData()) {
                if (zone_id.equals("" + zoneBean.getId())) {
                    zoneBean.setIs_followed(0);
                    zoneBean.setFollows_count(zoneBean.getFollows_count() - 1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("zone_up_post")})
    public void onZoneUpPost(String zone_id) {
        // Same lookup as above, but it marks the zone followed and raises its count by one.
        if (zoneHotsBean != null && zoneHotsBean.getData() != null) {
            for (ZoneBean zoneBean : zoneHotsBean.getData()) {
                if (zone_id.equals("" + zoneBean.getId())) {
                    zoneBean.setIs_followed(1);
                    zoneBean.setFollows_count(zoneBean.getFollows_count() + 1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("dynamic_delete")})
    public void ondynamic_delete(String message_id) {
        // Finds the message with the given id and removes it. The index is taken before the
        // removal and passed to notifyItemRemoved.
        if (adapter.getObjectList() != null && adapter.getObjectList().size() > 0) {
            for (Object object : adapter.getObjectList()) {
                if (object instanceof MessageListBean.DataBean) {
                    MessageListBean.DataBean dataBean = (MessageListBean.DataBean) object;
                    if (message_id.equals("" + dataBean.getId())) {
                        adapter.notifyItemRemoved(adapter.getObjectList().indexOf(object));
                        adapter.getObjectList().remove(object);
                        // Stopping right after the removal keeps the for-each iterator from
                        // advancing over a modified list.
                        break;
                    }
                }
            }

        }
    }

    @Subscribe(tags = {@Tag("dynamic_main_refresh")})
    public void ondynamic_main_refresh(String message_id) {
        loadData(true);
    }


    @Override
    protected void onDestroy() {
        // Unregisters the bus subscriber and disposes the notifyEvent subscription and any refresh
        // chains, so no callback touches the views after destroy.
        RxBus.get().unregister(this);
        if(rxSubscription!=null&&!rxSubscription.isDisposed()){
            rxSubscription.dispose();
        }
        firstDataDisposables.dispose();
        super.onDestroy();
    }
}
