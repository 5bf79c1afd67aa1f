/*
 * Fetches the discover navigation list through ClouderWorkApi.getNav and passes the returned navs
 * to the view's setAdapter. The view is injected as a NewBaseView and kept only if it also
 * implements DiscoverContrack.View, so each callback checks mView for null before using it.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.DiscoverContrack;
import com.bravivio.clouderwork.presenter.impl.NewBaseView;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class DiscoverPresenter implements DiscoverContrack.Presenter {

    DiscoverContrack.View mView;

    @Inject
    public DiscoverPresenter(NewBaseView view) {
        // Any other kind of NewBaseView leaves mView null, which makes the success callback return
        // without updating anything.
        if (view instanceof DiscoverContrack.View) {
            this.mView = (DiscoverContrack.View) view;
        }
    }

    @Override
    public void getActiveList() {
        ClouderWorkApi.getNav(new DefaultObserver<DiscoverBean>() {
            @Override
            public void onFail(int status, String result) {
                if (mView == null) return;
            }

            @Override
            public void onSuccess(DiscoverBean t) {
                if (mView == null) return;
                mView.setAdapter(t.getNavs());
            }
        });
    }
}
