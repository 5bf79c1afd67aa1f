/*
 * Drives the task hall screen, filling a TaskHallAdapter with a banner, recommended jobs, hot
 * jobs, finished jobs and a paged job list. The fragment asks TaskHallPresenter for data and
 * receives it through the TaskHallView callbacks, while finished jobs come straight from
 * ClouderWorkApi. searchJobs serves two sections, told apart by sort: 6 fills the hot jobs and 0
 * pages the main list, where isRefresh decides whether a page replaces the list or extends it.
 * Swipe-to-refresh, scrolling near the end, and RxBus events for login, bids and reloads start new
 * loads. Profile updates arrive on a second bus.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.presenter.TaskHallPresenter;
import com.bravivio.clouderwork.presenter.impl.TaskHallContrack;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity;
import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.clouderwork.view.adapter.main.TaskHallAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskHallFragment extends SimpleImmersionFragment implements SwipeRefreshLayout.OnRefreshListener
        , TaskHallContrack.TaskHallView, AppBarLayout.OnOffsetChangedListener {

    View currView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.publish_prj)
    ImageView publishPrj;
    private TaskHallAdapter adapter;
    /**
     * Whether the pending main-list request replaces the list; cleared once a page arrives.
     */
    private boolean isRefresh;
    /**
     * Page of the main list; it takes the server's pagenum when results arrive.
     */
    private int pageNum;
    /**
     * Total job count reported by the server, which limits how far scrolling loads.
     */
    private int count;
    private TaskHallPresenter presenter;
    private BannerBean bannerBean;

    /**
     * True from a main-list request until its page or a failure arrives; prevents duplicate scroll
     * loads.
     */
    private boolean isLoadData;
    private boolean isInitializeData = true;
    /**
     * Profile-update subscription made in initRxBus and disposed in onDestroyView.
     */
    private Disposable rxSubscription;
    /**
     * The ad dialog currently open, or null when none is shown.
     */
    private AdManager adManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_task_hall, null);
        ButterKnife.bind(this, currView);
        // Registering activates the @Subscribe handlers below; onDestroy unregisters.
        RxBus.get().register(this);
        // Order matters: initView creates the presenter that loadData calls and the adapter that
        // the initRxBus handler writes to.
        initView();
        initRxBus();
        loadData(true);
        return currView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarColor(bravivio.imui.R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).keyboardEnable(false).init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter = new TaskHallPresenter(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//LinearLayoutManager
        recyclerView.setItemAnimator(null);
        adapter = new TaskHallAdapter(getActivity());
        adapter.setBanner(bannerBean);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showScrollStateChanged(newState);
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });
        publishPrj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs the cwsso token; without it the login screen opens instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(getActivity(),0);
                } else {
                    startActivity(new Intent(getActivity(), PublishActivity.class));
                }
            }
        });
    }

    /**
     * May run before the view exists, so it creates the presenter if none exists yet; loadExtend
     * does the same.
     */
    public void loadAdData() {
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter.getAd();
    }

    private void showScrollStateChanged(int newState) {
        // The check runs only once scrolling has stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int urrentIndex = linearLayoutManager.findLastVisibleItemPosition();
            // Loads more only while the job list holds fewer than count jobs. It also needs the
            // last visible row within the final two and no load in flight.
            if (adapter.getJobBeanList().size() < count && (urrentIndex >= (adapter.getItemCount() - 2)) && !isLoadData) {
                // The page number moves ahead before the request. The server's pagenum overwrites
                // it when the results arrive, and a failed load steps it back.
                pageNum = pageNum + 1;
                loadJobsData(false);
            }
        }
    }

    private void loadJobsData(boolean isRefresh) {
        // Stored so onGetSearchJob knows whether the incoming page replaces the list.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        }
        presenter.searchJobs(pageNum, 0);//搜索任务
        isLoadData = true;
    }

    /**
     * Shared by several callbacks; it stops the spinner only if it is running.
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reloads every section at once: banner, recommended jobs page 1, hot jobs (sort 6, page 1),
     * the main list at pageNum (sort 0) and finished jobs. Every caller here passes true, so the
     * main list starts over at page 1.
     */
    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageNum = 1;
        }
        presenter.getBanner(getActivity());//加载banner
        presenter.getRecommandJobs(1);//推荐任务
        presenter.searchJobs(1, 6);//热门专题
        presenter.searchJobs(pageNum, 0);//搜索任务
        getFinishJobs();//成功案例
        isLoadData = true;
    }

    private void initRxBus() {
        // Profile updates come from a separate bus in the utils package and reach the adapter on
        // the main thread; errors are ignored.
        rxSubscription = com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault()
                .toObservable(UserProfileBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfileBean>() {
                    @Override
                    public void accept(UserProfileBean userProfileBean) {
                        adapter.setUserProfileBean(userProfileBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void loadExtend() {
        if (presenter == null) {
            presenter = new TaskHallPresenter(this);
        }
        presenter.getExtend();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadataFail() {
        onRefreshComplete();
        // Only a pending load-more is stepped back. If loading page 3 fails, pageNum returns to 2,
        // so the next scroll asks for 3 again; a refresh or page 1 is left as it is.
        if (isLoadData && !isRefresh && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        isLoadData = false;
    }

    @Override
    public void onGetBanner(BannerBean bannerBean) {
        adapter.setBanner(bannerBean);
    }

    @Override
    public void onGetRecommandJob(SearchJobsBean recommandJobs) {
        onRefreshComplete();
        adapter.setRecommandJobs(recommandJobs);
    }

    @Override
    public void onGetSearchJob(SearchJobsBean recommandJobs, int sort) {
        // Sort 6 answers the hot jobs request and leaves paging and the load flag untouched; any
        // other sort is the main list.
        if (sort == 6) {
            adapter.setHotJobs(recommandJobs.getJobs());
        } else {
            // Example: a refresh answer with pagenum 1 and count 40 clears the list and adds its
            // jobs; scrolling then asks for page 2 until 40 jobs are held.
            pageNum = recommandJobs.getPagenum();
            count = recommandJobs.getCount();
            //设置数据
            if (isRefresh) {
                adapter.getJobBeanList().clear();
            }
            isRefresh = false;
            adapter.getJobBeanList().addAll(recommandJobs.getJobs());
            adapter.notifyDataSetChanged();
            isLoadData = false;
        }
    }

    @Override
    public void onShowAdPop(List<AdInfo> advList) {
        // Each call builds a new AdManager and shows its dialog. A click reports the ad, opens its
        // URL in the common web page and closes the dialog.
        adManager = new AdManager(getActivity(), advList);
        adManager.setOverScreen(true)
                .setPageTransformer(new DepthPageTransformer())
                .setPadding(24)
                .setWidthPerHeight(0.87f)
                .showAdDialog();
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                // Uses the clicked ad, falling back to the first ad in advList. If neither exists,
                // no click is reported and an empty URL is opened.
                AdInfo adv = advInfo;
                if (adv == null && advList != null && !advList.isEmpty()) {
                    adv = advList.get(0);
                }
                String url = "";
                if (adv != null) {
                    presenter.adClick(adv.getAdId());
                    url = adv.getUrl();
                }
                IMRouter.startCommonWebActivity(getContext(), url);
                onDismissAdPop();
            }
        });
    }

    @Override
    public void onDismissAdPop() {
        // The field is null after the first call, so repeated dismisses do nothing.
        if (adManager != null) {
            adManager.dismissAdDialog();
            adManager.destroy();
            adManager = null;
        }
    }


    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        // Skipped until a presenter exists; when it does, every section reloads.
        if (presenter != null) {
            loadData(true);
        }
    }

    @Subscribe(tags = {@Tag("bidSuccess")})
    public void bidSuccess(String bidJob_id) {
        // Searches only the visible rows for the job and raises its applicant count once.
        // Positions 0, 1 and 6 are not jobs, so a position below 6 maps to i − 2 and one above 6
        // to i − 3: position 4 is job 2, position 8 is job 5.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        for (int i = firstIndex; i <= lastIndex; i++) {
            int index = i < 6 ? i - 2 : i - 3;
            // Rows below the jobs (and the recommend row's shift) map past the list's end.
            if (i >= 2 && i != 6 && index < adapter.getJobBeanList().size()) {
                JobBean jobean = adapter.getJobBeanList().get(index);
                if (jobean.getId().equals(bidJob_id)) {
                    jobean.setApplicants(jobean.getApplicants() + 1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("PERSON_PROJECT_SELECT_CLICK")})
    public void onReload(String s) {
        loadData(true);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Loads the finished-jobs section directly through ClouderWorkApi rather than the presenter:
     * the first page of six, with work_status and account_filter set as in the map. The token is
     * sent only when stored, so the request also goes out when signed out. Both outcomes end the
     * refresh spinner.
     */
    private void getFinishJobs() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("pagenum", "1");
        map.put("pagesize", "6");
        map.put("work_status", "3");
        map.put("account_filter", "1");
        ClouderWorkApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                onRefreshComplete();
                adapter.setFinishJobs(searchJobsBean);
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe-to-refresh is enabled only while the app bar reports an offset of zero or more.
        if (verticalOffset >= 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed with the view; onCreateView subscribes again when the view is rebuilt.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
