/*
 * Dagger factory that constructs a new UserProfilePrensenter on each get() from the provider's
 * current view, so each instance registers itself on that view; create() is a static shortcut for
 * the constructor.
 */
package com.bravivio.clouderwork.presenter;

import com.bravivio.clouderwork.presenter.impl.UserProfileContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePrensenter_Factory implements Factory<UserProfilePrensenter> {
  private final Provider<UserProfileContrack.ProfileView> profileViewProvider;

  public UserProfilePrensenter_Factory(
      Provider<UserProfileContrack.ProfileView> profileViewProvider) {
    this.profileViewProvider = profileViewProvider;
  }

  @Override
  public UserProfilePrensenter get() {
    return new UserProfilePrensenter(profileViewProvider.get());
  }

  public static Factory<UserProfilePrensenter> create(
      Provider<UserProfileContrack.ProfileView> profileViewProvider) {
    return new UserProfilePrensenter_Factory(profileViewProvider);
  }
}
