/*
 * Dagger factory that builds a new SubscribePresenter on each get() from the provider's current
 * view; create() is a static shortcut that only calls the constructor.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.SubscribeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  private final Provider<SubscribeContract.View> mViewProvider;

  public SubscribePresenter_Factory(Provider<SubscribeContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SubscribePresenter get() {
    return new SubscribePresenter(mViewProvider.get());
  }

  public static Factory<SubscribePresenter> create(Provider<SubscribeContract.View> mViewProvider) {
    return new SubscribePresenter_Factory(mViewProvider);
  }
}
