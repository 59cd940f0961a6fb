/*
 * Dagger factory that builds an EntriesViewModel from the Application given by its provider.
 */
package com.pririvik.androidapp.activities.entries;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EntriesViewModel_Factory implements Factory<EntriesViewModel> {
  public final Provider<Application> applicationProvider;

  public EntriesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EntriesViewModel get() {
    // Resolves the provider and constructs a new view model on every call; nothing is cached here.
    return newInstance(applicationProvider.get());
  }

  public static EntriesViewModel_Factory create(Provider<Application> applicationProvider) {
    return new EntriesViewModel_Factory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the Application, bypassing the provider.
   */
  public static EntriesViewModel newInstance(Application application) {
    return new EntriesViewModel(application);
  }
}
