/*
 * Wraps a MainModule so provideContext() acts as a Provider of Context, which the component hands
 * to the presenter factory through create().
 */
package com.bravivio.clouderwork.model;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for MainModule.provideContext(): every get() asks the module again.
 */
public final class MainModule_ProvideContextFactory implements Factory<Context> {
    private final MainModule module;

    /**
     * Keeps the module as given; a null module fails only at get().
     */
    public MainModule_ProvideContextFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.provideContext();
    }

    public static Factory<Context> create(MainModule module) {
        return new MainModule_ProvideContextFactory(module);
    }
}
