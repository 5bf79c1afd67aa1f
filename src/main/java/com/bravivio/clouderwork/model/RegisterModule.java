package com.bravivio.clouderwork.model;

import com.bravivio.clouderwork.presenter.impl.RegisterContrack;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its view: the screen that builds this module.
 */
@Module
public class RegisterModule {
    private final RegisterContrack.View mView;

    public RegisterModule(RegisterContrack.View view) {
        this.mView = view;
    }

    @Provides
    RegisterContrack.View provideView() {
        return mView;
    }
}
