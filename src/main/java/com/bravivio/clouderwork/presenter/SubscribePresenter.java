/*
 * Sends a subscription request built by the caller as a key-value map and passes the returned job
 * list to the view. The map reaches the API unchanged, and since onCreate does nothing, postData
 * is the only entry point.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.SubscribeContract;
import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Map;

import javax.inject.Inject;

public class SubscribePresenter implements SubscribeContract.Presenter {

    SubscribeContract.View mView;

    @Inject
    public SubscribePresenter(SubscribeContract.View mView){
        this.mView =  mView;
    }

    @Override
    public void onCreate(){

    }

    @Override
    public void postData(Map<String, String> map) {
        ClouderWorkApi.getSubscribe(map, new DefaultObserver<JobsBean>() {
            @Override
            public void onSuccess(JobsBean mBean) {
                // Results are discarded when no view was injected.
                if (mView == null)
                    return;
                mView.onSuccess(mBean);
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView == null)
                    return;
            }
        });
    }
}
