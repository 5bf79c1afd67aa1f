/*
 * Dagger factory for MainPresenter. Each get() asks both providers once and builds a new
 * presenter, so instances are never shared by this factory. create is a static shortcut for the
 * constructor.
 */
package com.bravivio.clouderwork.presenter;

import android.content.Context;

import com.bravivio.clouderwork.presenter.impl.BaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<BaseView> mainViewProvider;

    public MainPresenter_Factory(Provider<Context> contextProvider,
            Provider<BaseView> mainViewProvider) {
        this.contextProvider = contextProvider;
        this.mainViewProvider = mainViewProvider;
    }

    @Override
    public MainPresenter get() {
        // The view is passed as a plain BaseView; the presenter keeps it only if it implements the
        // main contract.
        return new MainPresenter(contextProvider.get(), mainViewProvider.get());
    }

    public static Factory<MainPresenter> create(Provider<Context> contextProvider,
            Provider<BaseView> mainViewProvider) {
        return new MainPresenter_Factory(contextProvider, mainViewProvider);
    }
}
