package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.IssueContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its view: the screen that builds this module.
 */
@Module
public class IssueModule {
    private final IssueContract.View mView;

    public IssueModule(IssueContract.View view) {
        this.mView = view;
    }

    @Provides
    IssueContract.View provideView() {
        return mView;
    }
}
