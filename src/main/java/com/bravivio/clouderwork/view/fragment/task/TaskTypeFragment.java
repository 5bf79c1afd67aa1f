/*
 * Loads a paged job search for the page's scopes, sort and state into a list with pull-to-refresh
 * and scroll-to-load. setScope and setSort store the filters, onCreateView starts the first load,
 * and every later load goes through loadData. Only one request runs at a time, and a refresh asked
 * for meanwhile is replayed when that request ends. Each reply replaces the list on refresh or is
 * appended to it, and the pagenum and count it carries drive further paging.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.adapter.task.TaskListAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the task-type screen: the jobs of a group of scopes, ten a page, pull to refresh and
 * scroll to load more, in the order the screen's sort menu picks.
 */
public class TaskTypeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ImageView nodataImg;
    protected TextView nodataText;
    protected TaskListAdapter adapter;

    private ArrayList scope;
    private int sort;
    private String state;
    /**
     * Last page the server reported; 0 after a refresh, so the next request asks for page 1.
     */
    private int pagenum;
    /**
     * Server's total; scroll loads stop once the list holds this many rows.
     */
    private int count;
    /**
     * One search request at a time.
     */
    private boolean isLoadata;
    /**
     * Refresh asked for while a request ran; that request's reply is then dropped and a new load
     * starts.
     */
    private boolean reloadPending;

    public void setScope(ArrayList scope) {
        this.scope = scope;
    }

    /**
     * The new order reloads the list at once when the page already shows.
     */
    public void setSort(int sort, String state) {
        // Before onCreateView the adapter is null, so the values only wait for the first load.
        this.sort = sort;
        this.state = state;
        if (adapter != null) loadData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_type, container, false);
        recyclerView = (RecyclerView) view.findViewById(bravivio.imsdk.R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        nodataImg = (ImageView) view.findViewById(R.id.nodata_img);
        nodataText = (TextView) view.findViewById(R.id.nodata_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskListAdapter(getContext());
        adapter.setWayStr("项目分类");
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // With count 25 and 10 rows, last visible position 8 is greater than 7 and
                    // loads the next page; position 7 does not.
                    if (adapter.getItemCount() < count && last > adapter.getItemCount() - 3 && !isLoadata) {
                        loadData(false);
                    }
                }
            }
        });
        loadData(true);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * Adds this page's filters to the request.
     */
    protected boolean putParams(Map<String, Object> map) {
        // Number ids become int, so 3.0 is sent as 3: [{id:3.0},{id:7.0}] gives "3,7". A null or
        // empty scope sends no scope filter.
        if (scope != null && !scope.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Object item : scope) {
                Object id = item instanceof Map ? ((Map) item).get("id") : item;
                if (id instanceof Number) id = ((Number) id).intValue();
                if (ids.length() > 0) ids.append(",");
                ids.append(id);
            }
            map.put("scope", ids.toString());
        }
        if (sort > 0) map.put("sort", sort);
        if (!TextUtils.isEmpty(state)) map.put("work_status", state);
        // Sort 6 asks for the hot jobs, as on the task hall.
        map.put("job_type", sort == 6 ? "hot" : "project");
        return true;
    }

    protected void loadData(final boolean isRefresh) {
        if (adapter == null) return;
        if (isLoadata) {
            if (isRefresh) reloadPending = true;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        // No request is made on false, so the spinner is stopped here or it would keep turning
        // after a pull.
        if (!putParams(map)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The page asked for is one past pagenum: 0 gives page 1, a stored 2 gives page 3.
        if (isRefresh) pagenum = 0;
        map.put("pagenum", String.valueOf(pagenum + 1));
        map.put("pagesize", "10");
        isLoadata = true;
        ClouderWorkApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // Cleared before the replay below, since loadData returns at once while it is set.
                isLoadata = false;
                if (swipeRefreshLayout == null) return;
                if (reloadPending) {
                    reloadPending = false;
                    loadData(true);
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Paging follows the server's reply rather than the row count.
                pagenum = searchJobsBean.getPagenum();
                count = searchJobsBean.getCount();
                // A refresh replaces the rows; a scroll load appends to them.
                if (isRefresh) adapter.getJobBeanList().clear();
                if (searchJobsBean.getJobs() != null) adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
                showEmpty(adapter.getItemCount() == 0);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure pagenum stays, so the next scroll asks for the same page again; a
                // pending refresh still runs.
                isLoadata = false;
                if (reloadPending) {
                    reloadPending = false;
                    loadData(true);
                    return;
                }
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    protected void showEmpty(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The text is set only for the empty case; a non-empty reply just shows the list again.
        if (empty) nodataText.setText("暂无项目");
    }
}
