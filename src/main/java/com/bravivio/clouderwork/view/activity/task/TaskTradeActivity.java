/*
 * Shows the user's completed-deal projects in a pull-to-refresh, paged RecyclerView, using
 * search_jobs with fixed filters. The first call in onCreate and each swipe run loadData(true).
 * The scroll listener runs loadData(false) when the last visible row is one of the final two and
 * fewer items are shown than the server's count. loadData advances the page itself and sets
 * isLoadata, which both callbacks clear, so at most one request runs at a time. Both callbacks
 * also stop the refresh spinner.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.TaskListAdapter;
import com.bravivio.clouderwork.widget.recycleview.DividerItemDecoration;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * 已成交项目列表页
 */
public class TaskTradeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The refresh layout's id comes from the hotel R class, while the list id comes from the
     * imported R class.
     */
    @BindView(com.bravivio.hotel.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TaskListAdapter adapter;
    int pagenum,count;
    boolean isLoadata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已成交项目");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        int color = getResources().getColor(bravivio.imui.R.color.white);
        // instance(this) is called before dip2px converts the 4 dp divider height to pixels.
        ScreenUtil.instance(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, color, ScreenUtil.dip2px(4)));

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter=new TaskListAdapter(this);
        adapter.setFinish(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // 判断是否滚动到底部
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() - 2 && !isLoadata) {


                        //加载更多功能的代码
                        loadData(false);

                    }
                }
            }

        });
        loadData(true);
    }
    void loadData(boolean isRefresh){
        // Returns at once while a request is running, and also when the adapter does not exist
        // yet.
        if(isLoadata||adapter==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token))
            map.put("session_token", session_token);
        // lastPage keeps the page from before this call so onFail can restore it. From page 3, a
        // refresh sets pagenum to 0 and then 1, and a failure puts it back to 3. A load-more from
        // 3 asks for 4 and falls back to 3 if it fails.
        final int lastPage = pagenum;
        if (isRefresh) {
            pagenum = 0;
        }
        pagenum++;
        map.put("pagenum", "" + pagenum);
        // Page size and filters are the same on every request; only pagenum and the session token
        // vary.
        map.put("pagesize", "10");
        map.put("work_status", "3");
        map.put("account_filter","1");
        map.put("job_type","project");
        // The flag is raised just before sending and lowered in both callbacks, so either outcome
        // allows the next load.
        isLoadata=true;
        ClouderWorkApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean jobSearchBean) {
                // The page number returned by the server replaces the local one, so the next
                // increment continues from it.
                pagenum=jobSearchBean.getPagenum();
                count=jobSearchBean.getCount();
                // A refresh replaces the list, while a load-more appends the new page to the jobs
                // already shown.
                if(isRefresh){
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(jobSearchBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata=false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String msg) {
                pagenum = lastPage;
                isLoadata=false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_task_trade;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * A pull-to-refresh restarts at page 1 through loadData(true). If a request is already
     * running, the call returns at once and the spinner stops when that request finishes.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }
}
