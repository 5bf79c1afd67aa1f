/*
 * Creates a DiscoverPresenter for dependency injection: each get() call asks the stored Provider
 * for a NewBaseView and passes it to the constructor. The static create method wraps a Provider in
 * this factory.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.NewBaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<NewBaseView> mViewProvider;

  public DiscoverPresenter_Factory(Provider<NewBaseView> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DiscoverPresenter get() {
    return new DiscoverPresenter(mViewProvider.get());
  }

  public static Factory<DiscoverPresenter> create(Provider<NewBaseView> mViewProvider) {
    return new DiscoverPresenter_Factory(mViewProvider);
  }
}
