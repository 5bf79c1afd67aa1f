/*
 * Subscribe contract: postData takes a String-to-String map, unlike IssueContract's Object-valued
 * map, and the view receives a JobsBean or a failure message.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;

import java.util.Map;

public interface SubscribeContract {

    interface View {
        void onSuccess(JobsBean jobsBean);
        void onFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void postData(Map<String,String> param);
    }
}
