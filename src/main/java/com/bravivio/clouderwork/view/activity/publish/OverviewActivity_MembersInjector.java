/*
 * Puts an IssuePresenter from its provider into OverviewActivity.mPresenter, either through
 * injectMembers, which first rejects a null activity, or through the static injectMPresenter,
 * which writes without that check. Each call asks the provider again, so whether instances are
 * shared depends on the provider.
 */
package com.bravivio.clouderwork.view.activity.publish;

import com.bravivio.clouderwork.presenter.IssuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewActivity_MembersInjector
    implements MembersInjector<OverviewActivity> {
  private final Provider<IssuePresenter> mPresenterProvider;

  public OverviewActivity_MembersInjector(Provider<IssuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverviewActivity> create(
      Provider<IssuePresenter> mPresenterProvider) {
    return new OverviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OverviewActivity instance, Provider<IssuePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
