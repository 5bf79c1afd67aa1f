/*
 * Wraps a PublishModule so provideView() acts as a Provider of the publish view; the component
 * obtains it through create() and passes it to the presenter factory.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.PublishContract;

import dagger.internal.Factory;

/**
 * Dagger factory for PublishModule.provideView(): every get() asks the module again.
 */
public final class PublishModule_ProvideViewFactory implements Factory<PublishContract.View> {
    private final PublishModule module;

    /**
     * Keeps the module as passed; a null one fails only at get().
     */
    public PublishModule_ProvideViewFactory(PublishModule module) {
        this.module = module;
    }

    @Override
    public PublishContract.View get() {
        return module.provideView();
    }

    public static Factory<PublishContract.View> create(PublishModule module) {
        return new PublishModule_ProvideViewFactory(module);
    }
}
