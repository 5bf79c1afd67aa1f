/*
 * Issue contract: the presenter posts a String-to-Object parameter map, and the view gets a
 * JobsBean or a failure message.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;

import java.util.Map;

public interface IssueContract {

    interface View {
        void onSuccess(JobsBean jobsBean);
        void onFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void postData(Map<String,Object> param);
    }
}
