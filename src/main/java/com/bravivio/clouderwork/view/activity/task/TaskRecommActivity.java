/*
 * Lists recommended jobs in a paged RecyclerView. onCreate sets up the adapter and a scroll
 * listener, then loadData(true) fetches page 1. When scrolling stops near the end and fewer items
 * are shown than the server's count, the listener advances pageNum and calls loadData(false).
 * isLoadData stays true while a request is running, so the listener does not start a second one.
 * Each response either replaces the list on a refresh or is appended to it.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.TaskListAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import bravivio.imsdk.R;

/**
 *
 * 为你推荐
 *
 */
public class TaskRecommActivity extends BaseActivity {

    /**
     * This id comes from the imported R class, while getViewId names the layout through the hotel
     * R class.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TaskListAdapter adapter;

    /**
     * count is the total reported by the server and pageNum the current page; each successful
     * response overwrites both.
     */
    int count,pageNum;



    /**
     * isLoadData is true while a request is running. isRefresh records the mode of the last call,
     * but the observer uses the parameter captured when that call was made.
     */
    boolean isLoadData,isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("为你推荐");

        adapter=new TaskListAdapter(this);
        adapter.setWayStr("推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // 判断是否滚动到底部
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() - 2) {


                        //加载更多功能的代码
                        if(!isLoadData){
                            // The next page is asked for only while the item count is below count
                            // and the last visible row is one of the final two. Example:
                            // count 30, 10 items, last visible row 8 loads page 2.
                            pageNum++;
                            loadData(false);
                        }
                    }
                }
            }

        });


        loadData(true);

    }

    void loadData(boolean isRefresh){
        this.isRefresh=isRefresh;
        isLoadData=true;
        // A refresh always restarts at page 1; a load-more uses the pageNum the scroll listener
        // has already advanced.
        if(isRefresh){
            pageNum=1;
        }
        String sesssion_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,String> map= new HashMap<>();
        if(!TextUtils.isEmpty(sesssion_token))
            map.put("session_token",sesssion_token);
        map.put("pagenum",""+pageNum);
        map.put("job_type","me");
        map.put("sort","6");
        ClouderWorkApi.recommand_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                isLoadData=false;
                // The page number returned by the server replaces the local one, so the next
                // load-more counts on from the page that was actually returned.
                count = recommandJobs.getCount();
                pageNum=recommandJobs.getPagenum();
                // Clearing only on a refresh lets new results replace old ones there, while
                // load-more pages are appended below.
                if (isRefresh) {
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(recommandJobs.getJobs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                isLoadData=false;
                // A failed load-more undoes the listener's pageNum++, so page 2 falls back to 1
                // and is asked for again next time. A failed refresh keeps pageNum at 1.
                if (!isRefresh) {
                    pageNum--;
                }
            }
        });

    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_task_recomm;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


}
