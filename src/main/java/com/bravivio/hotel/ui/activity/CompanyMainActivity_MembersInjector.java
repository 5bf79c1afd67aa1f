/*
 * Fills the mainPresenter field of a CompanyMainActivity from a Dagger provider: create wraps the
 * provider, and either injectMembers or the static helper performs the assignment.
 */
package com.bravivio.hotel.ui.activity;

import com.bravivio.clouderwork.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyMainActivity_MembersInjector implements MembersInjector<CompanyMainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public CompanyMainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<CompanyMainActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new CompanyMainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyMainActivity instance) {
    // A null target throws at once rather than failing on the field write; the static
    // injectMainPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMainPresenter(
      CompanyMainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
