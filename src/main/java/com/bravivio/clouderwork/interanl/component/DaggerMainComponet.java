/*
 * Connects MainModule to MainActivity and CompanyMainActivity. The Builder takes the module;
 * initialize builds a context provider and a view provider from it, combines both in the presenter
 * factory, and hands that one presenter provider to both members injectors, so the two activity
 * types get their presenter the same way. The inject overloads pick the injector by the argument's
 * static type.
 */
package com.bravivio.clouderwork.interanl.component;

import android.content.Context;

import com.bravivio.clouderwork.model.MainModule;
import com.bravivio.clouderwork.model.MainModule_ProvideContextFactory;
import com.bravivio.clouderwork.model.MainModule_ProvideMainViewFactory;
import com.bravivio.clouderwork.presenter.MainPresenter;
import com.bravivio.clouderwork.presenter.MainPresenter_Factory;
import com.bravivio.clouderwork.presenter.impl.BaseView;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.activity.main.MainActivity_MembersInjector;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.CompanyMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of MainComponet: every injection builds a new MainPresenter from the
 * module's context and view.
 */
public final class DaggerMainComponet implements MainComponet {
  /**
   * Both module providers read the same MainModule instance, so context and view come from one
   * module.
   */
  private Provider<Context> provideContextProvider;

  private Provider<BaseView> provideMainViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<CompanyMainActivity> companyMainActivityMembersInjector;

  private DaggerMainComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the two module providers, then the presenter provider that
   * needs them, then the two injectors that need the presenter provider; moving a line up would
   * pass null.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = MainModule_ProvideContextFactory.create(builder.mainModule);
    this.provideMainViewProvider = MainModule_ProvideMainViewFactory.create(builder.mainModule);
    this.mainPresenterProvider = MainPresenter_Factory.create(provideContextProvider, provideMainViewProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    this.companyMainActivityMembersInjector = CompanyMainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CompanyMainActivity activity) {
    companyMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {
    }

    public MainComponet build() {
      // Refuses to build with no module, which initialize would otherwise feed to both module
      // factories.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponet(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }
}
