/*
 * Connects RegisterModule to RegisterPresenter without any members injector: the component hands
 * the presenter out directly. Callers go builder(), registerModule(...), build(), then call
 * presenter() whenever they need one.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.model.RegisterModule;
import com.bravivio.clouderwork.model.RegisterModule_ProvideViewFactory;
import com.bravivio.clouderwork.presenter.RegisterPresenter;
import com.bravivio.clouderwork.presenter.RegisterPresenter_Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of RegisterComponent: every presenter() call builds a new
 * RegisterPresenter around the module's view.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterPresenter> registerPresenterProvider;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only one provider is built: the presenter factory over the module's view factory, created once
   * per component.
   */
  private void initialize(final Builder builder) {
    this.registerPresenterProvider = RegisterPresenter_Factory.create(RegisterModule_ProvideViewFactory.create(builder.registerModule));
  }

  @Override
  public RegisterPresenter presenter() {
    // Nothing here caches the result; each call goes to the presenter factory's get().
    return registerPresenterProvider.get();
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {
    }

    public RegisterComponent build() {
      // Guards against building without a module, which initialize would otherwise pass on as
      // null.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }
  }
}
