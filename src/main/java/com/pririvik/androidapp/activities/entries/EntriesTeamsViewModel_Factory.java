/*
 * Dagger factory that builds an EntriesTeamsViewModel from the Application given by its provider.
 */
package com.pririvik.androidapp.activities.entries;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EntriesTeamsViewModel_Factory implements Factory<EntriesTeamsViewModel> {
  public final Provider<Application> applicationProvider;

  public EntriesTeamsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EntriesTeamsViewModel get() {
    // Resolves the provider and constructs a new view model on every call; nothing is cached here.
    return newInstance(applicationProvider.get());
  }

  public static EntriesTeamsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new EntriesTeamsViewModel_Factory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the Application, bypassing the provider.
   */
  public static EntriesTeamsViewModel newInstance(Application application) {
    return new EntriesTeamsViewModel(application);
  }
}
