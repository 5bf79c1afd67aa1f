/*
 * Shows the responses addressed to the current user. One request with the session token fetches
 * the feed list, and its items are appended to the adapter. The empty-state layout is then shown
 * or hidden based on the resulting item count.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.discover.FeedsAdapter;
import com.bravivio.clouderwork.widget.recycleview.FeedRootRecyclerView;
import com.bravivio.tt.retrofit.model.find.FeedListBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import bravivio.imsdk.R;

public class FeedsActivity extends BaseActivity {

    /**
     * This id comes from bravivio.imsdk.R, while the drawable and layout use com.bravivio.hotel.R
     * by its full name.
     */
    @BindView(R.id.recyclerView)
    FeedRootRecyclerView recyclerView;
    private FeedsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("回应我的");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FeedsAdapter(this);
        recyclerView.setAdapter(adapter);
        nodataImg.setImageResource(com.bravivio.hotel.R.drawable.discovery_img_answer);
        nodataText.setText("暂无回应");
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_feeds;
    }

    private void loadData(){
        Map<String,String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_finder_feed(map, new DefaultObserver<FeedListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(FeedListBean feedListBean) {
                if (feedListBean.getFeeds() != null) {
                    // Items are appended without clearing the list; loadData runs only once, from
                    // onCreate.
                    adapter.getFeedsBeanList().addAll(feedListBean.getFeeds());
                }
                checkNodata();
                initview();
            }
        });
    }

    /**
     * Notifies the adapter of the appended items, then rechecks the empty state against the
     * updated count.
     */
    private void initview() {
        adapter.notifyDataSetChanged();
        checkNodata();
    }

    public void checkNodata() {
        if (adapter.getItemCount() > 0) {
            nodataLayout.setVisibility(View.GONE);
        }else {
            nodataLayout.setVisibility(View.VISIBLE);
        }
    }

}
