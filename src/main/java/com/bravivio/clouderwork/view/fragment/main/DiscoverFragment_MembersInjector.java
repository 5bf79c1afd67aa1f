/*
 * Fills a DiscoverFragment's mPresenter from a Provider<DiscoverPresenter>. create() or the
 * constructor stores the provider, and injectMembers() or the static injectMPresenter() reads a
 * value from it into the fragment.
 */
package com.bravivio.clouderwork.view.fragment.main;

import com.bravivio.clouderwork.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills DiscoverFragment.mPresenter from the given provider.
 */
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  /**
   * Asked once per injection, so each call takes whatever the provider returns at that moment.
   */
  private final Provider<DiscoverPresenter> mPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<DiscoverPresenter> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the same field from a provider passed in for this call, without the null guard that
   * injectMembers has.
   */
  public static void injectMPresenter(DiscoverFragment instance, Provider<DiscoverPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
