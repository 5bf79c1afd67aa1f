/*
 * Fetches the job-pattern data for publishing as soon as onCreate runs, and passes it to the view
 * on success. A failure only checks the view and shows nothing. The null checks let a response
 * that arrives after the view is cleared be ignored.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.PublishContract;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class PublishPresenter implements PublishContract.Presenter {

    PublishContract.View mView;

    @Inject
    public PublishPresenter(PublishContract.View view){
        this.mView = view;
    }

    /**
     * 获取发布接口
     */
    @Override
    public void getData() {
        ClouderWorkApi.getPublish(new DefaultObserver<JobsPatternBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failure is ignored whether or not the view is set.
                if (mView == null) return;
            }

            @Override
            public void onSuccess(JobsPatternBean mBean) {
                if (mView == null) return;
                mView.onSuccess(mBean);
            }
        });
    }

    @Override
    public void onCreate() {
        // The request starts on every onCreate call, so calling onCreate twice sends two requests.
        getData();
    }
}
