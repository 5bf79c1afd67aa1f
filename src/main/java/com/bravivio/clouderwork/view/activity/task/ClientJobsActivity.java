/*
 * Shows the jobs published by one user in a paged list with pull-to-refresh and load-more on
 * scroll. Both triggers go through loadData, which uses pagenum, count and the isLoadata flag as
 * shared state. The isLoadata flag allows only one request at a time. A refresh restarts at page 1
 * and replaces the list, while scrolling near the end fetches the next page and appends it.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.ClientJobsAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.JobsClientBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import bravivio.imsdk.R;

public class ClientJobsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the launching intent and sent as the user_id parameter on every page request.
     */
    String user_id;

    ClientJobsAdapter adapter;

    @BindView(com.bravivio.hotel.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This id is resolved through the imported R class, while the other resources here are
     * qualified with the hotel R class.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last page number loaded; 0 before any load.
     */
    int pagenum;
    /**
     * Total number of jobs reported by the server; load-more stops once the adapter holds this
     * many.
     */
    int count;
    /**
     * True while a request is in flight, and reset in both callbacks.
     */
    boolean isLoadata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixed title string.
        setTitle("发布的项目");

        user_id = getIntent().getStringExtra("user_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ClientJobsAdapter(this);
        recyclerView.setAdapter(adapter);
        // The next page is requested only after scrolling stops, not on every scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // For example, with 10 items loaded and a count of 25, the next page is
                    // requested when the last visible position is 8 or 9, because those are
                    // greater than 7.
                    if (adapter.getItemCount() < count && lastVisibleItem > adapter.getItemCount() - 3) {
                        if (!isLoadata)
                            loadData(false);
                    }
                }
            }
        });

        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // Drops calls made while a request is running. A refresh during a scroll load still ends
        // its spinner when that request's callback runs.
        if (isLoadata) {
            return;
        }
        if (adapter == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is added only when non-empty, so an unauthenticated request has no
        // session_token key.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        // Kept so that a failed request can restore the previous page number.
        final int lastPage = pagenum;
        if (isRefresh) {
            // A refresh resets to 0 so that the increment below requests page 1.
            pagenum = 0;
        }
        pagenum++;
        map.put("pagenum", pagenum + "");
        // Page size is fixed at 10.
        map.put("pagesize", "10");
        map.put("user_id", user_id);
        isLoadata = true;
        ClouderWorkApi.get_jobs_client(map, new DefaultObserver<JobsClientBean>() {
            @Override
            public void onFail(int code, String msg) {
                pagenum = lastPage;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JobsClientBean jobsClientBean) {
                // The page number and total come from the response rather than the local counter.
                pagenum = jobsClientBean.getPagenum();
                count = jobsClientBean.getCount();
                // Clearing happens only after success, so a failed refresh keeps the old list on
                // screen.
                if (isRefresh) {
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(jobsClientBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                // Stops the refresh spinner after both refresh and load-more requests.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.fragment_task_type;
    }

    @Override
    public void onRefresh() {
        // The pull gesture reloads from page 1.
        loadData(true);
    }
}
