/*
 * Dagger factory that builds a fresh RegisterPresenter on each get(), taking the view from the
 * provider at that moment; create() is a static shortcut for the constructor. Nothing is cached,
 * so each presenter registers itself on the view it receives.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.RegisterContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContrack.View> viewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContrack.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(viewProvider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<RegisterContrack.View> viewProvider) {
    return new RegisterPresenter_Factory(viewProvider);
  }
}
