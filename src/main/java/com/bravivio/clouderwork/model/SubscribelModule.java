package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.SubscribeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its view: the screen that builds this module.
 */
@Module
public class SubscribelModule {
    private final SubscribeContract.View mView;

    public SubscribelModule(SubscribeContract.View view) {
        this.mView = view;
    }

    @Provides
    SubscribeContract.View provideView() {
        return mView;
    }
}
