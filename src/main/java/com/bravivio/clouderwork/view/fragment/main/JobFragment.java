/*
 * Hosts the job home screen: a collapsing header with a looping banner and an area/filter bar sits
 * above a two-tab pager of JobListFragment lists, all inside a swipe-to-refresh layout. The
 * fragment owns one set of search params (area plus filter options) and exposes it to the lists
 * through getJobSelectParams. Those params are synced from the shared city fields in
 * JobSearchTitlePopup on resume, and updated from the location and filter screens in
 * onActivityResult. Pull refresh, the RxBus reload event, and area or filter changes all go to
 * whichever list is on the current tab. Banner data comes from JobPresenter through the
 * JobBannerListView callbacks, and the swipe layout is switched on and off from the app bar offset
 * and the current list's scroll position.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.presenter.JobPresenter;
import com.bravivio.clouderwork.presenter.view.JobBannerListView;
import com.bravivio.clouderwork.view.activity.job.JobFilterActivity;
import com.bravivio.clouderwork.view.activity.job.JobLocationActivity;
import com.bravivio.clouderwork.view.activity.job.JobSearchActivity;
import com.bravivio.clouderwork.view.adapter.job.JobBannerAdapter;
import com.bravivio.clouderwork.view.fragment.job.JobListFragment;
import com.bravivio.clouderwork.widget.MYSwipeRefreshLayout;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.clouderwork.widget.job.JobSelectViewGroup;
import com.bravivio.clouderwork.widget.job.JobTitleBar;
import com.bravivio.clouderwork.widget.viewpager.LoopViewPager;
import com.bravivio.clouderwork.widget.viewpager.indicator.CirclePageIndicator;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.tt.retrofit.model.job.JobBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-悬赏兼职页
 */
