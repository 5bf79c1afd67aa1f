/*
 * Job-list callback whose success hands back the page number with the offers, next to a failure
 * path with a code and message.
 */
package com.bravivio.clouderwork.presenter.view;

import com.bravivio.tt.retrofit.model.job.JobListBean;

import java.util.List;

/**
 * @Description: 获取岗位列表
 */

public interface JobListView {
    void getJobListFailed(int code, String msg);
    void getJobListSuccess(List<JobListBean.OffersBean> offersBeans, int page);
}
