/*
 * Lists the freelancers recommended for one job under a fixed header row, using the "job_id"
 * intent extra for the request and "job_name" as the title. onCreate wraps a NotBidHolder adapter
 * in a header/footer adapter, attaches it to the RecyclerView and calls initLoad(true).
 * Pull-to-refresh calls the same method. initLoad sends the job id, the stored session token and a
 * page size of 10 to the recommendation API. On success it replaces or appends the returned users.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.holder.main.NotBidHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.JobsRecommandFreelancreBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BidNoUserAcitvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Inner data adapter. The RecyclerView is given the header/footer wrapper built around it, so
     * row data is changed through this reference.
     */
    private BaseRecyclerAdapter mAdapter;
    public String job_id;
    /**
     * Both count and pagenum are overwritten from each successful response.
     */
    int count;
    int pagenum;
    boolean isLoadData;
    String job_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        setTitle(job_name);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.adapter_notbid_itme, NotBidHolder.class);
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        // Any existing header is removed before the inflated one is set, so only this header shows
        // above the rows.
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(this, R.layout.layout_notbid_head);
        mHeader.setVisibility(View.VISIBLE);
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
        initLoad(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nobid;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Returns before touching the spinner or the list when no session token is stored.
     */
    void initLoad(boolean isSfresh) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        if (isSfresh) {
            // A refresh resets the page to 0, so the increment below makes it 1. Otherwise the
            // increment builds on the value the last response stored.
            pagenum = 0;
        }
        pagenum++;
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("session_token", session_token);
        map.put("pagesize", "10");
        isLoadData = true;
        ClouderWorkApi.get_jobs_freelancers_recommand(map, new DefaultObserver<JobsRecommandFreelancreBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the current rows stay as they are; only the refresh spinner stops.
                isLoadData = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JobsRecommandFreelancreBean bean) {
                isLoadData = false;
                pagenum = bean.getPagenum();
                count = bean.getCount();
                // On refresh the old rows are dropped by swapping in an empty list before
                // appending, so only the fresh users remain. Otherwise new users are added after
                // the existing rows.
                if (isSfresh)
                    mAdapter.setmDatas(new ArrayList<>());
                mAdapter.addAll(bean.getUsers());
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        initLoad(true);
    }
}
