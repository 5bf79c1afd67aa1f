/*
 * Publish contract: the presenter's getData leads either to a JobsPatternBean on the view's
 * onSuccess or to an error text on onFail.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;

public interface PublishContract {

    interface View {
        void onSuccess(JobsPatternBean jobsPatternBean);
        void onFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void getData();
    }
}
