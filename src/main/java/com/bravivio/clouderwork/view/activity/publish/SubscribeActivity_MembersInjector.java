/*
 * Fills SubscribeActivity's mPresenter field from a SubscribePresenter provider. injectMembers
 * rejects a null instance before assigning; the static injectMPresenter does the same assignment
 * without that check.
 */
package com.bravivio.clouderwork.view.activity.publish;

import com.bravivio.clouderwork.presenter.SubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {
  /**
   * Queried once per injection; whether get returns a shared or new presenter depends on the
   * provider's binding.
   */
  private final Provider<SubscribePresenter> mPresenterProvider;

  public SubscribeActivity_MembersInjector(Provider<SubscribePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeActivity> create(
      Provider<SubscribePresenter> mPresenterProvider) {
    return new SubscribeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken at injection time, so later provider changes do not reach this
    // activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static entry point with no null check; a null instance fails on the field write.
   */
  public static void injectMPresenter(
      SubscribeActivity instance, Provider<SubscribePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
