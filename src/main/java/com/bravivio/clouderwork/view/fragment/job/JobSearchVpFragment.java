/*
 * Hosts two JobListFragment tabs in a ViewPager under a shared filter bar and pull-to-refresh. A
 * single JobSelectParams object holds keyword, area and filter options: initView seeds its area
 * from static JobSearchTitlePopup fields, buildFragment copies keyword and area into each tab's
 * arguments, and tabs can read the live object through getJobSelectParams. Search, area and filter
 * changes update that object and are forwarded only to the tab at currentPosition, and switching
 * tabs asks the new tab to recheck its request. Area and filter choices come back from
 * JobLocationActivity and JobFilterActivity through onActivityResult.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.job.JobFilterActivity;
import com.bravivio.clouderwork.view.activity.job.JobLocationActivity;
import com.bravivio.clouderwork.widget.JobSwipeRefreshLayout;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.clouderwork.widget.job.JobSelectViewGroup;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class JobSearchVpFragment extends JobBaseFragment implements JobSelectViewGroup.JobSelectListener, JobListFragment.PullRefreshlListener, JobListFragment.SearchParamsListener {

    @BindView(R.id.vp)
    ViewPager mViewPager;

    @BindView(R.id.sticky_id_tab)
    TabLayout mTabView;

    @BindView(R.id.v_select_group)
    JobSelectViewGroup mSelectViewGroup;

    @BindView(R.id.swipe_refresh_layout)
    JobSwipeRefreshLayout mSwipeRefreshLayout;

    private JobListFragment mAwardJobFragment;

    private JobListFragment mOwnJobFragment;

    private TabPagerAdapter mTabPagerAdapter;

    /**
     * Shared by both tabs and the filter screen; created in initView only when still null, so its
     * contents are kept across repeated initView calls.
     */
    private JobSearchTitlePopup.JobSelectParams jobSelectParams;

    /**
     * Index of the selected page, 0 or 1; starts at 0 and changes only in onPageSelected, and it
     * decides which tab getVisibleFragment returns.
     */
    private int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_search_job_vp, container);
    }

    @Override
    public void initView(View parentView) {
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }


        // A city id above -1 means one was picked earlier and kept in the static fields; otherwise
        // the scope is -1 with the name 全国.
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
            jobSelectParams.selectAreaId = JobSearchTitlePopup.SELECT_CITY_ID;
            jobSelectParams.selectAreaName = JobSearchTitlePopup.SELECT_CITY_NAME;
        } else {
            jobSelectParams.selectAreaId = -1;
            jobSelectParams.selectAreaName = "全国";
        }

        // Titles are taken by index, so job_tab needs at least two entries or the loop below
        // throws ArrayIndexOutOfBoundsException.
        String[] tabName = getResources().getStringArray(R.array.job_tab);
        // Position 0 gets type 1 and position 1 gets type 2, matching buildType's currentPosition
        // + 1.
        mAwardJobFragment = buildFragment(1);

        mOwnJobFragment = buildFragment(2);

        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(mAwardJobFragment);
        mFragmentList.add(mOwnJobFragment);

        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabPagerAdapter.addTab(mFragmentList.get(i), (tabName[i]));
        }

        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages attached, so switching tabs does not rebuild a
        // JobListFragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Searches and area changes reach only the tab visible at that time, so the newly
                // shown tab checks through checkReqData whether it needs to request data.
                checkReqParam();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabView.setupWithViewPager(mViewPager);

        mSelectViewGroup.setListener(this);
        mSelectViewGroup.showArea(false);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only the visible tab; that tab calls pullComplete back to stop the
                // spinner.
                getVisibleFragment().reqData();
            }
        });
    }

    private JobListFragment buildFragment(int type) {
        Bundle mAwardBundle = new Bundle();
        mAwardBundle.putInt("type", type);

        // Each tab hides its own area control and shows only its list, since area and filters are
        // handled by this fragment's select group.
        mAwardBundle.putBoolean("hideArea", true);
        mAwardBundle.putBoolean("onlyList", true);

        // Always non-null when called from initView, so both tabs start with the current keyword
        // and area.
        if (jobSelectParams != null) {
            mAwardBundle.putString("searchKeyword", jobSelectParams.keyWord);
            mAwardBundle.putInt("selectCityId", jobSelectParams.selectAreaId);
        }

        JobListFragment jobListFragment = new JobListFragment();
        jobListFragment.setArguments(mAwardBundle);
        jobListFragment.setPullRefreshlListener(this);
        jobListFragment.setSearchParamsListener(this);
        return jobListFragment;
    }

    public JobListFragment getVisibleFragment() {
        // Any position other than 0 maps to the second tab.
        return currentPosition == 0 ? mAwardJobFragment : mOwnJobFragment;
    }

    public void checkReqParam() {
        JobListFragment jobListFragment = getVisibleFragment();

        if (jobListFragment != null) {
            jobListFragment.checkReqData();
        }
    }

    /**
     * Left empty: loading is driven by the tabs through checkReqParam, the search methods and
     * pull-to-refresh.
     */
    @Override
    public void reqData() {

    }

    /**
     * Shared params are updated first so they hold the latest keyword and area for either tab,
     * then only the visible tab searches.
     */
    public void searchData(String name, int areaId) {

        if (jobSelectParams != null) {
            jobSelectParams.selectAreaId = areaId;
            jobSelectParams.keyWord = name;
        }

        if (getVisibleFragment() != null) {
            getVisibleFragment().searchData(name, areaId);
        }

    }

    public void clearData() {
        JobListFragment visibleFragment = getVisibleFragment();

        if (visibleFragment != null) {
            visibleFragment.clearData();
        }
    }

    public void setSearchKeyword(String keyword) {
        if (jobSelectParams != null) {
            jobSelectParams.keyWord = keyword;
        }

        // Unlike setAreaId there is no null check here, so this needs the tabs that initView
        // builds.
        getVisibleFragment().setKeyword(keyword);
    }

    public void setAreaId(int areaId) {
        if (jobSelectParams != null) {
            jobSelectParams.selectAreaId = areaId;
        }

        if (getVisibleFragment() != null) {
            getVisibleFragment().setAreaId(areaId);
        }
    }

    // Tab position 0/1 maps to job type 1/2
    private int buildType() {
        return currentPosition + 1;
    }

    @Override
    public void onAreaClick() {
        // Falls back to -1 and 全国 when no params exist yet.
        int id = -1;
        String name = "全国";
        if (jobSelectParams != null) {
            id = jobSelectParams.selectAreaId;
            name = jobSelectParams.selectAreaName;
        }
        JobLocationActivity.startJobLocationView(this, id, name);
    }

    @Override
    public void onOptionClick() {
        int type = buildType();
        // The filter screen receives the type of the visible tab, e.g. position 1 gives type 2,
        // together with the shared params.
        JobFilterActivity.startJobFilterView(this, type, jobSelectParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 200 and a non-null Intent are handled; requestCode 100
        // carries a city choice and 200 a filter choice.
        if (data == null || resultCode != 200) {
            return;
        }

        if (requestCode == 100) {
            int selectCityId = data.getIntExtra("selectCityId", -1);
            String selectCityName = data.getStringExtra("selectCityName");
            // Writing the static fields too means a later initView, in this or a new instance,
            // starts with this city.
            JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
            JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;

            if (jobSelectParams != null) {
                jobSelectParams.selectAreaId = selectCityId;
                jobSelectParams.selectAreaName = selectCityName;
            }
            getVisibleFragment().setAreaId(selectCityId);
        } else if (requestCode == 200) {
            // The count only labels the filter button; a missing extra gives 0.
            int selectCount = data.getIntExtra("selectCount", 0);
            mSelectViewGroup.setFilterTxt(selectCount);

            JobSearchTitlePopup.JobSelectParams selectParams = (JobSearchTitlePopup.JobSelectParams) data.getSerializableExtra("jobSelectParams");
            if (selectParams != null && jobSelectParams != null) {
                // Options are added into the existing shared object rather than replacing it, so
                // tabs holding it see them, and the visible tab then searches with it.
                jobSelectParams.addOptions(selectParams);
                getVisibleFragment().searchJob(jobSelectParams);
            }
        }
    }

    @Override
    public void pullComplete() {
        // Checked so setRefreshing(false) is called only while a refresh is showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public JobSearchTitlePopup.JobSelectParams getJobSelectParams() {
        // Returns the live field, not a copy, so a tab reading it sees later changes made here.
        return jobSelectParams;
    }
}
