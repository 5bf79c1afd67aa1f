/*
 * Connects IssueModule to OverviewActivity. Callers go builder(), issueModule(...), build(); the
 * constructor runs initialize once, chaining the module's view factory into the presenter factory
 * and that into the activity's members injector, which inject() uses for each target.
 */
package com.bravivio.clouderwork.interanl.component;

import com.bravivio.clouderwork.presenter.IssuePresenter_Factory;
import com.bravivio.clouderwork.presenter.IssuePresenter;
import com.bravivio.clouderwork.model.IssueModule;
import com.bravivio.clouderwork.model.IssueModule_ProvideViewFactory;
import com.bravivio.clouderwork.view.activity.publish.OverviewActivity;
import com.bravivio.clouderwork.view.activity.publish.OverviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger implementation of IssueComponent: every injection builds a new IssuePresenter around the module's view.
 */
public final class DaggerIssueComponent implements IssueComponent {
  private Provider<IssuePresenter> issuePresenterProvider;

  private MembersInjector<OverviewActivity> overviewActivityMembersInjector;

  private DaggerIssueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * issuePresenterProvider has to be assigned first, since the members injector captures it at
   * creation.
   */
  private void initialize(final Builder builder) {
    this.issuePresenterProvider = IssuePresenter_Factory.create(IssueModule_ProvideViewFactory.create(builder.issueModule));
    this.overviewActivityMembersInjector = OverviewActivity_MembersInjector.create(issuePresenterProvider);
  }

  @Override
  public void inject(OverviewActivity target) {
    overviewActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private IssueModule issueModule;

    private Builder() {
    }

    public IssueComponent build() {
      // A missing module is caught here, before initialize would hand null to the view factory.
      if (issueModule == null) {
        throw new IllegalStateException(IssueModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerIssueComponent(this);
    }

    public Builder issueModule(IssueModule issueModule) {
      // A null argument throws immediately, so the builder never holds a null module.
      this.issueModule = Preconditions.checkNotNull(issueModule);
      return this;
    }
  }
}