public class JobFragment extends SimpleImmersionFragment
        implements JobBannerListView, JobListFragment.PullRefreshlListener, JobSelectViewGroup.JobSelectListener, JobListFragment.SearchParamsListener, JobListFragment.ScrollListener {

    //ButterKnife生命的viewpager、tableView
    @BindView(R.id.sticky_id_vp)
    ViewPager mViewPager;
    @BindView(R.id.sticky_id_tab)
    TabLayout mTabView;
    @BindView(R.id.swipe)
    MYSwipeRefreshLayout mSwipeRefreshlayout;
    @BindView(R.id.vp_ad)
    LoopViewPager mBannerViewPager;    //banner viewpager
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;    //banner下标
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.titlebar_ll)
    JobTitleBar mTitleBar;    //顶部标题
    @BindView(R.id.banner_rl)
    RelativeLayout mBannerView;//banner轮播父布局
    @BindView(R.id.v_select_group)
    JobSelectViewGroup mSelectViewGroup;//选择view 地区

    /**
     * Pager adapter for the two list tabs; the order tabs are added in decides what
     * currentPosition 0 and 1 mean.
     */
    private TabPagerAdapter mTabPagerAdapter;
    //viewpager 当前fragment的position
    private int currentPosition;
    private JobBannerAdapter mBannerAdapter; //轮播适配器
    private JobPresenter mPresenter;
    /**
     * One search state shared by both tabs, holding the area id and name plus filter options; it
     * is handed to the filter screen and read back by the lists.
     */
    private JobSearchTitlePopup.JobSelectParams jobSelectParams;

    //banner是否加载数据
    private boolean isBannerLoaded;

    //悬赏fragment 、 兼职fragment
    private JobListFragment mAwardJobFragment, mOwnJobFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind here before initView runs, because initView touches the bound
        // views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_job, null);
        ButterKnife.bind(this, view);

        // Pairs with the unregister in onDestroyView; while registered, onReload receives the
        // PERSON_JOB_SELECT_CLICK event.
        RxBus.get().register(this);

        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a city chosen elsewhere through the shared JobSearchTitlePopup
        // fields is picked up here.
        checkCityChange();
    }

    /**
     * 检查城市变化
     */
    private void checkCityChange() {
        //首次进入
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }

        //地区变化
        if (jobSelectParams.selectAreaId != JobSearchTitlePopup.SELECT_CITY_ID) {
            // The shared city id differs from ours (for example ours is 12 and the shared one is
            // now 30), so the id and name are copied, the current tab rechecks its request, and
            // the area label is updated. When the shared id is -1 or above, initView has already
            // copied it, so the first resume after creation makes no request.
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
            checkReqParam();
            mSelectViewGroup.setArea(JobSearchTitlePopup.SELECT_CITY_ID, JobSearchTitlePopup.SELECT_CITY_NAME);
        }
    }

    private void initView() {
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        //设置 地区
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            // A shared city id of 0 or more is used as is; otherwise the area falls back to -1
            // with the nationwide label, the same default that onAreaClick and onActivityResult
            // use.
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            jobSelectParams.selectAreaId = -1;
            jobSelectParams.selectAreaName = "全国";
        }

        // The presenter reports banner results back to getBannerListSuccess and
        // getBannerListFailed on this fragment.
        mPresenter = new JobPresenter();
        mPresenter.setJobBannerListView(this);

        mSelectViewGroup.setListener(this);

        // The array must hold at least two names, because it is indexed by each fragment's
        // position in the list below.
        String[] tabName = getResources().getStringArray(R.array.job_tab);
        //悬赏职位
        mAwardJobFragment = buildFragment(1);
        //固定职位
        mOwnJobFragment = buildFragment(2);

        List<Fragment> mFragmentList = null;
        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mAwardJobFragment);
        mFragmentList.add(mOwnJobFragment);
        // Adding in list order makes tab 0 the type 1 list and tab 1 the type 2 list, which
        // getCurrentFragment and onOptionClick rely on.
        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabPagerAdapter.addTab(mFragmentList.get(i), tabName[i]);
        }

        mViewPager.setAdapter(mTabPagerAdapter);
        //预加载2页 因为类型有限 一共只有两页 所以 设置我2页
        //后期 如果不够预加载 这里要重新更改
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracking the selected page keeps getCurrentFragment pointing at the visible
                // list. The newly shown list then rechecks its request against the shared params,
                // and the swipe layout follows its scroll state.
                currentPosition = position;
                checkReqParam();
                enableRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabView.setupWithViewPager(mViewPager);
        registPullRefresh();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                JobListFragment listFragment = getCurrentFragment();
                // A non-negative offset means the app bar is fully expanded. Refresh is enabled
                // only when the bar is expanded and the list is at its head or empty. With a
                // collapsed bar (offset e.g. -40), or with an expanded bar over a list scrolled
                // down, both branches end in disabling it.
                boolean canSwipe = verticalOffset >= 0;
                if ((canSwipe && listFragment.isListScrollToHead()) ||
                        (canSwipe && listFragment.isListEmpty()) || !canSwipe) {
                    mSwipeRefreshlayout.setEnabled(canSwipe);
                } else {
                    mSwipeRefreshlayout.setEnabled(!canSwipe);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The banner is fetched on first show. isBannerLoaded is set only on success, so after a
        // failure the next show tries again.
        if (!hidden && !isBannerLoaded) {
            reqBanner();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .statusBarColor(bravivio.imui.R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * 创建帖子列表
     *
     * @param type
     * @return
     */
    private JobListFragment buildFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        JobListFragment jobListFragment = new JobListFragment();
        jobListFragment.setArguments(bundle);
        // Each list reports pull completion, reads the search params and reports reaching its top
        // back through this fragment.
        jobListFragment.setPullRefreshlListener(this);
        jobListFragment.setSearchParamsListener(this);
        jobListFragment.setScrollListener(this);
        return jobListFragment;
    }

    /**
     * 请求banner
     */
    private void reqBanner() {
        // Asks the presenter for banners under the app_ad key; the result arrives in
        // getBannerListSuccess.
        mPresenter.getJobBanner(getContext(), "app_ad");
    }

    /**
     * 注册下拉刷新
     */
    private void registPullRefresh() {
        mSwipeRefreshlayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        mSwipeRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the banner and only the visible list; the spinner is cleared
                // later in pullComplete.
                reqBanner();
                getCurrentFragment().reqData();
            }
        });
    }

    private JobListFragment getCurrentFragment() {
        // Any position other than 0 maps to the second list.
        return currentPosition == 0 ? mAwardJobFragment : mOwnJobFragment;
    }

    public void checkReqParam() {
        JobListFragment jobListFragment = getCurrentFragment();
        // Guards against the lists not having been built yet.
        if (jobListFragment != null) {
            jobListFragment.checkReqData();
        }
    }

    public void gotoTop() {

    }

    //个人端首页兼职只有在列表滚动到顶部时开启下拉刷新
    private void enableRefresh() {
        JobListFragment jobListFragment = getCurrentFragment();
        if (jobListFragment != null) {
            mSwipeRefreshlayout.setEnabled(jobListFragment.isScrollTop());
        }
    }


    @Override
    public void getBannerListFailed(int code, String msg) {

    }

    @Override
    public void getBannerListSuccess(List<JobBannerBean.BannersBean> banners) {
        // The banner counts as loaded even for an empty result, so it is not requested again on
        // the next show. Null or empty hides the whole banner container. Otherwise a fresh adapter
        // is attached and the indicator bound; two or more banners start auto-looping and show the
        // dots, while exactly one stops looping and hides them.
        isBannerLoaded = true;
        if (banners == null || banners.isEmpty()) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerAdapter = new JobBannerAdapter(getContext());
            mBannerViewPager.setAdapter(mBannerAdapter);
            mIndicator.setViewPager(mBannerViewPager);
            mBannerAdapter.setData(banners);
            if (banners.size() > 1) {
                mBannerViewPager.start();
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mBannerViewPager.stop();
                mIndicator.setVisibility(View.GONE);
            }
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner loop and releases the presenter as the views go; the RxBus unregister
        // pairs with the register in onCreateView.
        mBannerViewPager.stop();
        mPresenter.onDestory();
        RxBus.get().unregister(this);
    }

    @Override
    public void pullComplete() {
        // Called by a list when its load ends; the spinner is cleared only if a refresh is
        // actually showing.
        if (mSwipeRefreshlayout.isRefreshing()) {
            mSwipeRefreshlayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.titlebar_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ll:
                // Tapping the title bar opens the search screen.
                JobSearchActivity.startJobSearchActivity(getContext());
                break;

        }
    }

    @Subscribe(tags = {@Tag("PERSON_JOB_SELECT_CLICK")})
    public void onReload(String event) {
        // Does the same work as a pull: reloads the banner plus the current list.
        reqBanner();
        getCurrentFragment().reqData();
    }

    @Override
    public void onAreaClick() {
        // Falls back to -1 and the nationwide label when no params exist.
        int selectCityId = -1;
        String selectCityName = "全国";
        if (jobSelectParams != null) {
            selectCityId = jobSelectParams.selectAreaId;
            selectCityName = jobSelectParams.selectAreaName;
        }
        JobLocationActivity.startJobLocationView(this, selectCityId, selectCityName);
    }

    @Override
    public void onOptionClick() {
        // Page 0 maps to type 1 and page 1 to type 2, the same types given in buildFragment.
        int type = currentPosition + 1;
        JobFilterActivity.startJobFilterView(this, type, jobSelectParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or with any result code other than 200, are ignored.
        if (data == null || resultCode != 200) return;
        if (requestCode == 100) {
            // The 100 result carries the chosen city. It is written both to the shared
            // JobSearchTitlePopup fields and to our params, so checkCityChange on the next resume
            // sees no difference.
            int selectCityId = data.getIntExtra("selectCityId", -1);
            String selectCityName = data.getStringExtra("selectCityName");

            JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
            JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;
            if (jobSelectParams != null) {
                jobSelectParams.selectAreaId = selectCityId;
                jobSelectParams.selectAreaName = selectCityName;
            }
            // Only the visible list reloads with the new area here.
            getCurrentFragment().reqDataByArea(selectCityId);
            // A negative id is shown with the nationwide label instead of the returned name.
            if (selectCityId > -1) {
                mSelectViewGroup.setArea(selectCityId, selectCityName);
            } else {
                selectCityName = "全国";
                mSelectViewGroup.setArea(-1, selectCityName);
            }
        } else if (requestCode == 200) {
            // The 200 result carries the count of active options for the bar label, plus a
            // JobSelectParams whose options are merged into ours before the visible list searches
            // with them.
            int selectCount = data.getIntExtra("selectCount", 0);
            mSelectViewGroup.setFilterTxt(selectCount);
            JobSearchTitlePopup.JobSelectParams params = (JobSearchTitlePopup.JobSelectParams) data.getSerializableExtra("jobSelectParams");
            if (params != null && jobSelectParams != null) {
                jobSelectParams.addOptions(params);
                getCurrentFragment().searchJob(jobSelectParams);
            }
        }
    }

    @Override
    public JobSearchTitlePopup.JobSelectParams getJobSelectParams() {
        return jobSelectParams;
    }

    @Override
    public void scrollToListTop() {
        // The list has reached its top, so pulling may start a refresh again.
        mSwipeRefreshlayout.setEnabled(true);
    }
}
