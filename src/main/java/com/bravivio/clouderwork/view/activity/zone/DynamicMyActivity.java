/*
 * Shows the current user's own posts as a paged list with pull-to-refresh and load-more on scroll.
 * Each request sends the session token and user id, plus a max_id cursor taken from the id of the
 * last item of the previous page. A refresh resets the cursor to 0 and replaces the list when its
 * reply arrives. The scroll listener enables pull-to-refresh only when the list is at the top, and
 * starts the next page near the bottom. isLoadData stops the scroll from starting a second load
 * while one is pending, and requestSeq drops replies that a newer request has superseded. The
 * empty-state button opens SendMessageActivity, and the list reloads when that screen returns.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.discover.DynamicMyAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class DynamicMyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_dynamic_my_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_dynamic_my_swipelayout)
    SwipeRefreshLayout swipelayout;
    DynamicMyAdapter myAdapter;
    /**
     * Cursor for the next page: the id of the last item received, or 0 when the next request
     * should fetch the first page or no more pages are expected; scroll loading runs only while it
     * is above 0.
     */
    private int max_id;
    /**
     * True from sending a request until the newest request's reply arrives, so the scroll listener
     * cannot start a duplicate load.
     */
    private boolean isLoadData;
    /**
     * Number of the latest request. Replies to older requests are ignored.
     */
    private int requestSeq;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView _recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                // The cast relies on the LinearLayoutManager set in onCreate.
                LinearLayoutManager ll = (LinearLayoutManager)_recyclerView.getLayoutManager();
                if (ll.findFirstCompletelyVisibleItemPosition() == 0)//列表位于顶部
                {
                    swipelayout.setEnabled(true);//设置可下拉刷新
                }else{
                    swipelayout.setEnabled(false);//设置不可下拉刷新
                }

                // 接近底部时加载下一页
                int lastPosition = ((LinearLayoutManager) _recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Two-item margin: with 20 items, a last visible index of 18 or 19 starts the next
                // page.
                if (max_id>0 && lastPosition >= myAdapter.getItemCount() - 2 && !isLoadData) {
                    loadData(false);
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我发布的");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        swipelayout.setOnRefreshListener(this);
        myAdapter = new DynamicMyAdapter(this);
        recyclerview.setAdapter(myAdapter);
        // Removing the listener first keeps it from being registered twice.
        recyclerview.removeOnScrollListener(onScrollListener);
        recyclerview.addOnScrollListener(onScrollListener);
        nodataImg.setImageResource(R.drawable.discovery_img_release);
        nodataText.setText("暂无动态");
        nodataButton.setText("来一发");
        nodataButton.setVisibility(View.VISIBLE);
        nodataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(DynamicMyActivity.this,SendMessageActivity.class),10);
            }
        });
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either the request code used to open SendMessageActivity or a result code of 10 reloads
        // the first page.
        if (requestCode==10 || resultCode == 10){
            onRefresh();
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_my;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    private void loadData(final boolean isRefresh){
        // Each call takes a new number. A callback whose number no longer matches requestSeq
        // belongs to a superseded request and returns without touching the views or the flags.
        final int seq = ++requestSeq;
        if (isRefresh){
            // Resets the cursor so the request fetches the first page; old items are replaced when it succeeds.
            max_id = 0;
        }
        Map<String,String> map = new HashMap<>();
        if (max_id>0)
            map.put("max_id",""+max_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("user_id", SharedPreferencesUtil.instance().getUUid());
        isLoadData = true;
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed reply leaves the list and the cursor unchanged; it only stops the
                // spinner and clears the loading flag.
                if (seq != requestSeq)
                    return;
                swipelayout.setRefreshing(false);
                isLoadData = false;
            }

            @Override
            public void onSuccess(MessageListBean messageListBean) {
                if (seq != requestSeq)
                    return;
                // The list is cleared only on success, so the old items stay visible while a
                // refresh is pending or if it fails.
                if (isRefresh){
                    myAdapter.getDataBeanList().clear();
                    myAdapter.notifyDataSetChanged();
                }
                if (messageListBean != null && messageListBean.getData() != null && messageListBean.getData().size() != 0) {
                    myAdapter.getDataBeanList().addAll(messageListBean.getData());
                    myAdapter.notifyDataSetChanged();
                    // Example: a page whose last item has id 57 makes the next request send
                    // max_id=57.
                    max_id = messageListBean.getData().get(messageListBean.getData().size()-1).getId();
                }else{
                    // A missing or empty page sets the cursor to 0, which stops further scroll
                    // loads until a refresh.
                    max_id = 0;
                }
                swipelayout.setRefreshing(false);
                isLoadData = false;
                // The empty state, with its post button, shows only when no items remain after
                // this reply.
                if (myAdapter.getItemCount() == 0)
                    nodataLayout.setVisibility(View.VISIBLE);
                else
                    nodataLayout.setVisibility(View.GONE);
            }
        });
    }
}
