/*
 * Connects PublishModule to PublishActivity. After builder(), publishModule(...) and build(), the
 * constructor wires the module's view factory into the presenter factory and that into the
 * activity's members injector; inject() runs that injector on each activity passed in.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.presenter.PublishPresenter_Factory;
import com.bravivio.clouderwork.presenter.PublishPresenter;
import com.bravivio.clouderwork.model.PublishModule;
import com.bravivio.clouderwork.model.PublishModule_ProvideViewFactory;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of PublishComponent: every injection builds a new PublishPresenter around the module's view.
 */
public final class DaggerPublishComponent implements PublishComponent {
  private Provider<PublishPresenter> publishPresenterProvider;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  private DaggerPublishComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is assigned before the injector because the injector is created from
   * it; reversed, the injector would capture null.
   */
  private void initialize(final Builder builder) {
    this.publishPresenterProvider = PublishPresenter_Factory.create(PublishModule_ProvideViewFactory.create(builder.publishModule));
    this.publishActivityMembersInjector = PublishActivity_MembersInjector.create(publishPresenterProvider);
  }

  @Override
  public void inject(PublishActivity target) {
    publishActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private PublishModule publishModule;

    private Builder() {
    }

    public PublishComponent build() {
      // Build fails early when publishModule was never called, rather than letting initialize wrap
      // null.
      if (publishModule == null) {
        throw new IllegalStateException(PublishModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishComponent(this);
    }

    public Builder publishModule(PublishModule publishModule) {
      // Null is rejected by checkNotNull on the spot, so the builder only ever holds a real
      // module.
      this.publishModule = Preconditions.checkNotNull(publishModule);
      return this;
    }
  }
}
