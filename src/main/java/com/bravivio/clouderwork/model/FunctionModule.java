package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.NewBaseView;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its view: the screen that builds this module.
 */
@Module
public class FunctionModule {
    private final NewBaseView mView;

    public FunctionModule(NewBaseView view) {
        this.mView = view;
    }

    @Provides
    NewBaseView provideView() {
        return mView;
    }
}
