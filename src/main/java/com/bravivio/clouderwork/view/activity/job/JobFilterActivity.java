/*
 * Shows a job filter screen: it loads the filter options through JobPresenter, fills a
 * JobFilterView with them, preselects the caller's earlier choices and returns the edited choices.
 * initView reads the JobSelectParams extra and wires the presenter before reqData sends the
 * request. The presenter's getParamsSuccess callback then builds the filter view. Reset sets every
 * choice to -1. Confirm copies each choice from the view, counts how many filter groups are set,
 * and returns both with result code 200.
 */
package com.bravivio.clouderwork.view.activity.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.presenter.JobPresenter;
import com.bravivio.clouderwork.presenter.view.JobParamsView;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.job.JobFilterView;
import com.bravivio.clouderwork.widget.job.JobSearchTitlePopup;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;

public class JobFilterActivity extends BaseActivity implements JobParamsView {

    /**
     * The caller's fragment receives the result in its onActivityResult under request code 200.
     * The choices travel as a Serializable extra.
     */
    public static void startJobFilterView(Fragment fragment, int type, JobSearchTitlePopup.JobSelectParams jobSelectParams) {
        Intent intent = new Intent(fragment.getContext(), JobFilterActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("jobSelectParams",jobSelectParams);
        fragment.startActivityForResult(intent, 200);
    }

    @BindView(R.id.search_item_ll)
    LinearLayout mSearchItemView;

    /**
     * The presenter is created in initView and released in onDestroy. mJobParamsBean holds the
     * options from the latest successful load.
     */
    private JobPresenter mPresenter;
    private JobParamsBean mJobParamsBean;
    /**
     * This view is created on the first successful load and reused after that. While it is null,
     * confirm does nothing.
     */
    private JobFilterView jobFilterView;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.confrim_tv)
    TextView mConfirmTv;
    private JobSearchTitlePopup.JobSelectParams jobSelectParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before reqData, so that the presenter exists and has this activity as
        // its callback before the request goes out.
        initView();
        reqData();
    }

    @Override
    protected int getViewId() {
        // This layout is shared with JobLocationActivity. Both screens add their content to
        // search_item_ll.
        return R.layout.activity_location_view;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        // A missing extra gives null. It is replaced with an empty JobSelectParams, so the field
        // reads in initFilterView and onClick never hit null.
        jobSelectParams = (JobSearchTitlePopup.JobSelectParams) getIntent().getSerializableExtra("jobSelectParams");
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        mPresenter = new JobPresenter();
        mPresenter.setJobParamsView(this);
        setTitle("筛选");
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFilterView() {
        if (jobFilterView == null) {
            jobFilterView = new JobFilterView(this);
            jobFilterView.initView();
        }
        // The loaded options are handed to the view first, and then the caller's earlier choices
        // are applied over them.
        jobFilterView.getParamsSuccess(mJobParamsBean);

        jobFilterView.setSelect(jobSelectParams.min_salary,
                jobSelectParams.max_salary,
                jobSelectParams.selectEduId,
                jobSelectParams.selectPublishId,
                jobSelectParams.selectWorkYearId,
                jobSelectParams.selectStationId,
                jobSelectParams.selectRenewalId);
        mSearchItemView.addView(jobFilterView);
    }

    private void reqData() {
        mPresenter.getSearchParams(this);
    }

    /**
     * This presenter callback stores the options and builds or refreshes the filter view.
     */
    @Override
    public void getParamsSuccess(JobParamsBean paramsBean) {
        mJobParamsBean = paramsBean;
        initFilterView();
    }

    /**
     * On failure no filter view is built, so jobFilterView stays null and the confirm button
     * returns nothing.
     */
    @Override
    public void getParamsFailed(int errorCode, String errorMsg) {

    }

    @OnClick({R.id.reset_tv, R.id.confrim_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.reset_tv) {
            // -1 means "not selected" throughout, and the chained assignment clears all seven
            // fields. Reset only changes local state and the view; nothing is sent back until
            // confirm.
            jobSelectParams.min_salary = jobSelectParams.max_salary = jobSelectParams.selectEduId =
                    jobSelectParams.selectPublishId = jobSelectParams.selectWorkYearId
                            = jobSelectParams.selectStationId= jobSelectParams.selectRenewalId = -1;
            if (jobFilterView != null) {
                jobFilterView.reset();
            }
        } else if (view.getId() == R.id.confrim_tv && jobFilterView != null) {
            jobSelectParams.min_salary = jobFilterView.getSelectSalaryMin();
            jobSelectParams.max_salary = jobFilterView.getSelectSalaryMax();
            int selectCount = 0;
            // Minimum and maximum salary count as one group. For example, min 3000, max -1,
            // education 2 and everything else -1 give a selectCount of 2.
            if (jobSelectParams.min_salary > -1 || jobSelectParams.max_salary > -1) {
                selectCount++;
            }
            jobSelectParams.selectEduId = jobFilterView.getSelectEduId();
            if (jobSelectParams.selectEduId > -1) {
                selectCount++;
            }
            jobSelectParams.selectPublishId = jobFilterView.getSelectPublishId();
            if (jobSelectParams.selectPublishId > -1) {
                selectCount++;
            }
            jobSelectParams.selectWorkYearId = jobFilterView.getSelectWorkYearId();
            if (jobSelectParams.selectWorkYearId > -1) {
                selectCount++;
            }

            jobSelectParams.selectStationId = jobFilterView.getSelectStationId();
            if (jobSelectParams.selectStationId > -1){
                selectCount++;
            }
            jobSelectParams.selectRenewalId = jobFilterView.getSelectRenewalId();
            if (jobSelectParams.selectRenewalId > -1){
                selectCount++;
            }

            // The caller gets the updated choices plus the count, with result code 200.
            Intent intent = new Intent();
            intent.putExtra("jobSelectParams",jobSelectParams);
            intent.putExtra("selectCount",selectCount);
            setResult(200,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        mPresenter.onDestory();
    }

}
