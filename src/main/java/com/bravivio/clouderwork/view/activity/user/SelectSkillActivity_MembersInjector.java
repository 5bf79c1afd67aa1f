/*
 * Injects a SkillPresenter into SelectSkillActivity: the constructor or the static factory
 * captures a provider, and each injection asks that provider for an instance and stores it in the
 * activity's mPresenter field.
 */
package com.bravivio.clouderwork.view.activity.user;

import com.bravivio.clouderwork.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSkillActivity_MembersInjector
    implements MembersInjector<SelectSkillActivity> {
  private final Provider<SkillPresenter> mPresenterProvider;

  public SelectSkillActivity_MembersInjector(Provider<SkillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectSkillActivity> create(
      Provider<SkillPresenter> mPresenterProvider) {
    return new SelectSkillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectSkillActivity instance) {
    // Rejects a null target up front, so the failure message names the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(
      SelectSkillActivity instance, Provider<SkillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
