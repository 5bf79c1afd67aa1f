/*
 * Fills MainActivity's mainPresenter field from a Provider. The constructor or create stores the
 * provider. injectMembers or the static injectMainPresenter then asks it for a presenter and
 * writes that into the field. The provider is consulted on every injection rather than once at
 * construction.
 */
package com.bravivio.clouderwork.view.activity.main;

import com.bravivio.clouderwork.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills MainActivity.mainPresenter from the given provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The only state of the injector; it is final and set once by the constructor.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The instance method rejects a null activity with an explicit message, while the static
    // helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMainPresenter(MainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
