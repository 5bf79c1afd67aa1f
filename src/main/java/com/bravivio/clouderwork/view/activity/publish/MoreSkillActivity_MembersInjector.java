/*
 * Sets the injected SkillPresenter on a MoreSkillActivity: injectMembers pulls one instance from
 * the provider and writes it to the activity's mPresenter field, while the static injectMPresenter
 * does the same write for callers holding their own provider.
 */
package com.bravivio.clouderwork.view.activity.publish;

import com.bravivio.clouderwork.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSkillActivity_MembersInjector implements MembersInjector<MoreSkillActivity> {
  private final Provider<SkillPresenter> mPresenterProvider;

  public MoreSkillActivity_MembersInjector(Provider<SkillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreSkillActivity> create(
      Provider<SkillPresenter> mPresenterProvider) {
    return new MoreSkillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreSkillActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MoreSkillActivity instance, Provider<SkillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
