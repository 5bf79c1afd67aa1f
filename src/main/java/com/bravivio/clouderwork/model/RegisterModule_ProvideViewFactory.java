/*
 * Wraps a RegisterModule so provideView() acts as a Provider of the register view; the component
 * obtains it through create() and passes it into the presenter factory.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.RegisterContrack;

import dagger.internal.Factory;

/**
 * Dagger factory for RegisterModule.provideView(): every get() asks the module again.
 */
public final class RegisterModule_ProvideViewFactory implements Factory<RegisterContrack.View> {
    private final RegisterModule module;

    /**
     * The module is stored unchecked, so a null one fails only when get() runs.
     */
    public RegisterModule_ProvideViewFactory(RegisterModule module) {
        this.module = module;
    }

    @Override
    public RegisterContrack.View get() {
        return module.provideView();
    }

    public static Factory<RegisterContrack.View> create(RegisterModule module) {
        return new RegisterModule_ProvideViewFactory(module);
    }
}
