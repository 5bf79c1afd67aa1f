/*
 * Connects SubscribelModule to SubscribeActivity. The builder needs a module before build(); the
 * constructor then chains the module's view factory into the presenter factory and that into the
 * activity's members injector, and inject() applies that injector to each activity passed in.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.presenter.SubscribePresenter_Factory;
import com.bravivio.clouderwork.presenter.SubscribePresenter;
import com.bravivio.clouderwork.model.SubscribelModule;
import com.bravivio.clouderwork.model.SubscribelModule_ProvideViewFactory;
import com.bravivio.clouderwork.view.activity.publish.SubscribeActivity;
import com.bravivio.clouderwork.view.activity.publish.SubscribeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of SubscribeComponent: every injection builds a new SubscribePresenter around the module's view.
 */
public final class DaggerSubscribeComponent implements SubscribeComponent {
  private Provider<SubscribePresenter> subscribePresenterProvider;

  private MembersInjector<SubscribeActivity> subscribeActivityMembersInjector;

  private DaggerSubscribeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: subscribePresenterProvider must exist before the injector that is created from
   * it, or the injector would capture null.
   */
  private void initialize(final Builder builder) {
    this.subscribePresenterProvider = SubscribePresenter_Factory.create(SubscribelModule_ProvideViewFactory.create(builder.subscribelModule));
    this.subscribeActivityMembersInjector = SubscribeActivity_MembersInjector.create(subscribePresenterProvider);
  }

  @Override
  public void inject(SubscribeActivity target) {
    subscribeActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private SubscribelModule subscribelModule;

    private Builder() {
    }

    public SubscribeComponent build() {
      // Stops build() when subscribelModule(...) was never called, so initialize never sees a null
      // module.
      if (subscribelModule == null) {
        throw new IllegalStateException(SubscribelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeComponent(this);
    }

    public Builder subscribelModule(SubscribelModule subscribelModule) {
      // checkNotNull throws on a null argument, so the error points at the caller that passed it.
      this.subscribelModule = Preconditions.checkNotNull(subscribelModule);
      return this;
    }
  }
}
