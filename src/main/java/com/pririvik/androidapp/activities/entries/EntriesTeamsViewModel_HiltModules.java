/*
 * Registers EntriesTeamsViewModel for Hilt's view-model lookup in two halves that use the same key
 * string. BindsModule puts the instance into the keyed ViewModel map in ViewModelComponent, and
 * KeyModule adds the key to the key set in ActivityRetainedComponent.
 */
package com.pririvik.androidapp.activities.entries;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = EntriesTeamsViewModel.class
)
public final class EntriesTeamsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel")
    public abstract ViewModel binds(EntriesTeamsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes one element to the key set through @IntoSet.
      return "com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel";
    }
  }
}
