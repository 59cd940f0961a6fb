/*
 * Builds the app's dependency graph as a tree of inner component classes. The singleton root is
 * made once through Builder with an ApplicationContextModule and hands out builders for retained
 * and service components. Retained components hand out activity builders, and activities hand out
 * fragment, view and view-model builders. Fragments hand out view-with-fragment builders. Each
 * builder rejects a null argument when it is set, and rejects a missing one in build(). The root's
 * module is read whenever the Application is needed, view models are constructed anew on every
 * provider get(), and each retained component creates its lifecycle object once and caches it.
 */
package com.pririvik.androidapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.pririvik.androidapp.activities.draws.DrawsActivity;
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel;
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pririvik.androidapp.activities.entries.EntriesViewModel;
import com.pririvik.androidapp.activities.entries.EntriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pririvik.androidapp.activities.entries.EventEntriesActivity;
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGlobalApplication_HiltComponents_SingletonC extends GlobalApplication_HiltComponents.SingletonC {
  // The root's only module; inner classes read it through the outer instance to get the
  // Application for the factory factory and for both view-model constructors.
  private final ApplicationContextModule applicationContextModule;

  // Private, so instances come only from Builder.build(), which has already refused a missing
  // module.
  private DaggerGlobalApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // The body is empty, so the call from Hilt_GlobalApplication.onCreate sets nothing on the
  // application.
  @Override
  public void injectGlobalApplication(GlobalApplication globalApplication) {
  }

  // Each call returns a new builder, and each build() on it a new ActivityRetainedCImpl with its
  // own lifecycle cache, so two retained components share no lifecycle.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Takes no inputs, so build() has nothing to check and cannot fail.
  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl();
    }
  }

  private final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here, and build() separately throws if service() was never called, so
      // ServiceCImpl never receives null.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  private final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(view);
    }
  }

  // Keeps the activity component that created it so the fragment component can forward view-model
  // factory requests to that activity.
  private final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment passes the same checks as the other builders but is not stored by
      // FragmentCImpl; only the activity link is kept.
      return new FragmentCImpl(activityCImpl, fragment);
    }
  }

  private final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(view);
    }
  }

  // The activity is required by build() but ActivityCImpl does not keep it, so the check only
  // ensures one was supplied.
  private final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(activity);
    }
  }

  private final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(savedStateHandle);
    }
  }

  private final class ViewWithFragmentCImpl extends GlobalApplication_HiltComponents.ViewWithFragmentC {
    private ViewWithFragmentCImpl(View viewParam) {
    }
  }

  private final class FragmentCImpl extends GlobalApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment gets the same Application and the same two
      // view-model keys as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  private final class ViewCImpl extends GlobalApplication_HiltComponents.ViewC {
    private ViewCImpl(View viewParam) {
    }
  }

  private final class ActivityCImpl extends GlobalApplication_HiltComponents.ActivityC {
    /**
     * Points at this instance so fragmentComponentBuilder can hand each fragment component a link
     * back to its activity.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(Activity activityParam) {
    }

    /**
     * This and the next two inject methods have empty bodies, so these activities receive nothing
     * through them.
     */
    @Override
    public void injectDrawsActivity(DrawsActivity drawsActivity) {
    }

    @Override
    public void injectEventEntriesActivity(EventEntriesActivity eventEntriesActivity) {
    }

    @Override
    public void injectEventEntriesTeamsActivity(
        EventEntriesTeamsActivity eventEntriesTeamsActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory factory on every call from three parts: the Application from the
      // root's module, the key set from getViewModelKeys, and a fresh ViewModelCBuilder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns a new two-element set on each call, one key per view model that has a key module;
      // ViewModelCImpl maps the same two classes to providers.
      return ImmutableSet.<String>of(EntriesTeamsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EntriesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder();
    }
  }

  // One instance per ViewModelCBuilder.build(); both providers belong to it, so the view models it
  // makes are tied to this component.
  private final class ViewModelCImpl extends GlobalApplication_HiltComponents.ViewModelC {
    private Provider<EntriesTeamsViewModel> entriesTeamsViewModelProvider;

    private Provider<EntriesViewModel> entriesViewModelProvider;

    private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
      initialize(savedStateHandleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 and 1 pick the branch in SwitchingProvider.get(), so renumbering them here needs the
      // same change in the switch.
      this.entriesTeamsViewModelProvider = new SwitchingProvider<>(0);
      this.entriesViewModelProvider = new SwitchingProvider<>(1);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and the raw casts let
      // Provider<EntriesTeamsViewModel> sit where Provider<ViewModel> is required, which the
      // generic types alone would reject.
      return ImmutableMap.<String, Provider<ViewModel>>of("com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel", ((Provider) entriesTeamsViewModelProvider), "com.pririvik.androidapp.activities.entries.EntriesViewModel", ((Provider) entriesViewModelProvider));
    }

    /**
     * One class serves both view models, chosen by id; get() caches nothing, so two calls on the
     * same provider give two distinct view models.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      private SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel
          // Both view models take only the Application, fetched from the root module each time
          // get() runs.
          return (T) new EntriesTeamsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));

          case 1: // com.pririvik.androidapp.activities.entries.EntriesViewModel
          return (T) new EntriesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));

          // Reachable only with an id other than 0 or 1, and initialize passes neither.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private final class ActivityRetainedCImpl extends GlobalApplication_HiltComponents.ActivityRetainedC {
    /**
     * Starts as a MemoizedSentinel placeholder; volatile so a thread reading the stored lifecycle
     * sees it fully built.
     */
    private volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Double-checked locking: an unlocked read returns at once once the field is filled;
      // otherwise the code locks on the sentinel and reads again, since another thread may have
      // filled it in the meantime.
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // DoubleCheck.reentrantCheck returns the new object when the field still holds the
            // sentinel, and throws if creation re-entered and stored a different object.
            activityRetainedLifecycle = DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
          }
        }
      }
      // The cast holds because the field only ever contains the sentinel or, once set, the
      // lifecycle.
      return (ActivityRetainedLifecycle) local;
    }
  }

  private final class ServiceCImpl extends GlobalApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {
    }
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws when applicationContextModule() was never called; Hilt_GlobalApplication always
     * supplies one that wraps the application.
     */
    public GlobalApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerGlobalApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
