/*
 * Connects FunctionModule to DiscoverFragment: the Builder takes the module and build() creates
 * the component. The constructor wires the module's view factory into the presenter factory and
 * that into a members injector, once per component, and inject() fills each fragment through that
 * chain.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.presenter.DiscoverPresenter_Factory;
import com.bravivio.clouderwork.presenter.DiscoverPresenter;
import com.bravivio.clouderwork.model.FunctionModule;
import com.bravivio.clouderwork.model.FunctionModule_ProvideViewFactory;
import com.bravivio.clouderwork.view.fragment.main.DiscoverFragment;
import com.bravivio.clouderwork.view.fragment.main.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of FunctionComponet: every injection builds a new DiscoverPresenter around the module's view.
 */
public final class DaggerFunctionComponet implements FunctionComponet {
  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerFunctionComponet(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the injector is created from discoverPresenterProvider, so that provider must
   * already be set or the injector would capture null.
   */
  private void initialize(final Builder builder) {
    this.discoverPresenterProvider = DiscoverPresenter_Factory.create(FunctionModule_ProvideViewFactory.create(builder.functionModule));
    this.discoverFragmentMembersInjector = DiscoverFragment_MembersInjector.create(discoverPresenterProvider);
  }

  @Override
  public void inject(DiscoverFragment target) {
    discoverFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private FunctionModule functionModule;

    private Builder() {
    }

    public FunctionComponet build() {
      // Without this check initialize would wrap a null module in the view factory.
      if (functionModule == null) {
        throw new IllegalStateException(FunctionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionComponet(this);
    }

    public Builder functionModule(FunctionModule functionModule) {
      // checkNotNull throws at once on null, so a bad module fails here instead of at build().
      this.functionModule = Preconditions.checkNotNull(functionModule);
      return this;
    }
  }
}
