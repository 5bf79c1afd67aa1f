/*
 * Lists job offers page by page from JobPresenter in a load-more RecyclerView; each filter is an
 * int field where -1 means not set. Full reloads through reqData, searchData, reqDataByAward,
 * reqDataByArea, checkReqData or JOB_SEARCH events reset pageNum to 1 and isLoadMore to false.
 * onLoadMoreRequested advances pageNum and sets isLoadMore, and the presenter's result callbacks
 * read isLoadMore to choose between replacing and appending rows. getReqArgs builds every request
 * after pulling the host's current filters through SearchParamsListener. The host hears about
 * finished refreshes through PullRefreshlListener and about reaching the top through
 * ScrollListener.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.presenter.JobPresenter;
import com.bravivio.clouderwork.presenter.view.JobListView;
import com.bravivio.clouderwork.view.adapter.job.JobListAdapter;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.job.JobListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobListFragment extends JobBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, JobListView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.j_empty_view)
    View emptyView;
    private JobListAdapter mAdapter;
    private JobPresenter mPresenter;
    /**
     * A value of 2 requests offer_prop "1,2"; any other value sends award=1 instead.
     */
    private int type;
    private int isUrgent = -1; // 是否紧急招聘
    private String keyword;
    /**
     * 1-based page index sent as pagenum; each page asks for PAGE_SIZE (10) rows.
     */
    private int pageNum = 1;
    /**
     * True only while the latest request is a next-page load; the result callbacks use it to
     * decide between appending and replacing.
     */
    private boolean isLoadMore;
    /**
     * This and the filter fields below use -1 for not set; getReqArgs leaves out any filter whose
     * value is -1.
     */
    private int award = -1;
    private int areaId = -1;
    private int techId = -1;
    private int eduId = -1;
    private int publishDateId = -1;
    private int workYearId = -1;
    private int remoteId = -1;
    private int stationId = -1;
    private int renewalId = -1;
    private int min_salary = -1;
    private int max_salary = -1;
    private ScrollListener mScrollListener;
    private PullRefreshlListener mPullRefreshlListener;
    /**
     * Updated only when a scroll comes to rest, so it can lag behind the list while a scroll is
     * under way.
     */
    private boolean isScrollTop = true; // 默认显示则列表是顶部的

    private LinearLayoutManager manager;

    private SearchParamsListener mSearchParamsListener;

    public void setSearchParamsListener(SearchParamsListener jobSearchTitlePopup) {
        mSearchParamsListener = jobSearchTitlePopup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_job_list, container);
    }

    @Override
    public void initView(View view) {
        // Bundle.getInt returns 0 for a missing key, so arguments without selectCityId set areaId
        // to 0, which is above -1 and is sent as location 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            areaId = getArguments().getInt("selectCityId");
            keyword = getArguments().getString("searchKeyword");
        }
        mPresenter = new JobPresenter();
        mPresenter.setJobListView(this);

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new JobListAdapter(getContext(), new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        addScrollListener();
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 通过recyclerView的layoutManager获得到当前显示的第一个item的position
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible row 0 counts as the top; a partly shown first row, or a
                    // list with nothing fully visible (-1), sets isScrollTop false.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        if (mScrollListener != null) {
                            mScrollListener.scrollToListTop();
                        }
                        isScrollTop = true;
                    } else {
                        isScrollTop = false;
                    }
                }
            }
        });
    }

    public boolean isScrollTop() {
        return isScrollTop;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    public void setPullRefreshlListener(PullRefreshlListener pullRefreshlListener) {
        mPullRefreshlListener = pullRefreshlListener;
    }

    /**
     * 是否在列表的首部
     */
    public boolean isListScrollToHead() {
        // Before initView has created the layout manager, the list counts as being at its head.
        if (manager == null) {
            return true;
        }

        // Reads the position live, unlike isScrollTop, which keeps the value from the last idle
        // scroll.
        int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();

        return firstVisibleItem == 0;
    }

    public boolean isListEmpty() {
        if (mAdapter == null) {
            return true;
        }
        return mAdapter.getData() == null || mAdapter.getData().isEmpty();
    }


    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Copies each filter from the host's JobSelectParams into the fields and reports whether any
     * of them differed. With no listener or null params, nothing changes and false is returned.
     * keyword is compared null-safely: null against null is no change, while null against an empty
     * string is a change.
     */
    private boolean getSelectParams() {
        boolean isChange = false;
        JobSearchTitlePopup.JobSelectParams jobSelectParams = null;
        if (mSearchParamsListener != null) {
            jobSelectParams = mSearchParamsListener.getJobSelectParams();
        }

        if (jobSelectParams == null) {
            return isChange;
        }

        if (award != jobSelectParams.selectAward) {
            award = jobSelectParams.selectAward;
            isChange = true;
        }
        if (areaId != jobSelectParams.selectAreaId) {
            areaId = jobSelectParams.selectAreaId;
            isChange = true;
        }
        if (publishDateId != jobSelectParams.selectPublishId) {
            publishDateId = jobSelectParams.selectPublishId;
            isChange = true;
        }
        if (techId != jobSelectParams.selectTechId) {
            techId = jobSelectParams.selectTechId;
            isChange = true;
        }
        if (eduId != jobSelectParams.selectEduId) {
            eduId = jobSelectParams.selectEduId;
            isChange = true;
        }
        if (workYearId != jobSelectParams.selectWorkYearId) {
            workYearId = jobSelectParams.selectWorkYearId;
            isChange = true;
        }
        if (remoteId != jobSelectParams.selectRemoteId) {
            remoteId = jobSelectParams.selectRemoteId;
            isChange = true;
        }
        if (stationId != jobSelectParams.selectStationId) {
            stationId = jobSelectParams.selectStationId;
            isChange = true;
        }
        if (renewalId != jobSelectParams.selectRenewalId) {
            renewalId = jobSelectParams.selectRenewalId;
            isChange = true;
        }
        if (min_salary != jobSelectParams.min_salary) {
            min_salary = jobSelectParams.min_salary;
            isChange = true;
        }
        if (max_salary != jobSelectParams.max_salary) {
            max_salary = jobSelectParams.max_salary;
            isChange = true;
        }

        if (keyword == null ? jobSelectParams.keyWord != null
                : !keyword.equals(jobSelectParams.keyWord)) {
            keyword = jobSelectParams.keyWord;
            isChange = true;
        }

        return isChange;
    }

    /**
     * 查看是否要切换刷新数据
     */
    public void checkReqData() {
        // Reloads only on a real filter change, so a repeated call with the same selection sends
        // no request.
        boolean isChange = getSelectParams();
        if (isChange) {
            reqData();
        }
    }


    @Override
    public void reqData() {
        if (mPresenter == null) {
            return;
        }
        // Only this entry point shows the progress dialog; searchData and onLoadMoreRequested do
        // not.
        MyProgressUtil.showProgress(getActivity());
        pageNum = 1;
        isLoadMore = false;
        mPresenter.getJobs(getContext(), getReqArgs());
    }

    /**
     * The keyword and areaId set here can be replaced at once, because getReqArgs calls
     * getSelectParams, which overwrites any field that differs from the listener's values. For
     * example, searchData("java", 5) with a listener reporting area 3 sends location 3.
     */
    public void searchData(String key, int selectCityId) {
        if (mPresenter == null) {
            return;
        }
        pageNum = 1;
        isLoadMore = false;
        keyword = key;
        areaId = selectCityId;
        mPresenter.getJobs(getContext(), getReqArgs());
    }


    /**
     * Stores the award choice and starts a full reload; as with searchData, the listener's value
     * replaces it inside getReqArgs if one is set.
     */
    public void reqDataByAward(int bonusId) {
        award = bonusId;
        pageNum = 1;
        isLoadMore = false;
        reqData();
    }

    public void reqDataByArea(int areaId) {
        this.areaId = areaId;
        pageNum = 1;
        isLoadMore = false;
        reqData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter == null) {
            return;
        }
        // The page number advances before the request; if that request fails, setErrorView ends
        // load-more instead of retrying the page.
        pageNum++;
        isLoadMore = true;
        mPresenter.getJobs(getContext(), getReqArgs());
    }

    @Override
    public void getJobListFailed(int errCode, String errMsg) {
        // 获取数据失败时显示空页面
        setErrorView();
    }

    @Override
    public void getJobListSuccess(List<JobListBean.OffersBean> offersBeans, int total) {
        // Any successful response hides the empty view first; setEmptyView may show it again
        // below.
        emptyView.setVisibility(View.GONE);
        if (offersBeans != null && !offersBeans.isEmpty()) {
            if (!isLoadMore) {
                if (mPullRefreshlListener != null) {
                    mPullRefreshlListener.pullComplete();
                }
                mAdapter.updateList(offersBeans);
            } else {
                // Appends the new page to the adapter's current rows and hands that list back to
                // updateList.
                List<JobListBean.OffersBean> adapterDatas = mAdapter.getData();
                adapterDatas.addAll(offersBeans);
                mAdapter.updateList(adapterDatas);
            }

            List<JobListBean.OffersBean> datas = mAdapter.getData();
            // Paging stops once the rows shown reach the server total. With a total of 23, there
            // are 20 rows after page 2, so loadMoreComplete runs; after page 3 there are 23, so
            // loadMoreEnd runs.
            if (datas == null || datas.size() >= total) {
                mAdapter.loadMoreEnd(); // 没有更多数据
            } else {
                mAdapter.loadMoreComplete();// 还有更多数据
            }

        } else {
            // An empty page on a full reload clears the list and shows the empty view; on a
            // next-page load it only ends paging and keeps the rows.
            setEmptyView();
        }
    }

    private void setEmptyView() {
        if (!isLoadMore) {
            if (mPullRefreshlListener != null) {
                mPullRefreshlListener.pullComplete();
            }
            ArrayList<JobListBean.OffersBean> newJobs = new ArrayList<>();
            emptyView.setVisibility(View.VISIBLE);
            mAdapter.updateList(newJobs);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void setErrorView() {
        // As in setEmptyView, a failed full reload always finishes the host's pull-to-refresh, and
        // a failed next-page load ends paging.
        if (!isLoadMore) {
            if (mPullRefreshlListener != null) {
                mPullRefreshlListener.pullComplete();
            }
            if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                // 已经有数据不显示错误页面
                ArrayList<JobListBean.OffersBean> newJobs = new ArrayList<>();
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.updateList(newJobs);
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 根据筛选条件重新请求数据
     */
    @Subscribe(tags = {@Tag("JOB_SEARCH")})
    public void searchJob(JobSearchTitlePopup.JobSelectParams jobSelectParams) {
        // Copies area, tech, salary range, education, publish date, work years and remote from the
        // event, keeps award and keyword, and leaves station and renewal at -1. A null event
        // reloads with the current filters, and getSelectParams inside getReqArgs can still
        // replace any of these from the listener.
        if (jobSelectParams != null) {
            areaId = jobSelectParams.selectAreaId;
            techId = jobSelectParams.selectTechId;
            min_salary = jobSelectParams.min_salary;
            max_salary = jobSelectParams.max_salary;
            eduId = jobSelectParams.selectEduId;
            publishDateId = jobSelectParams.selectPublishId;
            workYearId = jobSelectParams.selectWorkYearId;
            remoteId = jobSelectParams.selectRemoteId;
            stationId = jobSelectParams.selectStationId;
            stationId = -1;
            renewalId = -1;
        }
        reqData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mPresenter.onDestory(); // 释放接口
    }

    /**
     * Example: page 2 with type 2, only areaId 7 set and no keyword yields pagenum 2, pagesize 10,
     * offer_prop "1,2" and location 7.
     */
    private Map<String, Object> getReqArgs() {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("pagenum", pageNum);
        argsMap.put("pagesize", PAGE_SIZE);

        if (type == 2) {
            argsMap.put("offer_prop", "1,2");
        } else {
            argsMap.put("award", 1);
        }

        // Refreshes the filter fields from the listener before the checks below read them, so
        // building the map also changes those fields.
        getSelectParams();

        if (isUrgent > -1) {
            argsMap.put("is_urgent", isUrgent);
        }
        if (areaId > -1) {
            argsMap.put("location", areaId);
        }

        if (techId > -1) {
            argsMap.put("job_intention", techId);
        }
        if (min_salary > -1) {
            argsMap.put("min_salary", min_salary);
        }
        if (max_salary > -1) {
            argsMap.put("max_salary", max_salary);
        }

        if (eduId > -1) {
            argsMap.put("degree", eduId);
        }

        if (publishDateId > -1) {
            argsMap.put("relate_date", publishDateId);
        }

        if (workYearId > -1) {
            argsMap.put("exper", workYearId);
        }
        if (remoteId > -1) {
            argsMap.put("remote", remoteId);
        }
        if (stationId > -1) {
            argsMap.put("period", stationId);
        }
        if (renewalId > -1) {
            argsMap.put("renewal", renewalId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            argsMap.put("keyword", keyword);
        }

        return argsMap;
    }

    public void clearData() {
        // 清空列表
        if (mAdapter != null) {
            // Uses setNewData rather than updateList, and leaves pageNum, isLoadMore and the
            // filters as they are.
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Lets the host supply the current filter selection that getSelectParams compares against.
     */
    public interface SearchParamsListener {
        JobSearchTitlePopup.JobSelectParams getJobSelectParams();
    }

    /**
     * Called when a full reload finishes, whether it succeeded, came back empty or failed.
     */
    public interface PullRefreshlListener {
        void pullComplete();
    }

    /**
     * Called each time a scroll stops with row 0 fully visible.
     */
    public interface ScrollListener {
        void scrollToListTop();
    }
}
