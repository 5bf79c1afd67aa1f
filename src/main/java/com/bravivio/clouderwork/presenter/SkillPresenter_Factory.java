/*
 * Dagger factory that returns a new SkillPresenter on every get(), built with the view the
 * provider yields at that call; create() wraps the constructor.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.SkillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final Provider<SkillContract.View> mViewProvider;

  public SkillPresenter_Factory(Provider<SkillContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SkillPresenter get() {
    return new SkillPresenter(mViewProvider.get());
  }

  public static Factory<SkillPresenter> create(Provider<SkillContract.View> mViewProvider) {
    return new SkillPresenter_Factory(mViewProvider);
  }
}
