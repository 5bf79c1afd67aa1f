/*
 * Wraps a MainModule so provideMainView() acts as a Provider of BaseView; the component obtains it
 * through create() and passes it to the presenter factory.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.BaseView;

import dagger.internal.Factory;

/**
 * Dagger factory for MainModule.provideMainView(): every get() asks the module again.
 */
public final class MainModule_ProvideMainViewFactory implements Factory<BaseView> {
    private final MainModule module;

    /**
     * A null module is stored unchecked and fails only when get() runs.
     */
    public MainModule_ProvideMainViewFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public BaseView get() {
        return module.provideMainView();
    }

    public static Factory<BaseView> create(MainModule module) {
        return new MainModule_ProvideMainViewFactory(module);
    }
}
