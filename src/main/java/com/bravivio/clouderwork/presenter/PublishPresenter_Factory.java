/*
 * Dagger factory for PublishPresenter. Each get() asks the view provider once and returns a new
 * presenter built from that view. create only wraps the constructor.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.PublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
    private final Provider<PublishContract.View> mViewProvider;

    public PublishPresenter_Factory(Provider<PublishContract.View> mViewProvider) {
        this.mViewProvider = mViewProvider;
    }

    @Override
    public PublishPresenter get() {
        return new PublishPresenter(mViewProvider.get());
    }

    public static Factory<PublishPresenter> create(Provider<PublishContract.View> mViewProvider) {
        return new PublishPresenter_Factory(mViewProvider);
    }
}
