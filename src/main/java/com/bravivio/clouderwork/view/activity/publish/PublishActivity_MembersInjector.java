/*
 * Fills the mPresenter field of a PublishActivity from a PublishPresenter provider, either through
 * an injector built by create or through the static injectMPresenter helper. Both routes assign
 * whatever the provider's get returns at call time.
 */
package com.bravivio.clouderwork.view.activity.publish;

import com.bravivio.clouderwork.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<PublishPresenter> mPresenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishPresenter> mPresenterProvider) {
    return new PublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // A null target fails fast with NullPointerException before the provider is touched;
    // injectMPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PublishActivity instance, Provider<PublishPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
