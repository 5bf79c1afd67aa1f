/*
 * Wraps a FunctionModule so the component can treat provideView() as a Provider and feed it to the
 * presenter factory; create() is the form the component calls.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.NewBaseView;

import dagger.internal.Factory;

/**
 * Dagger factory for FunctionModule.provideView(): every get() asks the module again.
 */
public final class FunctionModule_ProvideViewFactory implements Factory<NewBaseView> {
    private final FunctionModule module;

    /**
     * Stores the module as given; a null module fails only when get() runs.
     */
    public FunctionModule_ProvideViewFactory(FunctionModule module) {
        this.module = module;
    }

    @Override
    public NewBaseView get() {
        return module.provideView();
    }

    public static Factory<NewBaseView> create(FunctionModule module) {
        return new FunctionModule_ProvideViewFactory(module);
    }
}
