/*
 * Wraps an IssueModule so its provideView() can act as a Provider inside the component's presenter
 * chain; the component obtains it through create().
 */
package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.IssueContract;

import dagger.internal.Factory;

/**
 * Dagger factory for IssueModule.provideView(): every get() asks the module again.
 */
public final class IssueModule_ProvideViewFactory implements Factory<IssueContract.View> {
    private final IssueModule module;

    /**
     * The module is kept as passed; a null one throws only once get() is called.
     */
    public IssueModule_ProvideViewFactory(IssueModule module) {
        this.module = module;
    }

    @Override
    public IssueContract.View get() {
        return module.provideView();
    }

    public static Factory<IssueContract.View> create(IssueModule module) {
        return new IssueModule_ProvideViewFactory(module);
    }
}
