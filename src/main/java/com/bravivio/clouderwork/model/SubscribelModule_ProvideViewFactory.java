/*
 * Wraps a SubscribelModule so provideView() acts as a Provider of the subscribe view; the
 * component obtains it through create() and passes it to the presenter factory.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.SubscribeContract;

import dagger.internal.Factory;

/**
 * Dagger factory for SubscribelModule.provideView(): every get() asks the module again.
 */
public final class SubscribelModule_ProvideViewFactory implements Factory<SubscribeContract.View> {
    private final SubscribelModule module;

    /**
     * A null module is stored as is and throws only once get() is called.
     */
    public SubscribelModule_ProvideViewFactory(SubscribelModule module) {
        this.module = module;
    }

    @Override
    public SubscribeContract.View get() {
        return module.provideView();
    }

    public static Factory<SubscribeContract.View> create(SubscribelModule module) {
        return new SubscribelModule_ProvideViewFactory(module);
    }
}
