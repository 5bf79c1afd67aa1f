/*
 * Shows an area picker: it loads the city list through JobPresenter, shows it in a JobAreaView
 * with the caller's current city preselected, and returns the chosen city. It can be started from
 * an activity or a fragment, both with request code 100. A city picked in the view, or a tap on
 * confirm, runs selectCity. selectCity writes the choice into JobSearchTitlePopup's static fields
 * and into a result intent with code 200, then finishes. initView hides the bottom bar that holds
 * reset and confirm, so the view's listener is the usual way a result is produced.
 */
package com.bravivio.clouderwork.view.activity.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.presenter.JobPresenter;
import com.bravivio.clouderwork.presenter.view.JobAreaListView;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.job.JobAreaView;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;

import java.util.List;

public class JobLocationActivity extends BaseActivity implements JobAreaListView, JobAreaView.JobAreaListener {

    /**
     * The two overloads differ only in which component receives onActivityResult.
     */
    public static void startJobLocationView(Activity activity, int selectCityId, String selectCityName) {
        Intent intent = new Intent(activity, JobLocationActivity.class);
        intent.putExtra("selectCityId", selectCityId);
        intent.putExtra("selectCityName", selectCityName);
        activity.startActivityForResult(intent, 100);
    }

    public static void startJobLocationView(Fragment fragment, int selectCityId, String selectCityName) {
        Intent intent = new Intent(fragment.getContext(), JobLocationActivity.class);
        intent.putExtra("selectCityId", selectCityId);
        intent.putExtra("selectCityName", selectCityName);
        fragment.startActivityForResult(intent, 100);
    }

    /**
     * -1 means no city. Both fields are overwritten from the extras in initView.
     */
    private int selectCityId = -1;
    private String selectCityName = "";

    @BindView(R.id.search_item_ll)
    LinearLayout mSearchItemView;

    private JobPresenter mPresenter;
    private JobAreaView jobAreaView;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLl;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.confrim_tv)
    TextView mConfirmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reqAreaData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_location_view;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        // Hides the bar holding reset and confirm, so a selection normally arrives through
        // onCitySelected.
        mBottomLl.setVisibility(View.GONE);

        selectCityId = getIntent().getIntExtra("selectCityId", -1);
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        selectCityName = getIntent().getStringExtra("selectCityName");
        mPresenter = new JobPresenter();
        mPresenter.setJobAreaListView(this);
        setTitle("选择地区");
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAreaView(List<JobAreaBean.CitysBean> areaBeans) {
        jobAreaView = new JobAreaView(this);
        jobAreaView.setSelect(selectCityId, selectCityName);
        jobAreaView.initView(areaBeans, 0);
        jobAreaView.setJobAreaListener(this);
        mSearchItemView.addView(jobAreaView);
    }

    private void reqAreaData() {
        mPresenter.getArea(this);
    }


    @Override
    public void getAreaListSuccess(List<JobAreaBean.CitysBean> areaBeanList) {
        initAreaView(areaBeanList);
    }

    /**
     * On failure jobAreaView stays null, so both button branches in onClick skip their work.
     */
    @Override
    public void getAreaListFailed(int errorCode, String errorMsg) {

    }

    @OnClick({R.id.reset_tv, R.id.confrim_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.reset_tv) {
            if (jobAreaView != null) {
                jobAreaView.reset();
            }
        } else if (view.getId() == R.id.confrim_tv) {
            if (jobAreaView != null) {
                selectCity();
            }
        }
    }

    /**
     * jobAreaView must be non-null here. onClick checks this, and onCitySelected only comes from
     * the view registered in initAreaView.
     */
    public void selectCity() {
        selectCityId = jobAreaView.getSelectCityId();
        selectCityName = jobAreaView.getSelectCityName();
        // These static fields pass the choice to JobSearchActivity.initArea the next time that
        // screen opens.
        JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
        JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;
        Intent intent = new Intent();
        intent.putExtra("selectCityId", selectCityId);
        intent.putExtra("selectCityName", selectCityName);
        // Result code 200 together with request code 100 is the pair
        // JobSearchActivity.onActivityResult checks for.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }

    /**
     * Picking a city in the list returns at once, without needing confirm.
     */
    @Override
    public void onCitySelected() {
        selectCity();
    }
}
