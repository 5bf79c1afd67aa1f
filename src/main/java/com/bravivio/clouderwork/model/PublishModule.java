package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.PublishContract;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its view: the screen that builds this module.
 */
@Module
public class PublishModule {
    private final PublishContract.View mView;

    public PublishModule(PublishContract.View view) {
        this.mView = view;
    }

    @Provides
    PublishContract.View provideView() {
        return mView;
    }
}
