/*
 * Creates an IssuePresenter for dependency injection: each get() call takes an IssueContract.View
 * from the stored Provider and passes it to the constructor. The static create method wraps a
 * Provider in this factory.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.IssueContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssuePresenter_Factory implements Factory<IssuePresenter> {
  private final Provider<IssueContract.View> mViewProvider;

  public IssuePresenter_Factory(Provider<IssueContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public IssuePresenter get() {
    return new IssuePresenter(mViewProvider.get());
  }

  public static Factory<IssuePresenter> create(Provider<IssueContract.View> mViewProvider) {
    return new IssuePresenter_Factory(mViewProvider);
  }
}
