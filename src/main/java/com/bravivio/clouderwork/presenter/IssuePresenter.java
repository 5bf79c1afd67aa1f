/*
 * Sends job data to the server through ClouderWorkApi.postjobs and passes the resulting JobsBean
 * to the injected IssueContract.View. The params map goes to the API unchanged, and onCreate does
 * nothing.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.IssueContract;
import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Map;

import javax.inject.Inject;

public class IssuePresenter implements IssueContract.Presenter{

    IssueContract.View mView;

    @Inject
    public IssuePresenter(IssueContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void postData(Map<String, Object> params) {
        ClouderWorkApi.postjobs(params, new DefaultObserver<JobsBean>() {
            @Override
            public void onFail(int status, String result) {
                if (mView == null) return;
            }

            @Override
            public void onSuccess(JobsBean t) {
                if (mView == null) return;
                // The whole JobsBean is passed to the view. DiscoverPresenter, by contrast,
                // unwraps a list from its response.
                mView.onSuccess(t);
            }
        });
    }
}
