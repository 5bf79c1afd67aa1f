package com.bravivio.clouderwork.model;

import android.content.Context;

import com.bravivio.clouderwork.presenter.impl.BaseView;

import dagger.Module;
import dagger.Provides;

/**
 * Gives MainPresenter the main screen as both its context and its view.
 */
@Module
public class MainModule {
    private final Context context;
    private final BaseView mainView;

    public MainModule(Context context, BaseView mainView) {
        this.context = context;
        this.mainView = mainView;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    BaseView provideMainView() {
        return mainView;
    }
}
