/*
 * Dagger factory for MainPresenter. Each get() reads the current Context and BaseView from the
 * providers and builds a new presenter through its injected constructor; nothing is cached here.
 */
package com.bravivio.hotel.presenter;

import android.content.Context;

import com.bravivio.hotel.base.BaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseView> mainViewProvider;

  public MainPresenter_Factory(
      Provider<Context> contextProvider, Provider<BaseView> mainViewProvider) {
    this.contextProvider = contextProvider;
    this.mainViewProvider = mainViewProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(contextProvider.get(), mainViewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<MainPresenter> create(
      Provider<Context> contextProvider, Provider<BaseView> mainViewProvider) {
    return new MainPresenter_Factory(contextProvider, mainViewProvider);
  }
}
