/*
 * Dagger factory that supplies KeyModule's view-model key string; one shared instance serves every
 * caller.
 */
package com.pririvik.androidapp.activities.entries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EntriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EntriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on first access, so the singleton is created lazily and
    // thread-safely by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(EntriesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final EntriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
